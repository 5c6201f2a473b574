/*
 * Connects AddAddressActivity to its layout by looking up each annotated view by id, casting it,
 * and storing it in the matching field. The three buttons get debouncing click listeners that all
 * call the same OnClicked. unbind undoes this by nulling the fields and removing the listeners,
 * and it may run only once per binding.
 */
package com.alsavo.yrjwash.activity.laundrycard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alsavo.yrjwash.R;

public class AddAddressActivity_ViewBinding implements Unbinder {
  private AddAddressActivity target;

  /**
   * This field and the next two keep the views that got click listeners, so unbind can remove
   * those listeners later.
   */
  private View view2131296371;

  private View view2131296363;

  private View view2131296370;

  @UiThread
  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content is
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is missing from the layout. The description string only
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.address_submit, "field 'address_submit' and method 'OnClicked'");
    target.address_submit = Utils.castView(view, R.id.address_submit, "field 'address_submit'", Button.class);
    view2131296371 = view;
    // The debouncing wrapper drops repeated clicks that come too quickly, so one fast double tap
    // on submit calls OnClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_more, "field 'address_more' and method 'OnClicked'");
    target.address_more = Utils.castView(view, R.id.address_more, "field 'address_more'", Button.class);
    view2131296363 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_selector, "field 'address_selector' and method 'OnClicked'");
    target.address_selector = Utils.castView(view, R.id.address_selector, "field 'address_selector'", TextView.class);
    view2131296370 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClicked(p0);
      }
    });
    // The three input fields are only looked up and cast. They get no listeners, so unbind only
    // has to null them.
    target.add_name_edit = Utils.findRequiredViewAsType(source, R.id.add_name_edit, "field 'add_name_edit'", EditText.class);
    target.add_phone_edit = Utils.findRequiredViewAsType(source, R.id.add_phone_edit, "field 'add_phone_edit'", EditText.class);
    target.add_detail_edit = Utils.findRequiredViewAsType(source, R.id.add_detail_edit, "field 'add_detail_edit'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAddressActivity target = this.target;
    // A second unbind call fails here, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.address_submit = null;
    target.address_more = null;
    target.address_selector = null;
    target.add_name_edit = null;
    target.add_phone_edit = null;
    target.add_detail_edit = null;

    // Removing the listener drops the view's reference to target, which the anonymous listener
    // holds.
    view2131296371.setOnClickListener(null);
    view2131296371 = null;
    view2131296363.setOnClickListener(null);
    view2131296363 = null;
    view2131296370.setOnClickListener(null);
    view2131296370 = null;
  }
}
