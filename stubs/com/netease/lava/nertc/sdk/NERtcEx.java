// Stand-in for the NERtc SDK's engine: keeps the state each call sets, answers the getters from it (a mixed PCM WAV file's length from its bytes) and returns the SDK's codes.
package com.netease.lava.nertc.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.netease.lava.nertc.impl.CallbackDispatchRunnable;
import com.netease.lava.nertc.impl.NERtcSinkWrapper;
import com.netease.lava.nertc.impl.live.NERtcLiveStreamCallbackWrapper;
import com.netease.lava.nertc.sdk.audio.NERtcCreateAudioMixingOption;
import com.netease.lava.nertc.sdk.live.NERtcLiveTaskCallback;
import com.netease.lava.nertc.sdk.video.NERtcVideoStreamType;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.Set;

public class NERtcEx {
    public static final int OK = 0;
    public static final int ERR_INVALID_PARAM = 30003;
    public static final int ERR_INVALID_STATE = 30005;
    public static final int CONNECTION_DISCONNECTED = 1;
    public static final int CONNECTION_CONNECTED = 3;
    public static final int MIXING_NONE = 0;
    public static final int MIXING_PLAYING = 1;
    public static final int MIXING_PAUSED = 2;

    private static final NERtcEx INSTANCE = new NERtcEx();

    public Context context;
    public NERtcCallback callback;
    public String channelName;
    public long uid;
    public int clientRole;
    public boolean audioMuted;
    public final Set<NERtcVideoStreamType> videoMuted = EnumSet.noneOf(NERtcVideoStreamType.class);
    public final Set<Long> subscribedSubStreams = new HashSet<>();
    public boolean subStreamAudio;
    public boolean superResolution;
    public boolean audioDump;
    public Integer audioDumpType;
    public boolean volumeIndication;
    public int volumeIndicationInterval;
    public boolean volumeIndicationVad;
    public int recordingVolume = 100;
    public int playbackVolume = 100;
    public int loopbackVolume = 100;
    public int localPublishFallbackOption;
    public boolean pushStreaming;
    public String lastSei;
    public int audioEffectPreset;
    public int voiceBeautifierPreset;
    public double voicePitch = 1.0;
    public final int[] equalization = new int[10];
    public String mixingPath;
    public int mixingState = MIXING_NONE;
    public int mixingLoopCount;
    public long mixingPosition;
    public int mixingPitch;
    public int mixingSendVolume = 100;
    public int mixingPlaybackVolume = 100;

    public static NERtcEx getInstance() {
        return INSTANCE;
    }

    public int init(Context context, NERtcCallback callback) {
        if (context == null) return ERR_INVALID_PARAM;
        this.context = context;
        this.callback = callback;
        return OK;
    }

    /** The engine's event sink: the events it raises go to the registered callback. */
    public NERtcSinkWrapper sink() {
        return new NERtcSinkWrapper(callback);
    }

    public int joinChannel(String token, String channelName, long uid) {
        if (context == null || this.channelName != null) return ERR_INVALID_STATE;
        if (channelName == null || channelName.isEmpty()) return ERR_INVALID_PARAM;
        this.channelName = channelName;
        this.uid = uid;
        return OK;
    }

    public int leaveChannel() {
        if (channelName == null) return ERR_INVALID_STATE;
        channelName = null;
        subscribedSubStreams.clear();
        pushStreaming = false;
        return OK;
    }

    public int getConnectionState() {
        return channelName == null ? CONNECTION_DISCONNECTED : CONNECTION_CONNECTED;
    }

    public int setClientRole(int role) {
        clientRole = role;
        return OK;
    }

    public void uploadSdkInfo() {
        // The stand-in has no log files to upload.
    }

    public int subscribeRemoteSubStreamVideo(long uid, boolean subscribe) {
        if (channelName == null) return ERR_INVALID_STATE;
        if (subscribe) subscribedSubStreams.add(uid); else subscribedSubStreams.remove(uid);
        return OK;
    }

