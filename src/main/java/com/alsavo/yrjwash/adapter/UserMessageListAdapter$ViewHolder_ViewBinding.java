/*
 * Binds the icon, title, content and time views of a UserMessageListAdapter row holder to the
 * views with matching ids in the inflated row. Unbind sets all four fields back to null. Each
 * lookup fails if the id is missing or the view has the wrong type. Unbind works once and throws
 * if called again.
 */
package com.alsavo.yrjwash.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alsavo.yrjwash.R;

public class UserMessageListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UserMessageListAdapter.ViewHolder target;

  @UiThread
  public UserMessageListAdapter$ViewHolder_ViewBinding(UserMessageListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.messageImageView = Utils.findRequiredViewAsType(source, R.id.messageImageView, "field 'messageImageView'", ImageView.class);
    target.newsTitleTv = Utils.findRequiredViewAsType(source, R.id.news_title_tv, "field 'newsTitleTv'", TextView.class);
    target.newsContentTv = Utils.findRequiredViewAsType(source, R.id.news_content_tv, "field 'newsContentTv'", TextView.class);
    target.newsTimeTv = Utils.findRequiredViewAsType(source, R.id.news_time_tv, "field 'newsTimeTv'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target field serves as the unbound marker.
    UserMessageListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call reach the throw above.
    this.target = null;

    target.messageImageView = null;
    target.newsTitleTv = null;
    target.newsContentTv = null;
    target.newsTimeTv = null;
  }
}
