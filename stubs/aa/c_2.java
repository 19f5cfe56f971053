// Stand-in for the audio plug-in's route request: whether routing is wanted, and to which device.
package aa;

import android.media.AudioDeviceInfo;

public final class c_2 {
    public final boolean k;
    public final AudioDeviceInfo e;

    public c_2(boolean needsRouting, AudioDeviceInfo destination) {
        this.k = needsRouting;
        this.e = destination;
    }
}
