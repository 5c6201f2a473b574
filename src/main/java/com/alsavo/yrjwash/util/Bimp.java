/*
 * Decodes an image file in two passes. The first reads only the bounds, to choose a power-of-two
 * sample size; the second reads the pixels at that reduced size.
 */
package com.alsavo.yrjwash.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;

/**
 * 图片压缩读取
 */
public class Bimp {
    /** Longest side of a picture read for showing or uploading. */
    private static final int MAX_SIDE = 1000;

    /** Reads the picture at the path, halving its size until its longest side is at most 1000 px. */
    public static Bitmap revitionImageSize(String path) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // A missing file or a non-image leaves the bounds non-positive. This turns that case into
        // an IOException instead of a null bitmap.
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("not a picture: " + path);
        }
        int sample = 1;
        // Example: 4000x3000 gives 4000, then 2000, then 1000, and stops at sample 4, which
        // decodes to 1000x750.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
