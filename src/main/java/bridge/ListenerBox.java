/*
 * Holds one object as a final reference set by the constructor.
 */
package bridge;

public final class ListenerBox {
    public final Object target;

    public ListenerBox(Object target) {
        this.target = target;
    }
}
