// Stand-in for media3's RtpDataLoadable: loads one track's RTP data.
package o2;

public final class f_2 {
    public final int a;
    public final w b;

    public f_2(int trackId, w track) {
        this.a = trackId;
        this.b = track;
    }
}
