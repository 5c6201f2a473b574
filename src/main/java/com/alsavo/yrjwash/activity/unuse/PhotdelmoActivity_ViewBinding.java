/*
 * Connects PhotdelmoActivity's fields and clicks to views under a root view for ButterKnife. Two
 * clickable views, paizhao and fenxiang, share the activity's onViewClicked through debouncing
 * listeners, while imgView is only assigned to a field. unbind clears the fields and listeners and
 * throws if it is called a second time.
 */
package com.alsavo.yrjwash.activity.unuse;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alsavo.yrjwash.R;

public class PhotdelmoActivity_ViewBinding implements Unbinder {
  private PhotdelmoActivity target;

  private View view2131297677;

  private View view2131296794;

  /**
   * Searches from the window's decor view, so each required id must already be in the inflated
   * layout or the lookup throws.
   */
  public PhotdelmoActivity_ViewBinding(PhotdelmoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PhotdelmoActivity_ViewBinding(final PhotdelmoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.paizhao, "field 'paizhao' and method 'onViewClicked'");
    target.paizhao = Utils.castView(view, R.id.paizhao, "field 'paizhao'", TextView.class);
    view2131297677 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgView = Utils.findRequiredViewAsType(source, R.id.imgView, "field 'imgView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fenxiang, "method 'onViewClicked'");
    view2131296794 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PhotdelmoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.paizhao = null;
    target.imgView = null;

    // Listeners are removed before the references are dropped, so the views no longer reach the
    // activity through the anonymous listeners.
    view2131297677.setOnClickListener(null);
    view2131297677 = null;
    view2131296794.setOnClickListener(null);
    view2131296794 = null;
  }
}
