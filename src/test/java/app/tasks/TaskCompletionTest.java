/*
 * Drives tasks completed by TaskCompletion and TaskFailure, adding callbacks straight to each
 * task's completion queue. A task completes only once: TaskCompletion refuses a second result or
 * exception with IllegalStateException, while TaskFailure keeps the first exception and quietly
 * ignores later ones. Callbacks queued before completion run when it happens, and those bound to
 * an executor run only when that executor reaches them.
 */
package app.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.assetpacks.RuntimeExecutionException;
import tasks.TaskCallback;

@RunWith(RobolectricTestRunner.class)
public class TaskCompletionTest {
    private static void enqueue(Task task, Object callback) {
        ((CallbackQueue) task.completionQueue).enqueue(callback);
    }

    @Test
    public void aTaskCompletesOnceWithItsResultAndRunsItsQueuedCallbacks() {
        TaskCompletion completion = new TaskCompletion();
        List<Object> seen = new ArrayList<>();
        enqueue(completion.task, (TaskCallback) task -> seen.add(task.getResult()));
        try {
            completion.task.getResult();
            fail("a pending task gave a result");
        } catch (IllegalStateException expected) {
        }
        // Notifying a pending task runs nothing; the queued callback waits for completion.
        completion.task.notifyIfComplete();
        assertTrue(seen.isEmpty());

        // The callback runs inside setResult and can already read the result, so the result is
        // stored before callbacks fire.
        completion.setResult("done");
        assertEquals(Arrays.asList("done"), seen);
        assertTrue(completion.task.isSuccessful());
        try {
            completion.setException(new Exception("late"));
            fail("a second completion was taken");
        } catch (IllegalStateException expected) {
        }
        // The refused late exception left the result untouched.
        assertEquals("done", completion.task.getResult());
        // A callback queued after completion runs on the next notify.
        enqueue(completion.task, (TaskCallback) task -> seen.add("again"));
        completion.task.notifyIfComplete();
        assertEquals(Arrays.asList("done", "again"), seen);
    }

    @Test
    public void aFailedTaskRefusesItsResult() {
        TaskCompletion completion = new TaskCompletion();
        List<Task> seen = new ArrayList<>();
        enqueue(completion.task, (TaskCallback) seen::add);
        Exception cause = new Exception("lost");
        completion.setException(cause);
        // The queued callback runs on failure as well as on success.
        assertEquals(1, seen.size());
        assertFalse(completion.task.isSuccessful());
        try {
            completion.task.getResult();
            fail("a failed task gave a result");
        } catch (RuntimeExecutionException e) {
            // getResult wraps the stored exception, the very same instance, in
            // RuntimeExecutionException.
            assertSame(cause, e.getCause());
        }
        try {
            completion.setResult("late");
            fail("a second completion was taken");
        } catch (IllegalStateException expected) {
        }
    }

    @Test
    public void theFailurePathIgnoresASecondCompletionAndNotifiesListenersOnTheirExecutor() {
        TaskFailure failure = new TaskFailure();
        List<Task> seen = new ArrayList<>();
        enqueue(failure.task, new ExecutorListener(TaskHelpers.MAIN_THREAD, seen::add));
        Exception first = new Exception("first");
        failure.setException(first);
        // The listener's callback is posted to the main looper, so nothing arrives until the
        // looper is drained.
        assertTrue(seen.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(failure.task), seen);

        failure.setException(new Exception("second"));
        assertSame(first, failure.task.exception);
        try {
            failure.setException(null);
            fail("a null exception was taken");
        } catch (NullPointerException e) {
            assertEquals("Exception must not be null", e.getMessage());
        }
    }
}
