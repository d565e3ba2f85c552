/*
 * Small local replacement of Banner 1.4.x (com.youth.banner), written for this app.
 */
package com.youth.banner.listener;

public interface OnBannerClickListener {
    /** position: index of the tapped image in the list given to setImages, from 0. */
    void OnBannerClick(int position);
}
