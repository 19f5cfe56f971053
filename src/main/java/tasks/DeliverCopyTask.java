/*
 * Runnable that rebuilds a CopyResult from a captured event and hands it to a ProviderHolder when
 * run, building and delivering a fresh CopyResult on each run.
 */
package tasks;

/**
 * Delivers a copy of the event with its index and count replaced.
 */
public final class DeliverCopyTask implements Runnable {
    public final ProviderHolder target;
    public final CopyResult event;
    public final int index;
    public final int count;

    public DeliverCopyTask(ProviderHolder target, CopyResult event, int index, int count) {
        this.target = target;
        this.event = event;
        this.index = index;
        this.count = count;
    }

    @Override
    public final void run() {
        CopyResult source = this.event;
        // Only the second and third constructor arguments come from this task, and every other
        // value is taken straight from the event.
        CopyResult copy = new CopyResult(
                source.id,
                this.index,
                this.count,
                source.bytesDone,
                source.bytesTotal,
                source.firstList,
                source.secondList,
                source.pendingIntent,
                source.items
        );
        this.target.deliver(copy);
    }
}
