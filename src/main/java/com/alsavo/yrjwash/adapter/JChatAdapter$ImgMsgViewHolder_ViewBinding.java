/*
 * Butter Knife view binding for the image message holder: the constructor first lets the base
 * binding fill the four shared header views, then looks up the message image view; unbind clears
 * this level's field before delegating, so both levels are released.
 */
package com.alsavo.yrjwash.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.alsavo.yrjwash.R;

public class JChatAdapter$ImgMsgViewHolder_ViewBinding extends JChatAdapter$ViewHolder_ViewBinding {
  private JChatAdapter.ImgMsgViewHolder target;

  @UiThread
  public JChatAdapter$ImgMsgViewHolder_ViewBinding(JChatAdapter.ImgMsgViewHolder target,
      View source) {
    super(target, source);
    this.target = target;

    target.msgImageView = Utils.findRequiredViewAsType(source, R.id.msgImageView, "field 'msgImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    JChatAdapter.ImgMsgViewHolder target = this.target;
    // The binding is single-use: a second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msgImageView = null;

    super.unbind();
  }
}
