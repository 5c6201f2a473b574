/*
 * Inflates a layout holding an image and a list, reads an image path from the fragment arguments,
 * and loads that image into the ImageView with Glide. A path is prefixed with a fixed API base
 * unless it already contains "http".
 */
package com.alsavo.yrjwash.activity.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.alsavo.yrjwash.R;
import com.bumptech.glide.Glide;

public class ServiceFragment extends Fragment{

    private String title_img = "";
    private ImageView title_img_imageView;
    private ListView pingjia_listView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_one, container, false);
        //不可以直接findViewById()需声明view 为下
        title_img_imageView = (ImageView)view.findViewById(R.id.title_img_imageView);
        pingjia_listView = (ListView)view.findViewById(R.id.pingjia_listView);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments or without this key, title_img keeps its initial value.
            title_img = bundle.getString("title_img", "");
        }

        if (!title_img.contains("http")) {
            title_img = "http://service.example/Api/"+title_img;
        }
        Glide.with(this).load(title_img).into(title_img_imageView);

        return view;
    }


}
