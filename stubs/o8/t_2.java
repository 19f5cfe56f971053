// Stand-in for Play Core's Provider: gives an object.
package o8;

public interface t_2 {
    Object a_6();
}
