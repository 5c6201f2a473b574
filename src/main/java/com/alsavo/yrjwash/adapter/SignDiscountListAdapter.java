/*
 * Draws msize image markers in a row and gives the marker at mposition a different image from the
 * rest. setDate replaces both the size and the index; the caller must refresh for the change to
 * show. Each holder binds its one image view when it is created.
 */
package com.alsavo.yrjwash.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.base.BaseAdapter;
import com.alsavo.yrjwash.threeApi.share.ShareConfig;

public class SignDiscountListAdapter extends BaseAdapter<SignDiscountListAdapter.ViewHolder> {
    int msize;
    LayoutInflater inflater;
    int mposition;
    public SignDiscountListAdapter(int size, int position) {
        msize=size;
        mposition=position;
        inflater= LayoutInflater.from(ShareConfig.context);

    }
    public void setDate(int size, int position) {
        msize=size;
        mposition=position;

    }

    class ViewHolder extends BaseAdapter.ViewHolder {
        @BindView(R.id.sign_imgv)
        ImageView signImgv;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public SignDiscountListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new SignDiscountListAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.sign_discount_list_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(SignDiscountListAdapter.ViewHolder holder, int position) {
        // With size 5 and position 2, the third marker gets the running icon and the other four
        // the default image. A position outside 0 to size-1 highlights nothing.
        if(mposition == position){
            holder.signImgv.setImageResource(R.mipmap.icon_ellipse_runing);
        }else {
            holder.signImgv.setImageResource(R.drawable.bg_add_photo);
        }
    }

    @Override
    public int getItemCount() {
        // The count is exactly msize, so a size of 0 shows no markers.
        return msize;
    }
}
