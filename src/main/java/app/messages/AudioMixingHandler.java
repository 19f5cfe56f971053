/*
 * Forwards one audio mixing operation from a Flutter BasicMessageChannel to the NERtcEx singleton,
 * or to the RtcEngineImpl behind api when starting a mix. The caseId fixed at construction picks
 * the operation, so each registered handler serves a single call. Every path builds a list and
 * puts the result at index 0, or replaces the list with ErrorMapper.wrapError output if the engine
 * call throws, then sends it with reply.reply. Arguments arrive as an ArrayList, and only its
 * first element is ever read.
 */
package app.messages;

import com.netease.lava.nertc.sdk.NERtcEx;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.ArrayList;

/**
 * Handles one audio mixing call from the Flutter side, selected by {@code caseId}, and replies
 * with the result or a wrapped error.
 */
public final class AudioMixingHandler implements BasicMessageChannel.MessageHandler {
  /**
   * Read only by case 0, which casts it to RtcEngineImpl inside the try, so any other
   * implementation yields a wrapped ClassCastException rather than a result.
   */
  public final AudioMixingApi api;
  /**
   * Chooses the switch branch in onMessage; values 0 to 11 have their own case, and any other
   * value, negative ones included, falls to the playback volume setter.
   */
  public final int caseId;
  public AudioMixingHandler(AudioMixingApi api,int caseId) { this.caseId = caseId; this.api = api; }

