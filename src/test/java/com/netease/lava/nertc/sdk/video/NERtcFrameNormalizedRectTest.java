/*
 * Builds normalized rects from x, y, w, h and expects each one to lie inside the unit square: a
 * rect whose far edge reaches exactly 1 is kept, and any other rect makes the constructor throw.
 */
package com.netease.lava.nertc.sdk.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

/** A normalized rect keeps a rect that fits the frame and refuses one that does not. */
public class NERtcFrameNormalizedRectTest {
    @Test
    public void keepsARectInsideTheFrameOnly() {
        assertEquals("NERtcFrameNormalizedRect{x=0.5, y=0.0, w=0.5, h=1.0}", new NERtcFrameNormalizedRect(0.5f, 0f, 0.5f, 1f).toString());
        // Each row is x, y, w, h. A negative origin or size, an origin at 1 even with zero size, a
        // size above 1, or x+w or y+h past 1 (0.5+0.6=1.1) must throw.
        float[][] outside = {{-0.1f, 0, 0.5f, 0.5f}, {1, 0, 0, 0}, {0, 1, 0, 0}, {0, 0, 1.1f, 0.5f}, {0, 0, 0.5f, -0.1f}, {0.5f, 0, 0.6f, 0.5f}, {0, 0.5f, 0.5f, 0.6f}};
        for (float[] r : outside) {
            assertThrows(IllegalArgumentException.class, () -> new NERtcFrameNormalizedRect(r[0], r[1], r[2], r[3]));
        }
    }
}
