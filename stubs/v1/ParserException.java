// Stand-in for media3's ParserException: media that could not be parsed.
package v1;

import java.io.IOException;

public class ParserException extends IOException {
    /**
     * No contentIsMalformed or dataType here, unlike media3.
     */
    public ParserException(String message, Throwable cause) {
        super(message, cause);
    }
}
