/*
 * Finds MainBFragment's views in its inflated layout and stores them in the fragment's fields. It
 * also connects three of those views to the fragment's OnViewClicked, and unbind undoes all of
 * this. Each clickable view is kept in its own field so unbind can detach its listener. The
 * constructor must run before the fragment reads any view field, and unbind can succeed only once,
 * since it nulls the stored target.
 */
package com.alsavo.yrjwash.activity.fragment;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alsavo.yrjwash.R;

public class MainBFragment_ViewBinding implements Unbinder {
  private MainBFragment target;

  /**
   * Views that carry a click listener, kept only so unbind can remove those listeners.
   */
  private View view2131297910;

  private View view2131296799;

  private View view2131296503;

  public MainBFragment_ViewBinding(final MainBFragment target, View source) {
    this.target = target;

    target.tb_layout = Utils.findRequiredViewAsType(source, R.id.tb_layout, "field 'tb_layout'", LinearLayout.class);
    target.head_layout2 = Utils.findRequiredViewAsType(source, R.id.head_layout2, "field 'head_layout2'", ConstraintLayout.class);
    View view;
    // This view is both a field and a click source, so it is found once, then cast for the field,
    // and the error text names both uses.
    view = Utils.findRequiredView(source, R.id.select_shop_text, "field 'select_shop_text' and method 'OnViewClicked'");
    target.select_shop_text = Utils.castView(view, R.id.select_shop_text, "field 'select_shop_text'", TextView.class);
    view2131297910 = view;
    // The debouncing listener filters rapid repeat clicks and passes the rest to OnViewClicked
    // with the clicked view, whose id the fragment checks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.find_shop_text, "field 'find_shop_text' and method 'OnViewClicked'");
    target.find_shop_text = Utils.castView(view, R.id.find_shop_text, "field 'find_shop_text'", TextView.class);
    view2131296799 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    target.no_shopGoods_text = Utils.findRequiredViewAsType(source, R.id.no_shopGoods_text, "field 'no_shopGoods_text'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView_tb = Utils.findRequiredViewAsType(source, R.id.recyclerView_tb, "field 'recyclerView_tb'", RecyclerView.class);
    target.recyclerView_title = Utils.findRequiredViewAsType(source, R.id.recyclerView_title, "field 'recyclerView_title'", RecyclerView.class);
    target.search_edit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'search_edit'", EditText.class);
    // The search button is used only for its click, so no fragment field receives it.
    view = Utils.findRequiredView(source, R.id.buy_search, "method 'OnViewClicked'");
    view2131296503 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainBFragment target = this.target;
    // A second unbind throws instead of clearing fields that may now belong to a newer binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tb_layout = null;
    target.head_layout2 = null;
    target.select_shop_text = null;
    target.find_shop_text = null;
    target.no_shopGoods_text = null;
    target.smartRefreshLayout = null;
    target.recyclerView_tb = null;
    target.recyclerView_title = null;
    target.search_edit = null;

    // Detaching the listeners stops these views from calling into a fragment whose view fields are
    // now null.
    view2131297910.setOnClickListener(null);
    view2131297910 = null;
    view2131296799.setOnClickListener(null);
    view2131296799 = null;
    view2131296503.setOnClickListener(null);
    view2131296503 = null;
  }
}
