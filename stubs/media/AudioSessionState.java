// Stand-in for media3's audio session holder: the generated id, the handler that delivers it and what was delivered.
package media;

import java.util.ArrayList;

public class AudioSessionState {
    public Object audioSessionId;
    public Object handlerWrapper;
    public final ArrayList<Integer> delivered = new ArrayList<>();

    public AudioSessionState(Object handlerWrapper) {
        this.handlerWrapper = handlerWrapper;
    }
}
