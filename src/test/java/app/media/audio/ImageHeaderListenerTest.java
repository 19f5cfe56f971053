/*
 * Exercises ImageHeaderListener in two roles. onImageHeader hands a width and height to
 * FlutterJNI, keyed by the id given to the constructor. invoke(SinkTrack) relays a
 * position-advancing signal through the AudioOutput's ListenerBox to an AudioRendererBridge. The
 * bridge sets eventReceived at once, while the EventDispatcher delivers the id to the advancing
 * list through its Handler, so the tests idle the main looper before reading that list.
 */
package app.media.audio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import bridge.ListenerBox;
import io.flutter.embedding.engine.FlutterJNI;

@RunWith(RobolectricTestRunner.class)
public class ImageHeaderListenerTest {
    /**
     * Collects every value the dispatcher hands to its callback; each test reads it after idling
     * the looper.
     */
    private final List<Long> advancing = new ArrayList<>();

    /**
     * Wires a fresh bridge into the output's listenerBox. A null handler gives a dispatcher that
     * never reaches advancing, as the last test shows.
     */
    private AudioRendererBridge bridgeOn(AudioOutput output, Handler handler) {
        AudioRendererBridge bridge = new AudioRendererBridge(new EventDispatcher(handler, advancing::add));
        output.listenerBox = new ListenerBox(bridge);
        return bridge;
    }

    // The decoded image size reaches the native generator the listener was made for.
    @Test
    public void imageHeaderReportsSizeForItsGenerator() {
        new ImageHeaderListener(42L).onImageHeader(640, 480);
        assertArrayEquals(new int[] {640, 480}, FlutterJNI.imageHeaders.get(42L));
    }

    // Only the output's current track passes the position-advancing signal on, on the handler.
    @Test
    public void positionAdvancingForCurrentTrackOnly() {
        AudioOutput output = new AudioOutput();
        AudioRendererBridge bridge = bridgeOn(output, new Handler(Looper.getMainLooper()));
        SinkTrack current = new SinkTrack(output);
        output.currentTrack = current;
        ImageHeaderListener listener = new ImageHeaderListener(1_700_000_000_000L);

        // A track of the same output that is not output.currentTrack is ignored entirely: the
        // bridge is not marked and, even after idling, nothing is delivered.
        listener.invoke(new SinkTrack(output));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(bridge.eventReceived);
        assertTrue(advancing.isEmpty());

        listener.invoke(current);
        // eventReceived is already true before idling, while the constructor's value only lands in
        // advancing once the looper runs.
        assertTrue(bridge.eventReceived);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(1_700_000_000_000L), advancing);
    }

    @Test
    public void positionAdvancingWithoutHandlerOnlyMarksTheEvent() {
        AudioOutput output = new AudioOutput();
        SinkTrack current = new SinkTrack(output);
        output.currentTrack = current;
        ImageHeaderListener listener = new ImageHeaderListener(5L);
        // Before bridgeOn the output has no listenerBox; this call must pass without throwing.
        listener.invoke(current);

        AudioRendererBridge bridge = bridgeOn(output, null);
        listener.invoke(current);
        assertTrue(bridge.eventReceived);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(advancing.isEmpty());
    }
}
