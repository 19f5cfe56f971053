// Stand-in for Guava's shared empty-list marker: only its type is used.
package w8;

public final class SeqSentinel {
}
