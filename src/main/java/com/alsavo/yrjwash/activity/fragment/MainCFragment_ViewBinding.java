/*
 * Generated ButterKnife binding that fills MainCFragment's four view fields from the inflated
 * layout and wires the record text's click to onViewClicked. Each lookup fails when the view is
 * missing or of another type. unbind reverses all of this and may run only once.
 */
package com.alsavo.yrjwash.activity.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alsavo.yrjwash.R;

public class MainCFragment_ViewBinding implements Unbinder {
  private MainCFragment target;

  private View jzRecordTextView;

  public MainCFragment_ViewBinding(final MainCFragment target, View source) {
    this.target = target;

    View view;
    target.jz_img_introduce = Utils.findRequiredViewAsType(source, R.id.jz_img_introduce, "field 'jz_img_introduce'", ImageView.class);
    target.jz_ListView = Utils.findRequiredViewAsType(source, R.id.jz_ListView, "field 'jz_ListView'", ListView.class);
    // The record text is first looked up as a plain View so the same reference can fill the field
    // and carry the debounced click listener. That reference is kept in jzRecordTextView so unbind
    // can detach the listener.
    view = Utils.findRequiredView(source, R.id.jz_record_text, "field 'jz_record_text' and method 'onViewClicked'");
    target.jz_record_text = Utils.castView(view, R.id.jz_record_text, "field 'jz_record_text'", TextView.class);
    jzRecordTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.back_layout = Utils.findRequiredViewAsType(source, R.id.back_layout, "field 'back_layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MainCFragment target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jz_img_introduce = null;
    target.jz_ListView = null;
    target.jz_record_text = null;
    target.back_layout = null;

    // Removing the listener drops its reference to the fragment.
    jzRecordTextView.setOnClickListener(null);
    jzRecordTextView = null;
  }
}
