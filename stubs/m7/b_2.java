// Stand-in for dagger's Factory: gives an object.
package m7;

public interface b_2 {
    Object get();
}
