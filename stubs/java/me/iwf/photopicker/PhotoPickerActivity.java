// Stand-in for the picking screen of PhotoPicker (me.iwf.photopicker): opens the system picture picker (with a
// camera choice when asked), copies the picked pictures into the app's cache folder and returns their paths as
// the string list extra "SELECTED_PHOTOS"; returns RESULT_CANCELED when nothing was picked. Needs an
// <activity> entry in AndroidManifest.xml.
package me.iwf.photopicker;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * The library's own screen lists the device's pictures in a grid with an in-app preview and
 * returns their paths on storage. This one hands picking to the system picker and returns paths of
 * copies in the app's cache folder, and it ignores the preview option.
 */
public class PhotoPickerActivity extends Activity {

    private static final int REQUEST_PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        Intent options = getIntent();
        int max = options.getIntExtra(PhotoPicker.EXTRA_MAX_COUNT, 9);
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType("image/*");
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, max > 1);
        if (!options.getBooleanExtra(PhotoPicker.EXTRA_SHOW_GIF, false)) {
            pick.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/jpeg", "image/png", "image/webp", "image/bmp"});
        }
        Intent chooser = Intent.createChooser(pick, null);
        if (options.getBooleanExtra(PhotoPicker.EXTRA_SHOW_CAMERA, true)) {
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{new Intent(MediaStore.ACTION_IMAGE_CAPTURE)});
        }
        try {
            startActivityForResult(chooser, REQUEST_PICK);
        } catch (RuntimeException e) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) {
            return;
        }
        int max = getIntent().getIntExtra(PhotoPicker.EXTRA_MAX_COUNT, 9);
        ArrayList<String> paths = new ArrayList<>();
        if (resultCode == RESULT_OK && data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                // The system picker does not limit how many pictures are picked, so picks past the
                // maximum are dropped without notice; the library's grid stops selection at the
                // maximum.
                for (int i = 0; i < clip.getItemCount() && paths.size() < max; i++) {
                    addCopy(clip.getItemAt(i).getUri(), paths);
                }
            } else if (data.getData() != null) {
                addCopy(data.getData(), paths);
            } else if (data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
                addPhoto((Bitmap) data.getExtras().get("data"), paths);
            }
        }
        if (paths.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS, paths));
        }
        finish();
    }

    private File newFile(String suffix) {
        File dir = new File(getCacheDir(), "photopicker");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, "IMG_" + System.nanoTime() + suffix);
    }

    private void addCopy(Uri uri, ArrayList<String> paths) {
        if (uri == null) {
            return;
        }
        if ("file".equals(uri.getScheme()) && uri.getPath() != null) {
            paths.add(uri.getPath());
            return;
        }
        String type = getContentResolver().getType(uri);
        String suffix = "image/png".equals(type) ? ".png" : "image/gif".equals(type) ? ".gif" : ".jpg";
        File file = newFile(suffix);
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            paths.add(file.getAbsolutePath());
        } catch (IOException | SecurityException e) {
            file.delete();
        }
    }

    private void addPhoto(Bitmap bitmap, ArrayList<String> paths) {
        File file = newFile(".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            paths.add(file.getAbsolutePath());
        } catch (IOException e) {
            file.delete();
        }
    }
}
