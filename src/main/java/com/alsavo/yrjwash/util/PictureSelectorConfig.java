/*
 * Starts the PhotoPicker image chooser with the camera and GIFs shown and preview turned off. The
 * limit is either a maximum set by the caller or the builder's default count. Both methods use the
 * same request code, so the activity receives both kinds of result under that one code.
 */
package com.alsavo.yrjwash.util;

import android.app.Activity;

import me.iwf.photopicker.PhotoPicker;

/**
 * Describe: 头像选择
 */
public class PictureSelectorConfig {
    /**
     * 1 初始化 选择相册 ， 多图
     */
    public static void initMultiConfig(Activity activity, int canSelMaxEdNums) {
        PhotoPicker.builder()
                .setPhotoCount(canSelMaxEdNums) // 最大选择图片数量
                .setShowCamera(true) // 是否显示拍照按钮
                .setShowGif(true) // 是否显示动态图
                .setPreviewEnabled(false)  // 是否可以预览
                .start(activity, 0x00e9);

    }

    /**
     * 2 初始化 选择相册 ， 单张
     */
    public static void initSingleConfig(Activity activity) {
        PhotoPicker.builder()
                .setShowCamera(true) // 是否显示拍照按钮
                .setShowGif(true) // 是否显示动态图
                .setPreviewEnabled(false) // 是否可以预览
                .start(activity, 0x00e9);
    }
}
