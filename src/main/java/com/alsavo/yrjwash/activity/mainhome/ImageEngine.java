package com.alsavo.yrjwash.activity.mainhome;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

/**
 * 自定义的加载引擎接口
 */
public interface ImageEngine {


    /**
     * 加载图片（大图）
     * @param context
     * @param resizeX
     * @param resizeY
     * @param imageView
     * @param url
     */
    void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri url);

    /**
     * 加载图片缩略图
     * @param context
     * @param resize
     * @param placeholder
     * @param imageView
     * @param uri
     */
    void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri);

    /**
     * 加载gif图（大图）
     * @param context
     * @param resizeX
     * @param resizeY
     * @param imageView
     * @param url
     */
    void loadGifImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri url);

    /**
     * 加载gif图缩略图
     * @param context
     * @param resize
     * @param placeholder
     * @param imageView
     * @param uri
     */
    void loadGifThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri);

    /**
     * 是否可以加载gif图
     */
    boolean supportAnimatedGif();
}
