// Stand-in for the NERtc SDK's video stream types.
package com.netease.lava.nertc.sdk.video;

public enum NERtcVideoStreamType {
    kNERtcVideoStreamTypeMain,
    kNERtcVideoStreamTypeSub,
    kNERtcVideoStreamTypeThird,
    kNERtcVideoStreamTypeFourth
}
