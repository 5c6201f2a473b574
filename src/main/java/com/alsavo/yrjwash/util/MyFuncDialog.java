/*
 * A dialog that pages through pushed notice entries in a ViewPager, one image page per entry, with
 * a text view that closes it. Glide loads each page's image from the entry's image URL. Tapping an
 * image opens AllH5Activity on the entry's jump URL when that URL isn't empty. The pages are built
 * once in onCreate from the list passed to the constructor.
 */
package com.alsavo.yrjwash.util;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.activity.others.AllH5Activity;
import com.alsavo.yrjwash.adapter.NoticeAdapter;
import com.alsavo.yrjwash.entity.netData.push.PushDetailBean;

import java.util.ArrayList;
import java.util.List;

public class MyFuncDialog extends Dialog {

    private List<PushDetailBean.DataBean.ListBean> listBeen = new ArrayList<>();

    /**
     * Keeps the caller's list reference, which replaces the empty default list, and the context
     * used later for Glide and for starting activities.
     */
    public MyFuncDialog(Context context,List<PushDetailBean.DataBean.ListBean> listBeen) {
        super(context, R.style.selfDefDialog);
        this.context = context;
        this.listBeen=listBeen;
    }

    // 创建元素
    private ViewPager mViewPager;
    private TextView textView;
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setWindowAnimations(R.style.popupAnimation);
        setContentView(R.layout.dialog_layout);
        mViewPager = (ViewPager) findViewById(R.id.viewpager);
        textView = (TextView) findViewById(R.id.textView3);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              MyFuncDialog.this.dismiss();
            }
        });
        // 设置ViewPager所需要加载页面数据
        mViewPager.setAdapter(createAdapter());
    }
    /**
     * 构建ViewPagerAdapter
     */
    private PagerAdapter createAdapter() {

        List<View> adapterViews = new ArrayList<>();
        // Builds one page per entry in list order; an empty list gives a pager with no pages.
        for (int i = 0; i < listBeen.size(); i++) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.adapter_view_layout, null);
            final ImageView mImgView = (ImageView) view.findViewById(R.id.imageView);
            Glide.with(context).load(listBeen.get(i).getImg_url()).into(mImgView);
            // finalI copies the loop index because the anonymous click listener can only capture
            // effectively final locals.
            final int finalI = i;
            mImgView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When the jump URL is empty, a tap does nothing and the dialog stays open.
                    // Otherwise the dialog is dismissed before the H5 screen starts, with the jump
                    // URL followed by TextUtil.M_idBase64code().
                    if (!Utils.isEmpty(listBeen.get(finalI).getJump_url())) {
                        dismiss();
                        Intent intent = new Intent(context, AllH5Activity.class);
                        intent.putExtra("title", listBeen.get(finalI).getTitle());
                        intent.putExtra("url", listBeen.get(finalI).getJump_url() + TextUtil.M_idBase64code());
                        context.startActivity(intent);
                    }
                }
            });
            adapterViews.add(view);
        }
        // NoticeAdapter receives the views already built above.
        PagerAdapter adapter = new NoticeAdapter(adapterViews);
        return adapter;
    }

}
