package media;

import session.SessionManager;

/**
 * Width/height pair.
 */
public final class Dimensions extends SessionManager {
    public final int width;
    public final int height;

    /**
     * Passes width and height to the SessionManager constructor before keeping its own copies.
     */
    public Dimensions(int width, int height) {
        super(width, height);
        this.width = width;
        this.height = height;
    }
}
