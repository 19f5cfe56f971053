// Stand-in for the NERtc SDK's speech-caption result.
package com.netease.lava.nertc.sdk;

public class NERtcAsrCaptionResult {
}
