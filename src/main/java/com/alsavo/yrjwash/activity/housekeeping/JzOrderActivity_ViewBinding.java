/*
 * Connects JzOrderActivity's fields to the views of its content. The three clickable views (the
 * reservation button and the address and time rows) get stored references and debouncing listeners
 * that call OnViewClicked with the tapped view. The fourteen display views and check boxes are
 * only looked up and type-checked. unbind clears every field and detaches the three listeners, and
 * may run only once.
 */
package com.alsavo.yrjwash.activity.housekeeping;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alsavo.yrjwash.R;

public class JzOrderActivity_ViewBinding implements Unbinder {
  private JzOrderActivity target;

  /**
   * Kept so unbind can detach listeners: this field holds reservation_bottom, and the next two
   * hold address_layout and time_layout.
   */
  private View view2131297840;

  private View view2131296360;

  private View view2131298196;

  public JzOrderActivity_ViewBinding(JzOrderActivity target) {
    // Searches from the activity's decor view, so it works only after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public JzOrderActivity_ViewBinding(final JzOrderActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field and method if the id is missing; castView
    // throws if the view is not a Button.
    view = Utils.findRequiredView(source, R.id.reservation_bottom, "field 'reservation_bottom' and method 'OnViewClicked'");
    target.reservation_bottom = Utils.castView(view, R.id.reservation_bottom, "field 'reservation_bottom'", Button.class);
    view2131297840 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler is named OnViewClicked with a capital O; renaming it in the activity means
        // changing all three of these calls.
        target.OnViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_layout, "field 'address_layout' and method 'OnViewClicked'");
    target.address_layout = Utils.castView(view, R.id.address_layout, "field 'address_layout'", ConstraintLayout.class);
    view2131296360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.time_layout, "field 'time_layout' and method 'OnViewClicked'");
    target.time_layout = Utils.castView(view, R.id.time_layout, "field 'time_layout'", ConstraintLayout.class);
    view2131298196 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    // Field numbers stop following the ids after four: textView5 is bound to R.id.text2 and
    // textView6 to R.id.text3, so check the id before editing either one.
    target.textView1 = Utils.findRequiredViewAsType(source, R.id.text_info_1, "field 'textView1'", TextView.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.text_info_2, "field 'textView2'", TextView.class);
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.text_info_3, "field 'textView3'", TextView.class);
    target.textView4 = Utils.findRequiredViewAsType(source, R.id.text_info_4, "field 'textView4'", TextView.class);
    target.textView5 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'textView5'", TextView.class);
    target.textView6 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'textView6'", TextView.class);
    target.time_four = Utils.findRequiredViewAsType(source, R.id.time_four, "field 'time_four'", TextView.class);
    target.add_show_info_text = Utils.findRequiredViewAsType(source, R.id.add_show_info_text, "field 'add_show_info_text'", TextView.class);
    target.address_two = Utils.findRequiredViewAsType(source, R.id.address_two, "field 'address_two'", TextView.class);
    target.add_show_phone_text = Utils.findRequiredViewAsType(source, R.id.add_show_phone_text, "field 'add_show_phone_text'", TextView.class);
    // The two check boxes are bound without any change listener here.
    target.check_personal = Utils.findRequiredViewAsType(source, R.id.check_personal, "field 'check_personal'", CheckBox.class);
    target.check_pingDan = Utils.findRequiredViewAsType(source, R.id.check_pingDan, "field 'check_pingDan'", CheckBox.class);
    target.money_pay_text = Utils.findRequiredViewAsType(source, R.id.money_pay_text, "field 'money_pay_text'", TextView.class);
    target.image_create = Utils.findRequiredViewAsType(source, R.id.image_create, "field 'image_create'", ImageView.class);
  }

  @Override
  public void unbind() {
    JzOrderActivity target = this.target;
    // A repeated unbind throws instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reservation_bottom = null;
    target.address_layout = null;
    target.time_layout = null;
    target.textView1 = null;
    target.textView2 = null;
    target.textView3 = null;
    target.textView4 = null;
    target.textView5 = null;
    target.textView6 = null;
    target.time_four = null;
    target.add_show_info_text = null;
    target.address_two = null;
    target.add_show_phone_text = null;
    target.check_personal = null;
    target.check_pingDan = null;
    target.money_pay_text = null;
    target.image_create = null;

    // Removing the listeners releases the anonymous classes' hold on the activity.
    view2131297840.setOnClickListener(null);
    view2131297840 = null;
    view2131296360.setOnClickListener(null);
    view2131296360 = null;
    view2131298196.setOnClickListener(null);
    view2131298196 = null;
  }
}
