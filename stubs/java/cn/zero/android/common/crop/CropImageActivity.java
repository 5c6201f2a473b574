// Stand-in for the crop screen of cn.zero.android.common.crop (a private helper library): cuts the largest
// centred area of the asked aspect out of the source picture, writes it as a JPEG to the output Uri and returns
// RESULT_OK, or Crop.RESULT_ERROR with the error. Needs an <activity> entry in AndroidManifest.xml.
package cn.zero.android.common.crop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageActivity extends Activity {

    private static final int MAX_SIDE = 2048;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri source = intent.getData();
        Uri output = intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        int x = intent.getIntExtra(Crop.EXTRA_ASPECT_X, 0);
        int y = intent.getIntExtra(Crop.EXTRA_ASPECT_Y, 0);
        try {
            if (source == null || output == null) {
                throw new IllegalArgumentException("crop needs a source and an output");
            }
            Bitmap bitmap = decode(source);
            Bitmap cropped = cut(bitmap, x, y);
            write(cropped, output);
            setResult(RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, output));
        } catch (IOException | RuntimeException e) {
            setResult(Crop.RESULT_ERROR, new Intent().putExtra(Crop.EXTRA_ERROR, e));
        }
        finish();
    }

    private Bitmap decode(Uri source) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = open(source)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        int sample = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap;
        try (InputStream in = open(source)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null) {
            throw new IOException("the picture cannot be read: " + source);
        }
        return bitmap;
    }

    /** The largest centred area of aspect x:y (the whole picture when no aspect is given). */
    private static Bitmap cut(Bitmap bitmap, int x, int y) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        if (x <= 0 || y <= 0) {
            return bitmap;
        }
        int cw = w;
        int ch = (int) ((long) w * y / x);
        if (ch > h) {
            ch = h;
            cw = (int) ((long) h * x / y);
        }
        if (cw == w && ch == h) {
            return bitmap;
        }
        return Bitmap.createBitmap(bitmap, (w - cw) / 2, (h - ch) / 2, Math.max(1, cw), Math.max(1, ch));
    }

    private InputStream open(Uri source) throws IOException {
        if ("file".equals(source.getScheme()) && source.getPath() != null) {
            return new FileInputStream(source.getPath());
        }
        return getContentResolver().openInputStream(source);
    }

    private void write(Bitmap bitmap, Uri output) throws IOException {
        OutputStream stream;
        if ("file".equals(output.getScheme()) && output.getPath() != null) {
            File file = new File(output.getPath());
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            stream = new FileOutputStream(file);
        } else {
            stream = getContentResolver().openOutputStream(output);
        }
        try (OutputStream out = stream) {
            if (out == null) {
                throw new IOException("the output cannot be written: " + output);
            }
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }
}
