/*
 * Public mutable statics, so any change affects every later id assignment.
 */
package widgets;

/** Ids for views made while translating a widget: idOffset plus a counter that stays below maxViews. */
public final class LayoutIds {
    public static int maxViews = 8192;
    public static int idOffset = 0x1000;
}
