/*
 * Moves mixing options to and from the codec's two-element list, path at index 0 and loop count at
 * index 1, in the same order both ways.
 */
package app.messages;

import java.util.ArrayList;

/**
 * Tag 141: the audio file to mix and how many times to play it.
 */
public final class AudioMixingOptions {
    public String path;
    public Long loopCount;

    public static AudioMixingOptions fromList(ArrayList value) {
        AudioMixingOptions object = new AudioMixingOptions();
        object.path = (String) value.get(0);
        Object loopCount = value.get(1);
        // Small integers arrive as Integer, so they are widened to Long; null stays null.
        object.loopCount = (loopCount == null) ? null : ((loopCount instanceof Integer) ? (Integer) loopCount : (Long) loopCount);
        return object;
    }

    public final ArrayList toList() {
        ArrayList value = new ArrayList(2);
        value.add(path);
        value.add(loopCount);
        return value;
    }
}
