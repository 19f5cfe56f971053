/*
 * Holds a single shared MainThreadExecutor, created when the class loads.
 */
package app.tasks;

import k7.MainThreadExecutor;

public abstract class TaskHelpers {
    public static final MainThreadExecutor MAIN_THREAD = new MainThreadExecutor();
}
