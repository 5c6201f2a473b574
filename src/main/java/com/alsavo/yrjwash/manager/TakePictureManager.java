/*
 * Runs a capture through up to three steps: a start method, then the activity's forwarded
 * onRequestPermissionsResult when a permission had to be asked for, then its forwarded
 * onActivityResult. mPendingWay carries the chosen source across the permission dialog, and
 * mCameraFile carries the camera's output path across the camera app. Outcomes reach the listener
 * as successful, or as failed with an ERROR_ code; with no listener set, they are dropped.
 * Cropping decodes a reduced bitmap, applies the EXIF rotation, cuts out the centre at the chosen
 * ratio and writes a JPEG to the cache.
 */
package com.alsavo.yrjwash.manager;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 拍照/相册选图（可裁剪）
 * <p>
 * Asks for the camera permission when the app declares it, starts the camera or the album, and
 * gives the picture as a file in the app's cache. With setTailor the picture is cut in the middle
 * to the aspect ratio and scaled to the output size. The activity must pass its
 * onActivityResult and onRequestPermissionsResult calls on.
 */
public class TakePictureManager {
    private static final String TAG = "TakePictureManager";

    /**
     * Distinct request codes let the forwarded callbacks ignore results meant for the activity's
     * own requests.
     */
    private static final int CODE_CAMERA = 0x3101;
    private static final int CODE_ALBUM = 0x3102;
    private static final int CODE_PERMISSION = 0x3103;

    /** failed: 权限被拒绝，deniedPermissions 为被拒绝的权限 */
    public static final int ERROR_PERMISSION = 0;
    /** failed: 用户取消 */
    public static final int ERROR_CANCEL = 1;
    /** failed: 图片无法读取或保存 */
    public static final int ERROR_FILE = 2;

    private static final int WAY_CAMERA = 1;
    private static final int WAY_ALBUM = 2;

    private Activity mActivity;
    private takePictureCallBackListener mListener;

    /**
     * Off until setTailor gets four positive numbers; from then on every result is cropped.
     */
    private boolean mIsTailor = false;
    private int mAspectX;
    private int mAspectY;
    private int mOutputX;
    private int mOutputY;

    /** 相机输出文件 */
    private File mCameraFile;
    /** 等待权限结果的操作 */
    private int mPendingWay = 0;

    public interface takePictureCallBackListener {
        /**
         * @param isTailor 是否裁剪过
         * @param outFile  图片文件
         * @param filePath 图片文件的Uri
         */
        void successful(boolean isTailor, File outFile, Uri filePath);

        /**
         * @param errorCode         ERROR_PERMISSION, ERROR_CANCEL or ERROR_FILE
         * @param deniedPermissions 被拒绝的权限，其他错误时为空列表
         */
        void failed(int errorCode, List<String> deniedPermissions);
    }

    public TakePictureManager(Activity activity) {
        mActivity = activity;
    }

    /**
     * 设置裁剪：宽高比 aspectX:aspectY，输出 outputX x outputY 像素
     */
    public void setTailor(int aspectX, int aspectY, int outputX, int outputY) {
        // Any zero or negative value turns cropping off but still stores the numbers: setTailor(1,
        // 1, 0, 300) leaves results uncropped.
        mIsTailor = aspectX > 0 && aspectY > 0 && outputX > 0 && outputY > 0;
        mAspectX = aspectX;
        mAspectY = aspectY;
        mOutputX = outputX;
        mOutputY = outputY;
    }

    public void setTakePictureCallBackListener(takePictureCallBackListener listener) {
        mListener = listener;
    }

    /**
     * 拍照
     */
    public void startTakeWayByCarema() {
        // When a permission must be asked for first, the camera opens later, from
        // onRequestPermissionsResult.
        if (requestPermissionsFor(WAY_CAMERA)) {
            openCamera();
        }
    }

    /**
     * 相册
     */
    public void startTakeWayByAlbum() {
        if (requestPermissionsFor(WAY_ALBUM)) {
            openAlbum();
        }
    }

