/*
 * Serves two callbacks that share one native handle. Image header sizes go straight to FlutterJNI.
 * invoke() turns an event for a sink's current track into a HandleEventRunnable posted on the
 * player's event handler.
 */
package app.media.audio;

import android.os.Handler;

import bridge.ListenerBox;

import io.flutter.embedding.engine.FlutterJNI;
import io.flutter.embedding.engine.image.FlutterImageDecoder;

import util.ListenerNotifier;

public final class ImageHeaderListener implements ListenerNotifier, FlutterImageDecoder.HeaderListener {
    public final long nativeHandle;

    public ImageHeaderListener(long handle) {
        this.nativeHandle = handle;
    }

    @Override
    public void onImageHeader(int width, int height) {
        FlutterJNI.imageHeaderCallback(width, nativeHandle, height);
    }

    @Override
    public void invoke(Object exchange) {
        // The exchange object must be a SinkTrack, otherwise the cast throws ClassCastException.
        SinkTrack track = (SinkTrack) exchange;
        AudioOutput output = track.sink;

        // Only the sink's current track is reported
        if (!track.equals(output.currentTrack)) return;

        ListenerBox listenerBox = output.listenerBox;
        if (listenerBox == null) return;

        AudioRendererBridge playerBridge = (AudioRendererBridge) listenerBox.target;
        // The flag is set before the handler check, so it stays true even when no handler exists
        // to run the event.
        playerBridge.eventReceived = true;

        EventDispatcher dispatcher = playerBridge.eventDispatcher;
        Handler eventHandler = dispatcher.handler;
        if (eventHandler != null) {
            eventHandler.post(new HandleEventRunnable(dispatcher, nativeHandle));
        }
    }
}
