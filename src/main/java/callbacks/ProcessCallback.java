package callbacks;

import androidx.lifecycle.g0_2;

/**
 * The process lifecycle owner's listener for activity resumes: execute reports one.
 */
public final class ProcessCallback {
    public final g0_2 owner;

    public ProcessCallback(g0_2 owner) {
        this.owner = owner;
    }

    public void execute() {
        owner.a();
    }
}