    public void attachToActivityForResult(int requestCode, int resultCode, Intent data) {
        // Results of other requests pass through untouched, so the activity can forward every
        // result here.
        if (requestCode != CODE_CAMERA && requestCode != CODE_ALBUM) {
            return;
        }
        // Any result other than RESULT_OK, including backing out of the camera, counts as a
        // cancel.
        if (resultCode != Activity.RESULT_OK) {
            failed(ERROR_CANCEL, new ArrayList<String>());
            return;
        }
        File source = null;
        // The camera writes into mCameraFile through EXTRA_OUTPUT and returns no picture in data,
        // so success is judged by the file existing and not being empty.
        if (requestCode == CODE_CAMERA) {
            if (mCameraFile != null && mCameraFile.exists() && mCameraFile.length() > 0) {
                source = mCameraFile;
            }
        } else if (data != null && data.getData() != null) {
            // The album returns a content Uri, which is copied so that both sources end up as a
            // file in the cache.
            source = copyToCache(data.getData());
        }
        if (source == null) {
            failed(ERROR_FILE, new ArrayList<String>());
            return;
        }
        // Without cropping, the listener gets the source itself: the camera file or the album
        // copy.
        if (!mIsTailor) {
            if (mListener != null) {
                mListener.successful(false, source, Uri.fromFile(source));
            }
            return;
        }
        // A null from tailor means the picture could not be decoded or written.
        File cropFile = tailor(source);
        if (cropFile == null) {
            failed(ERROR_FILE, new ArrayList<String>());
            return;
        }
        if (mListener != null) {
            mListener.successful(true, cropFile, Uri.fromFile(cropFile));
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != CODE_PERMISSION) {
            return;
        }
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            // A permission with no matching grant result counts as denied.
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        int way = mPendingWay;
        // Cleared before any callback, so a later result with no pending request opens nothing.
        mPendingWay = 0;
        // An empty permissions array, which the system gives when a request is interrupted, is
        // treated as a failure with no denied names.
        if (!denied.isEmpty() || permissions.length == 0) {
            failed(ERROR_PERMISSION, denied);
            return;
        }
        if (way == WAY_CAMERA) {
            openCamera();
        } else if (way == WAY_ALBUM) {
            openAlbum();
        }
    }

    /*----------------------------------------------------------------------------------------*/

    /**
     * Returns true when every permission the way needs is granted; otherwise asks for the missing
     * ones and returns false. Only permissions the app declares are asked for.
     */
    private boolean requestPermissionsFor(int way) {
        List<String> needed = new ArrayList<>();
        // The album hands its picture over with a read grant, so only the camera needs asking.
        if (way == WAY_CAMERA) {
            needed.add(android.Manifest.permission.CAMERA);
        }
        List<String> declared = declaredPermissions();
        List<String> missing = new ArrayList<>();
        for (String permission : needed) {
            // A permission the manifest does not list is not asked for, since the system would
            // deny it without a dialog; the camera then starts as it is.
            if (declared.contains(permission)
                    && ContextCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return true;
        }
        // Remembered so that onRequestPermissionsResult knows which source to open once the
        // permission is granted.
        mPendingWay = way;
        ActivityCompat.requestPermissions(mActivity, missing.toArray(new String[missing.size()]), CODE_PERMISSION);
        return false;
    }

    private List<String> declaredPermissions() {
        try {
            PackageInfo info = mActivity.getPackageManager().getPackageInfo(mActivity.getPackageName(), PackageManager.GET_PERMISSIONS);
            if (info.requestedPermissions != null) {
                return Arrays.asList(info.requestedPermissions);
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "declaredPermissions: " + e.getMessage());
        }
        // On failure the list is empty, so no permission is asked for.
        return new ArrayList<>();
    }

    private void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri uri;
        try {
            // A fresh file every time, which the camera app fills.
            mCameraFile = newCacheFile("IMG_");
            // The authority is the package name, so the app's FileProvider must be declared under
            // that name. Otherwise the IllegalArgumentException is caught and reported as
            // ERROR_FILE.
            uri = FileProvider.getUriForFile(mActivity, mActivity.getPackageName(), mCameraFile);
        } catch (IOException | IllegalArgumentException e) {
            Log.e(TAG, "openCamera: " + e.getMessage());
            failed(ERROR_FILE, new ArrayList<String>());
            return;
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        int flags = Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION;
        intent.addFlags(flags);
        // Older systems do not pass the grant on through EXTRA_OUTPUT, so every camera app gets it.
        List<ResolveInfo> cameras = mActivity.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo info : cameras) {
            mActivity.grantUriPermission(info.activityInfo.packageName, uri, flags);
        }
        try {
            mActivity.startActivityForResult(intent, CODE_CAMERA);
        } catch (android.content.ActivityNotFoundException e) {
            Log.e(TAG, "openCamera: no camera app");
            failed(ERROR_FILE, new ArrayList<String>());
        }
    }

