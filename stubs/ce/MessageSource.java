// Stand-in for okio's Source over a channel: reads the inbound channel.
package ce;

import java.io.FilterInputStream;

public final class MessageSource extends FilterInputStream implements Source {
    public MessageSource(de.InboundChannel channel) {
        super(channel);
    }
}
