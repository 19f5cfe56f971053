/*
 * Remote call that reports its own failure instead of throwing. Subclasses put the call in
 * execute, and run turns any Exception into a failed completion.
 */
package app.core;

import app.tasks.TaskCompletion;

/**
 * A remote call run as a Runnable; an exception thrown by execute() fails the completion.
 */
public abstract class AbstractTask implements Runnable {
    public final TaskCompletion completion;

    public AbstractTask(TaskCompletion completion) {
        this.completion = completion;
    }

    public abstract void execute();

    @Override
    public final void run() {
        try {
            execute();
        } catch (Exception exception) {
            completion.setException(exception);
        }
    }
}
