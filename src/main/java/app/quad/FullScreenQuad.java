/*
 * Builds the geometry for a quad spanning clip space from -1 to 1. The four 2D corners are copied
 * into a float buffer, which is rewound to position zero. A copy of the default texture
 * coordinates is kept alongside them.
 */
package app.quad;

import com.google.android.gms.internal.play_billing.p1_2;

import java.nio.Buffer;
import java.nio.FloatBuffer;

import tasks.GlUtils;
import render.DefaultCoordinates;

public final class FullScreenQuad extends p1_2 {

    public static final float[] VERTICES = {
        -1.0f, -1.0f,
         1.0f, -1.0f,
        -1.0f,  1.0f,
         1.0f,  1.0f
    };
    public final float[] textureCoords;
    public final FloatBuffer vertexBuffer;
    public final int coordsPerVertex;

    public FullScreenQuad() {
        textureCoords = GlUtils.copyOf(DefaultCoordinates.values);
        coordsPerVertex = 2;
        // Eight floats, for four vertices of coordsPerVertex values each; the clear() that follows
        // resets position to zero, so a reader starts at the first corner.
        FloatBuffer asFloatBuffer = GlUtils.newFloatBuffer(8);
        asFloatBuffer.put(VERTICES);
        ((Buffer) asFloatBuffer).clear();
        vertexBuffer = asFloatBuffer;
    }
}
