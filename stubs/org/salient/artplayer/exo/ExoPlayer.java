// Stand-in for artplayer's ExoPlayer engine: a type to hand to MediaPlayerManager; it decodes nothing.
package org.salient.artplayer.exo;

import android.content.Context;

public class ExoPlayer {

    public ExoPlayer(Context context) {
    }
}