  @Override
  @SuppressWarnings({"unchecked", "rawtypes"})
  public final void onMessage(Object message, BasicMessageChannel.Reply reply){
    // Argument unpacking in each case runs before its try, so a message that is not an ArrayList,
    // is empty, or holds the wrong element type throws out of onMessage with no reply sent; only
    // failures from the engine call and the conversions inside the try are wrapped.
    switch(caseId) {
      case 0: 
        final AudioMixingApi api = this.api;
        ArrayList<Object> wrapped = new ArrayList<Object>();
        ArrayList<Object> args = (ArrayList<Object>) message;
        AudioMixingOptions input = (AudioMixingOptions)args.get(0);
        try {
          // The engine method's return value is stored as it is, without the Long boxing the other
          // cases apply.
          wrapped.add(0,((RtcEngineImpl) api).startAudioMixing(input));
        } catch (Throwable exception) {
          wrapped = ErrorMapper.wrapError(exception);
        }
        reply.reply(wrapped);
        break;
      case 1: 
        ArrayList<Object> wrapped1 = new ArrayList<Object>();
        try {
          // Getters like this one never read message, so a null message is accepted.
          wrapped1.add(0,Long.valueOf(NERtcEx.getInstance().getAudioMixingPlaybackVolume()));
        } catch (Throwable exception) {
          wrapped1 = ErrorMapper.wrapError(exception);
        }
        reply.reply(wrapped1);
        break;
      case 2: 
        ArrayList<Object> wrapped2 = new ArrayList<Object>();
        try {
          wrapped2.add(0,Long.valueOf(NERtcEx.getInstance().getAudioMixingDuration()));
        } catch (Throwable exception) {
          wrapped2 = ErrorMapper.wrapError(exception);
        }
        reply.reply(wrapped2);
        break;
      case 3: 
        ArrayList<Object> wrapped3 = new ArrayList<Object>();
        try {
          wrapped3.add(0,Long.valueOf(NERtcEx.getInstance().getAudioMixingCurrentPosition()));
        } catch (Throwable exception) {
          wrapped3 = ErrorMapper.wrapError(exception);
        }
        reply.reply(wrapped3);
        break;
      case 4: 
        ArrayList<Object> wrapped4 = new ArrayList<Object>();
        ArrayList<Object> args1 = (ArrayList<Object>) message;
        // Typed as Number because the channel may deliver an Integer or a Long; longValue()
        // accepts both, and a null argument throws inside the try and is wrapped.
        Number positionMsArg = (Number)args1.get(0);
        try {
          wrapped4.add(0,Long.valueOf(NERtcEx.getInstance().setAudioMixingPosition(positionMsArg.longValue())));
        } catch (Throwable exception) {
          wrapped4 = ErrorMapper.wrapError(exception);
        }
        reply.reply(wrapped4);
        break;
      case 5: 
        ArrayList<Object> wrapped5 = new ArrayList<Object>();
        ArrayList<Object> args2 = (ArrayList<Object>) message;
        Number pitchArg = (Number)args2.get(0);
        try {
          // intValue() keeps only the low 32 bits of a Long, so an out-of-range value such as
          // 4294967297 arrives as 1.
          wrapped5.add(0,Long.valueOf(NERtcEx.getInstance().setAudioMixingPitch(pitchArg.intValue())));
        } catch (Throwable exception) {
          wrapped5 = ErrorMapper.wrapError(exception);
        }
        reply.reply(wrapped5);
        break;
      case 6: 
        ArrayList<Object> wrapped6 = new ArrayList<Object>();
        try {
          wrapped6.add(0,Long.valueOf(NERtcEx.getInstance().getAudioMixingPitch()));
        } catch (Throwable exception) {
          wrapped6 = ErrorMapper.wrapError(exception);
        }
        reply.reply(wrapped6);
        break;
      case 7: 
        ArrayList<Object> wrapped7 = new ArrayList<Object>();
        try {
          wrapped7.add(0,Long.valueOf(NERtcEx.getInstance().stopAudioMixing()));
        } catch (Throwable exception) {
          wrapped7 = ErrorMapper.wrapError(exception);
        }
        reply.reply(wrapped7);
        break;
      case 8: 
        ArrayList<Object> wrapped8 = new ArrayList<Object>();
        try {
          wrapped8.add(0,Long.valueOf(NERtcEx.getInstance().pauseAudioMixing()));
        } catch (Throwable exception) {
          wrapped8 = ErrorMapper.wrapError(exception);
        }
        reply.reply(wrapped8);
        break;
      case 9: 
        ArrayList<Object> wrapped9 = new ArrayList<Object>();
        try {
          wrapped9.add(0,Long.valueOf(NERtcEx.getInstance().resumeAudioMixing()));
        } catch (Throwable exception) {
          wrapped9 = ErrorMapper.wrapError(exception);
        }
        reply.reply(wrapped9);
        break;
      case 10: 
        ArrayList<Object> wrapped10 = new ArrayList<Object>();
        ArrayList<Object> args3 = (ArrayList<Object>) message;
        Number inputVolumeArg = (Number)args3.get(0);
        try {
          wrapped10.add(0,Long.valueOf(NERtcEx.getInstance().setAudioMixingSendVolume(inputVolumeArg.intValue())));
        } catch (Throwable exception) {
          wrapped10 = ErrorMapper.wrapError(exception);
        }
        reply.reply(wrapped10);
        break;
      case 11: 
        ArrayList<Object> wrapped11 = new ArrayList<Object>();
        try {
          wrapped11.add(0,Long.valueOf(NERtcEx.getInstance().getAudioMixingSendVolume()));
        } catch (Throwable exception) {
          wrapped11 = ErrorMapper.wrapError(exception);
        }
        reply.reply(wrapped11);
        break;
      default :
      // Reached for every caseId not listed above; like cases 4, 5 and 10 it reads a single
      // numeric argument at index 0.
      ArrayList<Object> wrapped12 = new ArrayList<Object>();
      ArrayList<Object> args4 = (ArrayList<Object>) message;
      Number inputVolumeArg1 = (Number)args4.get(0);
      try {
        wrapped12.add(0,Long.valueOf(NERtcEx.getInstance().setAudioMixingPlaybackVolume(inputVolumeArg1.intValue())));
      } catch (Throwable exception) {
        wrapped12 = ErrorMapper.wrapError(exception);
      }
      reply.reply(wrapped12);
    }
  }

}
