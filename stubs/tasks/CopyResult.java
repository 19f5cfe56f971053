// Stand-in for Play Core's split-install session state: one update of an install session.
package tasks;

import android.app.PendingIntent;

import java.util.List;

public class CopyResult {
    public final int id;
    public final int index;
    public final int count;
    public final long bytesDone;
    public final long bytesTotal;
    public final List firstList;
    public final List secondList;
    public final PendingIntent pendingIntent;
    public final List items;

    public CopyResult(int id, int index, int count, long bytesDone, long bytesTotal, List firstList,
            List secondList, PendingIntent pendingIntent, List items) {
        this.id = id;
        this.index = index;
        this.count = count;
        this.bytesDone = bytesDone;
        this.bytesTotal = bytesTotal;
        this.firstList = firstList;
        this.secondList = secondList;
        this.pendingIntent = pendingIntent;
        this.items = items;
    }
}
