// Stand-in for the LiteSDK audio device manager: runs the device tasks the engine posts to it, in order.
package com.netease.yunxin.lite.audio;

import java.util.ArrayDeque;
import java.util.Queue;

public class LavaAudioDeviceManager {
    public static final Queue<Runnable> posted = new ArrayDeque<>();

    public static void runPostedTask() {
        Runnable task = posted.poll();
        if (task != null) task.run();
    }

    /** Runs the next task posted to the device manager. */
    public static void b(LavaAudioDeviceManager manager) {
        runPostedTask();
    }
}
