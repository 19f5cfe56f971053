// Stand-in for media3's player state that owns the audio session: its context and session holder.
package player;

import android.content.Context;

public class ChannelState {
    public final media.AudioSessionState audioSessionState;
    public final Context context;

    public ChannelState(media.AudioSessionState audioSessionState, Context context) {
        this.audioSessionState = audioSessionState;
        this.context = context;
    }
}
