// Stand-in for javax.inject's Provider: gives an object.
package dc;

public interface Provider {
    Object get();
}
