/*
 * Connects ForgetPaswActivity to its layout. The constructor finds six views in a root view and
 * stores them in the activity's fields. Three of them, the finish button, the code button and the
 * back view, get debouncing listeners that all forward to onViewClicked, which tells them apart by
 * view id. unbind clears the fields and the three listeners and throws if called again.
 */
package com.alsavo.yrjwash.activity.unuse;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alsavo.yrjwash.R;

public class ForgetPaswActivity_ViewBinding implements Unbinder {
    private ForgetPaswActivity target;

    /**
     * The three clickable views are kept so unbind can remove their listeners. The back view is
     * held only here, since the activity has no field for it.
     */
    private View view2131298279;
    private View view2131296825;
    private View view2131297682;

    /**
     * Uses the window's decor view as the root, so lookups search the whole activity layout.
     */
    public ForgetPaswActivity_ViewBinding(ForgetPaswActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ForgetPaswActivity_ViewBinding(final ForgetPaswActivity target, View source) {
        this.target = target;

        target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
        target.editTextCode = Utils.findRequiredViewAsType(source, R.id.editText_code, "field 'editTextCode'", EditText.class);
        target.newPaswEdit = Utils.findRequiredViewAsType(source, R.id.new_pasw_edit, "field 'newPaswEdit'", EditText.class);
        target.affirmNewPaswEdit = Utils.findRequiredViewAsType(source, R.id.affirm_new_pasw_edit, "field 'affirmNewPaswEdit'", EditText.class);
        // The finish button is both a field and a click target, so it is found once and then cast.
        View view = Utils.findRequiredView(source, R.id.tv_accomplish_btn, "field 'tvAccomplishBtn' and method 'onViewClicked'");
        target.tvAccomplishBtn = Utils.castView(view, R.id.tv_accomplish_btn, "field 'tvAccomplishBtn'", TextView.class);
        view2131298279 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The local view variable is reused for each clickable view, and each one is saved in its
        // own field first.
        view = Utils.findRequiredView(source, R.id.gain_code_tv, "field 'gainCodeTv' and method 'onViewClicked'");
        target.gainCodeTv = Utils.castView(view, R.id.gain_code_tv, "field 'gainCodeTv'", TextView.class);
        view2131296825 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The back view is bound only for clicks; nothing is assigned on the activity.
        view = Utils.findRequiredView(source, R.id.pasw_back_tv, "method 'onViewClicked'");
        view2131297682 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ForgetPaswActivity target = this.target;
        // A second call throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.phoneTv = null;
        target.editTextCode = null;
        target.newPaswEdit = null;
        target.affirmNewPaswEdit = null;
        target.tvAccomplishBtn = null;
        target.gainCodeTv = null;

        // Each listener captures the activity, so removing them drops the views' references to it.
        view2131298279.setOnClickListener(null);
        view2131298279 = null;
        view2131296825.setOnClickListener(null);
        view2131296825 = null;
        view2131297682.setOnClickListener(null);
        view2131297682 = null;
    }
}
