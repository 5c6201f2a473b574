/*
 * Connects MyIntegralDetailActivity's fields to the views of its layout and sends taps on the
 * income and pay tabs to onViewClicked. The constructor finds each view by id with a type check,
 * and sets a DebouncingOnClickListener only on the two tab layouts, keeping them for later. unbind
 * nulls every bound field, detaches the two listeners and clears the target, so a second call
 * throws IllegalStateException.
 */
package com.alsavo.yrjwash.activity.integral;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alsavo.yrjwash.R;

public class MyIntegralDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private MyIntegralDetailActivity target;

  /**
   * This field and the next keep the income and pay tab layouts, so unbind can remove their
   * listeners after the activity's fields are gone.
   */
  private View view2131297393;

  private View view2131297395;

  @UiThread
  public MyIntegralDetailActivity_ViewBinding(MyIntegralDetailActivity target) {
    // Searches the window's decor view, so each required id must be present in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyIntegralDetailActivity_ViewBinding(final MyIntegralDetailActivity target, View source) {
    this.target = target;

    View view;
    // The text and underline views take no clicks; only the enclosing tab layouts get listeners.
    target.tvIncomeText = Utils.findRequiredViewAsType(source, R.id.tvIncomeText, "field 'tvIncomeText'", TextView.class);
    target.tvIncomeLine = Utils.findRequiredViewAsType(source, R.id.tvIncomeLine, "field 'tvIncomeLine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llIncome, "field 'llIncome' and method 'onViewClicked'");
    target.llIncome = Utils.castView(view, R.id.llIncome, "field 'llIncome'", LinearLayout.class);
    view2131297393 = view;
    // The debouncing listener ignores further taps until the current one is handled, so a fast
    // double tap on a tab starts only one refresh.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPayText = Utils.findRequiredViewAsType(source, R.id.tvPayText, "field 'tvPayText'", TextView.class);
    target.tvPayLine = Utils.findRequiredViewAsType(source, R.id.tvPayLine, "field 'tvPayLine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llPay, "field 'llPay' and method 'onViewClicked'");
    target.llPay = Utils.castView(view, R.id.llPay, "field 'llPay'", LinearLayout.class);
    view2131297395 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Found with a type check only; findRequiredViewAsType throws if the id is missing or the view
    // has a different class.
    target.imageView33 = Utils.findRequiredViewAsType(source, R.id.imageView33, "field 'imageView33'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyIntegralDetailActivity target = this.target;
    // Clearing the target first makes any later unbind call fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIncomeText = null;
    target.tvIncomeLine = null;
    target.llIncome = null;
    target.tvPayText = null;
    target.tvPayLine = null;
    target.llPay = null;
    target.imageView33 = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;

    // The tab listeners are removed through the stored views, because the activity's fields were
    // already set to null.
    view2131297393.setOnClickListener(null);
    view2131297393 = null;
    view2131297395.setOnClickListener(null);
    view2131297395 = null;
  }
}
