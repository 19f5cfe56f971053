/*
 * Static helper for comparing MIME types.
 */
package format;

import java.util.Locale;

public final class MimeTypeUtil {

    // MIME types compare case-insensitively, so the lower-case form is the normal one.
    public static String normalize(String mimeType) {
        // Locale.ROOT keeps the result the same on every device, e.g. avoiding the Turkish dotless
        // i.
        return mimeType == null ? null : mimeType.toLowerCase(Locale.ROOT);
    }
}
