// Stand-in for Kotlin's Function0: a callback with no arguments.
package rc;

public interface a_2 {
    Object b();
}
