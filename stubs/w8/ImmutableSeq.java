// Stand-in for Guava's ImmutableList factories: fixed lists from arrays.
package w8;

public final class ImmutableSeq {

    public static Object copyOf(Object[] elements) {
        // No null check here; Guava's copyOf throws on null elements.
        return o(elements.length, elements.clone());
    }

    public static BuiltList o(int size, Object[] elements) {
        return new BuiltList(size, elements);
    }
}