    public int muteLocalAudioStream(boolean mute) {
        audioMuted = mute;
        return OK;
    }

    public int muteLocalVideoStream(NERtcVideoStreamType type, boolean mute) {
        if (type == null) return ERR_INVALID_PARAM;
        if (mute) videoMuted.add(type); else videoMuted.remove(type);
        return OK;
    }

    public int enableLocalSubStreamAudio(boolean enable) {
        subStreamAudio = enable;
        return OK;
    }

    public int enableSuperResolution(boolean enable) {
        superResolution = enable;
        return OK;
    }

    public int startAudioDump() {
        return startAudioDumpWithType(null);
    }

    public int startAudioDumpWithType(Integer type) {
        audioDump = true;
        audioDumpType = type;
        return OK;
    }

    public int stopAudioDump() {
        if (!audioDump) return ERR_INVALID_STATE;
        audioDump = false;
        return OK;
    }

    public int enableAudioVolumeIndication(boolean enable, int interval, boolean enableVad) {
        if (enable && interval < 100) return ERR_INVALID_PARAM;
        volumeIndication = enable;
        volumeIndicationInterval = interval;
        volumeIndicationVad = enableVad;
        return OK;
    }

    public int adjustRecordingSignalVolume(int volume) {
        if (volume < 0 || volume > 400) return ERR_INVALID_PARAM;
        recordingVolume = volume;
        return OK;
    }

    public int adjustPlaybackSignalVolume(int volume) {
        if (volume < 0 || volume > 400) return ERR_INVALID_PARAM;
        playbackVolume = volume;
        return OK;
    }

    public int adjustLoopBackRecordingSignalVolume(int volume) {
        if (volume < 0 || volume > 100) return ERR_INVALID_PARAM;
        loopbackVolume = volume;
        return OK;
    }

    public int setLocalPublishFallbackOption(int option) {
        localPublishFallbackOption = option;
        return OK;
    }

    /** The result reaches the callback later, on the main thread, as the engine's task results do. */
    public int removeLiveStreamTask(String taskId, NERtcLiveTaskCallback callback) {
        if (channelName == null) return ERR_INVALID_STATE;
        if (taskId == null || taskId.isEmpty()) return ERR_INVALID_PARAM;
        new Handler(Looper.getMainLooper()).post(new CallbackDispatchRunnable(new NERtcLiveStreamCallbackWrapper(callback), taskId, OK, 4));
        return OK;
    }

    public int startPushStreaming() {
        if (channelName == null || pushStreaming) return ERR_INVALID_STATE;
        pushStreaming = true;
        return OK;
    }

    public int stopPushStreaming() {
        if (!pushStreaming) return ERR_INVALID_STATE;
        pushStreaming = false;
        return OK;
    }

    public int sendSEIMsg(String message, NERtcVideoStreamType type) {
        if (channelName == null) return ERR_INVALID_STATE;
        if (message == null || message.length() > 4096 || type == null) return ERR_INVALID_PARAM;
        lastSei = message;
        return OK;
    }

    public int setAudioEffectPreset(int preset) {
        audioEffectPreset = preset;
        return OK;
    }

    public int setVoiceBeautifierPreset(int preset) {
        voiceBeautifierPreset = preset;
        return OK;
    }

    public int setLocalVoicePitch(double pitch) {
        if (pitch < 0.5 || pitch > 2.0) return ERR_INVALID_PARAM;
        voicePitch = pitch;
        return OK;
    }

    public int setLocalVoiceEqualization(int bandFrequency, int bandGain) {
        if (bandFrequency < 0 || bandFrequency >= equalization.length || bandGain < -15 || bandGain > 15) return ERR_INVALID_PARAM;
        equalization[bandFrequency] = bandGain;
        return OK;
    }

