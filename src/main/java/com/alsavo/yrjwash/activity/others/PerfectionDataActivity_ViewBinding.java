/*
 * Connects PerfectionDataActivity's eight view fields to the layout and sends clicks from five
 * views to onViewClicked. The click-target views are also kept in this class, so unbind can remove
 * their listeners after it has cleared the activity's fields. data_back_tv gets a click listener
 * but has no field, so it is only kept here.
 */
package com.alsavo.yrjwash.activity.others;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.util.CircleImageView;

public class PerfectionDataActivity_ViewBinding implements Unbinder {
  private PerfectionDataActivity target;

  /**
   * These references are the views given click listeners. They are stored separately so unbind can
   * detach the listeners even for a view without a field.
   */
  private View viewBirthdayTv;

  private View viewNikeNameTv;

  private View viewHeandImg;

  private View viewTvAccomplishBtn;

  private View viewDataBackTv;

  public PerfectionDataActivity_ViewBinding(PerfectionDataActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PerfectionDataActivity_ViewBinding(final PerfectionDataActivity target, View source) {
    this.target = target;

    target.paswEdit = Utils.findRequiredViewAsType(source, R.id.pasw_edit, "field 'paswEdit'", EditText.class);
    View view;
    // The lookup and the cast are separate steps because the same view is also used for the
    // listener. The message names both the field and the method, so an error points at whichever
    // binding failed.
    view = Utils.findRequiredView(source, R.id.birthday_tv, "field 'birthdayTv' and method 'onViewClicked'");
    target.birthdayTv = Utils.castView(view, R.id.birthday_tv, "field 'birthdayTv'", TextView.class);
    viewBirthdayTv = view;
    // DebouncingOnClickListener drops extra clicks that arrive before its reset runs, so a quick
    // double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ch1 = Utils.findRequiredViewAsType(source, R.id.ch1, "field 'ch1'", RadioButton.class);
    target.ch2 = Utils.findRequiredViewAsType(source, R.id.ch2, "field 'ch2'", RadioButton.class);
    // The nickname field is also routed to onViewClicked, but that method has no case for its id.
    view = Utils.findRequiredView(source, R.id.nike_name_tv, "field 'nikeNameTv' and method 'onViewClicked'");
    target.nikeNameTv = Utils.castView(view, R.id.nike_name_tv, "field 'nikeNameTv'", EditText.class);
    viewNikeNameTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.heand_img, "field 'heandImg' and method 'onViewClicked'");
    target.heandImg = Utils.castView(view, R.id.heand_img, "field 'heandImg'", CircleImageView.class);
    viewHeandImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_accomplish_btn, "field 'tvAccomplishBtn' and method 'onViewClicked'");
    target.tvAccomplishBtn = Utils.castView(view, R.id.tv_accomplish_btn, "field 'tvAccomplishBtn'", TextView.class);
    viewTvAccomplishBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rgroup = Utils.findRequiredViewAsType(source, R.id.rgroup, "field 'rgroup'", RadioGroup.class);
    // This view is only bound for its click, which finishes the activity through onViewClicked.
    view = Utils.findRequiredView(source, R.id.data_back_tv, "method 'onViewClicked'");
    viewDataBackTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PerfectionDataActivity target = this.target;
    // target is cleared before anything else, so a repeated unbind throws instead of calling
    // setOnClickListener on views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.paswEdit = null;
    target.birthdayTv = null;
    target.ch1 = null;
    target.ch2 = null;
    target.nikeNameTv = null;
    target.heandImg = null;
    target.tvAccomplishBtn = null;
    target.rgroup = null;

    // Removing each listener drops its link to the activity. The stored view reference is then
    // cleared.
    viewBirthdayTv.setOnClickListener(null);
    viewBirthdayTv = null;
    viewNikeNameTv.setOnClickListener(null);
    viewNikeNameTv = null;
    viewHeandImg.setOnClickListener(null);
    viewHeandImg = null;
    viewTvAccomplishBtn.setOnClickListener(null);
    viewTvAccomplishBtn = null;
    viewDataBackTv.setOnClickListener(null);
    viewDataBackTv = null;
  }
}
