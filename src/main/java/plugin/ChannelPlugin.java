/*
 * Opens an event channel when attached to an engine and keeps two things in static fields: the
 * sink Dart listens through and the current activity. Every instance shares both fields, so the
 * last write wins. Readers find null while Dart is not listening or while no activity is attached.
 */
package plugin;

import android.app.Activity;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.EventChannel;

import java.lang.ref.WeakReference;

/** The NFC plug-in: tag events reach Dart through eventSink while Dart listens on its event channel. */
public final class ChannelPlugin implements FlutterPlugin, ActivityAware, EventChannel.StreamHandler {
    public static EventChannel.EventSink eventSink;
    /**
     * Held weakly, so the plug-in never keeps a destroyed activity alive.
     */
    public static WeakReference<Activity> reference;

    private EventChannel eventChannel;

    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        eventChannel = new EventChannel(binding.getBinaryMessenger(), "flutter_nfc_kit/event");
        // This instance answers the channel's listen and cancel requests.
        eventChannel.setStreamHandler(this);
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        eventChannel.setStreamHandler(null);
        // Cleared so that no event goes to the sink of a detached engine.
        eventSink = null;
    }

    @Override
    public void onListen(Object arguments, EventChannel.EventSink events) {
        eventSink = events;
    }

    @Override
    public void onCancel(Object arguments) {
        eventSink = null;
    }

    @Override
    public void onAttachedToActivity(ActivityPluginBinding binding) {
        reference = new WeakReference<>(binding.getActivity());
    }

    @Override
    public void onDetachedFromActivityForConfigChanges() {
        // Cleared while the activity is recreated; onReattachedToActivityForConfigChanges stores
        // the new one.
        reference = null;
    }

    @Override
    public void onReattachedToActivityForConfigChanges(ActivityPluginBinding binding) {
        onAttachedToActivity(binding);
    }

    @Override
    public void onDetachedFromActivity() {
        reference = null;
    }
}
