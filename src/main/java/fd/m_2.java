package fd;

/**
 * A second completion of a task that is already complete.
 */
public final class m_2 extends IllegalStateException {
    public m_2(String message, Exception cause) {
        super(message, cause);
    }
}
