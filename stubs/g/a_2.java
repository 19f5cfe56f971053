// Stand-in for androidx.activity's synchronous activity result (R8 name).
package g;

public class a_2 {
    public final Object a;

    public a_2(Object value) {
        this.a = value;
    }
}
