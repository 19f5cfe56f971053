/*
 * Shared static flag with three states, readable and writable from anywhere without locking.
 */
package support;

public final class PerformancePointCache {
    // Whether this device's performance points are ignored; null until decided.
    public static Boolean ignorePerformancePoints;
}
