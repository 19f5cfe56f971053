package time;

public final class DurationConfig {
    public static int mode;
}
