/*
 * Connects JzServiceActivity's annotated fields and click method to the views in its layout, in
 * the form ButterKnife.bind uses. The constructor looks up each required view by id, casts it to
 * the field's type and stores it in the activity. The two tab layouts and the submit button also
 * get a debouncing click listener that forwards to onViewClicked, and those three views are kept
 * so unbind can detach the listeners. unbind clears every field and listener, and it can succeed
 * only once.
 */
package com.alsavo.yrjwash.activity.housekeeping;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.util.EChangeScrollView;

public class JzServiceActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; set to null by unbind, which marks the bindings as cleared.
   */
  private JzServiceActivity target;

  /**
   * Kept separately so the listeners can be removed after the activity's fields are nulled.
   */
  private View serviceTabLinnerView;
  private View pingjiaTabLinnerView;
  private View bottomSubmitNowView;

  @UiThread
  public JzServiceActivity_ViewBinding(JzServiceActivity target) {
    // Searches the whole window by using its decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JzServiceActivity_ViewBinding(final JzServiceActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an error naming the field if the view is missing or is not an EChangeScrollView.
    target.jzService_scrollView = Utils.findRequiredViewAsType(source, R.id.jzService_scrollView, "field 'jzService_scrollView'", EChangeScrollView.class);
    target.introduce_text_bg = Utils.findRequiredViewAsType(source, R.id.introduce_text_bg, "field 'introduce_text_bg'", TextView.class);
    target.pingjia_text_bg = Utils.findRequiredViewAsType(source, R.id.pingjia_text_bg, "field 'pingjia_text_bg'", TextView.class);
    // Lookup and cast are split here so the same view can also receive the click listener.
    view = Utils.findRequiredView(source, R.id.service_tab_linner, "field 'service_tab_linner' and method 'onViewClicked'");
    target.service_tab_linner = Utils.castView(view, R.id.service_tab_linner, "field 'service_tab_linner'", LinearLayout.class);
    serviceTabLinnerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pingjia_tab_linner, "field 'pingjia_tab_linner' and method 'onViewClicked'");
    target.pingjia_tab_linner = Utils.castView(view, R.id.pingjia_tab_linner, "field 'pingjia_tab_linner'", LinearLayout.class);
    pingjiaTabLinnerView = view;
    // Debouncing drops rapid repeat taps, so one tap switches to the evaluation page once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pageView, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.bottom_submit_now, "field 'bottom_submit_now' and method 'onViewClicked'");
    target.bottom_submit_now = Utils.castView(view, R.id.bottom_submit_now, "field 'bottom_submit_now'", Button.class);
    bottomSubmitNowView = view;
    // A quick double tap on the submit button starts JzOrderActivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageView_service_head = Utils.findRequiredViewAsType(source, R.id.imageView_service_head, "field 'imageView_service_head'", ImageView.class);
    target.textView1 = Utils.findRequiredViewAsType(source, R.id.jz_server_text_1, "field 'textView1'", TextView.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.jz_server_text_2, "field 'textView2'", TextView.class);
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.jz_server_text_3, "field 'textView3'", TextView.class);
    target.textView4 = Utils.findRequiredViewAsType(source, R.id.jz_server_text_4, "field 'textView4'", TextView.class);
    // The layout ids text2 and text3 bind to textView5 (price) and textView6 (old price), not to
    // fields with matching names.
    target.textView5 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'textView5'", TextView.class);
    target.textView6 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'textView6'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JzServiceActivity target = this.target;
    // A repeated unbind throws instead of acting on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jzService_scrollView = null;
    target.introduce_text_bg = null;
    target.pingjia_text_bg = null;
    target.service_tab_linner = null;
    target.pingjia_tab_linner = null;
    target.viewPager = null;
    target.bottom_submit_now = null;
    target.imageView_service_head = null;
    target.textView1 = null;
    target.textView2 = null;
    target.textView3 = null;
    target.textView4 = null;
    target.textView5 = null;
    target.textView6 = null;

    // Detaching the listeners drops their references to the activity held by these views.
    serviceTabLinnerView.setOnClickListener(null);
    serviceTabLinnerView = null;
    pingjiaTabLinnerView.setOnClickListener(null);
    pingjiaTabLinnerView = null;
    bottomSubmitNowView.setOnClickListener(null);
    bottomSubmitNowView = null;
  }
}
