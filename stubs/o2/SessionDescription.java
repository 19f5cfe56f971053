// Stand-in for media3's SessionDescription: the SDP session attributes and media sections.
package o2;

import java.util.Map;

public final class SessionDescription {
    public final Map attributes;
    public final w8.BuiltList mediaDescriptionList;

    public SessionDescription(Map attributes, w8.BuiltList mediaDescriptions) {
        this.attributes = attributes;
        this.mediaDescriptionList = mediaDescriptions;
    }
}
