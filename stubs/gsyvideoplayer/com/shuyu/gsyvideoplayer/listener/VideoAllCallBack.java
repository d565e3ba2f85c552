/*
 * Small local replacement of GSYVideoPlayer (com.shuyu.gsyvideoplayer), written for this app.
 */
package com.shuyu.gsyvideoplayer.listener;

/**
 * Playback events of a StandardGSYVideoPlayer, with the URL that was set up.
 */
public interface VideoAllCallBack {
    void onPrepared(String url, Object... objects);

    void onAutoComplete(String url, Object... objects);

    void onPlayError(String url, Object... objects);
}
