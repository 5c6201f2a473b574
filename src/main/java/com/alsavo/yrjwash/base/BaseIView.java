package com.alsavo.yrjwash.base;

import com.alsavo.yrjwash.entity.netData.push.PushDetailBean;

import xhh.mvp.MvpIView;

/**
 * 扩展封装的MvpIView
 */
public interface BaseIView extends MvpIView {
    //弹窗
    void showImgDialog(PushDetailBean.DataBean PushDetail);
    //弹窗
    void showContentDialog(PushDetailBean.DataBean PushDetail);
    //弹窗
    void showFuncDialog(PushDetailBean.DataBean PushDetail);
    //轮播
    void showCarousel(PushDetailBean.DataBean PushDetail);
}
