/*
 * Fills MachinePageFragment's twelve view fields from an inflated layout and sends taps on five
 * views to its onViewClicked. Those five are the left and right title texts, the machine-state
 * text, the machine-search text and the weather row. Plain fields such as the refresh layout,
 * pager, progress arc, wave view and weather views get no listener. Each clickable view is also
 * kept here, so unbind can remove its listener. The constructor must finish before the fragment
 * uses any bound field, and unbind clears everything once.
 */
package com.alsavo.yrjwash.activity.fragment;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.view.ArcProgress;
import com.alsavo.yrjwash.view.waveview.WaveView;

public class MachinePageFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind. A second unbind call sees this and throws IllegalStateException.
     */
    private MachinePageFragment target;

    /**
     * These hold the five clickable views, including the weather row, which has no field in the
     * fragment. Only through these does unbind reach them.
     */
    private View view2131297347;
    private View view2131297853;
    private View view2131297481;
    private View view2131297889;
    private View view2131298482;

    public MachinePageFragment_ViewBinding(final MachinePageFragment target, View source) {
        this.target = target;

        View view;
        // The lookup throws when the layout lacks the id or the view is of another class. A
        // missing view fails at bind time rather than at first use.
        target.machineTypeRecyclerView = Utils.findRequiredViewAsType(source, R.id.machineTypeRecyclerView, "field 'machineTypeRecyclerView'", RecyclerView.class);
        // The view is fetched once, cast into the field and then given the listener. Field and
        // listener always refer to the same object.
        view = Utils.findRequiredView(source, R.id.left_tv, "field 'leftTv' and method 'onViewClicked'");
        target.leftTv = Utils.castView(view, R.id.left_tv, "field 'leftTv'", TextView.class);
        view2131297347 = view;
        // Debouncing drops a click that arrives while a previous click is still pending. One quick
        // double tap starts a single action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.right_tv, "field 'rightTv' and method 'onViewClicked'");
        target.rightTv = Utils.castView(view, R.id.right_tv, "field 'rightTv'", TextView.class);
        view2131297853 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.titleNameTv = Utils.findRequiredViewAsType(source, R.id.title_name_tv, "field 'titleNameTv'", TextView.class);
        // smartRefresh, the pager, arcProgress and the weather and wave views are bound only as
        // fields. Any listeners on them are set by the fragment itself.
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
        target.machineAdvertViewPager = Utils.findRequiredViewAsType(source, R.id.machineAdvertViewPager, "field 'machineAdvertViewPager'", ViewPager.class);
        target.arcProgress = Utils.findRequiredViewAsType(source, R.id.arcProgress, "field 'arcProgress'", ArcProgress.class);
        view = Utils.findRequiredView(source, R.id.machineStateTv, "field 'machineStateTv' and method 'onViewClicked'");
        target.machineStateTv = Utils.castView(view, R.id.machineStateTv, "field 'machineStateTv'", TextView.class);
        view2131297481 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.searchMachineTextView, "field 'searchMachineTextView' and method 'onViewClicked'");
        target.searchMachineTextView = Utils.castView(view, R.id.searchMachineTextView, "field 'searchMachineTextView'", TextView.class);
        view2131297889 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.weatherTextView = Utils.findRequiredViewAsType(source, R.id.weatherTextView, "field 'weatherTextView'", TextView.class);
        target.weatherImageView = Utils.findRequiredViewAsType(source, R.id.weatherImageView, "field 'weatherImageView'", ImageView.class);
        target.waveView = Utils.findRequiredViewAsType(source, R.id.waveView, "field 'waveView'", WaveView.class);
        // The weather row is looked up only for its click. onViewClicked receives it and can tell
        // it apart by its id.
        view = Utils.findRequiredView(source, R.id.weatherLinearLayout, "method 'onViewClicked'");
        view2131298482 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local before the field is cleared, so the remaining lines can still reach
        // the fragment.
        MachinePageFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All twelve fragment fields are nulled, including those that had no listener. The
        // fragment then holds no view from the destroyed layout.
        target.machineTypeRecyclerView = null;
        target.leftTv = null;
        target.rightTv = null;
        target.titleNameTv = null;
        target.smartRefresh = null;
        target.machineAdvertViewPager = null;
        target.arcProgress = null;
        target.machineStateTv = null;
        target.searchMachineTextView = null;
        target.weatherTextView = null;
        target.weatherImageView = null;
        target.waveView = null;

        // The listeners capture the fragment, so they are detached before each stored view is
        // dropped. A view that outlives the fragment then keeps no path to it.
        view2131297347.setOnClickListener(null);
        view2131297347 = null;
        view2131297853.setOnClickListener(null);
        view2131297853 = null;
        view2131297481.setOnClickListener(null);
        view2131297481 = null;
        view2131297889.setOnClickListener(null);
        view2131297889 = null;
        view2131298482.setOnClickListener(null);
        view2131298482 = null;
    }
}
