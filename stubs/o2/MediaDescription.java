// Stand-in for media3's MediaDescription: one SDP media section, with its rtpmap encoding.
package o2;

public final class MediaDescription {
    public static final class RtpMapAttribute {
        public final String b;

        RtpMapAttribute(String mediaEncoding) {
            this.b = mediaEncoding;
        }
    }

    public final RtpMapAttribute j;

    public MediaDescription(String mediaEncoding) {
        this.j = new RtpMapAttribute(mediaEncoding);
    }
}
