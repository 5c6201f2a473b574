/*
 * Connects JzMyActivity's annotated fields and click handler to the views of its content. The
 * constructor looks up each view by id and assigns it to the activity field. For the seven
 * clickable layouts it also keeps a private reference and installs a debouncing listener that
 * forwards to onViewClicked. unbind reverses this once, clearing the activity fields and detaching
 * each stored listener, so it must follow a completed constructor and may be called only once.
 */
package com.alsavo.yrjwash.activity.housekeeping;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.util.CircleImageView;

public class JzMyActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  private JzMyActivity target;

  /**
   * Kept only so unbind can remove the listener from the jzMy_layout_1 view; the six fields below
   * do the same for the other clickable views, in lookup order.
   */
  private View view2131297186;

  private View view2131297187;

  private View view2131297188;

  private View view2131297223;

  private View view2131297225;

  private View view2131297222;

  private View view2131297224;

  public JzMyActivity_ViewBinding(JzMyActivity target) {
    // Uses the activity's decor view as the search root, so the content view must already be set
    // or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public JzMyActivity_ViewBinding(final JzMyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description if the id is absent, and
    // castView does the same if the view is not a ConstraintLayout.
    view = Utils.findRequiredView(source, R.id.jzMy_layout_1, "field 'jzMy_layout_1' and method 'onViewClicked'");
    target.jzMy_layout_1 = Utils.castView(view, R.id.jzMy_layout_1, "field 'jzMy_layout_1'", ConstraintLayout.class);
    view2131297186 = view;
    // The debouncing listener drops a click made while an earlier click is still pending, so a
    // fast double tap normally starts one activity rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jzMy_layout_2, "field 'jzMy_layout_2' and method 'onViewClicked'");
    target.jzMy_layout_2 = Utils.castView(view, R.id.jzMy_layout_2, "field 'jzMy_layout_2'", ConstraintLayout.class);
    view2131297187 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jzMy_layout_3, "field 'jzMy_layout_3' and method 'onViewClicked'");
    target.jzMy_layout_3 = Utils.castView(view, R.id.jzMy_layout_3, "field 'jzMy_layout_3'", ConstraintLayout.class);
    view2131297188 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jz_my_all_layout, "field 'jz_my_all_layout' and method 'onViewClicked'");
    target.jz_my_all_layout = Utils.castView(view, R.id.jz_my_all_layout, "field 'jz_my_all_layout'", LinearLayout.class);
    view2131297223 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jz_my_service_layout, "field 'jz_my_service_layout' and method 'onViewClicked'");
    target.jz_my_service_layout = Utils.castView(view, R.id.jz_my_service_layout, "field 'jz_my_service_layout'", LinearLayout.class);
    view2131297225 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jz_my_advice_layout, "field 'jz_my_advice_layout' and method 'onViewClicked'");
    target.jz_my_advice_layout = Utils.castView(view, R.id.jz_my_advice_layout, "field 'jz_my_advice_layout'", LinearLayout.class);
    view2131297222 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jz_my_complete_layout, "field 'jz_my_complete_layout' and method 'onViewClicked'");
    target.jz_my_complete_layout = Utils.castView(view, R.id.jz_my_complete_layout, "field 'jz_my_complete_layout'", LinearLayout.class);
    view2131297224 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without clicks are found and type-checked in one call, with no listener and no stored
    // reference.
    target.iv_mine_avatar = Utils.findRequiredViewAsType(source, R.id.iv_mine_avatar, "field 'iv_mine_avatar'", CircleImageView.class);
    target.userName_text = Utils.findRequiredViewAsType(source, R.id.userName_text, "field 'userName_text'", TextView.class);
    target.userPhone_text = Utils.findRequiredViewAsType(source, R.id.userPhone_text, "field 'userPhone_text'", TextView.class);
  }

  @Override
  public void unbind() {
    JzMyActivity target = this.target;
    // A second call throws rather than touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind hits the check above.
    this.target = null;

    target.jzMy_layout_1 = null;
    target.jzMy_layout_2 = null;
    target.jzMy_layout_3 = null;
    target.jz_my_all_layout = null;
    target.jz_my_service_layout = null;
    target.jz_my_advice_layout = null;
    target.jz_my_complete_layout = null;
    target.iv_mine_avatar = null;
    target.userName_text = null;
    target.userPhone_text = null;

    // Detaching the listeners drops the anonymous classes' reference to the activity, so the
    // activity can be collected even if the views outlive it.
    view2131297186.setOnClickListener(null);
    view2131297186 = null;
    view2131297187.setOnClickListener(null);
    view2131297187 = null;
    view2131297188.setOnClickListener(null);
    view2131297188 = null;
    view2131297223.setOnClickListener(null);
    view2131297223 = null;
    view2131297225.setOnClickListener(null);
    view2131297225 = null;
    view2131297222.setOnClickListener(null);
    view2131297222 = null;
    view2131297224.setOnClickListener(null);
    view2131297224 = null;
  }
}
