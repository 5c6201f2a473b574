/*
 * Binds ModeifyKKActivity's views and submit click: the constructor looks up each view by id in
 * the given root and assigns it into the activity's fields, and unbind reverses this. It keeps the
 * submit button so its click listener can be removed later, and it may be unbound only once.
 */
package com.alsavo.yrjwash.activity.laundrycard;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatSpinner;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alsavo.yrjwash.R;

public class ModeifyKKActivity_ViewBinding implements Unbinder {
  private ModeifyKKActivity target;

  /**
   * The submit button, kept only so unbind can clear its click listener.
   */
  private View view2131297521;

  @UiThread
  public ModeifyKKActivity_ViewBinding(ModeifyKKActivity target) {
    // Uses the window's decor view as the root, so every id must be in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModeifyKKActivity_ViewBinding(final ModeifyKKActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, naming the field in
    // the message.
    target.school_edit_text = Utils.findRequiredViewAsType(source, R.id.school_edit_text, "field 'school_edit_text'", EditText.class);
    target.name_edit_text = Utils.findRequiredViewAsType(source, R.id.name_edit_text, "field 'name_edit_text'", EditText.class);
    target.student_id_edit_text = Utils.findRequiredViewAsType(source, R.id.student_id_edit_text, "field 'student_id_edit_text'", EditText.class);
    target.phone_number_edit_text = Utils.findRequiredViewAsType(source, R.id.phone_number_edit_text, "field 'phone_number_edit_text'", EditText.class);
    target.tips_edit_text = Utils.findRequiredViewAsType(source, R.id.tips_edit_text, "field 'tips_edit_text'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mo_button_submit, "field 'mo_button_submit' and method 'OnClickView'");
    target.mo_button_submit = Utils.castView(view, R.id.mo_button_submit, "field 'mo_button_submit'", Button.class);
    view2131297521 = view;
    // The debouncing listener ignores rapid repeat clicks, then forwards the click to OnClickView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    target.cSpinner = Utils.findRequiredViewAsType(source, R.id.classSpinner, "field 'cSpinner'", AppCompatSpinner.class);
    target.gSpinner = Utils.findRequiredViewAsType(source, R.id.gradeSpinner, "field 'gSpinner'", AppCompatSpinner.class);
  }

  @Override
  public void unbind() {
    ModeifyKKActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.school_edit_text = null;
    target.name_edit_text = null;
    target.student_id_edit_text = null;
    target.phone_number_edit_text = null;
    target.tips_edit_text = null;
    target.mo_button_submit = null;
    target.cSpinner = null;
    target.gSpinner = null;

    // The listener is removed so the button no longer calls into the activity.
    view2131297521.setOnClickListener(null);
    view2131297521 = null;
  }
}
