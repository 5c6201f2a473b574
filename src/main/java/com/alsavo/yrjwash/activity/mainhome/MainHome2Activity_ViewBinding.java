// Generated code from Butter Knife. Do not modify!
package com.alsavo.yrjwash.activity.mainhome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.alsavo.yrjwash.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Attaches click listeners to the four tab layouts and the scan image, all routed to one
 * OnViewClicked. It binds no fields, so unbind has only listeners to remove.
 */
public class MainHome2Activity_ViewBinding implements Unbinder {
  private MainHome2Activity target;

  /**
   * Kept only so unbind can detach the tab_home_layout listener; view2131296696, view2131296700,
   * view2131296703 and view2131296699 hold the shop, house, my and scan views.
   */
  private View view2131296693;

  private View view2131296696;

  private View view2131296700;

  private View view2131296703;

  private View view2131296699;

  @UiThread
  public MainHome2Activity_ViewBinding(MainHome2Activity target) {
    // The decor view is the search root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainHome2Activity_ViewBinding(final MainHome2Activity target, View source) {
    this.target = target;

    View view;
    // The message names only the method, because no field receives this view.
    view = Utils.findRequiredView(source, R.id.tab_home_layout, "method 'OnViewClicked'");
    view2131296693 = view;
    // Every click reaches OnViewClicked with the tapped view as its only clue. The debouncing
    // drops a click that arrives before the re-enable posted by the previous one has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_shop_layout, "method 'OnViewClicked'");
    view2131296696 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_house_layout, "method 'OnViewClicked'");
    view2131296700 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_my_layout, "method 'OnViewClicked'");
    view2131296703 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.scan_ImageView, "method 'OnViewClicked'");
    view2131296699 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled without a local copy because no fields remain to clear through it.
    target = null;


    // The anonymous listeners capture the activity, so detaching them stops the views from holding
    // it after unbind.
    view2131296693.setOnClickListener(null);
    view2131296693 = null;
    view2131296696.setOnClickListener(null);
    view2131296696 = null;
    view2131296700.setOnClickListener(null);
    view2131296700 = null;
    view2131296703.setOnClickListener(null);
    view2131296703 = null;
    view2131296699.setOnClickListener(null);
    view2131296699 = null;
  }
}
