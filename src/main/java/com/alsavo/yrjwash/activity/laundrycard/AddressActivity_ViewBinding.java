/*
 * Wires AddressActivity to its layout by setting its list view field and its button field from the
 * given root view. Clicks on the button go through a debouncing listener to OnViewClick. unbind
 * nulls both fields and removes the listener, and it fails if called twice.
 */
package com.alsavo.yrjwash.activity.laundrycard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alsavo.yrjwash.R;

public class AddressActivity_ViewBinding implements Unbinder {
  private AddressActivity target;

  /**
   * Holds the button that got the listener, so unbind can remove it.
   */
  private View view2131296357;

  @UiThread
  public AddressActivity_ViewBinding(AddressActivity target) {
    // Searches from the window's decor view, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressActivity_ViewBinding(final AddressActivity target, View source) {
    this.target = target;

    View view;
    // The list has no listener and is only assigned, so unbind just nulls it.
    target.listView = Utils.findRequiredViewAsType(source, R.id.address_listView, "field 'listView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.address_button, "field 'address_button' and method 'OnViewClick'");
    target.address_button = Utils.castView(view, R.id.address_button, "field 'address_button'", Button.class);
    view2131296357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressActivity target = this.target;
    // This guard makes unbind single-use. A repeat call throws instead of touching fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.address_button = null;

    view2131296357.setOnClickListener(null);
    view2131296357 = null;
  }
}
