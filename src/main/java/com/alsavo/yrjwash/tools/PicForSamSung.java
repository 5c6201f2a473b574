/*
 * Rotates a bitmap a quarter turn with a Matrix, and separately writes a bitmap as a PNG into a
 * folder on external storage and returns its path. A caller therefore turns the picture first and
 * then saves the turned copy.
 */
package com.alsavo.yrjwash.tools;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Samsung cameras store photos turned on their side: turns them upright and saves the copy.
 */
public class PicForSamSung {

    /** Folder of the upright copies (the same folder as the downloaded head pictures). */
    private static final String DIR = "/Alsavo/img_head/";

    /**
     * @return bitmap turned by 90 degrees clockwise
     */
    public static Bitmap toturn(Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.postRotate(90);
        // The rotating matrix gives a new bitmap with width and height swapped, e.g. 4000x3000
        // becomes 3000x4000. Filter true smooths the resampling.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Saves bitmap as a PNG file.
     *
     * @return the file's path
     */
    public static String saveImage(Bitmap bitmap) {
        File dir = new File(Environment.getExternalStorageDirectory() + DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The name is the current time in milliseconds, so saves made in different milliseconds
        // never share a file. PNG is lossless, so quality 100 changes nothing.
        File file = new File(dir, System.currentTimeMillis() + ".png");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return file.getAbsolutePath();
    }
}
