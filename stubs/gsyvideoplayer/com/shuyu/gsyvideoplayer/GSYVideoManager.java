/*
 * Small local replacement of GSYVideoPlayer (com.shuyu.gsyvideoplayer), written for this app.
 */
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps track of the players that exist, so that all playback can be stopped at once.
 */
public class GSYVideoManager {
    private static final List<WeakReference<StandardGSYVideoPlayer>> sPlayers = new ArrayList<>();

    /** Called by each player when it is created. */
    public static void register(StandardGSYVideoPlayer player) {
        sPlayers.add(new WeakReference<>(player));
    }

    /** Stops the playback of every player and frees its media resources. */
    public static void releaseAllVideos() {
        Iterator<WeakReference<StandardGSYVideoPlayer>> it = sPlayers.iterator();
        while (it.hasNext()) {
            StandardGSYVideoPlayer player = it.next().get();
            if (player != null) {
                player.release();
            } else {
                it.remove();
            }
        }
    }
}
