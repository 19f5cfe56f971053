// Stand-in for the LiteSDK engine's thread helper: posts work to the main looper.
package com.netease.yunxin.lite.util;

import android.os.Handler;
import android.os.Looper;

public class ThreadUtils {
    public static void runOnUiThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
