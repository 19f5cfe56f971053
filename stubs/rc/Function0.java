// Stand-in for Kotlin's Function0: a callback with no arguments.
package rc;

public interface Function0 {
    Object invoke();
}
