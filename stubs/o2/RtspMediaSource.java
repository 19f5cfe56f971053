// Stand-in for media3's RtspMediaSource: the timeline it publishes (duration, seekable, live).
package o2;

public final class RtspMediaSource {
    public long l;
    public boolean m;
    public boolean n;
    public boolean o = true;
    public int k;

    // Publishes the timeline; k counts the publications.
    public void x() {
        k++;
    }
}
