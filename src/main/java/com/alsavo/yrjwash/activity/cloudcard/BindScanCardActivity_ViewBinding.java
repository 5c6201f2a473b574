/*
 * Binds BindScanCardActivity's fields to views found by id in a source view. Clicks on image_scan,
 * scan_submit_button and icon_enter_number go to target.OnViewClicked, and the other five fields
 * are only looked up. The recent-device label is not bound here; the activity finds it in vcInit.
 * unbind() nulls the fields and removes the three listeners, and it may run only once.
 */
package com.alsavo.yrjwash.activity.cloudcard;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alsavo.yrjwash.R;

public class BindScanCardActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value makes a later unbind call throw.
   */
  private BindScanCardActivity target;

  /**
   * Holds the image_scan view so unbind can remove its click listener; the next two fields do the
   * same for the submit button and the enter-number icon.
   */
  private View view2131297055;

  private View view2131297871;

  private View view2131296994;

  public BindScanCardActivity_ViewBinding(BindScanCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindScanCardActivity_ViewBinding(final BindScanCardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, so every bound id must exist in the
    // activity's layout.
    view = Utils.findRequiredView(source, R.id.image_scan, "field 'image_scan' and method 'OnViewClicked'");
    target.image_scan = Utils.castView(view, R.id.image_scan, "field 'image_scan'", ImageView.class);
    view2131297055 = view;
    // The debouncing listener stops quick repeated taps, for example a double tap that would
    // otherwise open the scanner twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.scan_submit_button, "field 'scan_submit_button' and method 'OnViewClicked'");
    target.scan_submit_button = Utils.castView(view, R.id.scan_submit_button, "field 'scan_submit_button'", Button.class);
    view2131297871 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    target.text_err_msg = Utils.findRequiredViewAsType(source, R.id.text_err_msg, "field 'text_err_msg'", TextView.class);
    target.scan_view = Utils.findRequiredViewAsType(source, R.id.scan_view, "field 'scan_view'", ConstraintLayout.class);
    target.text_scan_title = Utils.findRequiredViewAsType(source, R.id.text_scan_title, "field 'text_scan_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.icon_enter_number, "field 'icon_enter_number' and method 'OnViewClicked'");
    target.icon_enter_number = Utils.castView(view, R.id.icon_enter_number, "field 'icon_enter_number'", ImageView.class);
    view2131296994 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    // Assigned before onCreate reads it, because onCreate calls ButterKnife.bind first and then
    // may set this title for a replacement card.
    target.title_scan_buka_text = Utils.findRequiredViewAsType(source, R.id.title_scan_buka_text, "field 'title_scan_buka_text'", TextView.class);
    target.tips_image = Utils.findRequiredViewAsType(source, R.id.tips_image, "field 'tips_image'", ImageView.class);
  }

  @Override
  public void unbind() {
    BindScanCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image_scan = null;
    target.scan_submit_button = null;
    target.text_err_msg = null;
    target.scan_view = null;
    target.text_scan_title = null;
    target.icon_enter_number = null;
    target.title_scan_buka_text = null;
    target.tips_image = null;

    // Detaching the listeners drops their references to the activity, so views that outlive it do
    // not keep it reachable.
    view2131297055.setOnClickListener(null);
    view2131297055 = null;
    view2131297871.setOnClickListener(null);
    view2131297871 = null;
    view2131296994.setOnClickListener(null);
    view2131296994 = null;
  }
}
