/*
 * Bundles the fields of one LLM request, with interruptMode defaulting to 1.
 */
package com.netease.lava.nertc.sdk.ai;

public class NERtcLLMRequestParams {
    public String taskId;
    public String mediaContent;
    public String url;

    public String text;
    public int interruptMode = 1;

    @Override
    public String toString() {
        // Prints every field, including the full text and media content, for logging.
        return "NERtcLLMRequestParams{" +
                "taskId=" + taskId +
                ", mediaContent=" + mediaContent +
                ", url=" + url +
                ", text=" + text +
                ", interruptMode=" + interruptMode +
                '}';
    }
}
