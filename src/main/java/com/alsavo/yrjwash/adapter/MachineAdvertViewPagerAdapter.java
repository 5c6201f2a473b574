/*
 * Banner adapter that shows one stretched advert image per position and opens the advert's link
 * when an image is tapped. getView reuses one ImageView per position from imageViewMap, reloads
 * the image through Glide on every call, and tags the view with its position. The shared onClick
 * reads that tag back to find the advert's ad_url and starts WebURLActivity with it.
 */
package com.alsavo.yrjwash.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.activity.others.WebURLActivity;
import com.alsavo.yrjwash.base.BannerAdapter;
import com.alsavo.yrjwash.entity.bean.IndexPage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MachineAdvertViewPagerAdapter extends BannerAdapter implements View.OnClickListener {

    /**
     * One ImageView per position, created on first request and reused afterwards; entries are
     * never removed.
     */
    Map<Integer, ImageView> imageViewMap = new HashMap<>();
    List<IndexPage.DataBean.AdvertBean> advertBeen;
    private final Activity context;

    public MachineAdvertViewPagerAdapter(List<IndexPage.DataBean.AdvertBean> advertBeen, Activity context) {
        this.advertBeen = advertBeen;
        this.context = context;
    }

    @Override
    public View getView(LayoutInflater layoutInflater, int position) {

        ImageView imageView = imageViewMap.get(position);
        if (imageView == null) { // 第一次创建的情况

            imageView = new ImageView(context);
            imageViewMap.put(position, imageView);

        }

        // Scale type, image load, tag and listener are applied again on every call, including for
        // a reused view.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY); // 图片拉伸铺满

        String path = advertBeen.get(position).getAbs_url();

        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.ic_default);
        // Glide shows the default drawable until the advert's abs_url image has loaded.
        Glide.with(context).load(path).apply(options).into(imageView);

        // The position tag lets the single shared onClick tell which advert was tapped.
        imageView.setTag(R.id.advert_viewpager_imageview, position); // 往imageview设置tag属性，参数一是tag的key，参数二是tag的值
        imageView.setOnClickListener(this);

        return imageView;
    }

    @Override
    public int getCount() {
        return advertBeen.size();
    }


    @Override
    public void onClick(View v) {

        int position = (int) v.getTag(R.id.advert_viewpager_imageview);
        String ad_url = advertBeen.get(position).getAd_url();
        // A null or empty ad_url makes the tap do nothing; otherwise the link is passed to
        // WebURLActivity under the url key.
        if (TextUtils.isEmpty(ad_url))
            return;
        Intent intent = new Intent(context, WebURLActivity.class);
        intent.putExtra("url", ad_url);
        context.startActivity(intent);

    }

}
