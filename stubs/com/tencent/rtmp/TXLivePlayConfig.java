// Stand-in for the Tencent live player's settings: keeps what the app sets.
package com.tencent.rtmp;

/**
 * The setters only store values; the stub player never reads them, so they change nothing.
 */
public class TXLivePlayConfig {

    private boolean mAutoAdjustCacheTime;
    private float mMinAutoAdjustCacheTime;
    private float mMaxAutoAdjustCacheTime;
    private boolean mEnableMessage;
    private boolean mEnableAEC;

    public void setAutoAdjustCacheTime(boolean autoAdjust) {
        mAutoAdjustCacheTime = autoAdjust;
    }

    public void setMinAutoAdjustCacheTime(float seconds) {
        mMinAutoAdjustCacheTime = seconds;
    }

    public void setMaxAutoAdjustCacheTime(float seconds) {
        mMaxAutoAdjustCacheTime = seconds;
    }

    public void setEnableMessage(boolean enable) {
        mEnableMessage = enable;
    }

    public void enableAEC(boolean enable) {
        mEnableAEC = enable;
    }
}
