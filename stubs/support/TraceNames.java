// Stand-in for androidx.tracing's section labels: at most 127 characters.
package support;

public final class TraceNames {
    private TraceNames() {
    }

    public static String sectionName(String label) {
        return label.length() <= 127 ? label : label.substring(0, 127);
    }
}
