/*
 * Holds the throwable as a final field set once by the constructor.
 */
package core;

/**
 * Stands for an attempt that threw, in place of its value.
 */
public final class Failure {
    public final Throwable exception;

    public Failure(Throwable exception) {
        this.exception = exception;
    }
}
