// Stand-in for a library class (R8 name) whose receiver takes posted (int, Object) messages.
package m4;

public class a_2 {
    public interface Receiver {
        void i(int what, Object payload);
    }

    public final Receiver b;

    public a_2(Receiver receiver) {
        this.b = receiver;
    }
}
