/*
 * Holds one task and forwards each completion to the task's own setResult or setException.
 */
package app.tasks;

/**
 * Completes its task once, with a result or an exception; a second completion throws.
 */
public final class TaskCompletion {
    /**
     * Final, so every completion goes to the same task.
     */
    public final Task task = new Task(0);

    public void setResult(Object result) {
        task.setResult(result);
    }

    public void setException(Exception exception) {
        task.setException(exception);
    }
}
