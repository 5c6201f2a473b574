/*
 * Implements ButterKnife's Unbinder for HelpListAdapter's row holder. It finds the question text
 * view by id on construction and clears the holder's reference to it on unbind, and a second
 * unbind throws.
 */
package com.alsavo.yrjwash.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alsavo.yrjwash.R;

public class HelpListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HelpListAdapter.ViewHolder target;

  public HelpListAdapter$ViewHolder_ViewBinding(HelpListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.questionTv = Utils.findRequiredViewAsType(source, R.id.question_tv, "field 'questionTv'", TextView.class);
  }

  @Override
  public void unbind() {
    HelpListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.questionTv = null;
  }
}
