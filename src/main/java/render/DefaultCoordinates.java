/*
 * Holds the default texture coordinates, two floats per corner, covering the whole texture.
 */
package render;

public final class DefaultCoordinates {
    // Texture coordinates for the quad's corners in vertex order: bottom-left, bottom-right,
    // top-left, top-right.
    public static final float[] values = {
        0f, 0f,
        1f, 0f,
        0f, 1f,
        1f, 1f
    };
}
