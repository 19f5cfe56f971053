// Stand-in for media3's RtspMediaSource: the timeline it publishes (duration, seekable, live).
package o2;

public final class RtspMediaSource {
    public long timelineDurationUs;
    public boolean timelineIsSeekable;
    public boolean timelineIsLive;
    public boolean timelineIsPlaceholder = true;
    public int timelineUpdates;

    // Publishes the timeline; timelineUpdates counts the publications.
    public void updateTimeline() {
        timelineUpdates++;
    }
}
