/*
 * Connects StudentBindCardActivity's form to its layout: four EditText inputs plus five views
 * whose clicks all go to the activity's OnViewClicked handler, one of them a submit button. The
 * constructor looks up each id in the source view and stores the cast view on the activity. unbind
 * clears those fields and detaches the listeners, and it can be called only once.
 */
package com.alsavo.yrjwash.activity.cloudcard;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alsavo.yrjwash.R;

public class StudentBindCardActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind sees null and throws IllegalStateException.
   */
  private StudentBindCardActivity target;

  /**
   * References kept only so unbind can remove each click listener.
   */
  private View submitCardRechargeView;
  private View schoolTextView;
  private View editCardTypeView;
  private View editClassView;
  private View editGradeView;

  public StudentBindCardActivity_ViewBinding(StudentBindCardActivity target) {
    // Searches the window's decor view, so every id must be present in the current content view.
    this(target, target.getWindow().getDecorView());
  }

  public StudentBindCardActivity_ViewBinding(final StudentBindCardActivity target, View source) {
    this.target = target;

    View view = Utils.findRequiredView(source, R.id.submit_card_recharge, "field 'submit_card_recharge' and method 'OnViewClicked'");
    target.submit_card_recharge = Utils.castView(view, R.id.submit_card_recharge, "field 'submit_card_recharge'", Button.class);
    submitCardRechargeView = view;
    // Debounced, so a double tap on submit produces one OnViewClicked call instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    target.number_edit = Utils.findRequiredViewAsType(source, R.id.number_edit, "field 'number_edit'", EditText.class);
    target.name_edit = Utils.findRequiredViewAsType(source, R.id.name_edit, "field 'name_edit'", EditText.class);
    // school_text, edit_cardType, edit_class and edit_grade are bound as clickable TextViews, not
    // EditTexts, despite the edit_ prefix on three of them, so their text is not typed in
    // directly.
    view = Utils.findRequiredView(source, R.id.school_text, "field 'school_text' and method 'OnViewClicked'");
    target.school_text = Utils.castView(view, R.id.school_text, "field 'school_text'", TextView.class);
    schoolTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_cardType, "field 'edit_cardType' and method 'OnViewClicked'");
    target.edit_cardType = Utils.castView(view, R.id.edit_cardType, "field 'edit_cardType'", TextView.class);
    editCardTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_class, "field 'edit_class' and method 'OnViewClicked'");
    target.edit_class = Utils.castView(view, R.id.edit_class, "field 'edit_class'", TextView.class);
    editClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_grade, "field 'edit_grade' and method 'OnViewClicked'");
    target.edit_grade = Utils.castView(view, R.id.edit_grade, "field 'edit_grade'", TextView.class);
    editGradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    // These two inputs have no click listener; unbind only needs to clear their fields.
    target.card_end_number_edit = Utils.findRequiredViewAsType(source, R.id.card_end_number_edit, "field 'card_end_number_edit'", EditText.class);
    target.others_edit = Utils.findRequiredViewAsType(source, R.id.others_edit, "field 'others_edit'", EditText.class);
  }

  @Override
  public void unbind() {
    // The local copy keeps the activity reachable after this.target is nulled.
    StudentBindCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.submit_card_recharge = null;
    target.number_edit = null;
    target.name_edit = null;
    target.school_text = null;
    target.edit_cardType = null;
    target.edit_class = null;
    target.edit_grade = null;
    target.card_end_number_edit = null;
    target.others_edit = null;

    // Detaching the listeners drops the anonymous listeners' references to the activity held by
    // these views.
    submitCardRechargeView.setOnClickListener(null);
    submitCardRechargeView = null;
    schoolTextView.setOnClickListener(null);
    schoolTextView = null;
    editCardTypeView.setOnClickListener(null);
    editCardTypeView = null;
    editClassView.setOnClickListener(null);
    editClassView = null;
    editGradeView.setOnClickListener(null);
    editGradeView = null;
  }
}