    public int startAudioMixing(NERtcCreateAudioMixingOption option) {
        if (option == null || option.path == null || option.path.isEmpty()) return ERR_INVALID_PARAM;
        mixingPath = option.path;
        mixingLoopCount = option.loopCount;
        mixingPosition = 0;
        // Mixing stays in the playing state here until it is stopped; the SDK ends it once the
        // loops have played and reports that change to the app callback.
        mixingState = MIXING_PLAYING;
        return OK;
    }

    public int stopAudioMixing() {
        if (mixingState == MIXING_NONE) return ERR_INVALID_STATE;
        mixingState = MIXING_NONE;
        mixingPath = null;
        mixingPosition = 0;
        return OK;
    }

    public int pauseAudioMixing() {
        if (mixingState != MIXING_PLAYING) return ERR_INVALID_STATE;
        mixingState = MIXING_PAUSED;
        return OK;
    }

    public int resumeAudioMixing() {
        if (mixingState != MIXING_PAUSED) return ERR_INVALID_STATE;
        mixingState = MIXING_PLAYING;
        return OK;
    }

    /** The mixed file's length in ms: a PCM WAV file's data size over its byte rate. Any other file gives 0. */
    public long getAudioMixingDuration() {
        if (mixingPath == null) return 0;
        try (FileChannel file = FileChannel.open(Paths.get(mixingPath))) {
            ByteBuffer wav = file.map(FileChannel.MapMode.READ_ONLY, 0, file.size()).order(ByteOrder.LITTLE_ENDIAN);
            // Only a PCM WAV file gets a length here; the NERtc SDK also mixes and times
            // compressed files such as MP3 and AAC.
            if (!chunkId(wav, 0).equals("RIFF") || !chunkId(wav, 8).equals("WAVE")) return 0;
            long byteRate = 0;
            for (long at = 12; at + 8 <= wav.limit(); at += 8 + ((wav.getInt((int) at + 4) & 0xffffffffL) + 1) / 2 * 2) {
                String id = chunkId(wav, (int) at);
                if (id.equals("fmt ") && wav.getShort((int) at + 8) == 1) byteRate = wav.getInt((int) at + 16) & 0xffffffffL;
                if (id.equals("data") && byteRate > 0) return (wav.getInt((int) at + 4) & 0xffffffffL) * 1000 / byteRate;
            }
        } catch (IOException | RuntimeException e) {
            // Not a file that reads as PCM WAV.
        }
        return 0;
    }

    private static String chunkId(ByteBuffer wav, int at) {
        byte[] id = new byte[4];
        for (int i = 0; i < 4; i++) id[i] = wav.get(at + i);
        return new String(id, StandardCharsets.US_ASCII);
    }

    public long getAudioMixingCurrentPosition() {
        // This position moves only through setAudioMixingPosition; the SDK's position advances as
        // the file plays.
        return mixingPosition;
    }

    public int setAudioMixingPosition(long position) {
        if (mixingState == MIXING_NONE) return ERR_INVALID_STATE;
        if (position < 0) return ERR_INVALID_PARAM;
        mixingPosition = position;
        return OK;
    }

    public int setAudioMixingPitch(int pitch) {
        if (mixingState == MIXING_NONE) return ERR_INVALID_STATE;
        if (pitch < -12 || pitch > 12) return ERR_INVALID_PARAM;
        mixingPitch = pitch;
        return OK;
    }

    public int getAudioMixingPitch() {
        return mixingPitch;
    }

    public int setAudioMixingSendVolume(int volume) {
        if (volume < 0 || volume > 100) return ERR_INVALID_PARAM;
        mixingSendVolume = volume;
        return OK;
    }

    public int getAudioMixingSendVolume() {
        return mixingSendVolume;
    }

    public int setAudioMixingPlaybackVolume(int volume) {
        if (volume < 0 || volume > 100) return ERR_INVALID_PARAM;
        mixingPlaybackVolume = volume;
        return OK;
    }

    public int getAudioMixingPlaybackVolume() {
        return mixingPlaybackVolume;
    }
}
