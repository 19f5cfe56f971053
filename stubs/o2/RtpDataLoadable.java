// Stand-in for media3's RtpDataLoadable: loads one track's RTP data.
package o2;

public final class RtpDataLoadable {
    public final int a;
    public final RtspMediaTrack b;

    public RtpDataLoadable(int trackId, RtspMediaTrack track) {
        this.a = trackId;
        this.b = track;
    }
}
