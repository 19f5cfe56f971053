/*
 * Drives the RTC plug-in through the Flutter messenger the way the Dart side does. Each call is
 * encoded with PigeonCodec, sent on a "dev.flutter.pigeon." channel, and its reply list is decoded
 * back. The process-wide NERtcEx instance is reset before each test, and its public fields are
 * then read to see what each call handed to the engine. A successful reply is a one-element list
 * holding the result, and a call whose handler throws gets a three-element error list. Messages
 * the plug-in sends toward Dart are captured per channel in events. The last test checks that
 * every message tag round-trips through each of the three codecs.
 */
package app.messages;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.netease.lava.nertc.sdk.NERtcEx;
import com.netease.lava.nertc.sdk.video.NERtcVideoStreamType;
import com.solnono.tino.MainActivity;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.StandardMessageCodec;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The RTC plug-in's channels from the app's start, played from the Dart side through the codec. */
@RunWith(RobolectricTestRunner.class)
public class RtcEngineImplTest {
    /**
     * Encodes the call arguments and decodes both the replies and the messages captured in events.
     */
    private static final PigeonCodec CODEC = PigeonCodec.INSTANCE;
    private DartExecutor dart;
    private NERtcEx engine;
    /**
     * The last decoded message per channel sent from the plug-in toward Dart; a later message on
     * the same channel overwrites the earlier one.
     */
    private final Map<String, Object> events = new HashMap<>();

    @Before
    public void start() {
        // Setting up the app's main activity gives the Flutter engine whose DartExecutor carries
        // every call in these tests.
        dart = Robolectric.buildActivity(MainActivity.class).setup().get().getFlutterEngine().getDartExecutor();
        // Messages toward Dart land here instead of in a Dart isolate; the reply callback is never
        // invoked.
        dart.setDartListener((channel, message, reply) -> events.put(channel, CODEC.decodeMessage(message)));
        // The engine is one for the process: each test starts outside a channel, with nothing mixing.
        engine = NERtcEx.getInstance();
        engine.channelName = null;
        engine.pushStreaming = false;
        engine.mixingState = NERtcEx.MIXING_NONE;
        engine.audioDump = false;
    }

    /** The reply Dart gets on the call's channel: [result], or the error list. */
    private List<?> send(String channel, Object... args) {
        // A one-element array lets the reply lambda hand out the result. It is read right after
        // the call, so this relies on the reply arriving before handleMessageFromDart returns.
        Object[] reply = new Object[1];
        // A call without arguments sends a null message; otherwise all arguments travel as one
        // list.
        dart.handleMessageFromDart("dev.flutter.pigeon." + channel,
                args.length == 0 ? null : CODEC.encodeMessage(new ArrayList<>(Arrays.asList(args))),
                bytes -> reply[0] = CODEC.decodeMessage(bytes));
        return (List<?>) reply[0];
    }

    private Object rtc(String call, Object... args) {
        // Takes the first element of the reply. On an error reply that is the first entry of the
        // error list, not a result.
        return send("RtcApi." + call, args).get(0);
    }

    private Object mixing(String call, Object... args) {
        return send("AudioMixingApi." + call, args).get(0);
    }

    /**
     * Joins "room" as uid 7 and expects 0. Later calls such as uploadSdkInfo and sub-stream
     * subscription are tested in this joined state.
     */
    private void join() {
        JoinChannelArgs room = new JoinChannelArgs();
        room.token = "token";
        room.channelName = "room";
        room.uid = 7L;
        assertEquals(0L, rtc("joinChannel", room));
    }

    @Test
    public void channelJoinLeaveRoleStateAndDiagnostics() {
        // Before joining, uploadSdkInfo answers -1 and the connection state is 1. After joining
        // the state is 3, and leaving returns it to 1.
        assertEquals(-1L, rtc("uploadSdkInfo"));
        assertEquals(1L, rtc("getConnectionState"));
        join();
        assertEquals("room", engine.channelName);
        assertEquals(7L, engine.uid);
        assertEquals(3L, rtc("getConnectionState"));
        assertEquals(0L, rtc("uploadSdkInfo"));
        assertEquals(0L, rtc("setClientRole", 1L));
        assertEquals(1, engine.clientRole);
        // A role of 5 is still answered with 0 but leaves clientRole at 0.
        assertEquals(0L, rtc("setClientRole", 5L));
        assertEquals(0, engine.clientRole);
        // ChannelInfo built from an empty list, so none of its fields are set.
        assertEquals(0L, rtc("leaveChannel", ChannelInfo.fromList(new ArrayList<>())));
        assertEquals(1L, rtc("getConnectionState"));
    }

