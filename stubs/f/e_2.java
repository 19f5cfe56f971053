// Stand-in for androidx.activity's registered callback entry (R8 name).
package f;

public class e_2 {
    public final b_2 a;

    public e_2(b_2 callback) {
        this.a = callback;
    }
}
