package geometry;

public final class OffsetValues {
    public static int origin;
}
