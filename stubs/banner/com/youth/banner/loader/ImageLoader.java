/*
 * Small local replacement of Banner 1.4.x (com.youth.banner), written for this app.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Shows one banner image: the app decides how a path (URL, resource id, ...) gets into the view.
 */
public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
