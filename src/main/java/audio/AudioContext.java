/*
 * Immutable audio settings fixed at construction. The four int fields are stored exactly as
 * passed, with no range check here, and the booleans say whether to use the speaker and to stay
 * awake.
 */
package audio;

/** How a player sets up audio: speaker, wake lock, and the attributes, focus and mode it asks for. */
public final class AudioContext {
    public final boolean isSpeakerphoneOn;
    public final boolean stayAwake;
    public final int contentType;
    public final int usageType;
    public final int audioFocus;
    public final int audioMode;

    public AudioContext(boolean isSpeakerphoneOn, boolean stayAwake, int contentType, int usageType, int audioFocus, int audioMode) {
        this.isSpeakerphoneOn = isSpeakerphoneOn;
        this.stayAwake = stayAwake;
        this.contentType = contentType;
        this.usageType = usageType;
        this.audioFocus = audioFocus;
        this.audioMode = audioMode;
    }
}
