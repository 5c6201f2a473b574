/*
 * Binds the header holder's avatar, nickname, account and news views plus the settings icon.
 * Clicks on the settings icon, the basic-info block and the news block are all routed to
 * target.onViewClicked. The three clicked views are kept in fields so that unbind can remove their
 * listeners. unbind then drops every reference, and a second call throws IllegalStateException.
 */
package com.alsavo.yrjwash.adapter.minepage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alsavo.yrjwash.R;

public class MinePageHandAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MinePageHandAdapter.ViewHolder target;

  private View settingIvClick;

  private View baseInfoLinLayoutClick;

  private View newsFraLayoutClick;

  @UiThread
  public MinePageHandAdapter$ViewHolder_ViewBinding(final MinePageHandAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.myHeadIv = Utils.findRequiredViewAsType(source, R.id.my_head_iv, "field 'myHeadIv'", ImageView.class);
    target.userNicknameTv = Utils.findRequiredViewAsType(source, R.id.user_nickname_tv, "field 'userNicknameTv'", TextView.class);
    target.userAccountTv = Utils.findRequiredViewAsType(source, R.id.user_account_tv, "field 'userAccountTv'", TextView.class);
    target.haveNewsTv = Utils.findRequiredViewAsType(source, R.id.have_news_tv, "field 'haveNewsTv'", TextView.class);
    View view;
    // The description names both a field and a method because this one view is stored on the
    // holder and is also a click target. castView then checks that it is an ImageView.
    view = Utils.findRequiredView(source, R.id.setting_iv, "field 'settingIv' and method 'onViewClicked'");
    target.settingIv = Utils.castView(view, R.id.setting_iv, "field 'settingIv'", ImageView.class);
    settingIvClick = view;
    // DebouncingOnClickListener disables all such listeners after a click until a message posted
    // to the view runs, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The info and news layouts are not stored on the holder. They are only looked up to receive
    // the click listener.
    view = Utils.findRequiredView(source, R.id.base_info_lin_layout, "method 'onViewClicked'");
    baseInfoLinLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.news_fra_layout, "method 'onViewClicked'");
    newsFraLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MinePageHandAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myHeadIv = null;
    target.userNicknameTv = null;
    target.userAccountTv = null;
    target.haveNewsTv = null;
    target.settingIv = null;

    // Each listener is removed before the stored view reference is dropped, since that reference
    // is the only handle left to it.
    settingIvClick.setOnClickListener(null);
    settingIvClick = null;
    baseInfoLinLayoutClick.setOnClickListener(null);
    baseInfoLinLayoutClick = null;
    newsFraLayoutClick.setOnClickListener(null);
    newsFraLayoutClick = null;
  }
}
