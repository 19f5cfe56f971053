/*
 * Combines a watermark type with optional text, image and layout parts. The parts travel as nested
 * plain lists, which fromList rebuilds with each part's own fromList and toList flattens with each
 * part's toList.
 */
package app.messages;

import java.util.ArrayList;

import errors.Throws;
import enums.IntEnum;

public final class WatermarkOptions {
    public int watermarkType;
    public ConfigOptions text;
    public WatermarkImage image;
    public WatermarkLayout layout;

    public static WatermarkOptions fromList(ArrayList value) {
        WatermarkOptions object = new WatermarkOptions();
        // The raw value must be an Integer used as an index into IntEnum.values(3); the mapped
        // result is kept, and a mapped 0 is rejected just as null is.
        Object watermarkType = value.get(0);
        // 0 marks a missing watermark type
        object.watermarkType = (watermarkType == null) ? 0 : IntEnum.values(3)[(int) watermarkType];
        if (object.watermarkType == 0) {
            Throws.fail("Nonnull field \"WatermarkType\" is null.");
            return null;
        }
        Object text = value.get(1);
        object.text = (text == null) ? null : ConfigOptions.fromList((ArrayList) text);
        Object image = value.get(2);
        object.image = (image == null) ? null : WatermarkImage.fromList((ArrayList) image);
        Object layout = value.get(3);
        object.layout = (layout == null) ? null : WatermarkLayout.fromList((ArrayList) layout);
        return object;
    }

    public final ArrayList toList() {
        ArrayList value = new ArrayList(4);
        // A type of 0 is written as null, so the reading side's check catches it; otherwise
        // IntEnum.ordinal supplies the number sent.
        value.add((watermarkType == 0) ? null : IntEnum.ordinal(watermarkType));
        value.add((text == null) ? null : text.toList());
        value.add((image == null) ? null : image.toList());
        value.add((layout == null) ? null : layout.toList());
        return value;
    }
}
