package y7;

public final class p {
    private p() {
    }

    /**
     * Returns reference, or throws NullPointerException with message when it is null.
     */
    public static Object c(Object reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }
}
