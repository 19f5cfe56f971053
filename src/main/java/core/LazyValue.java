/*
 * Runs the supplier at most once after a success, since the synchronized get lets only one thread
 * do the first computation.
 */
package core;

import functional.ValueSupplier;

/**
 * Computes its value on the first get and keeps it, a null value too.
 */
public final class LazyValue {
    private ValueSupplier initializer;
    private Object value;

    public LazyValue(ValueSupplier initializer) {
        this.initializer = initializer;
    }

    public synchronized Object get() {
        // A null initializer marks the value as computed, so a null result is not computed again.
        // If the supplier throws, the initializer stays and the next get retries.
        if (initializer != null) {
            value = initializer.get();
            // Dropping the supplier releases it once the value is kept.
            initializer = null;
        }
        return value;
    }
}
