// Generated code from Butter Knife. Do not modify!
package com.alsavo.yrjwash.activity.others;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.alsavo.yrjwash.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds AllH5Activity's web view, progress bar and three title-bar texts; the back and function
 * texts also send taps to onViewClicked.
 */
public class AllH5Activity_ViewBinding implements Unbinder {
  private AllH5Activity target;

  /**
   * Kept only so unbind can clear this view's listener; it is the same view as titleBackTv, and
   * the next field is the same as titleFunTv.
   */
  private View view2131296439;

  private View view2131296533;

  @UiThread
  public AllH5Activity_ViewBinding(AllH5Activity target) {
    // Lookups start at the decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllH5Activity_ViewBinding(final AllH5Activity target, View source) {
    this.target = target;

    View view;
    target.articleWebView = Utils.findRequiredViewAsType(source, R.id.articleWebView, "field 'articleWebView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // The title-bar ids are in snake case and the fields are in camel case; this line is the only
    // mapping between them, so renaming either side means editing it.
    view = Utils.findRequiredView(source, R.id.title_back_tv, "field 'titleBackTv' and method 'onViewClicked'");
    target.titleBackTv = Utils.castView(view, R.id.title_back_tv, "field 'titleBackTv'", TextView.class);
    view2131296439 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title name is display-only and gets no listener.
    target.titleNameTv = Utils.findRequiredViewAsType(source, R.id.title_name_tv, "field 'titleNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_fun_tv, "field 'titleFunTv' and method 'onViewClicked'");
    target.titleFunTv = Utils.castView(view, R.id.title_fun_tv, "field 'titleFunTv'", TextView.class);
    view2131296533 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AllH5Activity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbinding, all five fields are null for any code that still runs on the activity.
    target.articleWebView = null;
    target.progressBar = null;
    target.titleBackTv = null;
    target.titleNameTv = null;
    target.titleFunTv = null;

    // Listeners are cleared through the kept views, because the activity fields were nulled above.
    view2131296439.setOnClickListener(null);
    view2131296439 = null;
    view2131296533.setOnClickListener(null);
    view2131296533 = null;
  }
}
