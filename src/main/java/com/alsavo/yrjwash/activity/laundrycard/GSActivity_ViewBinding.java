/*
 * Wires GSActivity's search button and four text fields. Every view is required, so a layout
 * missing any id makes binding throw. A click on the search button is routed to onViewClick, and
 * unbind clears the fields and that listener, succeeding only once.
 */
package com.alsavo.yrjwash.activity.laundrycard;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alsavo.yrjwash.R;

public class GSActivity_ViewBinding implements Unbinder {
  private GSActivity target;

  private View gsSearchButtonView;

  public GSActivity_ViewBinding(GSActivity target) {
    // The decor view is used as the lookup root, so the whole window layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  public GSActivity_ViewBinding(final GSActivity target, View source) {
    this.target = target;

    View view;
    // castView checks that the found view is a Button before assigning it. The same view is also
    // kept for adding and later removing its listener.
    target.gs_search_button = Utils.castView(view = Utils.findRequiredView(source, R.id.gs_search_button, "field 'gs_search_button' and method 'onViewClick'"), R.id.gs_search_button, "field 'gs_search_button'", Button.class);
    gsSearchButtonView = view;
    // This listener is debounced, so it ignores a rapid second tap before the first tap's click
    // has been re-enabled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.school_edit_text = Utils.findRequiredViewAsType(source, R.id.school_edit_text, "field 'school_edit_text'", EditText.class);
    target.name_edit_text = Utils.findRequiredViewAsType(source, R.id.name_edit_text, "field 'name_edit_text'", EditText.class);
    // class_edit_text is bound here even though the search check does not read it.
    target.class_edit_text = Utils.findRequiredViewAsType(source, R.id.class_edit_text, "field 'class_edit_text'", EditText.class);
    target.phone_number_edit_text = Utils.findRequiredViewAsType(source, R.id.phone_number_edit_text, "field 'phone_number_edit_text'", EditText.class);
  }

  @Override
  public void unbind() {
    GSActivity target = this.target;
    // target is nulled straight after this check, so a repeated unbind throws instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gs_search_button = null;
    target.school_edit_text = null;
    target.name_edit_text = null;
    target.class_edit_text = null;
    target.phone_number_edit_text = null;

    // The listener is removed so the button no longer references the activity.
    gsSearchButtonView.setOnClickListener(null);
    gsSearchButtonView = null;
  }
}
