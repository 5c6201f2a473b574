/*
 * Binds and releases the text view of a ShareDialog adapter row.
 */
package com.alsavo.yrjwash.viewHelper;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alsavo.yrjwash.R;

public class ShareDialog$ShareAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShareDialog.ShareAdapter.ViewHolder target;

  public ShareDialog$ShareAdapter$ViewHolder_ViewBinding(ShareDialog.ShareAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws, naming the field, if the row layout lacks this id or the view is not a TextView.
    target.shareItemTextView = Utils.findRequiredViewAsType(source, R.id.shareItemTextView, "field 'shareItemTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    ShareDialog.ShareAdapter.ViewHolder target = this.target;
    // A second unbind fails here because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shareItemTextView = null;
  }
}