    @Test
    public void localMediaAndSubStreams() {
        assertEquals(0L, rtc("muteLocalAudioStream", true));
        assertTrue(engine.audioMuted);
        // Stream type 1 mutes the sub stream only; the main stream stays unmuted.
        assertEquals(0L, rtc("muteLocalVideoStream", true, 1L));
        assertTrue(engine.videoMuted.contains(NERtcVideoStreamType.kNERtcVideoStreamTypeSub));
        assertFalse(engine.videoMuted.contains(NERtcVideoStreamType.kNERtcVideoStreamTypeMain));
        // A missing stream type reaches the engine as none.
        assertEquals((long) NERtcEx.ERR_INVALID_PARAM, rtc("muteLocalVideoStream", true, null));
        // One EnableArgs with enable true serves both calls below.
        EnableArgs on = new EnableArgs();
        on.enable = true;
        assertEquals(0L, rtc("enableLocalSubStreamAudio", on));
        assertTrue(engine.subStreamAudio);
        assertEquals(0L, rtc("enableSuperResolution", on));
        assertTrue(engine.superResolution);
        join();
        SubscribeSubStreamArgs subscribe = new SubscribeSubStreamArgs();
        subscribe.uid = 9L;
        subscribe.subscribe = true;
        // Subscribing happens after join; the uid then appears in subscribedSubStreams.
        assertEquals(0L, rtc("subscribeRemoteSubStreamVideo", subscribe));
        assertTrue(engine.subscribedSubStreams.contains(9L));
    }

    @Test
    public void errorInsideCallRepliesWrappedError() {
        // The uid is left null, so the handler throws. The channel answers with a three-element
        // error list instead of failing: the second entry is the exception's simple class name,
        // and the third starts with its cause and stack trace.
        SubscribeSubStreamArgs noUid = new SubscribeSubStreamArgs();
        noUid.subscribe = true;
        List<?> reply = send("RtcApi.subscribeRemoteSubStreamVideo", noUid);
        assertEquals(3, reply.size());
        assertEquals("NullPointerException", reply.get(1));
        assertTrue(((String) reply.get(2)).startsWith("Cause: null, Stacktrace: java.lang.NullPointerException"));
        // A null role likewise throws instead of falling back to a default role.
        assertEquals("NullPointerException", send("RtcApi.setClientRole", (Object) null).get(1));
    }

    @Test
    public void volumes() {
        // Volumes arrive as Long from the codec and are stored as int on the engine.
        assertEquals(0L, rtc("adjustRecordingSignalVolume", 200L));
        assertEquals(0L, rtc("adjustPlaybackSignalVolume", 50L));
        assertEquals(0L, rtc("adjustLoopBackRecordingSignalVolume", 30L));
        assertEquals(200, engine.recordingVolume);
        assertEquals(50, engine.playbackVolume);
        assertEquals(30, engine.loopbackVolume);
        VolumeIndicationArgs indication = new VolumeIndicationArgs();
        indication.enable = true;
        // Enable, interval and VAD travel together in one VolumeIndicationArgs; the interval is
        // stored as an int.
        indication.interval = 500L;
        indication.enableVad = true;
        assertEquals(0L, rtc("enableAudioVolumeIndication", indication));
        assertTrue(engine.volumeIndication && engine.volumeIndicationVad);
        assertEquals(500, engine.volumeIndicationInterval);
    }

    @Test
    public void audioDump() {
        // Plain startAudioDump leaves audioDumpType null. The typed variant stores its type, and a
        // null type clears it back to null.
        assertEquals(0L, rtc("startAudioDump"));
        assertTrue(engine.audioDump);
        assertNull(engine.audioDumpType);
        assertEquals(0L, rtc("stopAudioDump"));
        assertFalse(engine.audioDump);
        assertEquals(0L, rtc("startAudioDumpWithType", 2L));
        assertEquals(Integer.valueOf(2), engine.audioDumpType);
        assertEquals(0L, rtc("startAudioDumpWithType", (Object) null));
        assertNull(engine.audioDumpType);
    }

    @Test
    public void publishFallbackOptionIsSetThenPublished() {
        // Starts at 0 so that the check below shows setting the option does not yet apply it.
        engine.localPublishFallbackOption = 0;
        PublishFallbackArgs option = new PublishFallbackArgs();
        option.option = 2L;
        // The set call answers 0 and leaves the engine's value at 0; only the publish call moves 2
        // into localPublishFallbackOption.
        assertEquals(0L, rtc("setLocalPublishFallbackOption", option));
        assertEquals(0, engine.localPublishFallbackOption);
        assertEquals(0L, rtc("publishLocalPublishFallbackOption", ChannelInfo.fromList(new ArrayList<>())));
        assertEquals(2, engine.localPublishFallbackOption);
    }

