/*
 * A Runnable that, when run, sets one status on every pack of the session found by id.
 */
package app.updates;

import app.assetpacks.TaskRunner;

/**
 * Gives every pack of the session the session's new status.
 */
public final class SessionStatusUpdater implements Runnable {
    public final int id;
    public final int status;
    public final TaskRunner runner;

    public SessionStatusUpdater(int id, int status, TaskRunner runner) {
        this.id = id;
        this.status = status;
        this.runner = runner;
    }

    @Override
    public void run() {
        // Overwrites the status of each pack in the session's map; a session with no packs changes
        // nothing.
        for (TaskRunner.State pack : runner.getSession(id).packs.values()) {
            pack.status = status;
        }
    }
}
