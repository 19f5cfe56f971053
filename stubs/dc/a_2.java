// Stand-in for javax.inject's Provider: gives an object.
package dc;

public interface a_2 {
    Object get();
}
