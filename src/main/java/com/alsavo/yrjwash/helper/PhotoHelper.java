/*
 * Supplies cache paths and file names for photo files and can ask the system media scanner to
 * index a photo. The constructor only checks that external storage is mounted and shows a toast if
 * it is not. The directory and file-name getters fall back to defaults when nothing was set.
 * cacheDirectoryName takes a folder name under the external storage root, while cacheDirectoryPath
 * takes a full path.
 */
package com.alsavo.yrjwash.helper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import xhh.mvp.view.toast.XToast;

public class PhotoHelper {
    /**
     * Request codes for startActivityForResult; they differ from each other and from PhotoManage's
     * codes.
     */
    public final static int TAKE_REQUEST_CODE = 100000;
    public final static int PICK_REQUEST_CODE = 100001;

    class PhotoAlbum {

    }

    String cacheDirectoryPath;
    String cacheFileName;


    public PhotoHelper() {
        //判断是否有SD卡
        String status = Environment.getExternalStorageState();
        if (!status.equals(Environment.MEDIA_MOUNTED)) {
            XToast.makeImg("无法获取SD卡，请检查SD卡是否插入，或者禁用了SD卡权限").show();
            return;
        }
    }


    public String getCacheFileName() {
        // When no name is set, a new one is built on each call from the current time to the
        // millisecond, so calls in different milliseconds give different names.
        return cacheFileName == null ? defaultCacheFileName() : cacheFileName;
    }

    private String defaultCacheFileName() {
        return "android_up_load" + new SimpleDateFormat("yyyyMMdd_HHmmssSSS").format(new Date());
    }

    public String getCache() {
        return cacheDirectoryPath == null ? defaultCacheDirectoryPath() : cacheDirectoryPath;
    }

    public PhotoHelper cacheDirectoryName(String cacheDirectoryPath) {
        // The argument is joined under the external storage root, so pass a folder name, not a
        // full path.
        this.cacheDirectoryPath = Environment.getExternalStorageDirectory().getPath() + File.separator + cacheDirectoryPath;
        return this;
    }

    /**
     * Stores the argument as given, so it must already be a full path.
     */
    public PhotoHelper cacheDirectoryPath(String cacheDirectoryPath) {
        this.cacheDirectoryPath = cacheDirectoryPath;
        return this;
    }

    private String defaultCacheDirectoryPath() {
        return Environment.getExternalStorageDirectory().getPath() + File.separator + "PhotoHelperCache";
    }



    /**
     * Sends a media-scan broadcast for the given Uri so the gallery can list the file.
     */
    public static void galleryAddPic(Uri photoUri, Activity mActivity) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = photoUri;
        mediaScanIntent.setData(contentUri);
        mActivity.sendBroadcast(mediaScanIntent);
    }

}
