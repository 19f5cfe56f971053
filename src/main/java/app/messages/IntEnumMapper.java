/*
 * Converts an index from Dart to the NERtcVideoStreamType constant at that position in values();
 * an out-of-range index throws ArrayIndexOutOfBoundsException.
 */
package app.messages;

import com.netease.lava.nertc.sdk.video.NERtcVideoStreamType;

/** Maps the enum indexes Dart sends to the engine's enums. */
public final class IntEnumMapper {
  private IntEnumMapper() {}

  /** A null index stays null. */
  public static NERtcVideoStreamType toStreamType(Integer index) {
    return (index == null) ? null : NERtcVideoStreamType.values()[index];
  }
}
