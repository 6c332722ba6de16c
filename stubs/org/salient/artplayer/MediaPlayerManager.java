// Stand-in for artplayer's MediaPlayerManager: keeps the engine, the looping flag and the VideoView that plays; plays nothing.
package org.salient.artplayer;

import android.content.Context;

import org.salient.artplayer.exo.ExoPlayer;

public class MediaPlayerManager {

    private static final MediaPlayerManager INSTANCE = new MediaPlayerManager();

    private ExoPlayer mMediaPlayer;
    private boolean mLooping;
    private VideoView mCurrentVideoView;

    private MediaPlayerManager() {
    }

    public static MediaPlayerManager instance() {
        return INSTANCE;
    }

    public void setMediaPlayer(ExoPlayer mediaPlayer) {
        mMediaPlayer = mediaPlayer;
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
    }

    /**
     * Back is consumed only by a player in full screen; the stand-in never goes full screen.
     */
    public boolean backPress() {
        return false;
    }

    public void releasePlayerAndView(Context context) {
        if (mCurrentVideoView != null) {
            mCurrentVideoView.pause();
            mCurrentVideoView = null;
        }
        mMediaPlayer = null;
    }

    void setCurrentVideoView(VideoView videoView) {
        mCurrentVideoView = videoView;
    }
}
