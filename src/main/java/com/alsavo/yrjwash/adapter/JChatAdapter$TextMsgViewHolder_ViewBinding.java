/*
 * Butter Knife view binding for the text message holder: the constructor first lets the base
 * binding fill the four shared header views, then looks up the message text view; unbind clears
 * this level's field before delegating, so both levels are released.
 */
package com.alsavo.yrjwash.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.alsavo.yrjwash.R;

public class JChatAdapter$TextMsgViewHolder_ViewBinding extends JChatAdapter$ViewHolder_ViewBinding {
  private JChatAdapter.TextMsgViewHolder target;

  @UiThread
  public JChatAdapter$TextMsgViewHolder_ViewBinding(JChatAdapter.TextMsgViewHolder target,
      View source) {
    super(target, source);
    this.target = target;

    target.msgTextView = Utils.findRequiredViewAsType(source, R.id.msgTextView, "field 'msgTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    JChatAdapter.TextMsgViewHolder target = this.target;
    // The binding is single-use: a second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msgTextView = null;

    super.unbind();
  }
}
