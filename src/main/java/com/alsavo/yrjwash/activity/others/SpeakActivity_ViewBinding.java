/*
 * Binds SpeakActivity's bofang and editText4 fields to their layout views and sends debounced
 * clicks on bofang to onViewClicked. unbind nulls both fields, removes the listener and throws if
 * called a second time.
 */
package com.alsavo.yrjwash.activity.others;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alsavo.yrjwash.R;

public class SpeakActivity_ViewBinding implements Unbinder {
  private SpeakActivity target;

  /**
   * Kept so unbind can detach the click listener after the bofang field is nulled.
   */
  private View bofangView;

  public SpeakActivity_ViewBinding(SpeakActivity target) {
    // Uses the window's decor view as the root, so both ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public SpeakActivity_ViewBinding(final SpeakActivity target, View source) {
    this.target = target;

    View view = Utils.findRequiredView(source, R.id.bofang, "field 'bofang' and method 'onViewClicked'");
    target.bofang = Utils.castView(view, R.id.bofang, "field 'bofang'", TextView.class);
    bofangView = view;
    // The listener holds the final target, so unbind must remove it to stop the view keeping the
    // activity reachable.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.editText4 = Utils.findRequiredViewAsType(source, R.id.editText4, "field 'editText4'", EditText.class);
  }

  @Override
  public void unbind() {
    SpeakActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bofang = null;
    target.editText4 = null;

    bofangView.setOnClickListener(null);
    bofangView = null;
  }
}
