/*
 * Assigns the ThreePayView found under the root view to RechangePayActivity.threePayView. create
 * dereferences that field, so the binding has to be in place by then; unbind clears it and rejects
 * a second call.
 */
package com.alsavo.yrjwash.activity.unuse;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.view.ThreePayView;

public class RechangePayActivity_ViewBinding implements Unbinder {
  private RechangePayActivity target;

  /**
   * Uses the activity window's decor view as the lookup root.
   */
  public RechangePayActivity_ViewBinding(RechangePayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RechangePayActivity_ViewBinding(RechangePayActivity target, View source) {
    this.target = target;

    target.threePayView = Utils.findRequiredViewAsType(source, R.id.ThreePayView, "field 'threePayView'", ThreePayView.class);
  }

  @Override
  public void unbind() {
    RechangePayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.threePayView = null;
  }
}
