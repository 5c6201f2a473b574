/*
 * Links ModifyAccountActivity to its layout. It finds the phone field, the code field and the
 * get-code label by id and writes them into the activity's package-private fields. It attaches
 * debouncing click listeners to get_code_tv and register_now_tv, and both pass the clicked view to
 * onViewClicked. unbind clears those fields and listeners, and it may run only once for each
 * binding.
 */
package com.alsavo.yrjwash.activity.unuse;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alsavo.yrjwash.R;

public class ModifyAccountActivity_ViewBinding implements Unbinder {
    private ModifyAccountActivity target;

    private View view2131296826;
    private View view2131297832;

    /**
     * This constructor uses the window's decor view as the root for the id lookups, so the content
     * view must already be set.
     */
    public ModifyAccountActivity_ViewBinding(ModifyAccountActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ModifyAccountActivity_ViewBinding(final ModifyAccountActivity target, View source) {
        this.target = target;

        View view;
        target.phoneEv = Utils.findRequiredViewAsType(source, R.id.phone_ev, "field 'phoneEv'", EditText.class);
        target.codeEv = Utils.findRequiredViewAsType(source, R.id.code_ev, "field 'codeEv'", EditText.class);
        // This single lookup serves both the getCodeTv field and the click listener. A view found
        // as required throws if the id is missing from the layout.
        view = Utils.findRequiredView(source, R.id.get_code_tv, "field 'getCodeTv' and method 'onViewClicked'");
        target.getCodeTv = Utils.castView(view, R.id.get_code_tv, "field 'getCodeTv'", TextView.class);
        // The view is kept so unbind can take its listener off later.
        view2131296826 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.register_now_tv, "method 'onViewClicked'");
        view2131297832 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        ModifyAccountActivity target = this.target;
        // A second unbind throws, because target was set to null the first time.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.phoneEv = null;
        target.codeEv = null;
        target.getCodeTv = null;

        // Removing the listeners stops clicks from reaching an activity whose fields are now null.
        view2131296826.setOnClickListener(null);
        view2131296826 = null;
        view2131297832.setOnClickListener(null);
        view2131297832 = null;
    }
}
