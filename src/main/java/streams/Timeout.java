/*
 * A mutable holder for a limit; setTimeout returns this, so calls can be chained.
 */
package streams;

/** How long a read or write may block, in milliseconds; 0 means no limit. */
public final class Timeout {
    public int millis;

    public Timeout setTimeout(int millis) {
        this.millis = millis;
        return this;
    }
}
