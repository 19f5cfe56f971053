/*
 * Maps protocols to their ALPN identifier strings.
 */
package shared;

import java.util.ArrayList;
import java.util.List;

public final class ProtocolUtil {
    /** The ALPN names of the protocols; HTTP/1.0 has none and is left out. */
    public static List<String> protocolNames(List protocols) {
        List<String> names = new ArrayList<>();
        for (Object protocol : protocols) {
            // Order is kept, and matching uses each protocol's toString: [http/1.0, h2, http/1.1]
            // gives [h2, http/1.1].
            if (!"http/1.0".equals(protocol.toString())) names.add(protocol.toString());
        }
        return names;
    }
}
