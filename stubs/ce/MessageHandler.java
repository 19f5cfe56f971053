// Stand-in for okio's Sink over a channel: writes the outbound channel.
package ce;

import java.io.FilterOutputStream;

public final class MessageHandler extends FilterOutputStream implements Handler {
    public MessageHandler(de.OutboundChannel channel) {
        super(channel);
    }
}
