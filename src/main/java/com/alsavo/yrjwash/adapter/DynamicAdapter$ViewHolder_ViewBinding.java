/*
 * Finds the seven views of a post row (avatar, nickname, description, photo, dislike button, like
 * button and share id) and stores them in DynamicAdapter.ViewHolder. unbind sets those fields to
 * null and forgets the holder. Each binding can unbind only once; a second call throws
 * IllegalStateException.
 */
package com.alsavo.yrjwash.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.util.CircleImageView;

public class DynamicAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DynamicAdapter.ViewHolder target;

  @UiThread
  public DynamicAdapter$ViewHolder_ViewBinding(DynamicAdapter.ViewHolder target, View source) {
    this.target = target;

    // The avatar must be a CircleImageView, and every other view must be the TextView or ImageView
    // listed, or the lookup throws.
    target.headImgUrl = Utils.findRequiredViewAsType(source, R.id.head_img_url, "field 'headImgUrl'", CircleImageView.class);
    target.nicknameTv = Utils.findRequiredViewAsType(source, R.id.nickname_tv, "field 'nicknameTv'", TextView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
    target.photoIdImgv = Utils.findRequiredViewAsType(source, R.id.photo_id_imgv, "field 'photoIdImgv'", ImageView.class);
    target.dislikeBt = Utils.findRequiredViewAsType(source, R.id.dislike_bt, "field 'dislikeBt'", TextView.class);
    target.likeBt = Utils.findRequiredViewAsType(source, R.id.like_bt, "field 'likeBt'", TextView.class);
    target.shareId = Utils.findRequiredViewAsType(source, R.id.share_id, "field 'shareId'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headImgUrl = null;
    target.nicknameTv = null;
    target.descTv = null;
    target.photoIdImgv = null;
    target.dislikeBt = null;
    target.likeBt = null;
    target.shareId = null;
  }
}
