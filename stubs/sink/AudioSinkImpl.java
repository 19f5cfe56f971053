// Stand-in for media3's audio sink: the time it has played and the holder of its listener.
package sink;

public class AudioSinkImpl {
    public long elapsedTime;
    public final CallbackHolder callbackHolder = new CallbackHolder();

    public static class CallbackHolder {
        public Object target;
    }
}
