// Generated code from Butter Knife. Do not modify!
package com.alsavo.yrjwash.activity.others;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.alsavo.yrjwash.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the web view and progress bar of AdvertisingUrlActivity; it wires no clicks, so there are
 * no views to keep for unbind.
 */
public class AdvertisingUrlActivity_ViewBinding implements Unbinder {
  private AdvertisingUrlActivity target;

  @UiThread
  public AdvertisingUrlActivity_ViewBinding(AdvertisingUrlActivity target) {
    // Needs the activity's content view to be set already, since lookups start at the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvertisingUrlActivity_ViewBinding(AdvertisingUrlActivity target, View source) {
    this.target = target;

    target.articleWebView = Utils.findRequiredViewAsType(source, R.id.articleWebView, "field 'articleWebView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvertisingUrlActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity no longer holds its web view or progress bar, and code that reads
    // them gets null.
    target.articleWebView = null;
    target.progressBar = null;
  }
}
