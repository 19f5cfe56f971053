/*
 * Holds the lifecycle owner, and each execute call reports one activity resume to it.
 */
package callbacks;

import androidx.lifecycle.ProcessLifecycleOwner;

/**
 * The process lifecycle owner's listener for activity resumes: execute reports one.
 */
public final class ProcessCallback {
    public final ProcessLifecycleOwner owner;

    public ProcessCallback(ProcessLifecycleOwner owner) {
        this.owner = owner;
    }

    public void execute() {
        // Every call reports again; nothing here checks for repeats.
        owner.activityResumed();
    }
}
