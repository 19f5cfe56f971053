/*
 * Converts each lite SDK video frame into the public NERtcVideoFrameInfo and hands it to a user
 * observer. The frame fields are copied one by one, and the numeric media type is mapped to a
 * stream type enum. The result goes to one of two observer methods depending on whether the frame
 * came from play streaming. Frames are dropped when the wrapper was built with a null observer.
 */
package com.netease.lava.nertc.impl.wrapper;

import com.netease.lava.nertc.sdk.video.NERtcFrameObserver;
import com.netease.lava.nertc.sdk.video.NERtcVideoFrameInfo;
import com.netease.lava.nertc.sdk.video.NERtcVideoStreamType;
import com.netease.yunxin.lite.model.LiteSDKFrameObserver;
import com.netease.yunxin.lite.model.LiteSDKVideoFrameInfo;

public class NERtcFrameObserverWrapper implements LiteSDKFrameObserver {
    private final NERtcFrameObserver observer;

    public NERtcFrameObserverWrapper(NERtcFrameObserver observer){
        this.observer = observer;
    }

    @Override
    public void onFrame(LiteSDKVideoFrameInfo frameInfo) {
        if (observer == null){
            return;
        }
        NERtcVideoFrameInfo info = new NERtcVideoFrameInfo();
        info.data = frameInfo.data;
        info.uid = frameInfo.uid;
        info.streamId = frameInfo.streamId;
        info.height = frameInfo.height;
        info.width = frameInfo.width;
        info.length = frameInfo.length;
        info.offset = frameInfo.offset;
        info.PlaneCount = frameInfo.PlaneCount;
        info.stride = frameInfo.stride;
        info.timestampMs = frameInfo.timestampMs;
        info.rotation = frameInfo.rotation;
        info.isPlayStreaming = frameInfo.isPlayStreaming;
        // Media types 2, 3, 4 and 5 map to the main, sub, third and fourth streams; any other
        // value leaves mediaType at whatever NERtcVideoFrameInfo starts with.
        if (frameInfo.mediaType == 2){
            info.mediaType = NERtcVideoStreamType.kNERtcVideoStreamTypeMain;
        }else if (frameInfo.mediaType == 3){
            info.mediaType = NERtcVideoStreamType.kNERtcVideoStreamTypeSub;
        }else if (frameInfo.mediaType == 4){
            info.mediaType = NERtcVideoStreamType.kNERtcVideoStreamTypeThird;
        }else if (frameInfo.mediaType == 5){
            info.mediaType = NERtcVideoStreamType.kNERtcVideoStreamTypeFourth;
        }
        // Play-streaming frames go to onPlayStreamingVideoFrame and all others go to
        // onRemoteVideoFrame, so each frame reaches exactly one observer method.
        if (info.isPlayStreaming){
            observer.onPlayStreamingVideoFrame(info);
        }else{
            observer.onRemoteVideoFrame(info);
        }
    }
}
