/*
 * Describes an image by uid, width, height and depth and converts it to and from a four-slot list.
 * fromList sends the first three through setters that refuse null, while depth is assigned
 * directly and may stay null.
 */
package app.messages;

import java.util.ArrayList;

import errors.Throws;

public final class ImageInfo {
    public Long uid;
    public Long width;
    public Long height;
    public Long depth;

    /**
     * Assigns only a non-null value; a null goes to Throws.fail, and if that call returns, height
     * keeps its earlier value.
     */
    public final void setHeight(Long setterArg) {
        if (setterArg != null) {
            this.height = setterArg;
            return;
        }
        Throws.fail("Nonnull field \"height\" is null.");
    }

    public final void setUid(Long setterArg) {
        if (setterArg != null) {
            this.uid = setterArg;
            return;
        }
        Throws.fail("Nonnull field \"uid\" is null.");
    }

    public final void setWidth(Long setterArg) {
        if (setterArg != null) {
            this.width = setterArg;
            return;
        }
        Throws.fail("Nonnull field \"width\" is null.");
    }

    public final ArrayList toList() {
        ArrayList toListResult = new ArrayList(4);
        toListResult.add(uid);
        toListResult.add(width);
        toListResult.add(height);
        toListResult.add(depth);
        return toListResult;
    }

    public static ImageInfo fromList(ArrayList list) {
        ImageInfo imageInfo = new ImageInfo();
        // An Integer such as 640 is widened to 640L before the setter sees it; a null slot reaches
        // the setter as null so its check runs, in the order uid, width, height.
        imageInfo.setUid(list.get(0) == null ? null : ((list.get(0) instanceof Integer) ? (Integer) list.get(0) : (long) list.get(0)));
        imageInfo.setWidth(list.get(1) == null ? null : ((list.get(1) instanceof Integer) ? (Integer) list.get(1) : (long) list.get(1)));
        imageInfo.setHeight(list.get(2) == null ? null : ((list.get(2) instanceof Integer) ? (Integer) list.get(2) : (long) list.get(2)));
        // depth has no null check and no setter, so slot 3 may be null.
        imageInfo.depth = list.get(3) == null ? null : ((list.get(3) instanceof Integer) ? (Integer) list.get(3) : (long) list.get(3));
        return imageInfo;
    }
}
