package noop;

/**
 * Marks the source of a task that does nothing.
 */
public final class NoOpSource {
}
