/*
 * Wires SelectWashActivity's views by id into its ten fields. It sends clicks on six of those
 * views through debounced listeners to one onViewClicked(View), passing the clicked view so the
 * activity can tell them apart. The single-argument constructor binds against the window's decor
 * view. unbind nulls every field and removes each listener through the view references held here,
 * and throws if called a second time.
 */
package com.alsavo.yrjwash.activity.wallet;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.util.CustomExpandableListView;

public class SelectWashActivity_ViewBinding implements Unbinder {
  private SelectWashActivity target;

  /**
   * Each clickable view is held separately from the activity's field so unbind can detach its
   * listener after that field is nulled.
   */
  private View redPackageLayoutView;

  private View baceBtView;

  private View subscribeLayoutView;

  private View payTypeView;

  private View yyNumbertvView;

  private View yyRegulationtvView;

  public SelectWashActivity_ViewBinding(SelectWashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectWashActivity_ViewBinding(final SelectWashActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, so binding fails at once
    // rather than leaving a null field.
    view = Utils.findRequiredView(source, R.id.redPackage_layout, "field 'redPackageLayout' and method 'onViewClicked'");
    target.redPackageLayout = Utils.castView(view, R.id.redPackage_layout, "field 'redPackageLayout'", ConstraintLayout.class);
    redPackageLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same method with itself as the argument; the activity
        // branches on which view arrived.
        target.onViewClicked(p0);
      }
    });
    // Views bound with findRequiredViewAsType get no listener and are only assigned to fields.
    target.redPackageTv = Utils.findRequiredViewAsType(source, R.id.red_package_tv, "field 'redPackageTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bace_bt, "field 'baceBt' and method 'onViewClicked'");
    target.baceBt = Utils.castView(view, R.id.bace_bt, "field 'baceBt'", ImageView.class);
    baceBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.expandableListView, "field 'expandableListView'", CustomExpandableListView.class);
    view = Utils.findRequiredView(source, R.id.subscribe_layout, "field 'subscribeLayout' and method 'onViewClicked'");
    target.subscribeLayout = Utils.castView(view, R.id.subscribe_layout, "field 'subscribeLayout'", ConstraintLayout.class);
    subscribeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_type, "field 'payType' and method 'onViewClicked'");
    target.payType = Utils.castView(view, R.id.pay_type, "field 'payType'", TextView.class);
    payTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yy_number_tv, "field 'yyNumbertv' and method 'onViewClicked'");
    target.yyNumbertv = Utils.castView(view, R.id.yy_number_tv, "field 'yyNumbertv'", TextView.class);
    yyNumbertvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field keeps its underscore name because the binding writes it directly.
    target.function_tv = Utils.findRequiredViewAsType(source, R.id.function_tv, "field 'function_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.yy_regulation_tv, "field 'yyRegulationtv' and method 'onViewClicked'");
    target.yyRegulationtv = Utils.castView(view, R.id.yy_regulation_tv, "field 'yyRegulationtv'", TextView.class);
    yyRegulationtvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.subscribeTimeTv = Utils.findRequiredViewAsType(source, R.id.subscribe_time_tv, "field 'subscribeTimeTv'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectWashActivity target = this.target;
    // Clearing target first makes any later unbind fail fast here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.redPackageLayout = null;
    target.redPackageTv = null;
    target.baceBt = null;
    target.expandableListView = null;
    target.subscribeLayout = null;
    target.payType = null;
    target.yyNumbertv = null;
    target.function_tv = null;
    target.yyRegulationtv = null;
    target.subscribeTimeTv = null;

    // Removing listeners drops the anonymous classes that hold the activity, so the views no
    // longer reference it.
    redPackageLayoutView.setOnClickListener(null);
    redPackageLayoutView = null;
    baceBtView.setOnClickListener(null);
    baceBtView = null;
    subscribeLayoutView.setOnClickListener(null);
    subscribeLayoutView = null;
    payTypeView.setOnClickListener(null);
    payTypeView = null;
    yyNumbertvView.setOnClickListener(null);
    yyNumbertvView = null;
    yyRegulationtvView.setOnClickListener(null);
    yyRegulationtvView = null;
  }
}
