/*
 * Forwards platform audio routing changes to the owning RoutingMonitor by queuing a DispatchTask
 * on the shared executor, but only while the monitor has a routing listener set.
 */
package app.media.audio;

import android.media.AudioRouting;

import routing.RoutingMonitor;
import tasks.DispatchTask;
import util.TaskExecutors;

public final class AudioRoutingListener implements AudioRouting.OnRoutingChangedListener {
    public final RoutingMonitor owner;

    public AudioRoutingListener(RoutingMonitor owner) {
        this.owner = owner;
    }

    @Override
    public final void onRoutingChanged(AudioRouting audioRouting) {
        // The listener is checked here on the callback thread, before the task is queued.
        if (owner.routingListener == null) return;
        // The routing change is handled on the shared executor.
        TaskExecutors.shared().execute(
                new DispatchTask(21, owner, audioRouting));
    }
}
