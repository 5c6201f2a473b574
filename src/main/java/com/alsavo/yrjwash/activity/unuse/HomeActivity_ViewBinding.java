/*
 * Fills HomeActivity's four view fields from a view tree, by default the window's decor view, with
 * each lookup required and type-checked through Utils.findRequiredViewAsType. unbind clears the
 * same fields and drops the target, so calling unbind a second time throws IllegalStateException.
 */
package com.alsavo.yrjwash.activity.unuse;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alsavo.yrjwash.R;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout_home, "field 'frameLayout'", FrameLayout.class);
    target.homePageRadioButton = Utils.findRequiredViewAsType(source, R.id.homePageRadioButton, "field 'homePageRadioButton'", RadioButton.class);
    target.minePageRadioButton = Utils.findRequiredViewAsType(source, R.id.minePageRadioButton, "field 'minePageRadioButton'", RadioButton.class);
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // The target is cleared on the first unbind, which makes any later call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioGroup = null;
    target.frameLayout = null;
    target.homePageRadioButton = null;
    target.minePageRadioButton = null;
  }
}
