/*
 * Shows a member's coupons in a RecyclerView, choosing one of two row layouts by the where flag.
 * onCreateViewHolder inflates the row. The ViewHolder binds its views through ButterKnife and
 * forwards taps on the coupon body to OnItemClick with the row's position. onBindViewHolder fills
 * the text and toggles either the divider or the used/expired stamps. Taps on a row's invalid_tv
 * go to the listener set through RecycleItemListener. Total is read at bind time, so a setTotal
 * call only affects rows bound after it.
 */
package com.alsavo.yrjwash.adapter;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.entity.bean.MemberCoupon;

import java.util.List;

public class CouponAdapter extends RecyclerView.Adapter<CouponAdapter.ViewHolder>{
    /**
     * This is the backing list, read by position in onBindViewHolder and held as passed.
     */
    List<MemberCoupon.DataBean.ListBean> memberCouponData;
    private OnItemClick mOnItemClick;
    private OnRecycleItemListener onRecycleItemListener;
    /**
     * "1" selects the outmoded coupon layout and the stamps chosen by sign. Any other value uses
     * the divider mode driven by Total.
     */
    private String mWhere = "";
    /**
     * Number of leading items before the divider. A negative value turns divider mode off, so rows
     * show stamps by sign instead.
     */
    private int Total = -1;

    public CouponAdapter(List<MemberCoupon.DataBean.ListBean> memberCouponData, String where, int total) {
        this.memberCouponData = memberCouponData;
        this.mWhere = where;
        this.Total = total;
    }

    public interface OnItemClick{
        void itemClick(View view, int position);
    }

    public interface OnRecycleItemListener{
        void OnRecycleItemClick();
    }

    public void RecycleItemListener (OnRecycleItemListener recycleItemListener){
        this.onRecycleItemListener = recycleItemListener;
    }

    public void setTotal(int total) {
        this.Total = total;
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        mOnItemClick = onItemClick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = null;
        // where must be non-null, because equals is called on it here and again on every bind.
        if (mWhere.equals("1")) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_outmoded_wash_coupon,parent, false);
        }else {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wash_coupon_layout,parent, false);
        }

        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MemberCoupon.DataBean.ListBean listBean = memberCouponData.get(position);
        String sign = listBean.getSign();
        holder.rechargeTitleTv.setText(listBean.getRecharge_title());

        // The prefix reads "valid until", followed by the coupon's end time.
        holder.endTimeTv.setText("有效期至："+ listBean.getEnd_time());
        // Divider mode applies only when where is not "1" and Total is zero or more. Otherwise the
        // row shows at most one stamp, picked from sign.
        if (!mWhere.equals("1") && Total >= 0){
            // The divider goes under the last item counted by Total. For example, Total = 3 shows
            // it on position 2. It is set to VISIBLE there and to GONE on other rows, so a
            // recycled holder does not keep showing it.
            if (position == Total - 1){
                holder.invalidLayout.setVisibility(View.VISIBLE);
            } else {
                holder.invalidLayout.setVisibility(View.GONE);
            }
        }else {
            // sign "1" hides both stamps, "2" shows the used stamp, and "3" shows the expired one.
            // Any other value leaves the stamps as the recycled holder last had them. Switching on
            // a String requires sign to be non-null.
            switch (sign){
                case "1":
                    holder.haveExpiredImg.setVisibility(View.GONE);
                    holder.haveUsedImg.setVisibility(View.GONE);
                    break;

                case "2":
                    holder.haveUsedImg.setVisibility(View.VISIBLE);
                    holder.haveExpiredImg.setVisibility(View.GONE);
                    break;

                case "3":
                    holder.haveUsedImg.setVisibility(View.GONE);
                    holder.haveExpiredImg.setVisibility(View.VISIBLE);
                    break;
            }
        }

        // A new listener is attached on every bind and calls the recycle listener.
        // RecycleItemListener must therefore be set before a row's invalid_tv can be tapped.
        holder.invalidTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRecycleItemListener.OnRecycleItemClick();
            }
        });

    }

    @Override
    public int getItemCount() {
       // Returns 0 for a null or empty list, otherwise the list's size.
       return (memberCouponData != null && memberCouponData.size() >= 1) ? memberCouponData.size():0 ;
    }


    /**
     * This holder is an inner class, so onClick reads whatever mOnItemClick the adapter holds at
     * the moment of the tap.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        @BindView(R.id.recharge_title_tv)
        TextView rechargeTitleTv;
        @BindView(R.id.end_time_tv)
        TextView endTimeTv;
        @BindView(R.id.coupon_lin_layout)
        ConstraintLayout couponLinLayout;

        @BindView(R.id.invalid_tv)
        TextView invalidTv;
        @BindView(R.id.invalid_layout)
        LinearLayout invalidLayout;

        @BindView(R.id.have_used_img)
        ImageView haveUsedImg;
        @BindView(R.id.have_expired_img)
        ImageView haveExpiredImg;

        public ViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
            // Only the coupon body reports item clicks. invalid_tv is wired separately in
            // onBindViewHolder.
            couponLinLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mOnItemClick != null) {
                // getLayoutPosition gives the position as currently laid out, which can lag behind
                // adapter changes not yet laid out.
                mOnItemClick.itemClick(view, getLayoutPosition());
            }
        }
    }
}
