// Stand-in for the NERtc engine core: runs the engine tasks posted to it, in order.
package com.netease.lava.nertc.impl;

import java.util.ArrayDeque;
import java.util.Queue;

public class NERtcCore {
    public static final Queue<Runnable> posted = new ArrayDeque<>();

    public static void runPostedTask() {
        Runnable task = posted.poll();
        if (task != null) task.run();
    }

    /** Runs the next task posted to the engine core. */
    public static void b(NERtcCore core) {
        runPostedTask();
    }
}
