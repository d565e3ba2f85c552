/*
 * Small local replacement of PictureSelector v2 (com.luck.picture.lib), written for this app.
 */
package com.luck.picture.lib.config;

public final class PictureMimeType {
    private PictureMimeType() {
    }

    /** openGallery argument: pictures only. */
    public static int ofImage() {
        return PictureConfig.TYPE_IMAGE;
    }

    /**
     * The kind of a LocalMedia's picture type (a MIME type such as "image/jpeg"): TYPE_VIDEO for
     * video/..., TYPE_AUDIO for audio/..., otherwise TYPE_IMAGE (also when it is unknown, as for
     * items made by the app from a picture path alone).
     */
    public static int pictureToVideo(String pictureType) {
        if (pictureType != null && pictureType.startsWith("video")) {
            return PictureConfig.TYPE_VIDEO;
        }
        if (pictureType != null && pictureType.startsWith("audio")) {
            return PictureConfig.TYPE_AUDIO;
        }
        return PictureConfig.TYPE_IMAGE;
    }
}
