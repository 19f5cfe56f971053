// Stand-in for okio's Source over a channel: reads the inbound channel.
package ce;

import java.io.FilterInputStream;

public final class ChannelSource extends FilterInputStream implements Source {
    public ChannelSource(de.InboundChannel channel) {
        super(channel);
    }
}
