package androidx.lifecycle;

public abstract class Lifecycle {
    public abstract void addObserver(s_2 observer);

    /**
     * Removes the observer; it gets no further events.
     */
    public abstract void b(s_2 observer);
}
