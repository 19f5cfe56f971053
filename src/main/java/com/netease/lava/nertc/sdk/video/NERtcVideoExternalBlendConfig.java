/*
 * Plain mutable settings for blending one external video into a frame: position and size as
 * floats, mirroring, overlay display, scale mode and background color. All start at zero or false
 * and are set by assigning the public fields directly.
 */
package com.netease.lava.nertc.sdk.video;

public class NERtcVideoExternalBlendConfig
{
    /**
     * 坐上角x
     */
    public float x = 0,

    /**
     * 坐上角y
     */
    y = 0,
    /**
     * 宽度
     */
    w = 0,

    /**
     * 高度
     */
    h = 0;

    /**
     * 该路视频是否需要镜像
     */
    public boolean mirror = false;

    /**
     * 是否浮层显示
     */
    public boolean overlay = false;

    /**
     * 缩放模式
     */
    public int scaleMode = 0;

    /**
     * 背景色
     */
    public int bgColor = 0;

    public NERtcVideoExternalBlendConfig() {
    }

    public String toString()
    {
        return "NERtcVideoExternalBlendConfig{x=" + this.x + ", y=" + this.y + ", w=" + this.w + ", h=" + this.h + ", mirror=" + this.mirror + ", overlay=" + this.overlay + ", scaleMode=" + this.scaleMode + ", bgColor=" + this.bgColor + '}';
    }
}
