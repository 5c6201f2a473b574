/*
 * Wraps one Glide request: it builds options from the placeholder, the error image and the target
 * size, optionally adds a circle crop, and loads the url into the given ImageView.
 */
package com.alsavo.yrjwash.tools;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads network images through Glide.
 */
public class GlideImgManager {

    /**
     * Loads url into iv at width x height pixels.
     *
     * @param erroImg  shown when loading fails
     * @param emptyImg shown while loading
     * @param tag      0: cut to a circle; otherwise the image as it is
     */
    public static void glideLoader(Context context, String url, int erroImg, int emptyImg, ImageView iv,
                                   int tag, int width, int height) {
        RequestOptions options = new RequestOptions()
                .placeholder(emptyImg)
                .error(erroImg)
                .override(width, height);
        // Only tag 0 crops. Any other value, e.g. 1, leaves the size override as the only change
        // to the image.
        if (tag == 0) {
            options = options.transform(new CircleCrop());
        }
        Glide.with(context).load(url).apply(options).into(iv);
    }
}
