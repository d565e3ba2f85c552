/*
 * Image helpers: a stack blur that returns a blurred copy of a bitmap, decoders that downsample
 * images read through a ContentResolver, and readers that turn streams, content URIs and file
 * paths into byte arrays. getSizeCompressBitmap asks calculateBitmapSampleSize for a power-of-two
 * sample size that keeps both sides within getMaxImageSize, which reads the OpenGL maximum texture
 * size and caps it at 2048. getBitmap instead decodes at half size, re-encodes as JPEG and decodes
 * again with a sample size aimed at about 800 pixels on the long side. The byte readers all funnel
 * into InputStreamTOByte.
 */
package com.example.marketapply.utils.commonutils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.opengl.GLES10;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Array;

public class BitmapUtil {
    static final int BUFFER_SIZE = 4096;
    /**
     * SIZE_DEFAULT and SIZE_LIMIT are both 2048 and are used only by getMaxImageSize.
     */
    private static final int SIZE_DEFAULT = 2048;
    private static final int SIZE_LIMIT = 2048;

    // Stack blur: a horizontal pass into separate channel arrays, then a vertical pass back into the pixels
    public static Bitmap createBlurBitmap(Bitmap sentBitmap, int radius) {
        // The blur works on a mutable copy, so the caller's bitmap is left untouched; the copy's
        // pixels are replaced at the end.
        Bitmap bitmap = sentBitmap.copy(sentBitmap.getConfig(), true);
        // A radius below 1 returns null instead of a bitmap.
        if (radius < 1) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int pixelCount = width * height;
        int[] pixels = new int[pixelCount];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int widthMax = width - 1;
        int heightMax = height - 1;
        // div is the window size: radius pixels on each side plus the centre pixel.
        int div = radius + radius + 1;
        int[] reds = new int[pixelCount];
        int[] greens = new int[pixelCount];
        int[] blues = new int[pixelCount];
        // vMin is sized to the larger side because both passes reuse it, first for columns, then
        // for row offsets.
        int[] vMin = new int[Math.max(width, height)];
        // divTable turns a weighted sum straight into an average without a division per pixel.
        // With radius 2, div is 5, halfDiv is 3 and divSum is 9, matching the weights 1+2+3+2+1.
        // The largest sum, 255*9, stays below the table size 9*256.
        int halfDiv = (div + 1) >> 1;
        int divSum = halfDiv * halfDiv;
        int[] divTable = new int[divSum * 256];
        for (int k = 0; k < divSum * 256; k++) {
            divTable[k] = k / divSum;
        }
        // one r, g, b entry per stack slot
        int[][] stack = (int[][]) Array.newInstance(int.class, new int[]{div, 3});
        int radiusPlusOne = radius + 1;
        int yi = 0;
        int yw = 0;
        // Horizontal pass: each row is blurred into reds, greens and blues, and pixels stays
        // unchanged until the vertical pass.
        for (int y = 0; y < height; y++) {
            int rSum = 0;
            int gSum = 0;
            int bSum = 0;
            int rOutSum = 0;
            int gOutSum = 0;
            int bOutSum = 0;
            int rInSum = 0;
            int gInSum = 0;
            int bInSum = 0;
            for (int i = -radius; i <= radius; i++) {
                // Indexes left of column 0 or right of the last column are clamped, so edge pixels
                // repeat to fill the window.
                int pixel = pixels[yi + Math.min(widthMax, Math.max(i, 0))];
                int[] entry = stack[i + radius];
                entry[0] = (pixel & 0xff0000) >> 16;
                entry[1] = (pixel & 0xff00) >> 8;
                entry[2] = pixel & 0xff;
                // Weights form a triangle that peaks at radius+1 for the centre, so each sum is
                // the weighted window total that divTable expects.
                int weight = radiusPlusOne - Math.abs(i);
                rSum += entry[0] * weight;
                gSum += entry[1] * weight;
                bSum += entry[2] * weight;
                // The in sums hold the pixels right of centre; the out sums hold the centre and
                // those to its left. Sliding adds the in sum to the total and subtracts the out
                // sum, which shifts every weight by one without recomputing the window.
                if (i > 0) {
                    rInSum += entry[0];
                    gInSum += entry[1];
                    bInSum += entry[2];
                } else {
                    rOutSum += entry[0];
                    gOutSum += entry[1];
                    bOutSum += entry[2];
                }
            }
            // stackPointer marks the centre slot. The slot radius positions behind it, wrapping
            // modulo div, holds the oldest pixel, and the entering pixel overwrites it.
            int stackPointer = radius;
            for (int x = 0; x < width; x++) {
                reds[yi] = divTable[rSum];
                greens[yi] = divTable[gSum];
                blues[yi] = divTable[bSum];
                // Subtracting the out sum lowers each left-side weight by one before the window
                // moves right.
                rSum -= rOutSum;
                gSum -= gOutSum;
                bSum -= bOutSum;
                int[] entry = stack[(stackPointer - radius + div) % div];
                rOutSum -= entry[0];
                gOutSum -= entry[1];
                bOutSum -= entry[2];
                // vMin stores the clamped column of the entering pixel. Because it depends only on
                // x, it is filled on the first row and reused for every later row.
                if (y == 0) {
                    vMin[x] = Math.min(x + radius + 1, widthMax);
                }
                int pixel = pixels[yw + vMin[x]];
                entry[0] = (pixel & 0xff0000) >> 16;
                entry[1] = (pixel & 0xff00) >> 8;
                entry[2] = pixel & 0xff;
                rInSum += entry[0];
                gInSum += entry[1];
                bInSum += entry[2];
                rSum += rInSum;
                gSum += gInSum;
                bSum += bInSum;
                // After advancing, the new centre moves from the in side to the out side, which
                // keeps the split ready for the next step.
                stackPointer = (stackPointer + 1) % div;
                entry = stack[stackPointer % div];
                rOutSum += entry[0];
                gOutSum += entry[1];
                bOutSum += entry[2];
                rInSum -= entry[0];
                gInSum -= entry[1];
                bInSum -= entry[2];
                yi++;
            }
            yw += width;
        }
        // Vertical pass: reads the horizontally blurred channels column by column and writes the
        // final colours into pixels.
        for (int x = 0; x < width; x++) {
            int rSum = 0;
            int gSum = 0;
            int bSum = 0;
            int rOutSum = 0;
            int gOutSum = 0;
            int bOutSum = 0;
            int rInSum = 0;
            int gInSum = 0;
            int bInSum = 0;
            // yp is a pixel offset that starts radius rows above the top, and Math.max clamps it
            // to row 0.
            int yp = -radius * width;
            for (int i = -radius; i <= radius; i++) {
                int index = Math.max(0, yp) + x;
                int[] entry = stack[i + radius];
                entry[0] = reds[index];
                entry[1] = greens[index];
                entry[2] = blues[index];
                int weight = radiusPlusOne - Math.abs(i);
                rSum += reds[index] * weight;
                gSum += greens[index] * weight;
                bSum += blues[index] * weight;
                if (i > 0) {
                    rInSum += entry[0];
                    gInSum += entry[1];
                    bInSum += entry[2];
                } else {
                    rOutSum += entry[0];
                    gOutSum += entry[1];
                    bOutSum += entry[2];
                }
                // yp stops advancing once i reaches heightMax, so in images shorter than the
                // window the bottom row repeats; with height 3 and radius 5, yp stays at 2*width.
                if (i < heightMax) {
                    yp += width;
                }
            }
            int stackPointer = radius;
            int pixelIndex = x;
            for (int y = 0; y < height; y++) {
                // Alpha is kept from the original pixel; only red, green and blue are replaced
                // with the averages.
                pixels[pixelIndex] = (pixels[pixelIndex] & 0xff000000) | (divTable[rSum] << 16) | (divTable[gSum] << 8) | divTable[bSum];
                rSum -= rOutSum;
                gSum -= gOutSum;
                bSum -= bOutSum;
                int[] entry = stack[(stackPointer - radius + div) % div];
                rOutSum -= entry[0];
                gOutSum -= entry[1];
                bOutSum -= entry[2];
                // The same caching is done on column 0, except that vMin now holds a clamped row
                // offset that is already multiplied by width.
                if (x == 0) {
                    vMin[y] = Math.min(y + radiusPlusOne, heightMax) * width;
                }
                int index = vMin[y] + x;
                entry[0] = reds[index];
                entry[1] = greens[index];
                entry[2] = blues[index];
                rInSum += entry[0];
                gInSum += entry[1];
                bInSum += entry[2];
                rSum += rInSum;
                gSum += gInSum;
                bSum += bInSum;
                stackPointer = (stackPointer + 1) % div;
                entry = stack[stackPointer];
                rOutSum += entry[0];
                gOutSum += entry[1];
                bOutSum += entry[2];
                rInSum -= entry[0];
                gInSum -= entry[1];
                bInSum -= entry[2];
                pixelIndex += width;
            }
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    public static final Bitmap getBitmap(ContentResolver contentResolver, Uri uri) throws IOException {
        InputStream inputStream = contentResolver.openInputStream(uri);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode halves width and height to limit memory before re-encoding.
        options.inSampleSize = 2;
        Bitmap bitmap = BitmapFactory.decodeStream(inputStream, null, options);
        inputStream.close();
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, byteArrayOutputStream);
        // If the JPEG at quality 80 is over 1024 KB (integer division by 1024), the buffer is
        // reset and the image is re-encoded at quality 50.
        if (byteArrayOutputStream.toByteArray().length / 1024 > 1024) {
            byteArrayOutputStream.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, byteArrayOutputStream);
        }
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(byteArrayOutputStream.toByteArray());
        BitmapFactory.Options options2 = new BitmapFactory.Options();
        // This decode reads bounds only: it fills outWidth and outHeight and returns null instead
        // of a bitmap.
        options2.inJustDecodeBounds = true;
        Bitmap compressedBitmap = BitmapFactory.decodeStream(byteArrayInputStream, null, options2);
        int outWidth = options2.outWidth;
        int outHeight = options2.outHeight;
        int sampleSize = 1;
        // The sample size is the long side divided by 800, truncated: 2000x1500 gives 2000/800 =
        // 2.5, so 2. Square images and images with no side over 800 keep 1.
        if (outWidth > outHeight && outWidth > 800.0f) {
            sampleSize = (int) (options2.outWidth / 800.0f);
        } else if (outWidth < outHeight && outHeight > 800.0f) {
            sampleSize = (int) (options2.outHeight / 800.0f);
        }
        if (sampleSize <= 0) {
            sampleSize = 1;
        }
        options2.inSampleSize = sampleSize;
        options2.inPreferredConfig = Bitmap.Config.ARGB_8888;
        options2.inJustDecodeBounds = false;
        // A fresh stream is needed because the bounds decode consumed the first one.
        ByteArrayInputStream byteArrayInputStream2 = new ByteArrayInputStream(byteArrayOutputStream.toByteArray());
        LogUtils.loge("tag", "be------------->" + sampleSize);
        // If the final decode throws, compressedBitmap keeps the null from the bounds decode.
        try {
            compressedBitmap = BitmapFactory.decodeStream(byteArrayInputStream2, null, options2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        byteArrayOutputStream.close();
        return compressedBitmap;
    }

    public static final Bitmap getSizeCompressBitmap(ContentResolver contentResolver, Uri uri) throws IOException {
        InputStream inputStream = contentResolver.openInputStream(uri);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // calculateBitmapSampleSize opens its own stream for the bounds read, so this stream is
        // still at its start for the full decode.
        options.inSampleSize = calculateBitmapSampleSize(contentResolver, uri);
        options.inJustDecodeBounds = false;
        // A 16 KB scratch buffer is passed to the decoder.
        options.inTempStorage = new byte[16384];
        Bitmap bitmap = null;
        // Decode failures are printed and swallowed, which leads to a null return; the stream is
        // closed in every case.
        try {
            try {
                bitmap = BitmapFactory.decodeStream(inputStream, null, options);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
            inputStream.close();
            System.gc();
        }
        if (bitmap != null) {
            LogUtils.loge("Smallsize", "width" + bitmap.getWidth() + "::height" + bitmap.getHeight());
        }
        return bitmap;
    }

    /**
     * Reads the stream to its end in 4096-byte chunks. An IOException during reading is printed,
     * and the bytes collected so far are returned.
     */
    public static byte[] InputStreamTOByte(InputStream inputStream) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            byte[] buffer = new byte[4096];
            while (true) {
                int read = inputStream.read(buffer, 0, 4096);
                if (read == -1) {
                    break;
                }
                byteArrayOutputStream.write(buffer, 0, read);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing a ByteArrayOutputStream has no effect, so toByteArray still returns the data
            // afterwards.
            byteArrayOutputStream.close();
        }
        return byteArrayOutputStream.toByteArray();
    }

    public static final byte[] getFileToByte(ContentResolver contentResolver, Uri uri) throws IOException {
        // The stream opened from the content URI is read fully by InputStreamTOByte.
        return InputStreamTOByte(contentResolver.openInputStream(uri));
    }

    public static int calculateBitmapSampleSize(ContentResolver contentResolver, Uri uri) throws IOException {
        InputStream inputStream = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try {
            inputStream = contentResolver.openInputStream(uri);
            BitmapFactory.decodeStream(inputStream, null, options);
            closeSilently(inputStream);
            int maxImageSize = getMaxImageSize();
            LogUtils.loge("size", "width" + options.outWidth + "::height" + options.outHeight);
            int sampleSize = 1;
            // The sample size doubles until both sides divided by it fit getMaxImageSize. For
            // 5000x3000 with a limit of 2048, it tries 1 (5000), then 2 (2500), then 4 (1250 and
            // 750), and returns 4.
            while (true) {
                if (options.outHeight / sampleSize <= maxImageSize && options.outWidth / sampleSize <= maxImageSize) {
                    LogUtils.loge("Size", "---------->>" + sampleSize);
                    return sampleSize;
                }
                sampleSize <<= 1;
            }
        } catch (Throwable th) {
            closeSilently(inputStream);
            throw th;
        }
    }

    /**
     * A GL result of 0 falls back to 2048; any other value is capped at 2048, so 4096 gives 2048
     * and 1024 stays 1024.
     */
    private static int getMaxImageSize() {
        int maxTextureSize = getMaxTextureSize();
        return maxTextureSize == 0 ? SIZE_DEFAULT : Math.min(maxTextureSize, SIZE_LIMIT);
    }

    private static int getMaxTextureSize() {
        // The array starts at 0, so 0 comes back if the query writes nothing.
        int[] maxSize = new int[1];
        // 3379 = GL_MAX_TEXTURE_SIZE
        GLES10.glGetIntegerv(3379, maxSize, 0);
        return maxSize[0];
    }

    /**
     * Closes quietly: null is ignored and anything thrown is swallowed, so a cleanup on an error
     * path does not replace the exception already in flight.
     */
    public static void closeSilently(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Throwable unused) {
        }
    }

    /**
     * Asks the provider for the _data column and returns it from the first row, or null if there
     * are no rows; getColumnIndexOrThrow throws if the column is absent.
     */
    public static String getRealPathFromURI(Context context, Uri uri) {
        String[] projection = {"_data"};
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        String path = cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndexOrThrow("_data")) : null;
        cursor.close();
        return path;
    }

    public static final byte[] getUriToByte(Context context, Uri uri) throws IOException {
        // A null path from getRealPathFromURI makes the File constructor throw
        // NullPointerException.
        return InputStreamTOByte(new FileInputStream(new File(getRealPathFromURI(context, uri))));
    }

    public static final byte[] getFileToByte(Context context, String filePath) throws IOException {
        // Reads the file at filePath fully into a byte array.
        return InputStreamTOByte(new FileInputStream(new File(filePath)));
    }
}
