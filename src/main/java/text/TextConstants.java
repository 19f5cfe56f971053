package text;

/**
 * Text shared by the tasks that read it.
 */
public final class TextConstants {
    public static final String SHARED_TEXT = "";
}
