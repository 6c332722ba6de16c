// Stand-in for the Aliyun live pusher: captures and sends nothing; keeps its state (pushing only from a preview, unless audio only) and reports preview/push started and stopped to its listeners.
package com.alivc.live.pusher;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;

import com.alivc.component.custom.AlivcLivePushCustomDetect;
import com.alivc.component.custom.AlivcLivePushCustomFilter;

/**
 * Each report reaches the listener afterwards on the main thread, through the listener set at that time
 * (none after setLivePushInfoListener(null)).
 */
public class AlivcLivePusher {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private AlivcLivePushConfig mConfig;
    private AlivcLivePushErrorListener mErrorListener;
    private AlivcLivePushInfoListener mInfoListener;
    private AlivcLivePushNetworkListener mNetworkListener;
    private AlivcLivePushCustomDetect mCustomDetect;
    private AlivcLivePushCustomFilter mCustomFilter;
    private SurfaceView mPreviewView;
    private String mPushUrl;
    private boolean mPreviewing;
    private boolean mPushing;
    private boolean mMute;
    private boolean mBeautyOn;
    private boolean mAutoFocus;
    private boolean mFlash;
    private boolean mPushMirror;
    private boolean mPreviewMirror;
    private boolean mFrontCamera = true;
    private AlivcPreviewOrientationEnum mPreviewOrientation;

    public void init(Context context, AlivcLivePushConfig config) {
        mConfig = config;
    }

    public void setLivePushErrorListener(AlivcLivePushErrorListener listener) {
        mErrorListener = listener;
    }

    public void setLivePushInfoListener(AlivcLivePushInfoListener listener) {
        mInfoListener = listener;
    }

    public void setLivePushNetworkListener(AlivcLivePushNetworkListener listener) {
        mNetworkListener = listener;
    }

    public void setCustomDetect(AlivcLivePushCustomDetect customDetect) {
        mCustomDetect = customDetect;
    }

    public void setCustomFilter(AlivcLivePushCustomFilter customFilter) {
        mCustomFilter = customFilter;
    }

    /**
     * Opens no camera and draws nothing on the surface. It only marks the preview as running and
     * posts onPreviewStarted, and onFirstFramePreviewed is never reported.
     */
    public void startPreview(SurfaceView surfaceView) {
        mPreviewView = surfaceView;
        mPreviewing = true;
        mHandler.post(() -> {
            if (mInfoListener != null) {
                mInfoListener.onPreviewStarted(this);
            }
        });
    }

    /**
     * Same as startPreview: the state changes before this returns, and only the listener call is
     * posted.
     */
    public void startPreviewAysnc(SurfaceView surfaceView) {
        startPreview(surfaceView);
    }

    public void stopPreview() {
        mPreviewing = false;
        mPreviewView = null;
        mHandler.post(() -> {
            if (mInfoListener != null) {
                mInfoListener.onPreviewStoped(this);
            }
        });
    }

    /** As the real pusher, it pushes only from a running preview, or with audio only. */
    public void startPush(String url) {
        if (!mPreviewing && !mConfig.isAudioOnly()) {
            throw new IllegalStateException("startPush without preview");
        }
        // No connection is made to the URL, and onFirstAVFramePushed and the error callbacks are
        // never raised here.
        mPushUrl = url;
        mPushing = true;
        mHandler.post(() -> {
            if (mInfoListener != null) {
                mInfoListener.onPushStarted(this);
            }
        });
    }

    public void startPushAysnc(String url) {
        startPush(url);
    }

    public void stopPush() {
        mPushing = false;
        mHandler.post(() -> {
            if (mInfoListener != null) {
                mInfoListener.onPushStoped(this);
            }
        });
    }

    public boolean isPushing() {
        return mPushing;
    }

    /**
     * Reports onReconnectSucceed each time without attempting a connection, and marks the pusher
     * as pushing.
     */
    public void reconnectPushAsync(String url) {
        mPushUrl = url;
        mPushing = true;
        mHandler.post(() -> {
            if (mNetworkListener != null) {
                mNetworkListener.onReconnectSucceed(this);
            }
        });
    }

    /**
     * Ends preview and push at once; nothing is reported after this.
     */
    public void destroy() {
        mHandler.removeCallbacksAndMessages(null);
        mPreviewing = false;
        mPushing = false;
        mPreviewView = null;
    }

    public void setMute(boolean mute) {
        mMute = mute;
    }

    public void setBeautyOn(boolean beautyOn) {
        mBeautyOn = beautyOn;
    }

    public void setAutoFocus(boolean autoFocus) {
        mAutoFocus = autoFocus;
    }

    /**
     * Only flips a flag; no camera is switched.
     */
    public void switchCamera() {
        mFrontCamera = !mFrontCamera;
    }

    public void setPushMirror(boolean mirror) {
        mPushMirror = mirror;
    }

    public void setPreviewMirror(boolean mirror) {
        mPreviewMirror = mirror;
    }

    public void setFlash(boolean flash) {
        mFlash = flash;
    }

    public void setPreviewOrientation(AlivcPreviewOrientationEnum orientation) {
        mPreviewOrientation = orientation;
    }

    // The stand-in has no picture to beautify: the beauty values are taken and dropped.
    public void setBeautyBrightness(int value) {
    }

    public void setBeautyWhite(int value) {
    }

    public void setBeautyBuffing(int value) {
    }

    public void setBeautyRuddy(int value) {
    }

    public void setBeautyBigEye(int value) {
    }

    public void setBeautySlimFace(int value) {
    }

    public void setBeautyShortenFace(int value) {
    }

    public void setBeautyCheekPink(int value) {
    }
}
