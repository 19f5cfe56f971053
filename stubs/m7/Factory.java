// Stand-in for dagger's Factory: gives an object.
package m7;

public interface Factory {
    Object get();
}
