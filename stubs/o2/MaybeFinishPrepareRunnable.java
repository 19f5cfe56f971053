// Stand-in for media3's RtspMediaPeriod maybeFinishPrepare runnable (kind 0): marks the period prepared.
package o2;

public final class MaybeFinishPrepareRunnable implements Runnable {
    private final RtspMediaPeriod period;
    private final int kind;

    public MaybeFinishPrepareRunnable(RtspMediaPeriod period, int kind) {
        this.period = period;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            // Skips media3's wait for every track format.
            period.prepared = true;
        }
    }
}
