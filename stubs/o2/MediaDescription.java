// Stand-in for media3's MediaDescription: one SDP media section, with its rtpmap encoding.
package o2;

public final class MediaDescription {
    public static final class RtpMapAttribute {
        public final String mediaEncoding;

        RtpMapAttribute(String mediaEncoding) {
            this.mediaEncoding = mediaEncoding;
        }
    }

    public final RtpMapAttribute rtpMapAttribute;

    public MediaDescription(String mediaEncoding) {
        this.rtpMapAttribute = new RtpMapAttribute(mediaEncoding);
    }
}
