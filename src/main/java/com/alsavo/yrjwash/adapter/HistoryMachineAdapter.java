/*
 * Binds a RecyclerView of previously bound machines. onBindViewHolder fills four texts per row and
 * picks the state line through stateText. Each ViewHolder passes taps and long presses to the two
 * optional listeners, along with the row's layout position. setShoes only changes a flag that
 * stateText reads, so rows already on screen change only after the caller refreshes them. The list
 * is held as passed, so the caller changes it in place and then notifies.
 */
package com.alsavo.yrjwash.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.netbase.bean.HistoryMachineBean;

import java.util.List;

/**
 * Machines the user has bound before: name, school, state and description per row. A tap rebinds
 * the machine, a long press offers to unbind it (both handled by the caller's listeners).
 */
public class HistoryMachineAdapter extends RecyclerView.Adapter<HistoryMachineAdapter.ViewHolder> {

    /**
     * Used only in onCreateViewHolder to inflate the rows.
     */
    private Context context;
    private List<HistoryMachineBean.DataBean> dataBeen;
    /**
     * Goods ids of the shoe machines; kept for the caller, which sorts rows into tabs with it.
     */
    private List<String> shoesIds;
    /**
     * In shoe mode the state line shows the "working" text the server sends for shoe machines.
     */
    private boolean isShoes = false;
    private OnShortItemClickListener mOnShortItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;

    public HistoryMachineAdapter(Context context, List<HistoryMachineBean.DataBean> dataBeen, List<String> shoesIds) {
        this.context = context;
        this.dataBeen = dataBeen;
        this.shoesIds = shoesIds;
    }

    public void setShoes(boolean shoes) {
        isShoes = shoes;
    }

    /**
     * Replaces any earlier listener; null turns tap reporting off, because onClick checks for a
     * listener before calling it.
     */
    public void setOnClickListener(OnShortItemClickListener onShortItemClickListener) {
        this.mOnShortItemClickListener = onShortItemClickListener;
    }

    /**
     * Replaces any earlier listener; null turns long presses off, and onLongClick then returns
     * false.
     */
    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.mOnItemLongClickListener = onItemLongClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_history_machine, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The position indexes dataBeen directly, and all four texts are set on every bind, so a
        // recycled row never keeps stale text.
        HistoryMachineBean.DataBean item = dataBeen.get(position);
        holder.machineNameTv.setText(item.getGoods_name());
        holder.schoolNameTv.setText(item.getSchool_name());
        holder.machineStateTv.setText(stateText(item));
        holder.machineDescTv.setText(item.getDesc());
    }

    /**
     * State codes: "1" free, "2" working (with the remaining time), "3" ordered (with the booking
     * time left), "4" fault; any other code shows the server's description.
     */
    private String stateText(HistoryMachineBean.DataBean item) {
        // Shoe mode takes priority over the state code only when working text is present; if that
        // text is empty or null, the state code decides, as it does for any other machine.
        if (isShoes && !TextUtils.isEmpty(item.getWorking())) {
            return item.getWorking();
        }
        String state = item.getState();
        if ("1".equals(state)) {
            return "空闲";
        } else if ("2".equals(state)) {
            // If the remaining time is empty, the suffix is dropped and only the bare working
            // label is shown.
            return TextUtils.isEmpty(item.getNowT()) ? "使用中" : "使用中 剩余" + item.getNowT();
        } else if ("3".equals(state)) {
            // If the booking time is empty, only the ordered label is shown, without a trailing
            // space.
            return TextUtils.isEmpty(item.getBooking()) ? "已预约" : "已预约 " + item.getBooking();
        } else if ("4".equals(state)) {
            return "故障";
        }
        // A null or unknown state falls back to the description, and a null description to empty
        // text.
        return item.getDesc() == null ? "" : item.getDesc();
    }

    @Override
    public int getItemCount() {
        return dataBeen.size();
    }

    /**
     * The holder is its own click and long-click listener, registered once when it is built, so
     * binding never attaches listeners again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        TextView machineNameTv;
        TextView schoolNameTv;
        TextView machineStateTv;
        TextView machineDescTv;

        public ViewHolder(View itemView) {
            super(itemView);
            machineNameTv = itemView.findViewById(R.id.history_machine_name_tv);
            schoolNameTv = itemView.findViewById(R.id.history_school_name_tv);
            machineStateTv = itemView.findViewById(R.id.history_machine_state_tv);
            machineDescTv = itemView.findViewById(R.id.history_machine_desc_tv);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A holder no longer laid out gives -1 and is ignored.
            int position = getLayoutPosition();
            if (position > -1 && mOnShortItemClickListener != null) {
                mOnShortItemClickListener.onItemClick(v, position);
            }
        }

        @Override
        public boolean onLongClick(View v) {
            // Returning true consumes the long press, so no ordinary click follows it. With no
            // listener, or no valid position, it returns false and the press counts as unhandled.
            int position = getLayoutPosition();
            if (position > -1 && mOnItemLongClickListener != null) {
                mOnItemLongClickListener.onItemLongClick(v, position);
                return true;
            }
            return false;
        }
    }

    /**
     * The position passed is the row's layout position at the moment of the tap.
     */
    public interface OnShortItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int position);
    }
}
