// Stand-in for androidx.activity's ActivityResultCallback.
package f;

public interface ActivityResultCallback {
    void onActivityResult(Object result);
}
