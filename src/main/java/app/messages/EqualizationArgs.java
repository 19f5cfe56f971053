/*
 * Moves an equalizer band and its gain to and from the codec's two-element list, frequency at
 * index 0 and gain at index 1.
 */
package app.messages;

import java.util.ArrayList;

/**
 * Tag 174: one band of the local voice equalizer and its gain.
 */
public final class EqualizationArgs {
    public Long bandFrequency;
    public Long bandGain;

    public static EqualizationArgs fromList(ArrayList value) {
        EqualizationArgs object = new EqualizationArgs();
        Object bandFrequency = value.get(0);
        // An Integer such as 3 is widened to the Long 3; null stays null, and any other element
        // type throws ClassCastException.
        object.bandFrequency = (bandFrequency == null) ? null : ((bandFrequency instanceof Integer) ? (Integer) bandFrequency : (Long) bandFrequency);
        Object bandGain = value.get(1);
        object.bandGain = (bandGain == null) ? null : ((bandGain instanceof Integer) ? (Integer) bandGain : (Long) bandGain);
        return object;
    }

    public final ArrayList toList() {
        ArrayList value = new ArrayList(2);
        value.add(bandFrequency);
        value.add(bandGain);
        return value;
    }
}
