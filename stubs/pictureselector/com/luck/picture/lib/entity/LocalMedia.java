/*
 * Small local replacement of PictureSelector v2 (com.luck.picture.lib), written for this app.
 */
package com.luck.picture.lib.entity;

/**
 * One chosen picture: path is a readable local copy of it (or whatever path the app set),
 * compressPath the compressed copy when compression was asked, pictureType its MIME type.
 */
public class LocalMedia {
    private String path;
    private String compressPath;
    private String pictureType;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public String getPictureType() {
        return pictureType;
    }

    public void setPictureType(String pictureType) {
        this.pictureType = pictureType;
    }
}
