// Stand-in for androidx.tracing's state flag.
package trace;

public final class TraceState {
    public static int value;

    private TraceState() {
    }
}
