/*
 * Implements ButterKnife's Unbinder for HdParticularsAdapter itself. It finds the arrange image
 * under the source view and attaches a debounced click listener that calls the adapter's
 * onViewClicked. unbind() removes that listener and drops both references.
 */
package com.alsavo.yrjwash.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alsavo.yrjwash.R;

public class HdParticularsAdapter_ViewBinding implements Unbinder {
  private HdParticularsAdapter target;

  private View view2131296405;

  public HdParticularsAdapter_ViewBinding(final HdParticularsAdapter target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.arrange_img, "method 'onViewClicked'");
    view2131296405 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, since target is null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296405.setOnClickListener(null);
    view2131296405 = null;
  }
}
