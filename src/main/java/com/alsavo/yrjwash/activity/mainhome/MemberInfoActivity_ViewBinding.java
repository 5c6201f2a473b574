// Generated code from Butter Knife. Do not modify!
package com.alsavo.yrjwash.activity.mainhome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.alsavo.yrjwash.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds MemberInfoActivity's five display views and sends taps on five row layouts to its single
 * onViewClicked, which has to tell the rows apart by the clicked view's id; unbind undoes both.
 */
public class MemberInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind uses a null here to detect a second call.
   */
  private MemberInfoActivity target;

  /**
   * Row views are kept only so unbind can detach their listeners, which hold the activity.
   */
  private View view2131296735;

  private View view2131296739;

  private View view2131296737;

  private View view2131296731;

  private View view2131296733;

  @UiThread
  public MemberInfoActivity_ViewBinding(MemberInfoActivity target) {
    // Looks up views in the whole window, so it must run after the activity's content view is set,
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberInfoActivity_ViewBinding(final MemberInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an IllegalStateException naming the field when the layout has no
    // such id or the view has another type, so a renamed id fails at bind time rather than on
    // first use.
    target.mineHeadIv = Utils.findRequiredViewAsType(source, R.id.mine_head_iv, "field 'mineHeadIv'", ImageView.class);
    target.bindNumberTv = Utils.findRequiredViewAsType(source, R.id.bindNumberTv, "field 'bindNumberTv'", TextView.class);
    target.sexTv = Utils.findRequiredViewAsType(source, R.id.sexTv, "field 'sexTv'", TextView.class);
    target.mineNameTv = Utils.findRequiredViewAsType(source, R.id.mine_name_tv, "field 'mineNameTv'", TextView.class);
    target.birthdayTv = Utils.findRequiredViewAsType(source, R.id.birthdayTv, "field 'birthdayTv'", TextView.class);
    // The clickable rows are not stored on the activity; the quoted text only names the method in
    // the error message.
    view = Utils.findRequiredView(source, R.id.sex_lin_layout, "method 'onViewClicked'");
    view2131296735 = view;
    // The debouncing listener drops taps that arrive before the previous one has been handled, so
    // a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_bind_phone_lin_layout, "method 'onViewClicked'");
    view2131296739 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.birthday_layout, "method 'onViewClicked'");
    view2131296737 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_head_lin_layout, "method 'onViewClicked'");
    view2131296731 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_name_lin_layout, "method 'onViewClicked'");
    view2131296733 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberInfoActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbinding, these activity fields read as null, so code that touches them later must
    // check.
    target.mineHeadIv = null;
    target.bindNumberTv = null;
    target.sexTv = null;
    target.mineNameTv = null;
    target.birthdayTv = null;

    // Listeners are removed before the references are dropped, since after this nothing here still
    // reaches the row views.
    view2131296735.setOnClickListener(null);
    view2131296735 = null;
    view2131296739.setOnClickListener(null);
    view2131296739 = null;
    view2131296737.setOnClickListener(null);
    view2131296737 = null;
    view2131296731.setOnClickListener(null);
    view2131296731 = null;
    view2131296733.setOnClickListener(null);
    view2131296733 = null;
  }
}
