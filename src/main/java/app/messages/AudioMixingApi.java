/*
 * Registers one Flutter message channel per audio mixing call, each named with a shared prefix
 * plus the call name and all using PigeonCodec.INSTANCE. Each channel's messages go to an
 * AudioMixingHandler that knows its call only by its position in CALLS.
 */
package app.messages;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;

/** The audio mixing calls Dart makes; each one has its own channel, answered by AudioMixingHandler. */
public interface AudioMixingApi {
  /** The call on each channel, by AudioMixingHandler case; the last one is the default case's. */
  String[] CALLS = {"startAudioMixing", "getAudioMixingPlaybackVolume", "getAudioMixingDuration",
      "getAudioMixingCurrentPosition", "setAudioMixingPosition", "setAudioMixingPitch",
      "getAudioMixingPitch", "stopAudioMixing", "pauseAudioMixing", "resumeAudioMixing",
      "setAudioMixingSendVolume", "getAudioMixingSendVolume", "setAudioMixingPlaybackVolume"};

  /** Opens the channel of each call with the codec, or closes them all when api is null. */
  @SuppressWarnings("unchecked")
  static void setUp(BinaryMessenger binaryMessenger, AudioMixingApi api) {
    // The loop index is both the name's position and the handler's case number, so reordering
    // CALLS sends calls to the wrong case; for example, i = 4 listens on
    // dev.flutter.pigeon.AudioMixingApi.setAudioMixingPosition. Each channel object is discarded,
    // because the registration lives in the messenger under that name.
    for (int i = 0; i < CALLS.length; i++) {
      new BasicMessageChannel<>(binaryMessenger, "dev.flutter.pigeon.AudioMixingApi." + CALLS[i], PigeonCodec.INSTANCE)
          .setMessageHandler(api == null ? null : new AudioMixingHandler(api, i));
    }
  }
}
