/*
 * Takes or picks photos through system activities and writes bitmaps to files. A PhotoManage
 * instance keeps a target folder, mFile, and the photo file with its Uri. The constructor creates
 * the default folder PhotoMan under the external storage root. The in methods change the folder,
 * and the save methods pick the photo file and set its Uri. openCamera then starts the camera with
 * that Uri as the output target and request code TAKE_PHOTO. The static helpers open the picker,
 * trigger a media scan, or write a bitmap as JPEG, either at full quality or stepped down to fit a
 * size limit.
 */
package com.alsavo.yrjwash.helper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 照相类
 */
@Deprecated
public class PhotoManage {
    /**
     * Request codes passed to startActivityForResult, so the caller can tell camera results from
     * picker results.
     */
    public final static int TAKE_PHOTO = 10000;
    public final static int PICK_PHOTO = 10001;
    private Activity mActivity;
    private File mFile;
    private File mPhotoFile;
    private Uri uri;

    public PhotoManage(Activity activity) {
        mActivity = activity;
        //默认文件夹
        String filePath = Environment.getExternalStorageDirectory().getPath();
        File saveFile = new File(filePath + "/PhotoMan");
        if (!saveFile.exists()) {
            saveFile.mkdirs();
        }
        mFile = saveFile;
    }

    public static PhotoManage create(Activity activity) {
        // Rejects null here so the failure happens at creation rather than on the first camera
        // launch.
        if (activity == null) throw new IllegalArgumentException("Activity不能为空");
        return new PhotoManage(activity);
    }

    public PhotoManage openCamera() {
        // When no file was chosen, save() picks a timestamp name in the current folder; a file
        // chosen earlier is kept.
        if (uri == null) save();
        //启动相机拍摄
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        //SDK 24及以上，使用Uri.fromFile本地文件跳转会报错
        //使用FileProvider来替代
        if (Build.VERSION.SDK_INT >= 24) {
            // On SDK 24 and up, the file Uri from save is replaced with a content Uri whose
            // authority string must match a FileProvider declared by the app. The read flag lets
            // the camera app use that Uri.
            uri = FileProvider.getUriForFile(mActivity, "com.alsavo.yrjwash", mPhotoFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        mActivity.startActivityForResult(intent, TAKE_PHOTO);
        return this;
    }


    /**
     * 指定用来保存图片的文件夹
     * 默认Environment.getExternalStorageDirectory().getPath() +"/PhotoMan";
     * file为文件夹，不可以为具体文件
     *
     * @param file
     */

    public PhotoManage in(File file) {
        // An existing non-directory is rejected, while a missing path is created as a directory.
        if (file.exists()) {
            if (!file.isDirectory())
                throw new IllegalArgumentException("函数in接收目录参数，file不是目录");
        } else file.mkdirs();
        mFile = file;
        return this;
    }

    /**
     * 指定用来保存图片的文件夹
     * 默认Environment.getExternalStorageDirectory().getPath() +"/PhotoMan";
     * fileName为相对外部存储根目录的文件夹名
     *
     * @param fileName
     */
    public PhotoManage in(String fileName) {
        String filePath = Environment.getExternalStorageDirectory().getPath();
        // The name is taken relative to the external storage root, so PhotoMan gives the default
        // folder again.
        File saveFile = new File(filePath + "/" + fileName);
        if (!saveFile.exists()) {
            saveFile.mkdirs();
        }
        mFile = saveFile;
        return this;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * 照片文件夹
     *
     * @return
     */
    public File getSaveFile() {
        return mFile;
    }

    /**
     * 图片对应的File文件
     *
     * @return
     */
    public File getPhotoFile() {
        return mPhotoFile;
    }

    /**
     * 图片的Uri
     *
     * @return
     */
    public Uri getUri() {
        return uri;
    }

    /**
     * 设置相机拍摄照片的存储地址
     *
     * @param photoFile
     */
    public PhotoManage save(File photoFile) {
        // An existing file at the path is deleted first; if it survives the delete, the call
        // throws rather than let the camera write over it.
        if (photoFile == null) throw new IllegalArgumentException("File不能为空,拍摄的照片将存储为File文件");
        if (photoFile.exists()) {
            photoFile.delete();
            if (photoFile.exists()) throw new IllegalArgumentException("文件已存在且无法覆盖（无法删除）");
        }
        mPhotoFile = photoFile;
        uri = Uri.fromFile(mPhotoFile);
        // The folder becomes the photo's parent, so a later save(String) puts its file next to
        // this photo.
        mFile = mPhotoFile.getParentFile();
        return this;
    }

    /**
     * @param fileName 文件名，存放在当前保存文件夹下
     * @return
     */
    public PhotoManage save(String fileName) {
        // Resolved against the current folder, which the last in or save call set.
        File photoFile = new File(mFile, fileName);
        return save(photoFile);
    }

    /**
     * 使用默认名称
     *
     * @return
     */
    public PhotoManage save() {
        // The name has only second precision, so two calls in the same second give the same name,
        // and save(File) deletes the earlier file.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");
        File photoFile = new File(mFile, sdf.format(new Date()) + ".jpg");
        return save(photoFile);
    }

    public static void openPhoto(Activity activity) {
        // Opens the system image picker; the result comes back to the activity with request code
        // PICK_PHOTO.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        activity.startActivityForResult(intent, PICK_PHOTO);
    }


    public static void galleryAddPic(Uri photoUri, Activity mActivity) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = photoUri;
        mediaScanIntent.setData(contentUri);
        mActivity.sendBroadcast(mediaScanIntent);
    }


    public static void savaImg(Bitmap bit, File btmFile) {
        try {
            FileOutputStream fos = new FileOutputStream(btmFile);
            // Quality 100 is the top JPEG setting; both IO failures are rethrown unchecked.
            bit.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            throw new RuntimeException(e);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * @param bmp         要压缩的图片
     * @param file        目标文件
     * @param maxkilobyte 目标文件的大小上限,单位:KB
     */
    public static void compressBmpToFile(Bitmap bmp, File file, int maxkilobyte) {
        // Starts at quality 80 and, while the size in whole KB (integer division) is over
        // maxkilobyte, re-encodes 10 lower, down to 0. Example with maxkilobyte 100: suppose
        // quality 80 gives 250 KB, 70 gives 180, 60 gives 120 and 50 gives 95. The loop then stops
        // at 50. A 100.9 KB result counts as 100 and passes.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 80;
        bmp.compress(Bitmap.CompressFormat.JPEG, options, baos);
        // 质量不能低于0
        while (baos.toByteArray().length / 1024 > maxkilobyte && options > 0) {
            baos.reset();
            options -= 10;
            bmp.compress(Bitmap.CompressFormat.JPEG, options, baos);
        }
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // Writes the last encoding, even if the size limit was never met and the quality
            // reached 0.
            fos.write(baos.toByteArray());
            fos.flush();
            fos.close();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

}
