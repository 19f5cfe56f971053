// Stand-in for the audio plug-in's route request: whether routing is wanted, and to which device.
package aa;

import android.media.AudioDeviceInfo;

public final class RouteRequest {
    public final boolean needsRouting;
    public final AudioDeviceInfo destination;

    public RouteRequest(boolean needsRouting, AudioDeviceInfo destination) {
        this.needsRouting = needsRouting;
        this.destination = destination;
    }
}
