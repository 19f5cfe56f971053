/*
 * Holds pending completion callbacks in a deque, created lazily and guarded by lock, and drains
 * them after a task completes. Each drain method sets flushing under the lock, so only one thread
 * drains at a time and a second caller returns at once. Entries added during a drain are picked up
 * by the running loop. dispatchOnComplete hands ExecutorListener entries to their executors;
 * drainCallbacks runs TaskCallback entries inline on the calling thread. Entries must be of the
 * type the chosen drain method casts to.
 */
package app.tasks;

import com.tencent.bugly.proguard.b0_2;

import java.util.ArrayDeque;

import tasks.TaskCallback;

public final class CallbackQueue {
    public final Object lock;
    public ArrayDeque queue;
    public boolean flushing;

    /**
     * Both branches create the same plain lock, so kind has no effect on behaviour.
     */
    public CallbackQueue(int kind) {
        switch (kind) {
            case 1:
                lock = new Object();
                return;
            default:
                lock = new Object();
                return;
        }
    }

    public void enqueue(Object onCompleteListener) {
        synchronized (this.lock) {
            if (this.queue == null) {
                this.queue = new ArrayDeque<>();
            }
            this.queue.add(onCompleteListener);
        }
    }

    public void dispatchOnComplete(Task task) {
        synchronized (this.lock) {
            // With nothing ever queued, or with another thread already draining, this returns; the
            // active loop will see any entries queued meanwhile.
            if (this.queue == null || this.flushing) {
                return;
            }
            this.flushing = true;
        }
        while (true) {
            ExecutorListener executorListener;
            synchronized (this.lock) {
                executorListener = (ExecutorListener) this.queue.poll();
                // Clearing flushing in the same locked block as the empty poll means an entry
                // enqueued after this point is delivered only by a later drain call.
                if (executorListener == null) {
                    this.flushing = false;
                    return;
                }
            }
            // briefly acquires the listener's lock before dispatching
            synchronized (executorListener.lock) {
            }
            executorListener.executor.execute(new b0_2(17, executorListener, task));
        }
    }

    public void drainCallbacks(Task task) {
        synchronized (this.lock) {
            if (this.queue == null || this.flushing) {
                return;
            }
            this.flushing = true;
        }
        while (true) {
            TaskCallback callback;
            synchronized (this.lock) {
                callback = (TaskCallback) this.queue.poll();
                if (callback == null) {
                    this.flushing = false;
                    return;
                }
            }
            callback.onComplete(task);
        }
    }
}
