// Stand-in for the RTC engine's texture view state: its renderer and surface, set up on the main thread.
package texture;

import android.graphics.SurfaceTexture;

public class TextureEntry {
    public TextureRenderer renderer;
    public Object sharedContext;
    public Object drawer;
    public SurfaceTexture surfaceTexture;
    public boolean surfaceReady;
}
