/*
 * Connects Dart calls to the engine singleton, and the engine's callbacks back to Dart.
 * onAttachedToEngine must run first: it stores the application context, wraps the binary messenger
 * and registers this object as the handler of both call APIs. onDetachedFromEngine clears those
 * handlers. Most calls forward to one engine method and return its int code as a Long, while the
 * fallback option is kept by one call and applied by another. Events are converted to codec values
 * and then posted to the main thread.
 */
package app.messages;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.netease.lava.nertc.sdk.NERtcCallbackEx;
import com.netease.lava.nertc.sdk.NERtcEx;
import com.netease.lava.nertc.sdk.audio.NERtcCreateAudioMixingOption;

import io.flutter.embedding.engine.plugins.FlutterPlugin;

import java.nio.ByteBuffer;
import java.util.ArrayList;

/**
 * The RTC engine plug-in: opens the channels of the engine calls, runs the calls that take more
 * than one engine step, and sends the engine's events to Dart, each on its own channel.
 */
public final class RtcEngineImpl implements FlutterPlugin, RtcApi, AudioMixingApi, NERtcCallbackEx {
  /** Events go to Dart on this channel name followed by the event's name. */
  public static final String EVENTS = "dev.flutter.pigeon.RtcEvents.";

  /** Set once the engine has been initialised, on the first join. */
  public boolean initialized;
  /**
   * Set on attach; sendEvent reads its messenger for every event.
   */
  public MessengerHolder messenger;
  private Context context;
  /**
   * Zero until setLocalPublishFallbackOption runs; only publishLocalPublishFallbackOption reads
   * it.
   */
  private int localPublishFallbackOption;

  @Override
  public void onAttachedToEngine(FlutterPluginBinding binding) {
    // joinChannel hands this context to the engine's init, so attach must come before the first
    // join.
    context = binding.getApplicationContext();
    messenger = new MessengerHolder(binding.getBinaryMessenger());
    RtcApi.setUp(messenger.messenger, this);
    AudioMixingApi.setUp(messenger.messenger, this);
  }

  @Override
  public void onDetachedFromEngine(FlutterPluginBinding binding) {
    // Registering null with the binding's messenger removes both handlers; the messenger field is
    // left as it is.
    RtcApi.setUp(binding.getBinaryMessenger(), null);
    AudioMixingApi.setUp(binding.getBinaryMessenger(), null);
  }

  /** Initialises the engine with this plug-in as its callback if that has not happened yet, then joins. */
  public Long joinChannel(JoinChannelArgs args) {
    if (!initialized) {
      // A nonzero init code leaves the flag false, so the next join tries init again; the join
      // below runs either way.
      initialized = NERtcEx.getInstance().init(context, this) == 0;
    }
    // uid must be set, since longValue on a null uid throws NullPointerException before the engine
    // is reached.
    return Long.valueOf(NERtcEx.getInstance().joinChannel(args.token, args.channelName, args.uid.longValue()));
  }

  public Long leaveChannel(ChannelInfo info) {
    return Long.valueOf(NERtcEx.getInstance().leaveChannel());
  }

  public Long enableSuperResolution(EnableArgs args) {
    return Long.valueOf(NERtcEx.getInstance().enableSuperResolution(args.enable.booleanValue()));
  }

  public Long enableLocalSubStreamAudio(EnableArgs args) {
    return Long.valueOf(NERtcEx.getInstance().enableLocalSubStreamAudio(args.enable.booleanValue()));
  }

  /** Keeps the option until publishLocalPublishFallbackOption hands it to the engine. */
  public Long setLocalPublishFallbackOption(PublishFallbackArgs args) {
    // Always reports 0 because nothing reaches the engine yet; a second call before publishing
    // replaces the first option.
    localPublishFallbackOption = args.option.intValue();
    return 0L;
  }

  public Long publishLocalPublishFallbackOption(ChannelInfo info) {
    // Hands the engine the option kept last, or 0 if none was set.
    return Long.valueOf(NERtcEx.getInstance().setLocalPublishFallbackOption(localPublishFallbackOption));
  }

  public Long startPushStreaming(Transform transform) {
    return Long.valueOf(NERtcEx.getInstance().startPushStreaming());
  }

  public Long startAudioMixing(AudioMixingOptions args) {
    // Only path and loop count are set; every other setting of the new option keeps the value it
    // was built with.
    NERtcCreateAudioMixingOption option = new NERtcCreateAudioMixingOption();
    option.path = args.path;
    option.loopCount = args.loopCount.intValue();
    return Long.valueOf(NERtcEx.getInstance().startAudioMixing(option));
  }

  /** An engine event: its payload goes to Dart on the event's channel. */
  @Override
  public void onEvent(String event, Object... args) {
    // Each argument is converted in order, so the payload list matches the callback's arguments
    // one to one.
    ArrayList<Object> payload = new ArrayList<>();
    for (Object arg : args) {
      payload.add(codecValue(arg));
    }
    sendEvent(event, payload, 0);
  }

  /** The codec carries standard values: a buffer goes as its bytes, an array as a list, an engine object as its text. */
  private static Object codecValue(Object value) {
    if (value instanceof ByteBuffer) {
      // Reading from a duplicate leaves the engine's buffer position untouched; the copy holds the
      // bytes from position to limit, e.g. position 4 and limit 10 give 6 bytes.
      ByteBuffer buffer = ((ByteBuffer) value).duplicate();
      byte[] bytes = new byte[buffer.remaining()];
      buffer.get(bytes);
      return bytes;
    }
    if (value instanceof Object[]) {
      ArrayList<Object> list = new ArrayList<>();
      for (Object item : (Object[]) value) {
        // Nested arrays convert recursively, so an array of buffers becomes a list of byte arrays.
        list.add(codecValue(item));
      }
      return list;
    }
    if (value == null || value instanceof Number || value instanceof Boolean || value instanceof String) {
      return value;
    }
    // Any other object goes as its toString text.
    return String.valueOf(value);
  }

  /** Sends on the main thread, where the channels live; engine callbacks come on the engine's thread. */
  void sendEvent(String event, ArrayList payload, int kind) {
    // Each event gets a new main-thread Handler, and posts run in the order they were made. The
    // channel name is EVENTS plus the event, e.g. an event onError goes to
    // dev.flutter.pigeon.RtcEvents.onError.
    new Handler(Looper.getMainLooper()).post(new SendTask(new HostChannel(messenger.messenger, EVENTS + event), payload, kind));
  }
}
