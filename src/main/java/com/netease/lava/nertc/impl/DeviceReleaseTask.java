/*
 * A Runnable whose int selector, fixed at construction, picks the static routine to run when the
 * task executes, so one class can be posted in place of several separate tasks. The NoOpSource
 * constructor fixes selector 3, whose run returns without doing anything. The int constructor lets
 * the caller choose any value.
 */
package com.netease.lava.nertc.impl;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;
import com.netease.yunxin.lite.audio.LavaAudioDeviceManager;
import com.netease.yunxin.lite.video.device.screencapture.ScreenCapturerAndroid;

import noop.NoOpSource;

public final class DeviceReleaseTask implements Runnable {
    /**
     * Selector read by run; because it is final, one instance takes the same branch every time it
     * is executed.
     */
    public final int mType;

    /**
     * The source argument is never read, so any value, including null, yields the same do-nothing
     * task.
     */
    public DeviceReleaseTask(NoOpSource source) {
        this.mType = 3;
    }

    private final void doNothing() {}

    @Override
    public final void run() {
        switch (this.mType) {
            case 0:
                NERtcCore.runPostedTask();
                return;
            case 1:
                LavaAudioDeviceManager.runPostedTask();
                return;
            case 2:
                ScreenCapturerAndroid.a();
                return;
            case 3:
                // no-op task
                break;
            default:
                {
                    int i = AlarmManagerSchedulerBroadcastReceiver.a;
                    break;
                }
        }
    }

    public DeviceReleaseTask(int type) {
        this.mType = type;
    }
}
