/*
 * Stores the list it was decoded from, without copying it.
 */
package app.messages;

import java.util.ArrayList;

/**
 * Tag 201: a watermark's image. No field of it is read on this side, so the decoded list is kept and
 * written back as it came.
 */
public final class WatermarkImage {
    public ArrayList list;

    public static WatermarkImage fromList(ArrayList value) {
        WatermarkImage object = new WatermarkImage();
        object.list = value;
        return object;
    }

    public final ArrayList toList() {
        // Returns that same list instance, so a change to it shows on both sides.
        return list;
    }
}
