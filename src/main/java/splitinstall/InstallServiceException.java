/*
 * Checked exception that carries the service's numeric error code and also puts it in the message,
 * so code -2 reads "Split Install Error(-2)".
 */
package splitinstall;

/**
 * A split-install call that the service answered with an error code.
 */
public final class InstallServiceException extends Exception {
    public final int errorCode;

    public InstallServiceException(int errorCode) {
        super("Split Install Error(" + errorCode + ")");
        this.errorCode = errorCode;
    }
}
