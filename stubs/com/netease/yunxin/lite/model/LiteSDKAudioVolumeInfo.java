// Stand-in for the LiteSDK engine's audio volume entry.
package com.netease.yunxin.lite.model;

public class LiteSDKAudioVolumeInfo {
}
