// Stand-in for the engine's foreground monitor: a checks whether this process is in the foreground now.
package com.netease.lava.webrtc;

import android.app.ActivityManager;

public class ForegroundMonitor {
    public boolean foreground;

    public static void a(ForegroundMonitor monitor) {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(info);
        monitor.foreground = info.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
    }
}
