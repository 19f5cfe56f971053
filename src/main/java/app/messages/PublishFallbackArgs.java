/*
 * Carries the fallback option as a Long in the codec's one-element list, at index 0 both ways.
 */
package app.messages;

import java.util.ArrayList;

/**
 * Tag 138: the local publish fallback option.
 */
public final class PublishFallbackArgs {
    public Long option;

    public static PublishFallbackArgs fromList(ArrayList value) {
        PublishFallbackArgs object = new PublishFallbackArgs();
        Object option = value.get(0);
        // An Integer such as 1 widens to the Long 1; null stays null.
        object.option = (option == null) ? null : ((option instanceof Integer) ? (Integer) option : (Long) option);
        return object;
    }

    public final ArrayList toList() {
        ArrayList value = new ArrayList(1);
        value.add(option);
        return value;
    }
}
