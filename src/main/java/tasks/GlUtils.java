/*
 * Small helpers for GL code: an array copy, direct float buffers in native byte order, and an
 * upper cap.
 */
package tasks;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.Arrays;

public final class GlUtils {

    public static float[] copyOf(float[] values) {
        // Returns a new array, so later edits don't reach the source.
        return Arrays.copyOf(values, values.length);
    }

    // GL reads vertex data from direct buffers in the platform's byte order.
    public static FloatBuffer newFloatBuffer(int capacity) {
        // Capacity counts floats of 4 bytes each, so 16 floats allocate 64 bytes.
        return ByteBuffer.allocateDirect(capacity * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
    }

    // Caps value at max.
    public static int bound(int value, int max) {
        return Math.min(value, max);
    }
}
