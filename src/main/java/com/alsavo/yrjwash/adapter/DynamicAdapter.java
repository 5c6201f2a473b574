/*
 * Renders a feed of posts inside a vlayout DelegateAdapter. Each row shows the author's avatar,
 * nickname, text, photo, share id, and like and dislike counts. Images load through Glide, with
 * the fetched data cached on disk. Each ViewHolder takes the adapter's OnItemChildClick when it is
 * created and reports taps on like, dislike and the photo together with the adapter position.
 * setDataBean swaps the list without notifying, so the caller must trigger the refresh.
 */
package com.alsavo.yrjwash.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.netbase.bean.DynamicBean;
import com.alsavo.yrjwash.util.CircleImageView;

import java.util.List;

/**
 * A vlayout delegate adapter for the feed of shared posts. It uses a single view type and a
 * LinearLayoutHelper, one row per post.
 */
public class DynamicAdapter extends DelegateAdapter.Adapter<DynamicAdapter.ViewHolder> {
    LayoutInflater inflater;
    Context context;
  /**
   * Each holder captures this at creation, so it must be set through setOnItemChildClick before
   * rows are created.
   */
  private ViewHolder.OnItemChildClick mOnItemChildClick;


    List<DynamicBean.DataBean.ListBean> listBeen;

    public DynamicAdapter(List<DynamicBean.DataBean.ListBean> listBeen, Context context) {
        this.listBeen = listBeen;
        this.context = context;
        inflater =LayoutInflater.from(context) ;


    }

    /**
     * Replaces the reference only. The RecyclerView shows the new list after the caller notifies
     * it of the change.
     */
    public void setDataBean (List<DynamicBean.DataBean.ListBean> list){
            this.listBeen = list;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {

        return new LinearLayoutHelper();
    }

    @Override
    public int getItemViewType(int position) {
        // Always 0, matching the single row layout inflated in onCreateViewHolder.
        return 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ViewHolder(inflater.inflate(R.layout.dynamic_adapter_layouts,parent,false),mOnItemChildClick);
    }

   @Override
    public void onBindViewHolder(DynamicAdapter.ViewHolder holder, int position) {
       // Resets the photo's width and height to wrap content on every bind, so a recycled view
       // carries no fixed size into the next load.
       ViewGroup.LayoutParams params = holder.photoIdImgv.getLayoutParams();
       params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
       params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
       holder.photoIdImgv.setLayoutParams(params);
       holder.descTv.setText(listBeen.get(position).getDesc());
       holder.nicknameTv.setText(listBeen.get(position).getNickname());
       holder.shareId.setText("ID: " + (listBeen.get(position).getShare_id()));
       // DATA caches the original fetched bytes rather than the transformed result. The same
       // options serve both image loads.
       RequestOptions mOptions = new RequestOptions()
               .diskCacheStrategy(DiskCacheStrategy.DATA);
        Glide.with(context).load(listBeen.get(position).getHead_pic()).apply(mOptions).into(holder.headImgUrl);
        Glide.with(context).load(listBeen.get(position).getPhoto_id()).apply(mOptions).into(holder.photoIdImgv);
        // like_type "1" shows the red icon and any other value the plain one. The value must be
        // non-null, because equals is called on it; the same holds for dislike_type below.
        if (listBeen.get(position).getLike_type().equals( "1")){
           holder.likeBt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_red_like_img,0,0,0);
        }else {
           holder.likeBt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like_bt,0,0,0);
       }
       if (listBeen.get(position).getDislike_type().equals("1")){
           holder.dislikeBt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_red_dis_like_img,0,0,0);
       }else {
           holder.dislikeBt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dislike_img,0,0,0);
       }
       // Concatenating with "" makes setText receive a String, not an int that would be read as a
       // resource id.
       holder.likeBt.setText(  ""+listBeen.get(position).getShare_like());
       holder.dislikeBt.setText(""+listBeen.get(position).getShare_dislike() );
    }

    @Override
    public int getItemCount() {
        return listBeen.size();
    }

  public void setOnItemChildClick(ViewHolder.OnItemChildClick onItemChildClick) {
    mOnItemChildClick = onItemChildClick;
  }

  /**
   * Static, so it holds no reference to the adapter; the listener is passed in instead.
   */
  public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        @BindView(R.id.head_img_url)
        CircleImageView headImgUrl;
        @BindView(R.id.nickname_tv)
        TextView nicknameTv;
        @BindView(R.id.desc_tv)
        TextView descTv;
        @BindView(R.id.photo_id_imgv)
        ImageView photoIdImgv;
        @BindView(R.id.dislike_bt)
        TextView dislikeBt;
        @BindView(R.id.like_bt)
        TextView likeBt;
        @BindView(R.id.share_id)
        TextView shareId;

    /**
     * Fixed at construction, so a later setOnItemChildClick does not reach this holder.
     */
    private final OnItemChildClick mOnItemChildClick;
    public ViewHolder(View itemView,OnItemChildClick onItemChildClick) {
            super(itemView);
            ButterKnife.bind(this, itemView);

    likeBt.setOnClickListener(this);
    dislikeBt.setOnClickListener(this);
    photoIdImgv.setOnClickListener(this);
    mOnItemChildClick = onItemChildClick;
        }

    @Override
    public void onClick(View view) {

    // Routes by view id. Each branch drops the tap if no listener is set or the position is
    // unknown.
    int i = view.getId();
    if (i == R.id.like_bt) {
      if (mOnItemChildClick == null) {
        return;
      }

      // getAdapterPosition is negative when the holder has been removed or the data changed before
      // the next layout. The tap is then ignored.
      if (getAdapterPosition() < 0) {
        return;
      }
      // status is 0. The tapped like button is passed along with the position.
      mOnItemChildClick.itemChildClick(view, getAdapterPosition(), 0, likeBt);

    } else if (i == R.id.dislike_bt) {
      if (mOnItemChildClick == null) {
        return;
      }

      if (getAdapterPosition() < 0) {
        return;
      }
      mOnItemChildClick.itemChildClick(view, getAdapterPosition(), 0, dislikeBt);

    } else if (i == R.id.photo_id_imgv) {
      if (mOnItemChildClick == null) {
        return;
      }
      if (getAdapterPosition() < 0) {
        return;
      }
      // Photo taps pass null in place of a TextView.
      mOnItemChildClick.itemChildClick(view, getAdapterPosition(), 0, null);

    }
  }

  public interface OnItemChildClick {

    /**
     * textView is the tapped button for like and dislike and null for the photo. Every call in
     * this file passes 0 as status.
     */
    void itemChildClick(View view, int position, int status, TextView textView);
  }
    }
}
