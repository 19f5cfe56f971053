package app.tasks;

import k7.n_2;

public abstract class TaskHelpers {
    /**
     * One instance, created at class load and shared by every caller.
     */
    public static final n_2 sharedHelper = new n_2();
}
