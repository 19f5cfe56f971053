/*
 * Checks the geometry a full-screen quad hands to GL: four corners of two floats each in a direct,
 * native-order buffer, plus matching texture coordinates.
 */
package app.quad;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.nio.ByteOrder;

import org.junit.Test;

import render.DefaultCoordinates;

public class FullScreenQuadTest {

    // The four corners in a GL-ready buffer, read from the start, and its own copy of the
    // default texture coordinates.
    @Test
    public void quadHoldsCornersTextureCoordinatesAndVertexBuffer() {
        FullScreenQuad quad = new FullScreenQuad();
        assertEquals(2, quad.coordsPerVertex);
        // GL reads vertex data from native memory, so the buffer must be direct and in native byte
        // order.
        assertTrue(quad.vertexBuffer.isDirect());
        assertEquals(ByteOrder.nativeOrder(), quad.vertexBuffer.order());
        assertEquals(0, quad.vertexBuffer.position());
        float[] corners = new float[quad.vertexBuffer.remaining()];
        quad.vertexBuffer.get(corners);
        // Corner i maps to texture pair i, from (-1,-1) to (0,0) through (1,1) to (1,1).
        assertArrayEquals(new float[] {-1, -1, 1, -1, -1, 1, 1, 1}, corners, 0f);
        assertArrayEquals(new float[] {0, 0, 1, 0, 0, 1, 1, 1}, quad.textureCoords, 0f);

        quad.textureCoords[0] = 0.5f;
        assertEquals(0f, new FullScreenQuad().textureCoords[0], 0f);
        assertNotSame(DefaultCoordinates.values, quad.textureCoords);
    }
}
