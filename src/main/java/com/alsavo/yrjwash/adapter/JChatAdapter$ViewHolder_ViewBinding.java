/*
 * Butter Knife view binding for the base chat holder, reached through the text and image bindings'
 * super calls: it looks up the avatar, time, name and sending spinner views in the inflated item,
 * stores them on the holder, and unbind nulls them again. Each lookup requires its view id to
 * exist in the layout, so every chat item layout used with these holders must contain all four
 * ids.
 */
package com.alsavo.yrjwash.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alsavo.yrjwash.R;

public class JChatAdapter$ViewHolder_ViewBinding implements Unbinder {
  private JChatAdapter.ViewHolder target;

  @UiThread
  public JChatAdapter$ViewHolder_ViewBinding(JChatAdapter.ViewHolder target, View source) {
    this.target = target;

    target.headImageView = Utils.findRequiredViewAsType(source, R.id.headImageView, "field 'headImageView'", ImageView.class);
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.timeTextView, "field 'timeTextView'", TextView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", TextView.class);
    target.sendingProgressBar = Utils.findRequiredViewAsType(source, R.id.sendingProgressBar, "field 'sendingProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    JChatAdapter.ViewHolder target = this.target;
    // Once target has been nulled, any further unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headImageView = null;
    target.timeTextView = null;
    target.nameTextView = null;
    target.sendingProgressBar = null;
  }
}
