/*
 * Holds a content type and a usage and turns them into platform AudioAttributes.
 */
package format;

import android.media.AudioAttributes;

public final class PlaybackAttributes {
    public final int contentType;
    public final int usage;

    public PlaybackAttributes(int contentType, int usage) {
        this.contentType = contentType;
        this.usage = usage;
    }

    public AudioAttributes platformAttributes() {
        // Each call builds a new object from the stored values.
        return new AudioAttributes.Builder().setContentType(contentType).setUsage(usage).build();
    }
}
