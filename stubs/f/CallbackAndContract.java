// Stand-in for androidx.activity's registered callback entry.
package f;

public class CallbackAndContract {
    public final ActivityResultCallback a;

    public CallbackAndContract(ActivityResultCallback callback) {
        this.a = callback;
    }
}
