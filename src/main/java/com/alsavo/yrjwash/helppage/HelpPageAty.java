/*
 * Shows a swipeable intro of six full-screen images and then lets the user move on to the login
 * screen. initialized fills list with drawable ids and hands it to HelpPageAdapter for the
 * ViewPager. It also registers a page listener that reveals the go button once the last page is
 * selected. Tapping go starts LoginAty and finishes this screen.
 */
package com.alsavo.yrjwash.helppage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zero.android.common.view.banner.BannerAdapter;

import com.bumptech.glide.Glide;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.alsavo.yrjwash.BaseAty;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.login.LoginAty;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能:启动页(帮助页)
 */

public class HelpPageAty extends BaseAty {


    @ViewInject(R.id.help_page)
    private ViewPager help_page;
    @ViewInject(R.id.go)
    private TextView go;

    /**
     * Drawable ids in page order. The adapter holds this same list, so both its page count and the
     * last-page check follow it.
     */
    private List<HelpPage> list = new ArrayList<HelpPage>();
    private HelpPageAdapter adapter;
    @Override
    protected int getLayoutResId() {
        return R.layout.aty_help_page;
    }

    @Override
    protected void initialized() {

        list.add(new HelpPage(R.drawable.help_page1));
        list.add(new HelpPage(R.drawable.help_page2));
        list.add(new HelpPage(R.drawable.help_page3));
        list.add(new HelpPage(R.drawable.help_page4));
        list.add(new HelpPage(R.drawable.help_page5));
        list.add(new HelpPage(R.drawable.help_page6));
        adapter = new HelpPageAdapter(this, list);
        help_page.setAdapter(adapter);
        help_page.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // 最后一页显示进入按钮
                if (position == list.size()-1){
                    if (go.getVisibility() != View.VISIBLE){
                        go.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });

    }
    @Override
    protected void requestData() {

    }

    @Override
    @OnClick(R.id.go)
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.go:
                // Finishing right after starting LoginAty means back from the login screen does
                // not return to the intro.
                startActivity(new Intent(this, LoginAty.class));
                finish();
                break;

            default:
                break;
        }
    }
    /**
     * Builds a fresh ImageView for each page instead of inflating a layout. position indexes
     * straight into list, so it must stay below getCount.
     */
    private static class HelpPageAdapter extends BannerAdapter {
        private List<HelpPage> list;
        private Context context;
        private LayoutInflater inflater;

        public HelpPageAdapter(Context context, List<HelpPage> list) {
            super();
            this.context = context;
            inflater = LayoutInflater.from(context);
            this.list = list;
        }

        @Override
        public View getView(LayoutInflater inflater, int position) {
            ImageView imageView = new ImageView(context);
            imageView.setBackgroundColor(Color.WHITE);
            // Boxing the id as Integer selects Glide's resource-id load, which fills the view
            // asynchronously over the white background.
            Glide.with(context).load(Integer.valueOf(list.get(position).getValue())).into(imageView);

            return imageView;
        }

        @Override
        public int getCount() {
            return list.size();
        }

    }
    /**
     * 帮助页 实体类
     */
    private static class HelpPage {

        /**
         * Drawable resource id of one page. The no-argument constructor leaves it 0.
         */
        private int value;

        public HelpPage() {
            super();
        }
        public HelpPage(int value) {
            super();
            this.value = value;
        }
        public int getValue() {
            return value;
        }
        public void setValue(int value) {
            this.value = value;
        }

    }

}
