/*
 * Connects JzAddressActivity's annotated fields and its add-button handler to views found under a
 * root view, and undoes that in unbind. Clicks on the add button pass through a debouncing
 * listener to OnViewClicked.
 */
package com.alsavo.yrjwash.activity.housekeeping;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alsavo.yrjwash.R;

public class JzAddressActivity_ViewBinding implements Unbinder {
  private JzAddressActivity target;

  /**
   * Kept so that unbind can remove the click listener it attached.
   */
  private View addNewAddressButtonView;

  @UiThread
  public JzAddressActivity_ViewBinding(JzAddressActivity target) {
    // Uses the window's decor view as the root for all view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JzAddressActivity_ViewBinding(final JzAddressActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.add_new_address_button, "field 'add_new_address_button' and method 'OnViewClicked'");
    target.add_new_address_button = Utils.castView(view, R.id.add_new_address_button, "field 'add_new_address_button'", Button.class);
    addNewAddressButtonView = view;
    // The debouncing wrapper drops rapid repeat taps before they reach OnViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    target.jzAddressListView = Utils.findRequiredViewAsType(source, R.id.jzAddressListView, "field 'jzAddressListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JzAddressActivity target = this.target;
    // A second unbind fails fast instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.add_new_address_button = null;
    target.jzAddressListView = null;

    addNewAddressButtonView.setOnClickListener(null);
    addNewAddressButtonView = null;
  }
}
