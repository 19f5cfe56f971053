// Stand-in for the RTC engine's texture renderer: keeps the EGL context, drawer and surface it is given.
package texture;

import android.graphics.SurfaceTexture;

public class TextureRenderer {
    public Object sharedContext;
    public Object drawer;
    public SurfaceTexture surfaceTexture;
    public SurfaceTexture eglSurface;

    public void init(Object sharedContext, Object drawer) {
        this.sharedContext = sharedContext;
        this.drawer = drawer;
    }

    public void createEglSurface(SurfaceTexture surfaceTexture) {
        this.eglSurface = surfaceTexture;
    }
}
