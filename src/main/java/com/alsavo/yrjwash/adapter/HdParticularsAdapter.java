/*
 * Supplies one header block to a vlayout DelegateAdapter. It inflates the header layout, shows the
 * nickname, and loads the head and description images from dataBean with Glide. Clicks on four
 * child views are routed through the holder to an OnItemChildClick listener. Each holder receives
 * the listener when it is created, so setOnItemChildClick must be called before the header holder
 * is created for clicks to arrive.
 */
package com.alsavo.yrjwash.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.activity.activitycenter.HdParticularsActivity;
import com.alsavo.yrjwash.netbase.bean.HdParticularsBean;
import com.alsavo.yrjwash.util.CircleImageView;

public class HdParticularsAdapter extends DelegateAdapter.Adapter<HdParticularsAdapter.ViewHolder> {
    /**
     * May be null, in which case onBindViewHolder leaves the header views as inflated.
     */
    HdParticularsBean.DataBean dataBean;
    Activity context;
    LayoutInflater inflater;
    HdParticularsActivity hdParticularsActivity;

    public HdParticularsAdapter(HdParticularsBean.DataBean dataBean, Activity context) {
        this.dataBean = dataBean;
        this.context = context;
        inflater = LayoutInflater.from(context);
        hdParticularsActivity = new HdParticularsActivity();
    }

    /**
     * Only swaps the reference; the header shows the new data only after the adapter is notified
     * of a change.
     */
    public void setDataBean(HdParticularsBean.DataBean dataBean) {
        this.dataBean = dataBean;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // SingleLayoutHelper lays out a single item, which matches getItemCount returning 1.
        SingleLayoutHelper gridLayoutHelper = new SingleLayoutHelper();
        return gridLayoutHelper;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.hd_particulars_hend, parent, false);
        // Passes the adapter's current listener, and the holder keeps that value for its whole
        // lifetime.
        ViewHolder holder = new ViewHolder(v, mOnItemChildClick);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (dataBean == null) {
            return;
        }
        holder.nicknameTv.setText(dataBean.getNickname());
        // DATA caches the fetched source data on disk, and the loading drawable shows until each
        // image arrives.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .placeholder(R.drawable.img_loding);
        Glide.with(context).load(dataBean.getHead_pic()).apply(options).into(holder.headUrl_item);
        Glide.with(context).load(dataBean.getDesc_img()).apply(options).into(holder.imgUrlImg);

    }

    @Override
    public int getItemCount() {
        return 1;
    }

    // 子控件点击回调接口
    public interface OnItemChildClick {
        /**
         * childs is always 0 from this holder. state is listStatusTv for arrange-image and
         * status-text clicks and null for the two image clicks, which lets the receiver reach the
         * status text.
         */
        void headitemChildClick(View view, int position, int childs, TextView state);
    }

    private OnItemChildClick mOnItemChildClick;

    public void setOnItemChildClick(OnItemChildClick onItemChildClick) {
        mOnItemChildClick = onItemChildClick;
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView imgUrlImg;
        CircleImageView headUrl_item;
        TextView nicknameTv;
        ImageView arrangeImg;
        TextView listStatusTv;
        /**
         * Shadows the adapter's field of the same name, which is why later setOnItemChildClick
         * calls do not reach existing holders.
         */
        private final OnItemChildClick mOnItemChildClick;

        public ViewHolder(View itemView, OnItemChildClick onItemChildClick) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            imgUrlImg.setOnClickListener(this);
            headUrl_item.setOnClickListener(this);
            arrangeImg.setOnClickListener(this);
            listStatusTv.setOnClickListener(this);
            mOnItemChildClick = onItemChildClick;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.head_url_item:
                    if (mOnItemChildClick == null) {
                        return;
                    }
                    // getAdapterPosition is negative while the holder has no valid adapter
                    // position, so the click is dropped instead of reporting an invalid position.
                    if (getAdapterPosition() < 0) {
                        return;
                    }
                    mOnItemChildClick.headitemChildClick(v, getAdapterPosition(), 0, null);
                    break;
                case R.id.head_img_url:
                    if (mOnItemChildClick == null) {
                        return;
                    }
                    if (getAdapterPosition() < 0) {
                        return;
                    }
                    mOnItemChildClick.headitemChildClick(v, getAdapterPosition(), 0, null);
                    break;

                case R.id.arrange_img:
                    if (mOnItemChildClick == null) {
                        return;
                    }
                    if (getAdapterPosition() < 0) {
                        return;
                    }
                    mOnItemChildClick.headitemChildClick(v, getAdapterPosition(), 0, listStatusTv);
                    break;
                case R.id.list_status_tv:
                    if (mOnItemChildClick == null) {
                        return;
                    }
                    if (getAdapterPosition() < 0) {
                        return;
                    }
                    mOnItemChildClick.headitemChildClick(v, getAdapterPosition(), 0, listStatusTv);
                    break;
                default:
                    break;
            }
        }
    }

    public void onViewClicked() {
    }
}
