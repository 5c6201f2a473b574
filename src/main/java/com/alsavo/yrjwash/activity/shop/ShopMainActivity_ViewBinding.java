/*
 * Wires ShopMainActivity's view fields to the views in its layout and sends clicks on four of
 * those views to OnViewClicked. The constructor looks up each id under a root view, which is the
 * window's decor view by default. It assigns typed references into the activity's fields and keeps
 * its own references to the four clickable views. Every lookup is required, so the layout must
 * already be set before the binding is built. unbind then nulls the activity fields and detaches
 * the listeners, and it may be called only once.
 */
package com.alsavo.yrjwash.activity.shop;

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

public class ShopMainActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; a null value marks the bindings as already cleared.
     */
    private ShopMainActivity target;
    /**
     * These four references exist only so unbind can remove the click listeners it installed.
     */
    private View buyRecordTextView;
    private View selectShopTextView;
    private View findShopTextView;
    private View buySearchView;

    public ShopMainActivity_ViewBinding(ShopMainActivity target) {
        // Searches the window's decor view, so the activity's content view must already be set or
        // the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public ShopMainActivity_ViewBinding(ShopMainActivity target, View source) {
        this.target = target;

        target.tb_layout = Utils.findRequiredViewAsType(source, R.id.tb_layout, "field 'tb_layout'", LinearLayout.class);
        target.head_layout1 = Utils.findRequiredViewAsType(source, R.id.head_layout1, "field 'head_layout1'", ConstraintLayout.class);
        target.head_layout2 = Utils.findRequiredViewAsType(source, R.id.head_layout2, "field 'head_layout2'", ConstraintLayout.class);
        // Looked up as a plain View first because it is used twice: it is cast into the activity
        // field and it is given a click listener.
        View view = Utils.findRequiredView(source, R.id.buy_record_text, "field 'buy_record_text' and method 'OnViewClicked'");
        target.buy_record_text = Utils.castView(view, R.id.buy_record_text, "field 'buy_record_text'", TextView.class);
        this.buyRecordTextView = view;
        // DebouncingOnClickListener drops a repeat click that arrives before the previous one has
        // been handled. All four listeners call the same OnViewClicked, so that method must tell
        // them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.select_shop_text, "field 'select_shop_text' and method 'OnViewClicked'");
        target.select_shop_text = Utils.castView(view, R.id.select_shop_text, "field 'select_shop_text'", TextView.class);
        this.selectShopTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.find_shop_text, "field 'find_shop_text' and method 'OnViewClicked'");
        target.find_shop_text = Utils.castView(view, R.id.find_shop_text, "field 'find_shop_text'", TextView.class);
        this.findShopTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClicked(p0);
            }
        });
        target.no_shopGoods_text = Utils.findRequiredViewAsType(source, R.id.no_shopGoods_text, "field 'no_shopGoods_text'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.recyclerView_tb = Utils.findRequiredViewAsType(source, R.id.recyclerView_tb, "field 'recyclerView_tb'", RecyclerView.class);
        target.recyclerView_title = Utils.findRequiredViewAsType(source, R.id.recyclerView_title, "field 'recyclerView_title'", RecyclerView.class);
        target.search_edit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'search_edit'", EditText.class);
        // buy_search is only a click target; no activity field receives it, so buySearchView is
        // its only reference.
        view = Utils.findRequiredView(source, R.id.buy_search, "method 'OnViewClicked'");
        this.buySearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ShopMainActivity target = this.target;
        // Because target is cleared first, a second unbind call throws instead of nulling the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tb_layout = null;
        target.head_layout1 = null;
        target.head_layout2 = null;
        target.buy_record_text = null;
        target.select_shop_text = null;
        target.find_shop_text = null;
        target.no_shopGoods_text = null;
        target.recyclerView = null;
        target.smartRefreshLayout = null;
        target.recyclerView_tb = null;
        target.recyclerView_title = null;
        target.search_edit = null;

        // Clearing the listeners stops these views from calling back into the activity through the
        // captured target after unbinding.
        this.buyRecordTextView.setOnClickListener(null);
        this.buyRecordTextView = null;
        this.selectShopTextView.setOnClickListener(null);
        this.selectShopTextView = null;
        this.findShopTextView.setOnClickListener(null);
        this.findShopTextView = null;
        this.buySearchView.setOnClickListener(null);
        this.buySearchView = null;
    }
}
