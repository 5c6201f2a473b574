// Stand-in for cn.zero.android.common.util.CompressionUtil (a private helper library): writes a smaller JPEG copy
// of a picture into the compress folder.
package cn.zero.android.common.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CompressionUtil {

    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 80;

    private CompressionUtil() {
    }

    /**
     * Decodes the picture at path scaled so that its longer side is at most 1280 pixels and writes it as a JPEG
     * of quality 80 to a new file in FileManager.getCompressFilePath(). Returns that file's path; when the
     * picture cannot be decoded the file is a plain copy; null when nothing could be written.
     */
    public static String compressionBitmap(String path) {
        File dir = new File(FileManager.getCompressFilePath());
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File out = new File(dir, "compress_" + System.currentTimeMillis() + ".jpg");
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        int sample = 1;
        int longer = Math.max(bounds.outWidth, bounds.outHeight);
        while (longer / sample > MAX_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        try {
            if (bitmap != null) {
                int w = bitmap.getWidth();
                int h = bitmap.getHeight();
                if (Math.max(w, h) > MAX_SIDE) {
                    float scale = MAX_SIDE / (float) Math.max(w, h);
                    Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(w * scale), Math.round(h * scale), true);
                    if (scaled != bitmap) {
                        bitmap.recycle();
                    }
                    bitmap = scaled;
                }
                try (OutputStream os = new FileOutputStream(out)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, os);
                }
                bitmap.recycle();
            } else {
                try (InputStream in = new FileInputStream(path); OutputStream os = new FileOutputStream(out)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        os.write(buffer, 0, n);
                    }
                }
            }
            return out.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }
}
