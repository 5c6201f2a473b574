/*
 * Implements ButterKnife's Unbinder for HdParticularsAdapter's header holder. The constructor
 * finds five views in the header layout by id and assigns them to the holder's fields. unbind()
 * nulls all five, so the holder no longer references the view tree.
 */
package com.alsavo.yrjwash.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.util.CircleImageView;

public class HdParticularsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HdParticularsAdapter.ViewHolder target;

  public HdParticularsAdapter$ViewHolder_ViewBinding(HdParticularsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or the view has another type, so the
    // layout must contain all five ids with these types.
    target.imgUrlImg = Utils.findRequiredViewAsType(source, R.id.head_img_url, "field 'imgUrlImg'", ImageView.class);
    target.headUrl_item = Utils.findRequiredViewAsType(source, R.id.head_url_item, "field 'headUrl_item'", CircleImageView.class);
    target.nicknameTv = Utils.findRequiredViewAsType(source, R.id.nickname_tv, "field 'nicknameTv'", TextView.class);
    target.arrangeImg = Utils.findRequiredViewAsType(source, R.id.arrange_img, "field 'arrangeImg'", ImageView.class);
    target.listStatusTv = Utils.findRequiredViewAsType(source, R.id.list_status_tv, "field 'listStatusTv'", TextView.class);
  }

  @Override
  public void unbind() {
    HdParticularsAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgUrlImg = null;
    target.headUrl_item = null;
    target.nicknameTv = null;
    target.arrangeImg = null;
    target.listStatusTv = null;
  }
}
