// Stand-in for media3's ParserException: media that could not be parsed.
package v1;

import java.io.IOException;

public class e0_2 extends IOException {
    public e0_2(String message, Throwable cause) {
        super(message, cause);
    }
}
