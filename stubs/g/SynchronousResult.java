// Stand-in for androidx.activity's synchronous activity result.
package g;

public class SynchronousResult {
    public final Object a;

    public SynchronousResult(Object value) {
        this.a = value;
    }
}
