/*
 * Binds WebActivity's articleWebView and titleNameTv to the article_web_view and title_name_tv
 * views, and fails if either view is missing. unbind nulls both fields and throws on a second
 * call.
 */
package com.alsavo.yrjwash.activity.others;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alsavo.yrjwash.R;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  public WebActivity_ViewBinding(WebActivity target) {
    // Uses the window's decor view as the root, so both ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public WebActivity_ViewBinding(WebActivity target, View source) {
    this.target = target;

    target.articleWebView = Utils.findRequiredViewAsType(source, R.id.article_web_view, "field 'articleWebView'", WebView.class);
    target.titleNameTv = Utils.findRequiredViewAsType(source, R.id.title_name_tv, "field 'titleNameTv'", TextView.class);
  }

  @Override
  public void unbind() {
    WebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.articleWebView = null;
    target.titleNameTv = null;
  }
}
