/*
 * Receives each listener untyped, as Object.
 */
package util;

/** An event handed to each listener of a set in turn. */
public interface ListenerNotifier {
    void invoke(Object listener);
}
