/*
 * Holds the low-latency playback settings: an on/off switch, a play timeout and the canvas that
 * shows the output.
 */
package com.netease.lava.nertc.sdk;

import da.PlayCanvas;

public class NERtcLowLatencyOptions {
    public boolean enableLowLatency = false;//是否开启低延时
    public int playTimeout = 60;

    // 用来关联最终出图的 view
    public PlayCanvas playCanvas;
}
