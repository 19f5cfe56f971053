/*
 * Carries an extraction failure message with an optional numeric error code and an optional cause,
 * and the four constructors cover each combination of code and cause.
 */
package app.assetpacks;

/**
 * This exception is unchecked. errorCode is -1 whenever a constructor is not given one.
 */
public final class ExtractionException extends RuntimeException {
    public final int errorCode;

    public ExtractionException(String message) {
        super(message);
        this.errorCode = -1;
    }

    public ExtractionException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public ExtractionException(String message, Exception exception) {
        super(message, exception);
        this.errorCode = -1;
    }

    /**
     * The code comes first here, while the two-argument form takes it after the message.
     */
    public ExtractionException(int errorCode, String message, Exception exception) {
        super(message, exception);
        this.errorCode = errorCode;
    }
}
