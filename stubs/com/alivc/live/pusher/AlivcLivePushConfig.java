// Stand-in for the Aliyun live pusher's settings: keeps what the app sets.
package com.alivc.live.pusher;

public class AlivcLivePushConfig {

    private AlivcResolutionEnum mResolution = AlivcResolutionEnum.RESOLUTION_480P;
    private AlivcPreviewOrientationEnum mPreviewOrientation = AlivcPreviewOrientationEnum.ORIENTATION_PORTRAIT;
    private boolean mAutoFocus;
    private int mInitialVideoBitrate;
    private int mTargetVideoBitrate;
    private int mMinVideoBitrate;
    private AlivcFpsEnum mFps = AlivcFpsEnum.FPS_25;
    private int mConnectRetryCount;
    private int mConnectRetryInterval;
    private AlivcBeautyLevelEnum mBeautyLevel;
    private int mBeautyBrightness;
    private int mBeautyWhite;
    private int mBeautyBuffing;
    private int mBeautyRuddy;
    private int mBeautyBigEye;
    private int mBeautyThinFace;
    private int mBeautyShortenFace;
    private int mBeautyCheekPink;
    private boolean mBeautyOn;
    private boolean mAudioOnly;

    public void setResolution(AlivcResolutionEnum resolution) {
        mResolution = resolution;
    }

    public void setPreviewOrientation(AlivcPreviewOrientationEnum orientation) {
        mPreviewOrientation = orientation;
    }

    public void setAutoFocus(boolean autoFocus) {
        mAutoFocus = autoFocus;
    }

    public void setInitialVideoBitrate(int bitrate) {
        mInitialVideoBitrate = bitrate;
    }

    public void setTargetVideoBitrate(int bitrate) {
        mTargetVideoBitrate = bitrate;
    }

    public void setMinVideoBitrate(int bitrate) {
        mMinVideoBitrate = bitrate;
    }

    public void setFps(AlivcFpsEnum fps) {
        mFps = fps;
    }

    public void setConnectRetryCount(int count) {
        mConnectRetryCount = count;
    }

    public void setConnectRetryInterval(int interval) {
        mConnectRetryInterval = interval;
    }

    public void setBeautyLevel(AlivcBeautyLevelEnum level) {
        mBeautyLevel = level;
    }

    public void setBeautyBrightness(int value) {
        mBeautyBrightness = value;
    }

    public void setBeautyWhite(int value) {
        mBeautyWhite = value;
    }

    public void setBeautyBuffing(int value) {
        mBeautyBuffing = value;
    }

    public void setBeautyRuddy(int value) {
        mBeautyRuddy = value;
    }

    public void setBeautyBigEye(int value) {
        mBeautyBigEye = value;
    }

    public void setBeautyThinFace(int value) {
        mBeautyThinFace = value;
    }

    public void setBeautyShortenFace(int value) {
        mBeautyShortenFace = value;
    }

    public void setBeautyCheekPink(int value) {
        mBeautyCheekPink = value;
    }

    public void setBeautyOn(boolean beautyOn) {
        mBeautyOn = beautyOn;
    }

    public void setAudioOnly(boolean audioOnly) {
        mAudioOnly = audioOnly;
    }

    boolean isAudioOnly() {
        return mAudioOnly;
    }
}
