/*
 * Binds BindCardActivity's view fields to views looked up by id inside a source view, and sends
 * clicks on five of them (the submit button, the card-type row, and the school, grade and class
 * views) to target.OnViewClicked. The one-argument constructor uses the activity window's decor
 * view as the source, so it can only find views after the activity's content view has been set.
 * unbind() undoes the wiring by nulling the activity's fields and removing the five listeners. It
 * may run only once; a second call throws IllegalStateException.
 */
package com.alsavo.yrjwash.activity.cloudcard;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alsavo.yrjwash.R;

public class BindCardActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so a null value here means the bindings have
   * already been cleared.
   */
  private BindCardActivity target;

  /**
   * Holds the submit view so unbind can detach its click listener; the four view fields below do
   * the same for the other clickable views.
   */
  private View view2131298006;

  private View view2131296529;

  private View view2131297878;

  private View view2131296725;

  private View view2131296724;

  public BindCardActivity_ViewBinding(BindCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindCardActivity_ViewBinding(final BindCardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when no view with this id exists under source; the description
    // string is only used in that error message.
    view = Utils.findRequiredView(source, R.id.submit_card_recharge, "field 'submit_card_rechargep' and method 'OnViewClicked'");
    target.submit_card_rechargep = Utils.castView(view, R.id.submit_card_recharge, "field 'submit_card_rechargep'", Button.class);
    view2131298006 = view;
    // The debouncing listener keeps quick repeated taps from each reaching OnViewClicked. The
    // clicked view is passed through so the one handler can tell the five views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    // findRequiredViewAsType both finds and casts, and it throws if the view is missing or is not
    // of the requested class.
    target.number_edit = Utils.findRequiredViewAsType(source, R.id.number_edit, "field 'number_edit'", TextView.class);
    target.name_edit = Utils.findRequiredViewAsType(source, R.id.name_edit, "field 'name_edit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.card_type_image, "field 'card_type_image' and method 'OnViewClicked'");
    target.card_type_image = Utils.castView(view, R.id.card_type_image, "field 'card_type_image'", LinearLayout.class);
    view2131296529 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    target.edit_cardType = Utils.findRequiredViewAsType(source, R.id.edit_cardType, "field 'edit_cardType'", EditText.class);
    target.card_end_number_edit = Utils.findRequiredViewAsType(source, R.id.card_end_number_edit, "field 'card_end_number_edit'", EditText.class);
    target.others_edit = Utils.findRequiredViewAsType(source, R.id.others_edit, "field 'others_edit'", EditText.class);
    target.title_text = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.school_text, "field 'school_text' and method 'OnViewClicked'");
    target.school_text = Utils.castView(view, R.id.school_text, "field 'school_text'", TextView.class);
    view2131297878 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_grade, "field 'edit_grade' and method 'OnViewClicked'");
    target.edit_grade = Utils.castView(view, R.id.edit_grade, "field 'edit_grade'", TextView.class);
    view2131296725 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_class, "field 'edit_class' and method 'OnViewClicked'");
    target.edit_class = Utils.castView(view, R.id.edit_class, "field 'edit_class'", TextView.class);
    view2131296724 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindCardActivity target = this.target;
    // Guards against a second unbind, which would otherwise touch already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.submit_card_rechargep = null;
    target.number_edit = null;
    target.name_edit = null;
    target.card_type_image = null;
    target.edit_cardType = null;
    target.card_end_number_edit = null;
    target.others_edit = null;
    target.title_text = null;
    target.school_text = null;
    target.edit_grade = null;
    target.edit_class = null;

    // Removing the listeners drops the anonymous listeners' references to the activity, so views
    // that outlive it do not keep it reachable.
    view2131298006.setOnClickListener(null);
    view2131298006 = null;
    view2131296529.setOnClickListener(null);
    view2131296529 = null;
    view2131297878.setOnClickListener(null);
    view2131297878 = null;
    view2131296725.setOnClickListener(null);
    view2131296725 = null;
    view2131296724.setOnClickListener(null);
    view2131296724 = null;
  }
}
