/*
 * Connects MayDayActivity's five view fields to the layout by resource id, and clears them again
 * in unbind. The single-argument constructor uses the window's decor view as the root for the
 * lookup. Each lookup throws if the id is missing or the view has the wrong type, and the quoted
 * text names the field in that error.
 */
package com.alsavo.yrjwash.activity.others;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alsavo.yrjwash.R;

public class MayDayActivity_ViewBinding implements Unbinder {
  private MayDayActivity target;

  /**
   * Uses the activity's whole window as the search root, so it only works after setContentView has
   * run.
   */
  public MayDayActivity_ViewBinding(MayDayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MayDayActivity_ViewBinding(MayDayActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType looks the view up and casts it to the given class in one step.
    target.titleBackTv = Utils.findRequiredViewAsType(source, R.id.title_back_tv, "field 'titleBackTv'", TextView.class);
    target.titleNameTv = Utils.findRequiredViewAsType(source, R.id.title_name_tv, "field 'titleNameTv'", TextView.class);
    target.titleFunTv = Utils.findRequiredViewAsType(source, R.id.title_fun_tv, "field 'titleFunTv'", TextView.class);
    target.articleWebView = Utils.findRequiredViewAsType(source, R.id.articleWebView, "field 'articleWebView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    MayDayActivity target = this.target;
    // Clearing target first makes a second unbind call fail here instead of writing to fields that
    // are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBackTv = null;
    target.titleNameTv = null;
    target.titleFunTv = null;
    target.articleWebView = null;
    target.progressBar = null;
  }
}
