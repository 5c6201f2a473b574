/*
 * Binds the two text views of a MweekAdapter row holder to the views with matching ids in the
 * inflated row, and sets both back to null on unbind. The constructor runs first; unbind works
 * once, and a second call throws.
 */
package com.alsavo.yrjwash.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alsavo.yrjwash.R;

public class MweekAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MweekAdapter.ViewHolder target;

  @UiThread
  public MweekAdapter$ViewHolder_ViewBinding(MweekAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view is not a TextView; the quoted
    // field name appears in that error.
    target.tvSignState = Utils.findRequiredViewAsType(source, R.id.tvSignState, "field 'tvSignState'", TextView.class);
    target.textView82 = Utils.findRequiredViewAsType(source, R.id.textView82, "field 'textView82'", TextView.class);
  }

  @Override
  public void unbind() {
    MweekAdapter.ViewHolder target = this.target;
    // The target reference doubles as the already-unbound flag.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSignState = null;
    target.textView82 = null;
  }
}
