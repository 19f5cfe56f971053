/*
 * Holds the collaborators of the extraction loop and a running flag that starts false. Its only
 * shown behavior, markFailed, sets a session's status to 5 under the task runner's lock and then
 * queues a SessionStatusUpdater carrying the same id and status.
 */
package app.assetpacks;

import android.util.Log;

import app.core.Wrapper;
import app.logging.Logger;
import app.updates.SessionStatusUpdater;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

public final class ExtractorLooper {
    public static final Logger LOG = new Logger("ExtractorLooper", Log.INFO);
    public final PackStore packStore;
    public final ErrorHandler errorHandler;
    public final Wrapper sessionStore;
    public final ExtractionListener listener;
    public final TaskRunner taskRunner;
    public final DownloadStore downloadStore;
    public final StatusTracker statusTracker;
    public final ExtractionObserver observer;
    public final ExtractorSettings settings;
    public final AtomicBoolean running;

    public ExtractorLooper(TaskRunner taskRunner, Wrapper sessionStore, PackStore packStore, DownloadStore downloadStore, ExtractorSettings settings, ErrorHandler errorHandler, ExtractionListener listener, StatusTracker statusTracker, ExtractionObserver observer) {
        this.taskRunner = taskRunner;
        this.sessionStore = sessionStore;
        this.packStore = packStore;
        this.downloadStore = downloadStore;
        this.settings = settings;
        this.errorHandler = errorHandler;
        this.listener = listener;
        this.statusTracker = statusTracker;
        this.observer = observer;
        this.running = new AtomicBoolean(false);
    }

    /**
     * The lock guards only the status write; the updater is queued after unlocking, so it runs
     * outside the lock.
     */
    public final void markFailed(int id, Exception exception) {
        TaskRunner runner = this.taskRunner;
        try {
            ReentrantLock reentrantLock = runner.lock;
            try {
                reentrantLock.lock();
                runner.getSession(id).state.status = 5;
            } finally {
                reentrantLock.unlock();
            }
            // Runs only if getSession succeeded, so an unknown id does not queue an update.
            runner.execute(new SessionStatusUpdater(id, 5, runner));
        } catch (ExtractionException e2) {
            // Logs the message of the original exception being reported, not of e2; nothing is
            // rethrown, so the caller never learns that error handling failed.
            LOG.warning("Error during error handling: %s", exception.getMessage());
        }
    }
}
