/*
 * Forwards one numbered engine call from a Flutter BasicMessageChannel, either straight to the
 * NERtcEx singleton or to the RtcEngineImpl held in api when the call needs that object. The
 * caseId given at construction picks the switch branch, so each handler instance serves exactly
 * one operation. Each branch reads its arguments from the ArrayList message and runs the call
 * inside a try. It then answers through reply with a list holding the result at index 0, or with
 * ErrorMapper.wrapError output if the call throws. In most branches argument extraction sits
 * before the try, so a malformed message throws out of onMessage unanswered.
 */
package app.messages;

import com.netease.lava.nertc.sdk.NERtcEx;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.ArrayList;

/**
 * Handles one engine call from the Flutter side, selected by {@code caseId}, and replies with the
 * result or a wrapped error.
 */
public final class RtcCallHandler implements BasicMessageChannel.MessageHandler {
  /**
   * Used only by branches 4, 5, 12, 13, 14, 15, 17, 19 and 21, which cast it to RtcEngineImpl
   * inside their try, so another implementation produces a wrapped ClassCastException.
   */
  public final RtcApi api;
  /**
   * Values 0 to 25 select their own branch; any other value, negatives included, runs
   * stopPushStreaming.
   */
  public final int caseId;

  public RtcCallHandler(RtcApi api,int caseId) {
    this.caseId = caseId;
    this.api = api;
  }

