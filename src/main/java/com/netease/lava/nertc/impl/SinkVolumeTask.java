/*
 * Defers one of three calls that each carry an object payload and a long. Type 0 notifies a
 * callback with a String, and type 1 hands audio volume info to the wrapper. Any other type
 * reports an output event through a playback engine's event collector. When the payload is the
 * engine's current output, that path also notifies the engine's listeners.
 */
package com.netease.lava.nertc.impl;

import callbacks.EngineListener;

import com.netease.lava.nertc.sdk.NERtcCallbackEx;
import com.netease.yunxin.lite.model.LiteSDKAudioVolumeInfo;

import events.EventCollector;
import events.EventInfo;
import listeners.ListenerEventTask;
import playback.PlaybackEngine;
import playback.PlaybackEngineRef;
import tasks.OutputEventTask;

public final class SinkVolumeTask implements Runnable {
    /**
     * A payload whose type depends on mType: a String, a LiteSDKAudioVolumeInfo array, or an
     * object compared by identity with the engine's current output.
     */
    public final Object mContext;
    public final long mLong;
    public final Object mWrapper;
    public final int mType;

    public SinkVolumeTask(Object owner, Object payload, long value, int type) {
        this.mType = type;
        this.mWrapper = owner;
        this.mContext = payload;
        this.mLong = value;
    }

    @Override
    public final void run() {
        switch (this.mType) {
            case 0:
                NERtcSinkWrapper.notifyStringAndLong((NERtcCallbackEx) this.mWrapper, (String) this.mContext, this.mLong);
                return;
            case 1:
                NERtcSinkWrapper.handleAudioVolumes((NERtcSinkWrapper) this.mWrapper, (LiteSDKAudioVolumeInfo[]) this.mContext, this.mLong);
                return;
            default:
                {
                    PlaybackEngineRef engineRef = ((EngineListener) this.mWrapper).engineRef;
                    PlaybackEngine engine = engineRef.engine;
                    EventCollector eventCollector = engine.eventCollector;
                    // The event info is fetched once and shared by the sent event and its
                    // OutputEventTask, so both refer to the same EventInfo instance.
                    EventInfo eventInfo = eventCollector.currentEventInfo();
                    // The collector receives the event before the listener check, whatever the
                    // payload is.
                    eventCollector.sendEvent(eventInfo, 26, new OutputEventTask(eventInfo, this.mContext, this.mLong));
                    // listeners are told only when the payload is the engine's current output
                    if (engine.currentOutput == this.mContext) {
                        engine.listeners.sendEvent(26, new ListenerEventTask(11));
                    }
                    return;
                }
        }
    }
}
