/*
 * Wraps one object reference, which never changes after construction.
 */
package refs;

/**
 * Holds the object a posted task acts on.
 */
public final class HolderRef {
    public final Object target;

    public HolderRef(Object target) {
        this.target = target;
    }
}