  @Override
  @SuppressWarnings({"unchecked", "rawtypes"})
  public final void onMessage(Object message, BasicMessageChannel.Reply reply){
    switch(caseId){
      case 0 :
        ArrayList<Object> wrapped = new ArrayList<Object>();
        ArrayList<Object> args = (ArrayList<Object>) message;
        // uid and subscribe are unboxed inside the try, so a null field becomes a wrapped
        // NullPointerException, while a missing list element or a wrong element type fails before
        // the try.
        SubscribeSubStreamArgs input = (SubscribeSubStreamArgs)args.get(0);
        try {
          wrapped.add(0,Long.valueOf(NERtcEx.getInstance().subscribeRemoteSubStreamVideo(input.uid.longValue(),input.subscribe.booleanValue())));
        } catch (Throwable exception) {
          wrapped = ErrorMapper.wrapError(exception);
        }
        reply.reply(wrapped);
        break;
      case 1 :
        ArrayList<Object> wrapped1 = new ArrayList<Object>();
        ArrayList<Object> args1 = (ArrayList<Object>) message;
        Boolean input1 = (Boolean)args1.get(0);
        try {
          wrapped1.add(0,Long.valueOf(NERtcEx.getInstance().muteLocalAudioStream(input1)));
        } catch (Throwable exception) {
          wrapped1 = ErrorMapper.wrapError(exception);
        }
        reply.reply(wrapped1);
        break;
      case 2 :
        ArrayList<Object> wrapped2 = new ArrayList<Object>();
        ArrayList<Object> args2 = (ArrayList<Object>) message;
        Boolean input2 = (Boolean)args2.get(0);
        // The stream type is optional: when the second element is null, null is passed to
        // IntEnumMapper.toStreamType instead of calling intValue(). The list must still have two
        // elements, or get(1) throws before the try.
        Number streamTypeArg = (Number)args2.get(1);
        try {
          // The mapped stream type goes first and the mute flag second, the reverse of their order
          // in the message.
          wrapped2.add(0,Long.valueOf(NERtcEx.getInstance().muteLocalVideoStream(IntEnumMapper.toStreamType((streamTypeArg == null) ? null : streamTypeArg.intValue()), input2)));
        } catch (Throwable exception) {
          wrapped2 = ErrorMapper.wrapError(exception);
        }
        reply.reply(wrapped2);
        break;
      case 3 : 

        ArrayList<Object> wrapped3 = new ArrayList<Object>();
        try {
          wrapped3.add(0,Long.valueOf(NERtcEx.getInstance().startAudioDump()));
        } catch (Throwable exception) {
          wrapped3 = ErrorMapper.wrapError(exception);
        }
        reply.reply(wrapped3);
        break;
      case 4 : 

        final RtcApi api4 = this.api;
        ArrayList<Object> wrapped4 = new ArrayList<Object>();
        ArrayList<Object> args3 = (ArrayList<Object>) message;
        // The element must already be a JoinChannelArgs instance; any other type fails the cast
        // before the try.
        JoinChannelArgs input3 = (JoinChannelArgs)args3.get(0);
        try {
          // Delegates to the engine object, and its return value goes into the reply unchanged
          // rather than boxed with Long.valueOf; cases 5, 12, 13, 15, 17 and 21 follow the same
          // pattern.
          wrapped4.add(0,((RtcEngineImpl) api4).joinChannel(input3));
        } catch (Throwable exception) {
          wrapped4 = ErrorMapper.wrapError(exception);
        }
        reply.reply(wrapped4);
        break;
      case 5 : 

        final RtcApi api5 = this.api;
        ArrayList<Object> wrapped5 = new ArrayList<Object>();
        ArrayList<Object> args4 = (ArrayList<Object>) message;
        ChannelInfo input4 = (ChannelInfo)args4.get(0);
        try {
          wrapped5.add(0,((RtcEngineImpl) api5).leaveChannel(input4));
        } catch (Throwable exception) {
          wrapped5 = ErrorMapper.wrapError(exception);
        }
        reply.reply(wrapped5);
        break;
      case 6 : 

        ArrayList<Object> wrapped6 = new ArrayList<Object>();
        ArrayList<Object> args5 = (ArrayList<Object>) message;
        Number dumpTypeArg = (Number)args5.get(0);
        try {
          // A null dump type stays null instead of being converted, so the nullable Integer
          // reaches startAudioDumpWithType as given.
          wrapped6.add(0,Long.valueOf(NERtcEx.getInstance().startAudioDumpWithType((dumpTypeArg == null) ? null : dumpTypeArg.intValue())));
        } catch (Throwable exception) {
          wrapped6 = ErrorMapper.wrapError(exception);
        }
        reply.reply(wrapped6);
        break;
      case 7 : 
        ArrayList<Object> wrapped7 = new ArrayList<Object>();
        try {
          wrapped7.add(0,Long.valueOf(NERtcEx.getInstance().stopAudioDump()));
        } catch (Throwable exception) {
          wrapped7 = ErrorMapper.wrapError(exception);
        }
        reply.reply(wrapped7);
        break;
      case 8 : 

        ArrayList<Object> wrapped8 = new ArrayList<Object>();
        ArrayList<Object> args6 = (ArrayList<Object>) message;
        VolumeIndicationArgs input5 = (VolumeIndicationArgs)args6.get(0);
        try {
          // All three fields are unboxed here, so each must be non-null; a null one is caught and
          // wrapped.
          wrapped8.add(0,Long.valueOf(NERtcEx.getInstance().enableAudioVolumeIndication(input5.enable.booleanValue(), input5.interval.intValue(), input5.enableVad.booleanValue())));
        } catch (Throwable exception) {
          wrapped8 = ErrorMapper.wrapError(exception);
        }
        reply.reply(wrapped8);
        break;
      case 9 : 

        ArrayList<Object> wrapped9 = new ArrayList<Object>();
        ArrayList<Object> args7 = (ArrayList<Object>) message;
        Number volumeArg = (Number)args7.get(0);
        try {
          // Cases 9 to 11 narrow the volume with intValue(), so a Long outside the int range keeps
          // only its low 32 bits.
          wrapped9.add(0,Long.valueOf(NERtcEx.getInstance().adjustRecordingSignalVolume(volumeArg.intValue())));
        } catch (Throwable exception) {
          wrapped9 = ErrorMapper.wrapError(exception);
        }
        reply.reply(wrapped9);
        break;
      case 10 : 

        ArrayList<Object> wrapped10 = new ArrayList<Object>();
        ArrayList<Object> args8 = (ArrayList<Object>) message;
        Number volumeArg1 = (Number)args8.get(0);
        try {
          wrapped10.add(0,Long.valueOf(NERtcEx.getInstance().adjustPlaybackSignalVolume(volumeArg1.intValue())));
        } catch (Throwable exception) {
          wrapped10 = ErrorMapper.wrapError(exception);
        }
        reply.reply(wrapped10);
        break;
      case 11 : 

        ArrayList<Object> wrapped11 = new ArrayList<Object>();
        ArrayList<Object> args9 = (ArrayList<Object>) message;
        Number volumeArg2 = (Number)args9.get(0);
        try {
          wrapped11.add(0,Long.valueOf(NERtcEx.getInstance().adjustLoopBackRecordingSignalVolume(volumeArg2.intValue())));
        } catch (Throwable exception) {
          wrapped11 = ErrorMapper.wrapError(exception);
        }
        reply.reply(wrapped11);
        break;
      case 12 : 

        final RtcApi api12 = this.api;
        ArrayList<Object> wrapped12 = new ArrayList<Object>();
        ArrayList<Object> args10 = (ArrayList<Object>) message;
        EnableArgs inputArg11 = (EnableArgs)args10.get(0);
        try {
          wrapped12.add(0,((RtcEngineImpl) api12).enableSuperResolution(inputArg11));
        } catch (Throwable exception) {
          wrapped12 = ErrorMapper.wrapError(exception);
        }
        reply.reply(wrapped12);
        break;
      case 13 : 

        final RtcApi api13 = this.api;
        ArrayList<Object> wrapped13 = new ArrayList<Object>();
        ArrayList<Object> args11 = (ArrayList<Object>) message;
        EnableArgs inputArg12 = (EnableArgs)args11.get(0);
        try {
          wrapped13.add(0,((RtcEngineImpl) api13).enableLocalSubStreamAudio(inputArg12));
        } catch (Throwable exception) {
          wrapped13 = ErrorMapper.wrapError(exception);
        }
        reply.reply(wrapped13);
        break;
      case 14 : 

        final RtcApi api14 = this.api;
        ArrayList<Object> wrapped14 = new ArrayList<Object>();
        ArrayList<Object> args12 = (ArrayList<Object>) message;
        LiveTaskArgs liveTaskArgs = (LiveTaskArgs)args12.get(0);
        try {
          // The reply holds only the immediate return code of removeLiveStreamTask, and a new
          // LiveTaskCallback built from the engine object is created for every call. A null
          // liveTaskArgs fails when taskId is read, which happens inside the try and is wrapped.
          wrapped14.add(0,Long.valueOf(NERtcEx.getInstance().removeLiveStreamTask(liveTaskArgs.taskId, new LiveTaskCallback(
            1,
            (RtcEngineImpl) api14
          ))));
        } catch (Throwable exception) {
          wrapped14 = ErrorMapper.wrapError(exception);
        }
        reply.reply(wrapped14);
        break;
      case 15 : 

        final RtcApi api15 = this.api;
        ArrayList<Object> wrapped15 = new ArrayList<Object>();
        ArrayList<Object> args13 = (ArrayList<Object>) message;
        PublishFallbackArgs input6 = (PublishFallbackArgs)args13.get(0);
        try {
          wrapped15.add(0,((RtcEngineImpl) api15).setLocalPublishFallbackOption(input6));
        } catch (Throwable exception) {
          wrapped15 = ErrorMapper.wrapError(exception);
        }
        reply.reply(wrapped15);
        break;
      case 16 : 

        ArrayList<Object> wrapped16 = new ArrayList<Object>();
        ArrayList<Object> args14 = (ArrayList<Object>) message;
        Number roleArg = (Number)args14.get(0);
        try {
          // Any role other than 1 falls back to 0
          wrapped16.add(0,Long.valueOf(NERtcEx.getInstance().setClientRole(roleArg.intValue() != 1 ? 0 : 1)));
        } catch (Throwable exception) {
          wrapped16 = ErrorMapper.wrapError(exception);
        }
        reply.reply(wrapped16);
        break;
      case 17 : 

        final RtcApi api17 = this.api;
        ArrayList<Object> wrapped17 = new ArrayList<Object>();
        ArrayList<Object> args15 = (ArrayList<Object>) message;
        // Uses the same ChannelInfo type as case 5 but calls publishLocalPublishFallbackOption on
        // the engine object, whose result goes into the reply unchanged.
        ChannelInfo msgInfo = (ChannelInfo)args15.get(0);
        try {
          wrapped17.add(0,((RtcEngineImpl) api17).publishLocalPublishFallbackOption(msgInfo));
        } catch (Throwable exception) {
          wrapped17 = ErrorMapper.wrapError(exception);
        }
        reply.reply(wrapped17);
        break;
      case 18 : 

        ArrayList<Object> wrapped18 = new ArrayList<Object>();
        try {
          // Takes no arguments, so the message is never read and may be null.
          wrapped18.add(0, Long.valueOf(NERtcEx.getInstance().getConnectionState()));
        } catch (Throwable exception) {
          wrapped18 = ErrorMapper.wrapError(exception);
        }
        reply.reply(wrapped18);
        break;
      case 19 : 

        final RtcApi api19 = this.api;
        ArrayList<Object> wrapped19 = new ArrayList<Object>();
        try {
          // Replies -1 when the engine has not been initialized
          Long result;
          // The initialized flag is read from the engine object, so this case relies on api being
          // an RtcEngineImpl. The return of uploadSdkInfo is ignored, and the success path always
          // reports 0.
          if (!((RtcEngineImpl) api19).initialized) {
            result = -1L;
          } else {
            NERtcEx.getInstance().uploadSdkInfo();
            result = 0L;
          }
          wrapped19.add(0,result);
        } catch (Throwable exception) {
          wrapped19 = ErrorMapper.wrapError(exception);
        }
        reply.reply(wrapped19);
        break;
      case 20 : 

        ArrayList<Object> wrapped20 = new ArrayList<Object>();
        ArrayList<Object> args16 = (ArrayList<Object>) message;
        SeiMessageArgs input7 = (SeiMessageArgs)args16.get(0);
        try {
          // Unlike case 2, the type here is required: a null type throws from intValue() inside
          // the try and is wrapped, instead of reaching IntEnumMapper.toStreamType as null.
          wrapped20.add(0,Long.valueOf(NERtcEx.getInstance().sendSEIMsg(input7.message, IntEnumMapper.toStreamType(input7.type.intValue()))));
        } catch (Throwable exception) {
          wrapped20 = ErrorMapper.wrapError(exception);
        }
        reply.reply(wrapped20);
        break;
      case 21 : 

        final RtcApi api21 = this.api;
        ArrayList<Object> wrapped21 = new ArrayList<Object>();
        ArrayList<Object> args17 = (ArrayList<Object>) message;
        Transform transformArg = (Transform)args17.get(0);
        try {
          wrapped21.add(0,((RtcEngineImpl) api21).startPushStreaming(transformArg));
        } catch (Throwable exception) {
          wrapped21 = ErrorMapper.wrapError(exception);
        }
        reply.reply(wrapped21);
        break;

      case 22 : 

        ArrayList<Object> wrapped22 = new ArrayList<Object>();
        ArrayList<Object> args18 = (ArrayList<Object>) message;
        Number effectPresetArg = (Number)args18.get(0);
        try {
          // Cases 22 and 23 narrow the preset with intValue() and forward it without any range
          // check on this side.
          wrapped22.add(0,Long.valueOf(NERtcEx.getInstance().setAudioEffectPreset(effectPresetArg.intValue())));
        } catch (Throwable exception) {
          wrapped22 = ErrorMapper.wrapError(exception);
        }
        reply.reply(wrapped22);
        break;

      case 23 : 

        ArrayList<Object> wrapped23 = new ArrayList<Object>();
        ArrayList<Object> args19 = (ArrayList<Object>) message;
        Number beautifierPresetArg = (Number)args19.get(0);
        try {
          wrapped23.add(0, Long.valueOf(NERtcEx.getInstance().setVoiceBeautifierPreset(beautifierPresetArg.intValue())));
        } catch (Throwable exception) {
          wrapped23 = ErrorMapper.wrapError(exception);
        }
        reply.reply(wrapped23);
        break;

      case 24 : 

        ArrayList<Object> wrapped24 = new ArrayList<Object>();
        ArrayList<Object> args20 = (ArrayList<Object>) message;
        // The cast demands a Double, not any Number, and runs before the try, so a message
        // carrying an Integer such as 1 instead of 1.0 throws ClassCastException out of onMessage
        // with no reply.
        Double pitchArg = (Double)args20.get(0);
        try {
          wrapped24.add(0,Long.valueOf(NERtcEx.getInstance().setLocalVoicePitch(pitchArg.doubleValue())));
        } catch (Throwable exception) {
          wrapped24 = ErrorMapper.wrapError(exception);
        }
        reply.reply(wrapped24);
        break;


      case 25 : 

        ArrayList<Object> wrapped25 = new ArrayList<Object>();
        ArrayList<Object> args21 = (ArrayList<Object>) message;
        EqualizationArgs localVoiceEqualization = (EqualizationArgs)args21.get(0);
        try {
          // Replies -1 when either band value is missing
          wrapped25.add(
            0,
            Long.valueOf(localVoiceEqualization.bandFrequency != null && localVoiceEqualization.bandGain != null ? NERtcEx.getInstance().setLocalVoiceEqualization(localVoiceEqualization.bandFrequency.intValue(), localVoiceEqualization.bandGain.intValue()) : -1)
          );
        } catch (Throwable exception) {
          wrapped25 = ErrorMapper.wrapError(exception);
        }
        reply.reply(wrapped25);
        break;

      default:
        // Never reads message, so extra or missing arguments make no difference here.
        ArrayList<Object> wrapped28 = new ArrayList<Object>();
        try {
          wrapped28.add(0,Long.valueOf(NERtcEx.getInstance().stopPushStreaming()));
        } catch (Throwable exception) {
          wrapped28 = ErrorMapper.wrapError(exception);
        }
        reply.reply(wrapped28);
    }
  }

}
