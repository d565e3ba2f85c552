/*
 * Small local replacement of Luban (top.zibin.luban), written for this app. Only what the app
 * calls is here: a builder that compresses a list of image files off the main thread, by decoding
 * each with BitmapFactory and writing it again as JPEG, and reports each result on the main thread.
 */
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Luban.with returns a Builder that collects the files, the size limit, the target folder, the
 * filter and the listener; launch copies the file list and runs compress on one new thread for
 * each call. For each file in order, onStart is posted to the main looper and then onSuccess or
 * onError. A file the filter rejects, or one of at most ignoreBy KB, comes back as the source File
 * itself; otherwise the result is a new JPEG in the target folder, or by default in
 * "luban_disk_cache" under the app's cache folder.
 */
public class Luban {
    /** Longest side, in pixels, that a compressed picture keeps at most. */
    private static final int MAX_SIDE = 1920;
    private static final int JPEG_QUALITY = 60;

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context mContext;
        private final List<File> mFiles = new ArrayList<>();
        private int mIgnoreByKb = 100;
        private String mTargetDir;
        private CompressionPredicate mFilter;
        private OnCompressListener mListener;

        Builder(Context context) {
            mContext = context.getApplicationContext();
        }

        /** The images to compress: File objects (or paths). */
        public <T> Builder load(List<T> list) {
            for (T item : list) {
                mFiles.add(item instanceof File ? (File) item : new File(String.valueOf(item)));
            }
            return this;
        }

        /** Files of this many KB or less are passed through unchanged. */
        public Builder ignoreBy(int sizeKb) {
            mIgnoreByKb = sizeKb;
            return this;
        }

        /** Folder the compressed files are written to (created when missing). */
        public Builder setTargetDir(String targetDir) {
            mTargetDir = targetDir;
            return this;
        }

        public Builder filter(CompressionPredicate filter) {
            mFilter = filter;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            mListener = listener;
            return this;
        }

        /** Starts the work on a background thread; the listener is called on the main thread. */
        public void launch() {
            final List<File> files = new ArrayList<>(mFiles);
            final Handler main = new Handler(Looper.getMainLooper());
            new Thread(new Runnable() {
                @Override
                public void run() {
                    for (int i = 0; i < files.size(); i++) {
                        final File source = files.get(i);
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                if (mListener != null) mListener.onStart();
                            }
                        });
                        try {
                            final File result = compress(source, i);
                            main.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (mListener != null) mListener.onSuccess(result);
                                }
                            });
                        } catch (final Throwable e) {
                            main.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (mListener != null) mListener.onError(e);
                                }
                            });
                        }
                    }
                }
            }, "luban").start();
        }

        private File compress(File source, int index) throws IOException {
            String path = source.getAbsolutePath();
            if (mFilter != null && !mFilter.apply(path)) {
                return source;
            }
            if (!source.isFile()) {
                throw new IOException("no such file: " + path);
            }
            if (source.length() <= mIgnoreByKb * 1024L) {
                return source;
            }
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, bounds);
            int sample = 1;
            while (Math.max(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) {
                sample *= 2;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) {
                throw new IOException("cannot decode image: " + path);
            }
            File dir = mTargetDir != null ? new File(mTargetDir) : new File(mContext.getCacheDir(), "luban_disk_cache");
            if (!dir.isDirectory() && !dir.mkdirs()) {
                bitmap.recycle();
                throw new IOException("cannot create folder: " + dir);
            }
            File target = new File(dir, System.currentTimeMillis() + "_" + index + ".jpg");
            OutputStream out = new FileOutputStream(target);
            try {
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out)) {
                    throw new IOException("cannot encode image: " + path);
                }
            } finally {
                out.close();
                bitmap.recycle();
            }
            return target;
        }
    }
}
