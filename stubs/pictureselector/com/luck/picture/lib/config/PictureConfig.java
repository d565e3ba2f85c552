/*
 * Small local replacement of PictureSelector v2 (com.luck.picture.lib), written for this app.
 */
package com.luck.picture.lib.config;

public final class PictureConfig {
    /** selectionMode: several pictures may be chosen (1 = one picture). */
    public static final int MULTIPLE = 2;

    /** Kinds returned by PictureMimeType.pictureToVideo. */
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_AUDIO = 3;

    private PictureConfig() {
    }
}
