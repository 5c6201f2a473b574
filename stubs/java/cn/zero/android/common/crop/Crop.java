// Stand-in for cn.zero.android.common.crop.Crop (a private helper library): starts CropImageActivity, which cuts
// the source picture to the asked aspect and writes it to the output Uri; the result comes back to
// onActivityResult with REQUEST_CROP.
package cn.zero.android.common.crop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

public class Crop {

    public static final int REQUEST_CROP = 0x0C70;
    public static final int RESULT_ERROR = Activity.RESULT_FIRST_USER;

    static final String EXTRA_ASPECT_X = "aspect_x";
    static final String EXTRA_ASPECT_Y = "aspect_y";
    static final String EXTRA_ERROR = "error";

    private final Intent cropIntent = new Intent();

    public Crop(Uri source) {
        cropIntent.setData(source);
    }

    /** Where the cropped picture is written. */
    public Crop output(Uri output) {
        cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        return this;
    }

    /** A square crop. */
    public Crop asSquare() {
        return asSquareSize(1, 1);
    }

    /** A crop of aspect x:y. */
    public Crop asSquareSize(int x, int y) {
        cropIntent.putExtra(EXTRA_ASPECT_X, x);
        cropIntent.putExtra(EXTRA_ASPECT_Y, y);
        return this;
    }

    public void start(Activity activity) {
        cropIntent.setClass(activity, CropImageActivity.class);
        activity.startActivityForResult(cropIntent, REQUEST_CROP);
    }

    /** The error of a RESULT_ERROR result. */
    public static Throwable getError(Intent result) {
        Object error = result == null ? null : result.getSerializableExtra(EXTRA_ERROR);
        return error instanceof Throwable ? (Throwable) error : new IllegalStateException("crop failed");
    }
}
