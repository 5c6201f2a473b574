/*
 * Assigns ResetPasswordActivity's two password inputs and its confirm text from a root view.
 * Clicks on the confirm view go through a debouncing listener to onViewClicked. unbind nulls the
 * fields, detaches the listener and throws on a second call.
 */
package com.alsavo.yrjwash.activity.unuse;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alsavo.yrjwash.R;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
  private ResetPasswordActivity target;

  private View view2131296749;

  /**
   * Uses the window's decor view as root, so the content layout must already be set.
   */
  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.pswAgainEt = Utils.findRequiredViewAsType(source, R.id.psw_again_et, "field 'pswAgainEt'", EditText.class);
    target.pswEt = Utils.findRequiredViewAsType(source, R.id.psw_et, "field 'pswEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.enter_tv, "field 'enterTv' and method 'onViewClicked'");
    target.enterTv = Utils.castView(view, R.id.enter_tv, "field 'enterTv'", TextView.class);
    view2131296749 = view;
    // Debouncing stops a fast double tap from submitting the reset twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears target before the fields, so a second call fails at once.
   */
  @Override
  public void unbind() {
    ResetPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pswAgainEt = null;
    target.pswEt = null;
    target.enterTv = null;

    view2131296749.setOnClickListener(null);
    view2131296749 = null;
  }
}
