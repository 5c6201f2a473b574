/*
 * Links ModifypasswordActivity to its layout. It finds the old, new and confirm password fields by
 * id and writes them into the activity's package-private fields. It adds a debouncing click
 * listener to enterTextView that calls the activity's onViewClicked with no argument. unbind
 * clears the fields, takes the listener off and drops the stored view, and it may run only once.
 */
package com.alsavo.yrjwash.activity.unuse;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alsavo.yrjwash.R;

public class ModifypasswordActivity_ViewBinding implements Unbinder {
    private ModifypasswordActivity target;

    private View view2131296748;

    /**
     * The window's decor view is the root for the lookups, so the layout must be inflated before
     * this runs.
     */
    public ModifypasswordActivity_ViewBinding(ModifypasswordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ModifypasswordActivity_ViewBinding(final ModifypasswordActivity target, View source) {
        this.target = target;

        View view;
        target.oldPswTextView = Utils.findRequiredViewAsType(source, R.id.oldPswEditText, "field 'oldPswTextView'", EditText.class);
        target.newPswTextView = Utils.findRequiredViewAsType(source, R.id.newPswEditText, "field 'newPswTextView'", EditText.class);
        target.newPswAgainTextView = Utils.findRequiredViewAsType(source, R.id.newPswAgainEditText, "field 'newPswAgainTextView'", EditText.class);
        // Only a click listener is needed for enterTextView, so no field holds it apart from the
        // view stored for unbind.
        view = Utils.findRequiredView(source, R.id.enterTextView, "method 'onViewClicked'");
        view2131296748 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied to a local before the check, so this.target can be set to null
        // while the fields are still cleared through the copy.
        ModifypasswordActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.oldPswTextView = null;
        target.newPswTextView = null;
        target.newPswAgainTextView = null;

        view2131296748.setOnClickListener(null);
        view2131296748 = null;
    }
}
