// Stand-in for the engine's wrapper of an app snapshot callback: hands a snapshot result to it.
package com.netease.lava.nertc.impl.wrapper;

import android.graphics.Bitmap;

import com.netease.lava.nertc.sdk.video.NERtcSnapshotCallback;

public class NERtcSnapshotCallbackWrapper {
    public final NERtcSnapshotCallback callback;

    public NERtcSnapshotCallbackWrapper(NERtcSnapshotCallback callback) {
        this.callback = callback;
    }

    public static void a(NERtcSnapshotCallbackWrapper wrapper, int code, Bitmap image) {
        if (wrapper.callback != null) wrapper.callback.onSnapshotResult(code, image);
    }
}
