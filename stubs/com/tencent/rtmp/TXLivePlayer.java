// Stand-in for the Tencent live player: plays nothing; keeps its state and reports the start of play to its listener.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePlayer {

    public static final int PLAY_TYPE_LIVE_RTMP = 0;

    /** Event code of "play has begun". */
    private static final int PLAY_EVT_PLAY_BEGIN = 2004;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private TXLivePlayConfig mConfig;
    private TXCloudVideoView mPlayerView;
    private ITXLivePlayListener mListener;
    private String mUrl;
    private boolean mPlaying;

    public TXLivePlayer(Context context) {
    }

    public void setConfig(TXLivePlayConfig config) {
        mConfig = config;
    }

    public void setPlayerView(TXCloudVideoView view) {
        mPlayerView = view;
    }

    public void setPlayListener(ITXLivePlayListener listener) {
        mListener = listener;
    }

    /**
     * Starts "playing" the url; the listener hears PLAY_EVT_PLAY_BEGIN afterwards on the main thread,
     * unless the play was stopped before.
     */
    public void startPlay(String url, int type) {
        mUrl = url;
        mPlaying = true;
        mHandler.post(() -> {
            if (mPlaying && mListener != null) {
                mListener.onPlayEvent(PLAY_EVT_PLAY_BEGIN, new Bundle());
            }
        });
    }

    public void stopPlay(boolean clearLastFrame) {
        mPlaying = false;
    }

    public boolean isPlaying() {
        return mPlaying;
    }
}
