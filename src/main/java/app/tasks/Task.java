/*
 * Tracks a one-shot result or failure under lock and drains a CallbackQueue once completion is
 * recorded. Readers such as getResult and isSuccessful take the same lock, so they see a
 * consistent outcome. The same fields also serve a nested-scroll dispatcher. In that use, result
 * holds a NestedScrollView, lock and completionQueue hold the parents for touch and non-touch
 * scrolls, complete acts as an enabled flag, and exception caches a scratch consumed array.
 */
package app.tasks;

import android.util.Log;
import android.view.ViewParent;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.g0_2;

import fd.DuplicateTaskCompletionException;

import java.io.Serializable;

import app.assetpacks.RuntimeExecutionException;
import r0.NestedScrollingParent2;
import r0.NestedScrollingParent3;

public final class Task {
    /**
     * Set once under lock by setResult or setException, after which a second completion throws;
     * dispatchNestedScroll reads it as its enabled flag.
     */
    public boolean complete;
    public Serializable exception;
    public Object lock;
    public Object result;
    public Object completionQueue;

    /**
     * Kind 2 builds a CallbackQueue of kind 1 and every other value builds kind 0; both queues
     * behave alike.
     */
    public Task(int kind) {
        switch (kind) {
            case 2:
                lock = new Object();
                completionQueue = new CallbackQueue(1);
                return;
            default:
                lock = new Object();
                completionQueue = new CallbackQueue(0);
                return;
        }
    }

    /**
     * Leaves lock and completionQueue null, so the completion methods throw NullPointerException
     * on synchronized(null); the nested-scroll methods set these fields to parent views instead.
     */
    public Task() {
    }

    /**
     * The outcome is written under lock first and callbacks are drained afterwards without holding
     * it, so a callback calling getResult finds the task complete.
     */
    public void setResult(Object result) {
        synchronized (this.lock) {
            if (this.complete) {
                throw new IllegalStateException("Task is already complete");
            }
            this.complete = true;
            this.result = result;
        }
        ((CallbackQueue) this.completionQueue).drainCallbacks(this);
    }

    /**
     * The exception is not checked for null. A null here leaves the task complete with no failure,
     * so isSuccessful returns true and getResult returns null.
     */
    public void setException(Exception exception) {
        synchronized (this.lock) {
            if (this.complete) {
                throw new IllegalStateException("Task is already complete");
            }
            this.complete = true;
            this.exception = exception;
        }
        ((CallbackQueue) this.completionQueue).drainCallbacks(this);
    }

    /**
     * Runs callbacks enqueued after completion; while the task is pending it does nothing, since
     * completing it drains the queue anyway.
     */
    public void notifyIfComplete() {
        synchronized (this.lock) {
            if (!this.complete) {
                return;
            }
        }
        ((CallbackQueue) this.completionQueue).drainCallbacks(this);
    }

    /**
     * Does nothing while pending; once complete, it always throws a
     * DuplicateTaskCompletionException describing the existing outcome. A failed task gives
     * "Complete with: failure" with the stored exception as cause. A result of Boolean.TRUE gives
     * "Complete with: result true", and the result must be a Boolean or null for that cast to
     * hold.
     */
    public void throwDuplicateCompletion() {
        if (this.complete) {
            boolean isComplete;
            synchronized (this.lock) {
                isComplete = this.complete;
            }
            IllegalStateException illegalStateException;
            if (isComplete) {
                Exception failure;
                synchronized (this.lock) {
                    failure = (Exception) this.exception;
                }
                String str;
                if (failure == null) {
                    boolean successful;
                    synchronized (this.lock) {
                        successful = this.complete && this.exception == null;
                    }
                    if (successful) {
                        Boolean value;
                        synchronized (this.lock) {
                            if (!this.complete) {
                                throw new IllegalStateException("Task is not yet complete");
                            }
                            Exception error = (Exception) this.exception;
                            if (error != null) {
                                throw new g0_2(error);
                            }
                            value = (Boolean) this.result;
                        }
                        str = "result ".concat(String.valueOf(value));
                    } else {
                        str = "unknown issue";
                    }
                } else {
                    str = "failure";
                }
                illegalStateException = new DuplicateTaskCompletionException("Complete with: ".concat(str), failure);
            } else {
                illegalStateException = new IllegalStateException("DuplicateTaskCompletionException can only be created from completed Task.");
            }
            throw illegalStateException;
        }
    }