    @Test
    public void liveTaskPushStreamingAndSei() {
        LiveTaskArgs task = new LiveTaskArgs();
        task.taskId = "task1";
        join();
        // The reply 0 comes at once. The onDeleteLiveStreamTask event, carrying the task id and 0,
        // is delivered only after the main looper is idled.
        assertEquals(0L, rtc("removeLiveStreamTask", task));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("task1", 0L), events.get(RtcEngineImpl.EVENTS + "onDeleteLiveStreamTask"));

        // A Transform built from six doubles.
        assertEquals(0L, rtc("startPushStreaming", Transform.fromList(new ArrayList<>(Arrays.asList(1.0, 2.0, 3.0, 4.0, 5.0, 6.0)))));
        assertTrue(engine.pushStreaming);
        assertEquals(0L, rtc("stopPushStreaming"));
        assertFalse(engine.pushStreaming);

        SeiMessageArgs sei = new SeiMessageArgs();
        sei.message = "hello";
        sei.type = 1L;
        assertEquals(0L, rtc("sendSEIMsg", sei));
        assertEquals("hello", engine.lastSei);
        // A null SEI type throws NullPointerException instead of using a default type.
        sei.type = null;
        assertEquals("NullPointerException", send("RtcApi.sendSEIMsg", sei).get(1));
    }

    @Test
    public void voiceEffectsPitchAndEqualization() {
        assertEquals(0L, rtc("setAudioEffectPreset", 3L));
        assertEquals(3, engine.audioEffectPreset);
        assertEquals(0L, rtc("setVoiceBeautifierPreset", 2L));
        assertEquals(2, engine.voiceBeautifierPreset);
        assertEquals(0L, rtc("setLocalVoicePitch", 1.5));
        assertEquals(1.5, engine.voicePitch, 0);
        EqualizationArgs band = new EqualizationArgs();
        // bandFrequency acts as the band index: gain 6 lands in equalization[3].
        band.bandFrequency = 3L;
        band.bandGain = 6L;
        assertEquals(0L, rtc("setLocalVoiceEqualization", band));
        assertEquals(6, engine.equalization[3]);
        // A null gain answers -1 instead of throwing, unlike the null cases in the other calls.
        band.bandGain = null;
        assertEquals(-1L, rtc("setLocalVoiceEqualization", band));
    }

    /** A PCM WAV file, 8 kHz mono 16-bit (16000 bytes a second), of the given length. */
    private static String wav(int ms) throws IOException {
        // The temporary file is removed when the JVM exits.
        File file = File.createTempFile("song", ".wav");
        file.deleteOnExit();
        // 16000 bytes a second is 16 bytes per millisecond, so 2500 ms gives 40000 data bytes.
        int size = ms * 16;
        // A 44-byte header followed by sample data that stays zero, since the buffer starts
        // zero-filled.
        ByteBuffer wav = ByteBuffer.allocate(44 + size).order(ByteOrder.LITTLE_ENDIAN);
        // The RIFF size is 36 plus the data size, i.e. the file size minus 8. The fmt chunk holds
        // 16 bytes: format 1, one channel, 8000 Hz, 16000 bytes a second, 2-byte blocks and 16
        // bits. The data chunk header with its size follows.
        wav.put("RIFF".getBytes()).putInt(36 + size).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(size);
        Files.write(file.toPath(), wav.array());
        return file.getPath();
    }

    @Test
    public void audioMixing() throws IOException {
        AudioMixingOptions file = new AudioMixingOptions();
        file.path = wav(2500);
        file.loopCount = 2L;
        assertEquals(0L, mixing("startAudioMixing", file));
        assertEquals(file.path, engine.mixingPath);
        assertEquals(2, engine.mixingLoopCount);
        // The duration follows the file length: 2500 ms of data reports 2500.
        assertEquals(2500L, mixing("getAudioMixingDuration"));
        file.path = wav(750);
        // Starting a second file replaces the first, and its 750 ms duration is reported.
        assertEquals(0L, mixing("startAudioMixing", file));
        assertEquals(750L, mixing("getAudioMixingDuration"));
        // A position of 1500 is accepted and read back unchanged, even though the current file
        // lasts only 750 ms.
        assertEquals(0L, mixing("setAudioMixingPosition", 1500L));
        assertEquals(1500L, mixing("getAudioMixingCurrentPosition"));
        assertEquals(0L, mixing("setAudioMixingPitch", -2L));
        assertEquals(-2L, mixing("getAudioMixingPitch"));
        assertEquals(0L, mixing("setAudioMixingSendVolume", 40L));
        assertEquals(40L, mixing("getAudioMixingSendVolume"));
        assertEquals(0L, mixing("setAudioMixingPlaybackVolume", 60L));
        assertEquals(60L, mixing("getAudioMixingPlaybackVolume"));
        // Pause, resume and stop move mixingState through PAUSED, PLAYING and NONE.
        assertEquals(0L, mixing("pauseAudioMixing"));
        assertEquals(NERtcEx.MIXING_PAUSED, engine.mixingState);
        assertEquals(0L, mixing("resumeAudioMixing"));
        assertEquals(NERtcEx.MIXING_PLAYING, engine.mixingState);
        assertEquals(0L, mixing("stopAudioMixing"));
        assertEquals(NERtcEx.MIXING_NONE, engine.mixingState);
    }

    /** Every tag's class decodes and encodes back to the same bytes, through each of the three codecs. */
    @Test
    public void everyMessageClassRoundTripsThroughEachCodec() {
        // Bytes written by any of the three codecs must be readable by each of the others.
        StandardMessageCodec[] codecs = {PigeonCodec.INSTANCE, MessageCodec.INSTANCE, MessageCodec2.INSTANCE};
        Map<Integer, List<Object>> samples = new HashMap<>();
        // Tag 128 carries fourteen null fields. The other samples list field values in order, with
        // null where a field is left empty.
        samples.put(128, Arrays.asList(new Object[14]));
        samples.put(129, Arrays.asList(1L, 2L));
        samples.put(130, Arrays.asList(new byte[] {1}, 1L, null, null, 4L));
        samples.put(131, Arrays.asList(9L, true));
        samples.put(132, Arrays.asList("t", "room", 7L));
        samples.put(133, Arrays.asList(1.0, 2.0));
        samples.put(134, Arrays.asList(true, 500L, false));
        samples.put(136, Arrays.asList("task"));
        samples.put(137, Arrays.asList(true));
        samples.put(138, Arrays.asList(2L));
        samples.put(188, Arrays.asList("any"));
        samples.put(139, Arrays.asList("sei", 1L));
        samples.put(140, Arrays.asList(true, 1L, 2L, "text", 3L));
        samples.put(141, Arrays.asList("/a.mp3", 1L));
        samples.put(142, Arrays.asList(1L, 2L, 3L, null));
        samples.put(143, Arrays.asList("a", "b"));
        samples.put(165, Arrays.asList(1L, 2L, 3L, 4L, Arrays.asList("rect"), 5L));
        samples.put(174, Arrays.asList(3L, 6L));
        samples.put(175, Arrays.asList(new Object[6]));
        samples.put(176, Arrays.asList(new Object[7]));
        samples.put(180, Arrays.asList("title", null, null, true));
        samples.put(191, Arrays.asList(true, 1L));
        samples.put(199, Arrays.asList(0, null, null, null));
        samples.put(200, Arrays.asList(new Object[8]));
        // A tag without a sample gets the generic three-field list ["kept", 1L, null]; it must
        // still round-trip byte for byte.
        for (int tag = 128; tag <= 203; tag++) {
            List<Object> sample = samples.getOrDefault(tag, Arrays.asList("kept", 1L, null));
            byte[] sent = tagged(tag, sample);
            Class<?> decodedClass = null;
            for (StandardMessageCodec reader : codecs) {
                Object decoded = reader.decodeMessage(ByteBuffer.wrap(sent));
                // All three readers must decode the same bytes into the same class.
                assertTrue("tag " + tag, decodedClass == null || decoded.getClass() == decodedClass);
                decodedClass = decoded.getClass();
                for (StandardMessageCodec writer : codecs) {
                    // Every writer must reproduce the exact input bytes from what each reader
                    // decoded, so field order, types and nulls survive.
                    assertArrayEquals("tag " + tag + " " + decodedClass.getSimpleName(), sent, bytes(writer.encodeMessage(decoded)));
                }
            }
        }
    }

    /** What Dart sends for a message of the tag whose fields are the list. */
    private static byte[] tagged(int tag, List<Object> fields) {
        // An anonymous codec that recognises the fields list by identity and writes the tag byte
        // in front of it. Every other value is written the standard way.
        return bytes(new StandardMessageCodec() {
            @Override
            protected void writeValue(ByteArrayOutputStream stream, Object value) {
                if (value == fields) {
                    stream.write(tag);
                    // After the tag, the fields follow as an ordinary standard list value.
                    super.writeValue(stream, new ArrayList<>(fields));
                } else {
                    super.writeValue(stream, value);
                }
            }
        }.encodeMessage(fields));
    }

    /**
     * Returns the bytes written so far: position marks their end, and flip rewinds the buffer so
     * they can be read from the start.
     */
    private static byte[] bytes(ByteBuffer buffer) {
        byte[] bytes = new byte[buffer.position()];
        buffer.flip();
        buffer.get(bytes);
        return bytes;
    }
}
