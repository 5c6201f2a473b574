/*
 * Connects the single question TextView of a help-list row to FaultAnalyzeAdapter.ViewHolder and
 * clears it on unbind. Unbinding twice throws IllegalStateException.
 */
package com.alsavo.yrjwash.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alsavo.yrjwash.R;

public class FaultAnalyzeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FaultAnalyzeAdapter.ViewHolder target;

  @UiThread
  public FaultAnalyzeAdapter$ViewHolder_ViewBinding(FaultAnalyzeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if question_tv is missing from the row or is not a TextView.
    target.questionTv = Utils.findRequiredViewAsType(source, R.id.question_tv, "field 'questionTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FaultAnalyzeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.questionTv = null;
  }
}
