/*
 * Registers one Flutter message channel per engine call, each named dev.flutter.pigeon.RtcApi plus
 * the call name and all using PigeonCodec.INSTANCE. Each channel's messages go to an
 * RtcCallHandler that knows its call only by its index in CALLS.
 */
package app.messages;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;

/** The engine calls Dart makes; each one has its own channel, answered by RtcCallHandler. */
public interface RtcApi {
  /** The call on each channel, by RtcCallHandler case; the last one is the default case's. */
  String[] CALLS = {"subscribeRemoteSubStreamVideo", "muteLocalAudioStream", "muteLocalVideoStream",
      "startAudioDump", "joinChannel", "leaveChannel", "startAudioDumpWithType", "stopAudioDump",
      "enableAudioVolumeIndication", "adjustRecordingSignalVolume", "adjustPlaybackSignalVolume",
      "adjustLoopBackRecordingSignalVolume", "enableSuperResolution", "enableLocalSubStreamAudio",
      "removeLiveStreamTask", "setLocalPublishFallbackOption", "setClientRole",
      "publishLocalPublishFallbackOption", "getConnectionState", "uploadSdkInfo", "sendSEIMsg",
      "startPushStreaming", "setAudioEffectPreset", "setVoiceBeautifierPreset", "setLocalVoicePitch",
      "setLocalVoiceEqualization", "stopPushStreaming"};

  /** Opens the channel of each call with the codec, or closes them all when api is null. */
  @SuppressWarnings("unchecked")
  static void setUp(BinaryMessenger binaryMessenger, RtcApi api) {
    // The loop index doubles as the handler's case number, so the CALLS order must match
    // RtcCallHandler, and reordering shifts every later call to the wrong case. For example, i = 4
    // serves dev.flutter.pigeon.RtcApi.joinChannel. Each channel object is dropped after
    // registration, because the messenger keeps the handler under that name.
    for (int i = 0; i < CALLS.length; i++) {
      new BasicMessageChannel<>(binaryMessenger, "dev.flutter.pigeon.RtcApi." + CALLS[i], PigeonCodec.INSTANCE)
          .setMessageHandler(api == null ? null : new RtcCallHandler(api, i));
    }
  }
}
