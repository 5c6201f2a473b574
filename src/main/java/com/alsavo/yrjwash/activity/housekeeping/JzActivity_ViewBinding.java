/*
 * Binds three views of JzActivity into its fields and forwards clicks on the record text to the
 * activity's onViewClicked. It keeps that clickable view so unbind can remove its listener and
 * clear the activity's fields.
 */
package com.alsavo.yrjwash.activity.housekeeping;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alsavo.yrjwash.R;

public class JzActivity_ViewBinding implements Unbinder {
  private JzActivity target;

  private View view2131297233;

  /**
   * Searches the window's decor view so every view in the activity is reachable, which needs the
   * content view to be set before this runs.
   */
  public JzActivity_ViewBinding(JzActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JzActivity_ViewBinding(final JzActivity target, View source) {
    this.target = target;

    View view;
    target.jz_img_introduce = Utils.findRequiredViewAsType(source, R.id.jz_img_introduce, "field 'jz_img_introduce'", ImageView.class);
    target.jz_ListView = Utils.findRequiredViewAsType(source, R.id.jz_ListView, "field 'jz_ListView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.jz_record_text, "field 'jz_record_text' and method 'onViewClicked'");
    target.jz_record_text = Utils.castView(view, R.id.jz_record_text, "field 'jz_record_text'", TextView.class);
    view2131297233 = view;
    // Clicks are debounced and then forwarded with the clicked view, which onViewClicked checks by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JzActivity target = this.target;
    // A second unbind throws here, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jz_img_introduce = null;
    target.jz_ListView = null;
    target.jz_record_text = null;

    // Clearing the listener drops the anonymous listener, which holds the activity, so the view
    // stops keeping the activity reachable.
    view2131297233.setOnClickListener(null);
    view2131297233 = null;
  }
}
