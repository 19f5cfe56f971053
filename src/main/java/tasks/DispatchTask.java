/*
 * Runnable that switches on kind. Only kind 21 has an action, which stores the audio routing's
 * current device on a RoutingMonitor; other kinds return without effect.
 */
package tasks;

import android.media.AudioDeviceInfo;
import android.media.AudioRouting;

import routing.RoutingMonitor;

public final class DispatchTask implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object arg;

    public DispatchTask(int kind, Object owner, Object arg) {
        this.kind = kind;
        this.owner = owner;
        this.arg = arg;
    }

    @Override
    public void run() {
        switch (kind) {
            case 21:
                // A routing change: the monitor takes the device now routed to, when there is one.
                AudioDeviceInfo device = ((AudioRouting) arg).getRoutedDevice();
                // A null device leaves the previously stored device in place.
                if (device != null) ((RoutingMonitor) owner).routedDevice = device;
                break;
        }
    }
}
