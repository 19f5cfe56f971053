// Stand-in for the Flutter engine's DartExecutor: the messenger between the platform's channels and the
// Dart side. No Dart VM runs here; whoever plays Dart listens with setDartListener and sends with
// handleMessageFromDart.
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.HashMap;
import java.util.Map;

public final class DartExecutor implements BinaryMessenger {
    private final Map<String, BinaryMessageHandler> handlers = new HashMap<>();
    private DartListener dartListener;

    /** The Dart side: receives what the platform sends on a channel. */
    public interface DartListener {
        void onMessage(String channel, ByteBuffer message, BinaryReply reply);
    }

    public BinaryMessenger getBinaryMessenger() {
        return this;
    }

    public void setDartListener(DartListener listener) {
        dartListener = listener;
    }

    /**
     * Delivers a message from Dart to the platform handler of the channel; no handler answers null, and so
     * does a handler that throws, as the engine does.
     */
    public void handleMessageFromDart(String channel, ByteBuffer message, BinaryReply reply) {
        BinaryMessageHandler handler = handlers.get(channel);
        BinaryReply answer = value -> {
            if (reply != null) {
                reply.reply(received(value));
            }
        };
        if (handler == null) {
            answer.reply(null);
        } else {
            try {
                handler.onMessage(received(message), answer);
            } catch (RuntimeException e) {
                android.util.Log.e("DartExecutor", "Uncaught exception in binary message listener", e);
                answer.reply(null);
            }
        }
    }

    @Override
    public void send(String channel, ByteBuffer message) {
        send(channel, message, null);
    }

    @Override
    public void send(String channel, ByteBuffer message, BinaryReply callback) {
        if (dartListener != null) {
            // Dart's listener runs at once on the calling thread, so a reply can come back before
            // send returns; the engine passes the message through native code and replies later.
            dartListener.onMessage(channel, received(message), value -> {
                if (callback != null) {
                    callback.reply(received(value));
                }
            });
        } else if (callback != null) {
            callback.reply(null);
        }
    }

    @Override
    public void setMessageHandler(String channel, BinaryMessageHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    /** A sent buffer as the receiving side gets it: its written bytes, from the start. */
    private static ByteBuffer received(ByteBuffer sent) {
        if (sent == null) {
            return null;
        }
        // A buffer left at position zero is sent up to its limit, where the engine sends only the
        // bytes before position.
        int size = sent.position() > 0 ? sent.position() : sent.limit();
        ByteBuffer copy = ByteBuffer.allocateDirect(size).order(ByteOrder.LITTLE_ENDIAN);
        for (int i = 0; i < size; i++) {
            copy.put(sent.get(i));
        }
        copy.flip();
        return copy;
    }
}
