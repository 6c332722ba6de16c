// Stand-in for artplayer's VideoView: an empty frame that keeps its url and whether it plays; it shows no video.
package org.salient.artplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class VideoView extends FrameLayout {

    private String mUrl;
    private boolean mPlaying;

    public VideoView(Context context) {
        super(context);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUp(String url) {
        mUrl = url;
    }

    public void start() {
        mPlaying = true;
        MediaPlayerManager.instance().setCurrentVideoView(this);
    }

    public void pause() {
        mPlaying = false;
    }
}
