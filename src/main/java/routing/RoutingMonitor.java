/*
 * Holds a routing listener and the device the audio was last routed to.
 */
package routing;

import android.media.AudioDeviceInfo;
import android.media.AudioRouting;

/** Follows where an audio track is routed; routingListener is null once it stops listening. */
public final class RoutingMonitor {
    public AudioRouting.OnRoutingChangedListener routingListener;
    /**
     * Volatile, so a device written on one thread is seen on another.
     */
    public volatile AudioDeviceInfo routedDevice;
}
