// Stand-in for Play Core's Provider: gives an object.
package o8;

public interface Provider {
    Object a_6();
}
