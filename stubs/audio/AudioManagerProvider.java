// Stand-in for media3's AudioManagerCompat: the application's AudioManager.
package audio;

import android.content.Context;
import android.media.AudioManager;

public final class AudioManagerProvider {
    private AudioManagerProvider() {
    }

    /**
     * Not cached here, unlike media3's.
     */
    public static AudioManager getAudioManager(Context context) {
        return (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }
}
