// Stand-in for the engine's logger: writes to the Android log.
package com.netease.lava.webrtc;

import android.util.Log;

public class Logging {
    public static void i(String tag, String message) {
        Log.i(tag, message);
    }
}
