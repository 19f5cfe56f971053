package media;

/**
 * Width/height pair.
 */
public final class Dimensions extends IntPair {
    public final int width;
    public final int height;

    /**
     * Passes width and height to the IntPair constructor before keeping its own copies.
     */
    public Dimensions(int width, int height) {
        super(width, height);
        this.width = width;
        this.height = height;
    }
}
