// Stand-in for androidx.savedstate's registry hook that waits for its owner to start; onStarted marks it started.
package savedstate;

public class SavedStateHelper {
    public boolean started;

    public void onStarted() {
        started = true;
    }
}
