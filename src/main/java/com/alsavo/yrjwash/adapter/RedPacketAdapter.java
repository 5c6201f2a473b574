/*
 * Binds red packet entries to RecyclerView rows through the project's BaseAdapter.
 * onCreateViewHolder inflates item_red_packet_select, and the ViewHolder looks up the amount,
 * state and select views once. onBindViewHolder then fills those views from the entry at that
 * position. Both the row count and every bind read the same list reference, so a change is only
 * drawn after the adapter is notified.
 */
package com.alsavo.yrjwash.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.base.BaseAdapter;
import com.alsavo.yrjwash.netbase.bean.RedPacketListBean;

import java.util.List;

/**
 * 选择红包: one row per red packet with its amount, whether it can be used (is_user 1) and a mark on the
 * chosen one (user_type 1). Row taps go to the OnItemClick set with setOnItemClick.
 */
public class RedPacketAdapter extends BaseAdapter<RedPacketAdapter.ViewHolder> {

    private Context mContext;
    /**
     * The screen's own list, changed in place by the screen before it notifies.
     */
    private List<RedPacketListBean.DataBean.ListBean> mListBeanData;

    public RedPacketAdapter(Context context, List<RedPacketListBean.DataBean.ListBean> listBeanData) {
        this.mContext = context;
        this.mListBeanData = listBeanData;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_red_packet_select, parent, false));
    }

    /**
     * Both checks set their views in every branch, so a recycled row never keeps the previous
     * entry's text, colour or icon. Any is_user other than 1 (0 or 2, say) falls to the grey 已过期
     * branch. Any user_type other than 1 shows the normal icon.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        RedPacketListBean.DataBean.ListBean item = mListBeanData.get(position);
        // The amount is shown as returned, behind the yuan sign, with no rounding or formatting.
        holder.moneyTv.setText("￥" + item.getReceive_money());
        if (item.getIs_user() == 1) {
            holder.stateTv.setText("可使用");
            holder.stateTv.setTextColor(Color.parseColor("#ff4a4a"));
        } else {
            holder.stateTv.setText("已过期");
            holder.stateTv.setTextColor(Color.parseColor("#999999"));
        }
        if (item.getUser_type() == 1) {
            holder.selectIv.setImageResource(R.drawable.ic_red_packet_press);
        } else {
            holder.selectIv.setImageResource(R.drawable.ic_red_packet_normal);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be set before data arrives, and no
        // bind runs until then.
        return mListBeanData == null ? 0 : mListBeanData.size();
    }

    class ViewHolder extends BaseAdapter.ViewHolder {
        TextView moneyTv;
        TextView stateTv;
        ImageView selectIv;

        ViewHolder(View itemView) {
            super(itemView);
            moneyTv = (TextView) itemView.findViewById(R.id.red_packet_money_tv);
            stateTv = (TextView) itemView.findViewById(R.id.red_packet_state_tv);
            selectIv = (ImageView) itemView.findViewById(R.id.red_packet_select_iv);
        }
    }
}
