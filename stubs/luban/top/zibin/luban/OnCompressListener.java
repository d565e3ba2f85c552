/*
 * Small local replacement of Luban (top.zibin.luban), written for this app.
 */
package top.zibin.luban;

import java.io.File;

/**
 * Results of a launch, on the main thread. For each loaded file: onStart, then onSuccess with the
 * resulting file (compressed or passed through), or onError.
 */
public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
