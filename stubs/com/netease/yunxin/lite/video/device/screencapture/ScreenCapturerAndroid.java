// Stand-in for the LiteSDK screen capturer: runs the capture tasks the engine posts to it, in order.
package com.netease.yunxin.lite.video.device.screencapture;

import java.util.ArrayDeque;
import java.util.Queue;

public class ScreenCapturerAndroid {
    public static final Queue<Runnable> posted = new ArrayDeque<>();

    public static void a() {
        Runnable task = posted.poll();
        if (task != null) task.run();
    }
}
