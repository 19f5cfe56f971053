/*
 * Keeps extraction sessions by integer id, each with one overall State and one State per pack
 * name. execute runs a given update while holding lock; getSession looks a session up and fails
 * for an unknown id.
 */
package app.assetpacks;

import java.util.HashMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Extraction sessions by id. Each session has its own state and one state per pack; execute runs
 * an update under lock.
 */
public final class TaskRunner {
    public final ReentrantLock lock = new ReentrantLock();
    public final HashMap<Integer, Session> sessions = new HashMap<>();

    public Session getSession(int id) {
        Session session = sessions.get(id);
        if (session == null) {
            // ExtractionException needs no throws clause here, so callers get an unchecked
            // failure, not null.
            throw new ExtractionException("Unable to find session " + id);
        }
        return session;
    }

    public void execute(Runnable update) {
        // The lock is reentrant, so an update may call execute again on the same thread without
        // deadlock.
        lock.lock();
        try {
            update.run();
        } finally {
            lock.unlock();
        }
    }

    public static final class Session {
        public final State state = new State();
        public final HashMap<String, State> packs = new HashMap<>();
    }

    public static final class State {
        public int status;
    }
}
