/*
 * Checks that AudioRoutingListener copies a track's routed device into the RoutingMonitor it was
 * built with, but only when that monitor holds the listener as its routingListener. Delivery may
 * not happen inside the callback, so waitFor polls the monitor's routedDevice until it is set or a
 * deadline passes.
 */
package app.media.audio;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.media.AudioDeviceInfo;
import android.media.AudioTrack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.AudioDeviceInfoBuilder;
import org.robolectric.shadows.ShadowAudioTrack;

import routing.RoutingMonitor;

@RunWith(RobolectricTestRunner.class)
public class AudioRoutingListenerTest {

    /**
     * Polls every 10 ms and returns as soon as a device arrives. Otherwise it returns after
     * millis, so a case that expects nothing always costs the full wait.
     */
    private static void waitFor(RoutingMonitor monitor, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (monitor.routedDevice == null && System.currentTimeMillis() < end) Thread.sleep(10);
    }

    // A routing change of the track reaches its monitor, unless the monitor stopped listening.
    @Test
    public void routingChangeReachesListeningMonitorOnly() throws InterruptedException {
        AudioDeviceInfo headset = AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_WIRED_HEADSET).build();
        ShadowAudioTrack.setRoutedDevice(headset);
        AudioTrack track = new AudioTrack.Builder().build();

        // This monitor never stores the listener in routingListener, so after 300 ms its
        // routedDevice must still be null.
        RoutingMonitor stopped = new RoutingMonitor();
        new AudioRoutingListener(stopped).onRoutingChanged(track);
        waitFor(stopped, 300);
        assertNull(stopped.routedDevice);

        RoutingMonitor monitor = new RoutingMonitor();
        // Storing the listener on the monitor before the callback is what lets the headset arrive;
        // the 5000 ms wait only bounds a slow delivery.
        monitor.routingListener = new AudioRoutingListener(monitor);
        monitor.routingListener.onRoutingChanged(track);
        waitFor(monitor, 5000);
        assertSame(headset, monitor.routedDevice);
    }
}
