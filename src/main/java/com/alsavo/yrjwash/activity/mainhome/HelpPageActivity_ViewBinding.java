/*
 * Connects HelpPageActivity.onViewClicked to taps on img_url and second_tv through ButterKnife's
 * DebouncingOnClickListener, which ignores clicks repeated in quick succession; unbind removes
 * both listeners and drops the held references.
 */
package com.alsavo.yrjwash.activity.mainhome;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alsavo.yrjwash.R;

public class HelpPageActivity_ViewBinding implements Unbinder {
  private HelpPageActivity target;

  private View view2131297067;

  private View view2131297906;

  public HelpPageActivity_ViewBinding(HelpPageActivity target) {
    // Searches the window's decor view, so it must run after the layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  public HelpPageActivity_ViewBinding(final HelpPageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the string names the bound
    // method in that error.
    view = Utils.findRequiredView(source, R.id.img_url, "method 'onViewClicked'");
    view2131297067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.second_tv, "method 'onViewClicked'");
    view2131297906 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws IllegalStateException because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131297067.setOnClickListener(null);
    view2131297067 = null;
    view2131297906.setOnClickListener(null);
    view2131297906 = null;
  }
}
