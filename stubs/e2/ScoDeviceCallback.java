// Stand-in for the SCO manager's audio device callback: the plain manager needs no device events.
package e2;

import android.media.AudioDeviceCallback;

public class ScoDeviceCallback extends AudioDeviceCallback {
}
