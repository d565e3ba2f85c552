/*
 * Small local replacement of PictureSelector v2 (com.luck.picture.lib), written for this app.
 * Only what the app calls is here. Pictures are chosen in the system picker; each chosen picture
 * is copied into the app's cache folder, so that LocalMedia paths are readable local files, and
 * compressed there (JPEG) when the pick asked for it. The preview is a full-screen dialog.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PictureSelector {
    private static final String TAG = "PictureSelector";
    /** Longest side, in pixels, that a compressed picture keeps at most. */
    private static final int MAX_SIDE = 1920;
    private static final int JPEG_QUALITY = 60;

    // Options of the last pick (set by forResult), read when its result comes back.
    private static Context sAppContext;
    private static int sMaxSelectNum = Integer.MAX_VALUE;
    private static boolean sCompress;
    private static int sMinimumCompressSize = 100;
    private static boolean sGif = true;

    private final Activity mActivity;

    private PictureSelector(Activity activity) {
        mActivity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /** Starts the options of a pick; mimeType: PictureMimeType.ofImage(). */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(mActivity, mimeType);
    }

    static void rememberRequest(Context appContext, PictureSelectionModel model) {
        sAppContext = appContext;
        sMaxSelectNum = model.maxSelectNum > 0 ? model.maxSelectNum : Integer.MAX_VALUE;
        sCompress = model.compress;
        sMinimumCompressSize = model.minimumCompressSize;
        sGif = model.isGif;
    }

    /** Shows the picture at position full screen; a tap closes it. */
    public void externalPicturePreview(int position, List<LocalMedia> medias) {
        if (medias == null || position < 0 || position >= medias.size()) {
            return;
        }
        LocalMedia media = medias.get(position);
        String path = !TextUtils.isEmpty(media.getPath()) ? media.getPath() : media.getCompressPath();
        final Dialog dialog = new Dialog(mActivity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView imageView = new ImageView(mActivity);
        imageView.setBackgroundColor(Color.BLACK);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(imageView);
        Glide.with(mActivity).load(path).into(imageView);
        dialog.show();
    }

    /**
     * The pictures chosen in the picker opened by forResult: one LocalMedia per picture returned
     * (ClipData for several, getData for one), at most maxSelectNum, GIFs left out unless
     * isGif(true). Each path is a copy in the app's cache folder; with compress(true) each
     * compressPath is a compressed copy (or the path itself for pictures of minimumCompressSize KB
     * or less). A picture that cannot be read is left out.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) {
            return result;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                if (clip.getItemAt(i).getUri() != null) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            }
        }
        if (uris.isEmpty() && data.getData() != null) {
            uris.add(data.getData());
        }
        for (int i = 0; i < uris.size() && result.size() < sMaxSelectNum; i++) {
            try {
                LocalMedia media = toLocalMedia(uris.get(i), i);
                if (media != null) {
                    result.add(media);
                }
            } catch (IOException e) {
                Log.e(TAG, "cannot read the chosen picture " + uris.get(i), e);
            }
        }
        return result;
    }

    private static LocalMedia toLocalMedia(Uri uri, int index) throws IOException {
        Context context = sAppContext;
        String mimeType = context != null ? context.getContentResolver().getType(uri) : null;
        String extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
        if (mimeType == null && !TextUtils.isEmpty(extension)) {
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
        }
        if (mimeType == null) {
            mimeType = "image/jpeg";
        }
        if (!sGif && "image/gif".equals(mimeType)) {
            return null;
        }
        LocalMedia media = new LocalMedia();
        media.setPictureType(mimeType);
        if (context == null) {
            // No pick was started in this process (it was restarted meanwhile): keep the Uri.
            media.setPath("file".equals(uri.getScheme()) ? uri.getPath() : uri.toString());
            return media;
        }
        File dir = new File(context.getCacheDir(), "PictureSelector");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create folder " + dir);
        }
        String typeExtension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
        String name = System.currentTimeMillis() + "_" + index;
        File copy = new File(dir, name + "." + (typeExtension != null ? typeExtension : "jpg"));
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("no content");
        }
        try {
            OutputStream out = new FileOutputStream(copy);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
        media.setPath(copy.getAbsolutePath());
        if (sCompress) {
            media.setCompressPath(compress(copy, new File(dir, name + "_compress.jpg")).getAbsolutePath());
        }
        return media;
    }

    /** A JPEG copy of source in target, or source itself when small enough or not decodable. */
    private static File compress(File source, File target) throws IOException {
        if (source.length() <= sMinimumCompressSize * 1024L) {
            return source;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getAbsolutePath(), bounds);
        int sample = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        if (bitmap == null) {
            return source;
        }
        OutputStream out = new FileOutputStream(target);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
        } finally {
            out.close();
            bitmap.recycle();
        }
        return target;
    }
}