    private void openAlbum() {
        // ACTION_PICK on the media store is tried first; GET_CONTENT with CATEGORY_OPENABLE is the
        // fallback when no app handles it.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        try {
            mActivity.startActivityForResult(intent, CODE_ALBUM);
        } catch (android.content.ActivityNotFoundException e) {
            Intent content = new Intent(Intent.ACTION_GET_CONTENT);
            content.setType("image/*");
            content.addCategory(Intent.CATEGORY_OPENABLE);
            try {
                mActivity.startActivityForResult(content, CODE_ALBUM);
            } catch (android.content.ActivityNotFoundException e2) {
                Log.e(TAG, "openAlbum: no gallery app");
                failed(ERROR_FILE, new ArrayList<String>());
            }
        }
    }

    private File newCacheFile(String prefix) throws IOException {
        // All files go into one cache subfolder, which is created on first use.
        File dir = new File(mActivity.getCacheDir(), "takepicture");
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        // Locale.US keeps the digits in the name ASCII whatever the device language is.
        String name = prefix + new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.US).format(new Date()) + ".jpg";
        return new File(dir, name);
    }

    /**
     * Copies a picked image (content Uri) into the cache, since callers want a File.
     */
    private File copyToCache(Uri uri) {
        InputStream in = null;
        OutputStream out = null;
        try {
            in = mActivity.getContentResolver().openInputStream(uri);
            // openInputStream may return null, which counts as an unreadable picture.
            if (in == null) {
                return null;
            }
            File file = newCacheFile("ALBUM_");
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            // An empty copy counts as a failure, so ERROR_FILE follows.
            return file.length() > 0 ? file : null;
        } catch (IOException | SecurityException e) {
            Log.e(TAG, "copyToCache: " + e.getMessage());
            return null;
        } finally {
            closeQuietly(in);
            closeQuietly(out);
        }
    }

    /**
     * Cuts the middle of the picture to aspectX:aspectY and scales it to outputX x outputY.
     */
    private File tailor(File source) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        // This first pass reads only the size and loads no pixels into memory.
        BitmapFactory.decodeFile(source.getAbsolutePath(), bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        // Decodes at no less than twice the output size, so large photos don't fill the memory.
        int sample = 1;
        // Worked example with a 300 x 300 output and a 4000 x 3000 photo: halving twice gives 1000
        // x 750, with both sides at least 600. A third halving would give 500 x 375, so sample
        // ends at 4.
        while (bounds.outWidth / (sample * 2) >= mOutputX * 2 && bounds.outHeight / (sample * 2) >= mOutputY * 2) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        if (bitmap == null) {
            return null;
        }
        int rotation = readRotation(source);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // A photo stored sideways, with EXIF 90 or 270, is measured with width and height swapped,
        // so the crop fits the picture as it is seen.
        boolean turned = rotation == 90 || rotation == 270;
        int shownWidth = turned ? height : width;
        int shownHeight = turned ? width : height;

        // Largest area of the wanted ratio in the middle of the shown picture.
        int cropWidth = shownWidth;
        // long keeps the product from overflowing int. Example: a shown size of 1000 x 750 at 1:1
        // gives a cropHeight of 1000, which is more than 750, so the crop becomes 750 x 750 at
        // left 125, top 0.
        int cropHeight = (int) ((long) shownWidth * mAspectY / mAspectX);
        if (cropHeight > shownHeight) {
            cropHeight = shownHeight;
            cropWidth = (int) ((long) shownHeight * mAspectX / mAspectY);
        }
        // At least one pixel each way, so the scale below never divides by zero.
        cropWidth = Math.max(1, cropWidth);
        cropHeight = Math.max(1, cropHeight);
        int left = (shownWidth - cropWidth) / 2;
        int top = (shownHeight - cropHeight) / 2;

        Bitmap shown = bitmap;
        if (rotation != 0) {
            Matrix rotate = new Matrix();
            rotate.postRotate(rotation);
            // Rotation comes before the crop because left and top are in the rotated picture's
            // coordinates.
            shown = Bitmap.createBitmap(bitmap, 0, 0, width, height, rotate, true);
        }
        Matrix scale = new Matrix();
        scale.postScale((float) mOutputX / cropWidth, (float) mOutputY / cropHeight);
        Bitmap cropped = Bitmap.createBitmap(shown, left, top, cropWidth, cropHeight, scale, true);
        // Filtering and float rounding can leave the result a pixel off, so it is scaled once more
        // to the exact output size.
        if (cropped.getWidth() != mOutputX || cropped.getHeight() != mOutputY) {
            cropped = Bitmap.createScaledBitmap(cropped, mOutputX, mOutputY, true);
        }

        OutputStream out = null;
        try {
            File cropFile = newCacheFile("CROP_");
            out = new FileOutputStream(cropFile);
            // Saved as JPEG at quality 90; a false return from compress gives null and leads to
            // ERROR_FILE.
            if (!cropped.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                return null;
            }
            return cropFile;
        } catch (IOException e) {
            Log.e(TAG, "tailor: " + e.getMessage());
            return null;
        } finally {
            closeQuietly(out);
        }
    }

    private int readRotation(File file) {
        try {
            ExifInterface exif = new ExifInterface(file.getAbsolutePath());
            // Only plain rotations are read; flipped or transposed orientations fall to 0 and are
            // not corrected.
            switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            // A file without readable EXIF is taken as upright.
            return 0;
        }
    }

    /**
     * Failures go nowhere when no listener is set.
     */
    private void failed(int errorCode, List<String> deniedPermissions) {
        if (mListener != null) {
            mListener.failed(errorCode, deniedPermissions);
        }
    }

    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                // Errors on close are swallowed so that the finally blocks calling this cannot
                // throw.
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
