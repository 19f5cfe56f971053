/*
 * Immutable, e.g. start 100 with length 50 covers bytes 100 to 149.
 */
package dash;

/** A byte range of the resource at referencePath; length -1 runs to the end. */
public final class UriRange {
    public final String referencePath;
    public final long start;
    public final long length;

    public UriRange(String referencePath, long start, long length) {
        this.referencePath = referencePath;
        this.start = start;
        this.length = length;
    }
}
