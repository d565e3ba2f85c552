/*
 * Small local replacement of GSYVideoPlayer (com.shuyu.gsyvideoplayer), written for this app.
 */
package com.shuyu.gsyvideoplayer.utils;

import java.io.File;

public class FileUtils {
    /**
     * A writable folder of the app for the player's (and the app's) files: "GSYVideo" under the
     * temporary folder, which Android points at the app's cache folder. Created when missing.
     */
    public static String getPath() {
        File dir = new File(System.getProperty("java.io.tmpdir"), "GSYVideo");
        if (!dir.isDirectory()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
