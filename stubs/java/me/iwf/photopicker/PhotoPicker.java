// Stand-in for PhotoPicker (me.iwf.photopicker.PhotoPicker): starts PhotoPickerActivity, which lets the user pick
// pictures with the system picker (or take one with the camera) and returns their file paths as the string
// list extra "SELECTED_PHOTOS" to onActivityResult of the starting activity.
package me.iwf.photopicker;

import android.app.Activity;
import android.content.Intent;

public class PhotoPicker {

    static final String KEY_SELECTED_PHOTOS = "SELECTED_PHOTOS";
    static final String EXTRA_MAX_COUNT = "MAX_COUNT";
    static final String EXTRA_SHOW_CAMERA = "SHOW_CAMERA";
    static final String EXTRA_SHOW_GIF = "SHOW_GIF";
    static final String EXTRA_PREVIEW_ENABLED = "PREVIEW_ENABLED";

    private PhotoPicker() {
    }

    public static PhotoPickerBuilder builder() {
        return new PhotoPickerBuilder();
    }

    public static class PhotoPickerBuilder {

        private final Intent options = new Intent();

        PhotoPickerBuilder() {
            options.putExtra(EXTRA_MAX_COUNT, 9);
            options.putExtra(EXTRA_SHOW_CAMERA, true);
            options.putExtra(EXTRA_SHOW_GIF, false);
            options.putExtra(EXTRA_PREVIEW_ENABLED, true);
        }

        /** At most this many pictures are returned. */
        public PhotoPickerBuilder setPhotoCount(int count) {
            options.putExtra(EXTRA_MAX_COUNT, count);
            return this;
        }

        /** Whether taking a picture with the camera is offered. */
        public PhotoPickerBuilder setShowCamera(boolean show) {
            options.putExtra(EXTRA_SHOW_CAMERA, show);
            return this;
        }

        /** Whether GIF pictures may be picked. */
        public PhotoPickerBuilder setShowGif(boolean show) {
            options.putExtra(EXTRA_SHOW_GIF, show);
            return this;
        }

        /** Kept for the library's API; the system picker shows its own previews. */
        public PhotoPickerBuilder setPreviewEnabled(boolean enabled) {
            options.putExtra(EXTRA_PREVIEW_ENABLED, enabled);
            return this;
        }

        public void start(Activity activity, int requestCode) {
            Intent intent = new Intent(options);
            intent.setClass(activity, PhotoPickerActivity.class);
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
