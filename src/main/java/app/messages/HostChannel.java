/*
 * Creates a BasicMessageChannel under the caller's name, encoded with the shared
 * PigeonCodec.INSTANCE like the RtcApi and AudioMixingApi channels.
 */
package app.messages;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;

/** One channel from the plug-in to Dart, for one kind of engine event. */
public final class HostChannel {
  public final BasicMessageChannel<Object> channel;

  public HostChannel(BinaryMessenger messenger, String name) {
    this.channel = new BasicMessageChannel<>(messenger, name, PigeonCodec.INSTANCE);
  }
}
