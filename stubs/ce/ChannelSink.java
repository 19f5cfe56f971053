// Stand-in for okio's Sink over a channel: writes the outbound channel.
package ce;

import java.io.FilterOutputStream;

public final class ChannelSink extends FilterOutputStream implements Sink {
    public ChannelSink(de.OutboundChannel channel) {
        super(channel);
    }
}
