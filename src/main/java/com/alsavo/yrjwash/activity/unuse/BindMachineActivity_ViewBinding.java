/*
 * Connects BindMachineActivity to its layout. The constructor finds the number input and the bind
 * button in a root view and stores them in the activity's fields. It attaches a debouncing click
 * listener that forwards to onViewClicked. unbind reverses these steps and can run only once.
 */
package com.alsavo.yrjwash.activity.unuse;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alsavo.yrjwash.R;

public class BindMachineActivity_ViewBinding implements Unbinder {
    private BindMachineActivity target;

    private View view2131296456;

    /**
     * Uses the window's decor view as the root, so lookups search the whole activity layout.
     */
    public BindMachineActivity_ViewBinding(BindMachineActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BindMachineActivity_ViewBinding(final BindMachineActivity target, View source) {
        this.target = target;

        target.bindMachineTvEdit = Utils.findRequiredViewAsType(source, R.id.bindMachineTvEdit, "field 'bindMachineTvEdit'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.bindMachineTv, "field 'bindMachineTv' and method 'onViewClicked'");
        target.bindMachineTv = Utils.castView(view, R.id.bindMachineTv, "field 'bindMachineTv'", TextView.class);
        // Kept so unbind can remove the click listener later.
        view2131296456 = view;
        // The listener captures the activity; clearing it in unbind drops that reference.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BindMachineActivity target = this.target;
        // A second call throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bindMachineTvEdit = null;
        target.bindMachineTv = null;

        view2131296456.setOnClickListener(null);
        view2131296456 = null;
    }
}
