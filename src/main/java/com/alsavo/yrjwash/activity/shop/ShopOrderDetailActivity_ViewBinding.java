/*
 * Fills the view fields of ShopOrderDetailActivity from its layout and clears them again on
 * unbind. Each lookup is required and typed, so a missing id or a view of the wrong class fails
 * construction at once instead of leaving a null field. Unlike the main shop binding, it attaches
 * no listeners; the activity sets its own click handlers in create.
 */
package com.alsavo.yrjwash.activity.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alsavo.yrjwash.R;

public class ShopOrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind; unbind uses it to detect a repeated call.
     */
    private ShopOrderDetailActivity target;

    public ShopOrderDetailActivity_ViewBinding(ShopOrderDetailActivity target) {
        // Searches the decor view, so the activity's layout must be set before this runs, and the
        // binding must exist before create reads the fields.
        this(target, target.getWindow().getDecorView());
    }

    public ShopOrderDetailActivity_ViewBinding(ShopOrderDetailActivity target, View source) {
        this.target = target;

        // The description string is used only in the exception message when the id is missing or
        // the view has the wrong class.
        target.check_translation_text = Utils.findRequiredViewAsType(source, R.id.check_translation_text, "field 'check_translation_text'", TextView.class);
        target.name_text = Utils.findRequiredViewAsType(source, R.id.name_text, "field 'name_text'", TextView.class);
        target.phone_text = Utils.findRequiredViewAsType(source, R.id.phone_text, "field 'phone_text'", TextView.class);
        target.address_text = Utils.findRequiredViewAsType(source, R.id.address_text, "field 'address_text'", TextView.class);
        target.detail_imageView = Utils.findRequiredViewAsType(source, R.id.detail_imageView, "field 'detail_imageView'", ImageView.class);
        target.textView1 = Utils.findRequiredViewAsType(source, R.id.textView1, "field 'textView1'", TextView.class);
        target.text_size = Utils.findRequiredViewAsType(source, R.id.text_size, "field 'text_size'", TextView.class);
        target.check_appraise_text = Utils.findRequiredViewAsType(source, R.id.check_appraise_text, "field 'check_appraise_text'", TextView.class);
        target.check_complete_text = Utils.findRequiredViewAsType(source, R.id.check_complete_text, "field 'check_complete_text'", TextView.class);
        target.text_price = Utils.findRequiredViewAsType(source, R.id.text_price, "field 'text_price'", TextView.class);
        target.text_num = Utils.findRequiredViewAsType(source, R.id.text_num, "field 'text_num'", TextView.class);
        target.text_all_price = Utils.findRequiredViewAsType(source, R.id.text_all_price, "field 'text_all_price'", TextView.class);
        target.text_coupon = Utils.findRequiredViewAsType(source, R.id.text_coupon, "field 'text_coupon'", TextView.class);
        target.text_pay = Utils.findRequiredViewAsType(source, R.id.text_pay, "field 'text_pay'", TextView.class);
        target.text_orderSn = Utils.findRequiredViewAsType(source, R.id.text_orderSn, "field 'text_orderSn'", TextView.class);
        target.text_create_time = Utils.findRequiredViewAsType(source, R.id.text_create_time, "field 'text_create_time'", TextView.class);
        target.text_pay_time = Utils.findRequiredViewAsType(source, R.id.text_pay_time, "field 'text_pay_time'", TextView.class);
    }

    @Override
    public void unbind() {
        ShopOrderDetailActivity target = this.target;
        // The first call nulls target, so any later unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, each field reads as null, so any activity code that touches a view after
        // unbinding gets a NullPointerException.
        target.check_translation_text = null;
        target.name_text = null;
        target.phone_text = null;
        target.address_text = null;
        target.detail_imageView = null;
        target.textView1 = null;
        target.text_size = null;
        target.check_appraise_text = null;
        target.check_complete_text = null;
        target.text_price = null;
        target.text_num = null;
        target.text_all_price = null;
        target.text_coupon = null;
        target.text_pay = null;
        target.text_orderSn = null;
        target.text_create_time = null;
        target.text_pay_time = null;
    }
}
