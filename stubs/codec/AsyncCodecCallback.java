// Stand-in for media3's asynchronous MediaCodec callback: flush bookkeeping over its buffer queues.
package codec;

import java.util.ArrayDeque;

public class AsyncCodecCallback {
    public final Object lock = new Object();
    public boolean shutDown;
    public long pendingFlushCount;
    public IllegalStateException internalException;
    public final ArrayDeque<Integer> availableBuffers = new ArrayDeque<>();

    public void flushInternal() {
        // Media3 also clears output buffers and formats.
        availableBuffers.clear();
    }
}
