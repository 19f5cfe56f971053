package session;

/**
 * Base of the two-int value types; it keeps both values.
 */
public class SessionManager {
    public final int first;
    public final int second;

    public SessionManager(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
