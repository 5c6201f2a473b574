/*
 * Connects PayForWashingActivity's annotated fields to views in a layout and routes clicks on six
 * of them to its onViewClicked. The constructor looks up each id under the given root and casts
 * the view to the field's type. unbind reverses this: it nulls the fields and removes the
 * listeners from the views it kept.
 */
package com.alsavo.yrjwash.activity.unuse;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alsavo.yrjwash.R;

public class PayForWashingActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, which marks the bindings as cleared.
     */
    private PayForWashingActivity target;

    /**
     * The six clickable views, kept only so unbind can detach their listeners.
     */
    private View view2131296836;
    private View view2131296638;
    private View view2131298015;
    private View view2131297688;
    private View view2131297689;
    private View view2131296747;

    public PayForWashingActivity_ViewBinding(PayForWashingActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's content
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    public PayForWashingActivity_ViewBinding(final PayForWashingActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws when the id is missing from the layout or the view has another type,
        // so a layout change fails here instead of leaving a null field.
        target.locationTv = Utils.findRequiredViewAsType(source, R.id.locationTv, "field 'locationTv'", TextView.class);
        target.moneyTv = Utils.findRequiredViewAsType(source, R.id.moneyTv, "field 'moneyTv'", TextView.class);
        target.worktimeTv = Utils.findRequiredViewAsType(source, R.id.worktimeTv, "field 'worktimeTv'", TextView.class);
        target.typeOfWorkTv = Utils.findRequiredViewAsType(source, R.id.typeOfWorkTv, "field 'typeOfWorkTv'", TextView.class);
        // Clickable rows are first found as plain views, then cast to the field type and given a
        // listener.
        view = Utils.findRequiredView(source, R.id.go_recharge_lin_layout, "field 'goRechargeLinLayout' and method 'onViewClicked'");
        target.goRechargeLinLayout = Utils.castView(view, R.id.go_recharge_lin_layout, "field 'goRechargeLinLayout'", LinearLayout.class);
        view2131296836 = view;
        // The debouncing listener ignores further taps until the current one has been dispatched,
        // so a quick double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.couponForWashCb = Utils.findRequiredViewAsType(source, R.id.coupon_for_wash_cb, "field 'couponForWashCb'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.coupon_for_wash_lin_layout, "field 'couponForWashLinLayout' and method 'onViewClicked'");
        target.couponForWashLinLayout = Utils.castView(view, R.id.coupon_for_wash_lin_layout, "field 'couponForWashLinLayout'", LinearLayout.class);
        view2131296638 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.surplusCb = Utils.findRequiredViewAsType(source, R.id.surplus_cb, "field 'surplusCb'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.surplus_lin_layout, "field 'surplusLinLayout' and method 'onViewClicked'");
        target.surplusLinLayout = Utils.castView(view, R.id.surplus_lin_layout, "field 'surplusLinLayout'", LinearLayout.class);
        view2131298015 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.aliPayCb = Utils.findRequiredViewAsType(source, R.id.ali_pay_cb, "field 'aliPayCb'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.pay_by_ali_lin_layout, "field 'payByAliLinLayout' and method 'onViewClicked'");
        target.payByAliLinLayout = Utils.castView(view, R.id.pay_by_ali_lin_layout, "field 'payByAliLinLayout'", LinearLayout.class);
        view2131297688 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.wxPayCb = Utils.findRequiredViewAsType(source, R.id.wx_pay_cb, "field 'wxPayCb'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.pay_by_wx_lin_layout, "field 'payByWxLinLayout' and method 'onViewClicked'");
        target.payByWxLinLayout = Utils.castView(view, R.id.pay_by_wx_lin_layout, "field 'payByWxLinLayout'", LinearLayout.class);
        view2131297689 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The confirm button gets the same handler as the rows; onViewClicked tells the views
        // apart by id.
        view = Utils.findRequiredView(source, R.id.enterPay, "field 'enterPay' and method 'onViewClicked'");
        target.enterPay = Utils.castView(view, R.id.enterPay, "field 'enterPay'", TextView.class);
        view2131296747 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.campaignContextTv = Utils.findRequiredViewAsType(source, R.id.campaign_context_tv, "field 'campaignContextTv'", TextView.class);
    }

    @Override
    public void unbind() {
        // A second call to unbind throws, because the first call sets target to null.
        PayForWashingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.locationTv = null;
        target.moneyTv = null;
        target.worktimeTv = null;
        target.typeOfWorkTv = null;
        target.goRechargeLinLayout = null;
        target.couponForWashCb = null;
        target.couponForWashLinLayout = null;
        target.surplusCb = null;
        target.surplusLinLayout = null;
        target.aliPayCb = null;
        target.payByAliLinLayout = null;
        target.wxPayCb = null;
        target.payByWxLinLayout = null;
        target.enterPay = null;
        target.campaignContextTv = null;

        // Removing the listeners stops the views from reaching the activity through target.
        view2131296836.setOnClickListener(null);
        view2131296836 = null;
        view2131296638.setOnClickListener(null);
        view2131296638 = null;
        view2131298015.setOnClickListener(null);
        view2131298015 = null;
        view2131297688.setOnClickListener(null);
        view2131297688 = null;
        view2131297689.setOnClickListener(null);
        view2131297689 = null;
        view2131296747.setOnClickListener(null);
        view2131296747 = null;
    }
}
