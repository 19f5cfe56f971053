// Stand-in for the NERtc SDK's snapshot callback.
package com.netease.lava.nertc.sdk.video;

import android.graphics.Bitmap;

public interface NERtcSnapshotCallback {
    void onSnapshotResult(int code, Bitmap image);
}
