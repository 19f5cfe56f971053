/*
 * Keeps its decoded list as is, with no copy made.
 */
package app.messages;

import java.util.ArrayList;

/**
 * Tag 202: a watermark's layout. No field of it is read on this side, so the decoded list is kept and
 * written back as it came.
 */
public final class WatermarkLayout {
    public ArrayList list;

    public static WatermarkLayout fromList(ArrayList value) {
        WatermarkLayout object = new WatermarkLayout();
        object.list = value;
        return object;
    }

    public final ArrayList toList() {
        // Hands back the stored instance; a null list stays null on the way out.
        return list;
    }
}
