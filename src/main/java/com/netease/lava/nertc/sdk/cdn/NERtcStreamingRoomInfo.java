/*
 * Identifies the room a stream belongs to by user id, channel name and token. The no-argument
 * constructor leaves uid at 0 and both strings empty.
 */
package com.netease.lava.nertc.sdk.cdn;

public class NERtcStreamingRoomInfo {
    public long uid = 0;
    public String channelName = "";
    public String token = "";

    public NERtcStreamingRoomInfo() {
    }

    public NERtcStreamingRoomInfo(long uid, String channelName, String token) {
        this.uid = uid;
        this.channelName = channelName;
        this.token = token;
    }

    @Override
    public String toString() {
        return "NERtcStreamingRoomInfo{" +
                "uid=" + uid +
                ", channelName='" + channelName + '\'' +
                ", token='" + token + '\'' +
                '}';
    }
}
