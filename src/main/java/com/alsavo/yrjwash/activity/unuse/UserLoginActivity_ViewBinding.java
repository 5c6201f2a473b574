/*
 * Connects `UserLoginActivity`'s radio group and view pager fields to the views with those ids
 * under a root view, and clears both fields on `unbind`. The one-argument constructor searches the
 * window's decor view.
 */
package com.alsavo.yrjwash.activity.unuse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alsavo.yrjwash.R;

public class UserLoginActivity_ViewBinding implements Unbinder {
  private UserLoginActivity target;

  @UiThread
  public UserLoginActivity_ViewBinding(UserLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserLoginActivity_ViewBinding(UserLoginActivity target, View source) {
    this.target = target;

    // A required lookup, which fails instead of assigning null when the id is absent or has a
    // different view type.
    target.loginRadioGroup = Utils.findRequiredViewAsType(source, R.id.loginRadioGroup, "field 'loginRadioGroup'", RadioGroup.class);
    target.loginViewPager = Utils.findRequiredViewAsType(source, R.id.loginViewPager, "field 'loginViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserLoginActivity target = this.target;
    // `unbind` works only once: the target is nulled before the fields are cleared, so a second
    // call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginRadioGroup = null;
    target.loginViewPager = null;
  }
}
