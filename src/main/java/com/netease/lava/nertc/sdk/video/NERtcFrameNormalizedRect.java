/*
 * Holds a rectangle in normalized frame coordinates: x and y give the top-left corner, and w and h
 * give the size as fractions of the frame, checked once when constructed.
 */
package com.netease.lava.nertc.sdk.video;

import errors.Throws;

public class NERtcFrameNormalizedRect {
    public float x;
    public float y;
    public float w;
    public float h;

    public NERtcFrameNormalizedRect(float x, float y, float w, float h) {
        // x and y must stay below 1, while w and h may reach 1; for example, x=0.5 with w=0.6 is
        // rejected because 1.1 exceeds 1, but x=0.5 with w=0.5 passes.
        if (x < 0.0F || x >= 1.0F || y < 0.0F || y >= 1.0F || w < 0.0F || w > 1.0F || h < 0.0F || h > 1.0F || x + w > 1.0F || y + h > 1.0F) {
            Throws.rejectArgument("x/y/w/h must \u2208 [0,1] and x+w/y+h must <= 1");
            // rejectArgument is not expected to return
            throw null;
        }

        this.x = x;
        this.y = y;
        this.w = w;
        this.h = h;
    }

    public String toString() {
        return "NERtcFrameNormalizedRect{x=" + this.x + ", y=" + this.y + ", w=" + this.w + ", h=" + this.h + '}';
    }
}