    /**
     * Throws while pending; a stored failure is passed to RuntimeExecutionException and thrown
     * instead of returning result.
     */
    public Object getResult() {
        synchronized (this.lock) {
            if (!this.complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            Exception failure = (Exception) this.exception;
            if (failure != null) {
                throw new RuntimeExecutionException(failure);
            }
            return this.result;
        }
    }

    /**
     * True only when complete with no stored exception; a pending task and a failed task both give
     * false.
     */
    public boolean isSuccessful() {
        synchronized (this.lock) {
            if (!this.complete || this.exception != null) {
                return false;
            }
            return true;
        }
    }

    /**
     * Returns true only when complete is set, a parent exists for type, and at least one delta is
     * nonzero. offsetInWindow then receives how far the view moved in the window while the parent
     * handled the scroll.
     */
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow, int type, int[] consumed) {
        NestedScrollView nestedScrollView = (NestedScrollView) this.result;
        int startX;
        int startY;
        int[] consumedOut;
        if (this.complete) {
            ViewParent parentForType = getParentForType(type);
            if (parentForType != null) {
                if (dxConsumed != 0 || dyConsumed != 0 || dxUnconsumed != 0 || dyUnconsumed != 0) {
                    startX = 0;
                    startY = 0;
                    if (offsetInWindow != null) {
                        nestedScrollView.getLocationInWindow(offsetInWindow);
                        startX = offsetInWindow[0];
                        startY = offsetInWindow[1];
                    }
                    // Without a caller array, the two-int array cached in exception is reused and
                    // zeroed, so the parent always writes into a zero pair.
                    if (consumed == null) {
                        if (this.exception == null) {
                            this.exception = new int[2];
                        }
                        consumedOut = (int[]) this.exception;
                        consumedOut[0] = 0;
                        consumedOut[1] = 0;
                    } else {
                        consumedOut = consumed;
                    }
                    if (parentForType instanceof NestedScrollingParent3) {
                        ((NestedScrollingParent3) parentForType).f(nestedScrollView, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumedOut);
                    } else {
                        // A parent that cannot report consumption is treated as taking all
                        // unconsumed distance; for example, dxUnconsumed 5 makes consumedOut[0] 5.
                        consumedOut[0] += dxUnconsumed;
                        consumedOut[1] += dyUnconsumed;
                        if (parentForType instanceof NestedScrollingParent2) {
                            ((NestedScrollingParent2) parentForType).b(nestedScrollView, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
                        } else if (type == 0) {
                            // Plain ViewParent callbacks are made only for touch scrolls (type 0);
                            // an AbstractMethodError from the parent is logged, not propagated.
                            try {
                                parentForType.onNestedScroll(nestedScrollView, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
                            } catch (AbstractMethodError error) {
                                StringBuilder message = new StringBuilder();
                                message.append("ViewParent ");
                                message.append(parentForType);
                                message.append(" does not implement interface method onNestedScroll");
                                Log.e("ViewParentCompat", message.toString(), error);
                            }
                        }
                    }
                    if (offsetInWindow != null) {
                        nestedScrollView.getLocationInWindow(offsetInWindow);
                        // With the view at y 100 before dispatch and y 80 after, offsetInWindow[1]
                        // becomes -20.
                        offsetInWindow[0] = offsetInWindow[0] - startX;
                        offsetInWindow[1] = offsetInWindow[1] - startY;
                    }
                    return true;
                } else if (offsetInWindow != null) {
                    // With all deltas zero nothing is dispatched, the offset is reported as zero
                    // and false is returned.
                    offsetInWindow[0] = 0;
                    offsetInWindow[1] = 0;
                }
            }
        }
        return false;
    }

    /**
     * Type 0 maps to lock and type 1 to completionQueue; any other type gives null, which makes
     * dispatchNestedScroll return false.
     */
    public ViewParent getParentForType(int type) {
        if (type != 0) {
            return type != 1 ? null : (ViewParent) this.completionQueue;
        }
        return (ViewParent) this.lock;
    }
}
