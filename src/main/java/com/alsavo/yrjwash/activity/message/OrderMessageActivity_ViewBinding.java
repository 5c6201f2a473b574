/*
 * Binds OrderMessageActivity's four view fields to its layout and routes taps on the title action
 * text to onViewClicked(). The title view is looked up once and serves both as a field and as the
 * click source. The stored copy of that view lets unbind remove its listener after the activity
 * fields are cleared. unbind may run only once.
 */
package com.alsavo.yrjwash.activity.message;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alsavo.yrjwash.R;

public class OrderMessageActivity_ViewBinding implements Unbinder {
  private OrderMessageActivity target;

  private View view2131298217;

  public OrderMessageActivity_ViewBinding(OrderMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderMessageActivity_ViewBinding(final OrderMessageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_fun_tv, "field 'titleFunTv' and method 'onViewClicked'");
    // castView checks that the view found for both bindings is a TextView before the field is set.
    // If it is not, it throws an error that names the field.
    target.titleFunTv = Utils.castView(view, R.id.title_fun_tv, "field 'titleFunTv'", TextView.class);
    view2131298217 = view;
    // The debounced listener ignores a repeat tap that arrives before the previous click is
    // handled, so one quick double tap sends one clear request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.emptyOrderMessageImageView = Utils.findRequiredViewAsType(source, R.id.emptyOrderMessageImageView, "field 'emptyOrderMessageImageView'", ImageView.class);
    target.recyclerViewOrderMessage = Utils.findRequiredViewAsType(source, R.id.recyclerViewOrderMessage, "field 'recyclerViewOrderMessage'", RecyclerView.class);
    target.SmartRefreshLayoutOrderMessage = Utils.findRequiredViewAsType(source, R.id.SmartRefreshLayoutOrderMessage, "field 'SmartRefreshLayoutOrderMessage'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OrderMessageActivity target = this.target;
    // A null target marks the bindings as already cleared, so a second unbind throws instead of
    // nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleFunTv = null;
    target.emptyOrderMessageImageView = null;
    target.recyclerViewOrderMessage = null;
    target.SmartRefreshLayoutOrderMessage = null;

    // This listener holds the activity, so detaching it lets the activity be released even if the
    // view outlives the binding.
    view2131298217.setOnClickListener(null);
    view2131298217 = null;
  }
}
