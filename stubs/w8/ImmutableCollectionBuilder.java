// Stand-in for Guava's ImmutableCollection.Builder.expandedCapacity: half as large again plus one, or the minimum if larger.
package w8;

public final class ImmutableCollectionBuilder {
    public static int expandedCapacity(int oldCapacity, int minCapacity) {
        // Guava instead rounds a short result up to a power of two and caps overflow.
        return Math.max(minCapacity, oldCapacity + (oldCapacity >> 1) + 1);
    }
}
