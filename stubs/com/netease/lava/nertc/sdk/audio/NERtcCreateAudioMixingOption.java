// Stand-in for the NERtc SDK's audio mixing options: the file to mix and how many times to play it.
package com.netease.lava.nertc.sdk.audio;

public class NERtcCreateAudioMixingOption {
    public String path;
    public int loopCount = 1;
}
