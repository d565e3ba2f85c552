/*
 * Small local replacement of PictureSelector v2 (com.luck.picture.lib), written for this app.
 * Only the options the app sets are here.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * Options of one pick. forResult opens the system picker; the result comes back to the activity's
 * onActivityResult and is read with PictureSelector.obtainMultipleResult.
 * Used: the kind (pictures), maxSelectNum (extra picks are dropped), selectionMode (several
 * pictures may be chosen only in MULTIPLE mode), compress and minimumCompressSize, isGif (GIFs
 * are dropped when false). The others are kept but the system picker has no such choice (no
 * in-picker preview, camera button, crop or preselection).
 */
public class PictureSelectionModel {
    private final Activity activity;
    final int mimeType;
    int maxSelectNum = 9;
    int minSelectNum;
    int imageSpanCount = 4;
    int selectionMode = PictureConfig.MULTIPLE;
    boolean previewImage = true;
    boolean previewVideo = true;
    boolean enablePreviewAudio = true;
    boolean isCamera = true;
    boolean enableCrop;
    boolean compress;
    int minimumCompressSize = 100;
    boolean isGif;
    boolean circleDimmedLayer;
    List<LocalMedia> selectionMedia;

    PictureSelectionModel(Activity activity, int mimeType) {
        this.activity = activity;
        this.mimeType = mimeType;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel minSelectNum(int minSelectNum) {
        this.minSelectNum = minSelectNum;
        return this;
    }

    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        this.imageSpanCount = imageSpanCount;
        return this;
    }

    /** 1: one picture; PictureConfig.MULTIPLE (2): several. */
    public PictureSelectionModel selectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
        return this;
    }

    public PictureSelectionModel previewImage(boolean previewImage) {
        this.previewImage = previewImage;
        return this;
    }

    public PictureSelectionModel previewVideo(boolean previewVideo) {
        this.previewVideo = previewVideo;
        return this;
    }

    public PictureSelectionModel enablePreviewAudio(boolean enablePreviewAudio) {
        this.enablePreviewAudio = enablePreviewAudio;
        return this;
    }

    public PictureSelectionModel isCamera(boolean isCamera) {
        this.isCamera = isCamera;
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enableCrop) {
        this.enableCrop = enableCrop;
        return this;
    }

    public PictureSelectionModel circleDimmedLayer(boolean circleDimmedLayer) {
        this.circleDimmedLayer = circleDimmedLayer;
        return this;
    }

    /** Whether each chosen picture also gets a compressed copy (LocalMedia.getCompressPath). */
    public PictureSelectionModel compress(boolean compress) {
        this.compress = compress;
        return this;
    }

    /** Pictures of this many KB or less are not compressed: their compressPath is their path. */
    public PictureSelectionModel minimumCompressSize(int size) {
        this.minimumCompressSize = size;
        return this;
    }

    public PictureSelectionModel isGif(boolean isGif) {
        this.isGif = isGif;
        return this;
    }

    public PictureSelectionModel selectionMedia(List<LocalMedia> selectionMedia) {
        this.selectionMedia = selectionMedia;
        return this;
    }

    /**
     * Opens the system picker (ACTION_GET_CONTENT) with startActivityForResult(requestCode). The
     * options that shape the result are remembered for obtainMultipleResult (with the application
     * context), since nothing of them comes back with the picker's result.
     */
    public void forResult(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(mimeType == PictureConfig.TYPE_IMAGE ? "image/*" : "*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (selectionMode == PictureConfig.MULTIPLE && maxSelectNum > 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        PictureSelector.rememberRequest(activity.getApplicationContext(), this);
        activity.startActivityForResult(intent, requestCode);
    }
}
