/*
 * Binds MachineType slots to rows made of an icon, a title and a price, and resets every field on
 * each bind so a recycled row never shows another slot's data. The title and price come from the
 * slot's MerchantRechargeBean. A tap is turned into the holder's adapter position at click time
 * and then passed to the optional listener.
 */
package com.alsavo.yrjwash.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.entity.bean.IndexPage;
import com.alsavo.yrjwash.entity.localdata.MachineType;

import java.util.List;

/**
 * The machine-type slots of the machine page: each shows its icon and, once the index page has
 * given it a recharge entry, that programme's title and price. A tap goes to the listener with the
 * slot's position.
 */
public class MachineTypeAdapter extends RecyclerView.Adapter<MachineTypeAdapter.ViewHolder> {

    public interface OnItemClickListener {
        /**
         * Receives the slot's current adapter position, which is never NO_POSITION, because such
         * taps are dropped before this call.
         */
        void itemClickListenerFoMachineType(View v, int position);
    }

    /**
     * The caller's list, held as is, so changes made by the caller show after notifyDataSetChanged.
     */
    private List<MachineType> machineTypes;
    private OnItemClickListener mOnItemClickListener;

    public MachineTypeAdapter(List<MachineType> machineTypes) {
        this.machineTypes = machineTypes;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_machine_type, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        MachineType machineType = machineTypes.get(position);
        // An image resource of 0 means no icon; the drawable is then cleared, so a recycled row
        // drops its earlier icon.
        if (machineType.getImgRes() != 0) {
            holder.machineTypeIv.setImageResource(machineType.getImgRes());
        } else {
            holder.machineTypeIv.setImageDrawable(null);
        }
        IndexPage.DataBean.MerchantRechargeBean bean = machineType.getMerchantRechargeBean();
        // A slot without a recharge entry shows its icon only.
        if (bean == null) {
            holder.machineTypeTitleTv.setText("");
            holder.machineTypePriceTv.setText("");
        } else {
            holder.machineTypeTitleTv.setText(bean.getRecharge_title());
            // A null price leaves the field empty instead of printing ￥null; for example, a price
            // of 3.00 shows as ￥3.00.
            holder.machineTypePriceTv.setText(bean.getAuto_price() == null ? "" : "￥" + bean.getAuto_price());
        }
        // A new click listener is attached on every bind. It reads mOnItemClickListener only when
        // clicked, so a listener set after binding still receives taps.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // The position at click time, so a list changed since binding still gives the
                    // tapped slot.
                    int adapterPosition = holder.getAdapterPosition();
                    // NO_POSITION comes back when the row has been removed, or when the data
                    // changed and has not been laid out yet; such taps are ignored.
                    if (adapterPosition != RecyclerView.NO_POSITION) {
                        mOnItemClickListener.itemClickListenerFoMachineType(v, adapterPosition);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero slots.
        return machineTypes == null ? 0 : machineTypes.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView machineTypeIv;
        TextView machineTypeTitleTv;
        TextView machineTypePriceTv;

        ViewHolder(View itemView) {
            super(itemView);
            machineTypeIv = (ImageView) itemView.findViewById(R.id.machine_type_iv);
            machineTypeTitleTv = (TextView) itemView.findViewById(R.id.machine_type_title_tv);
            machineTypePriceTv = (TextView) itemView.findViewById(R.id.machine_type_price_tv);
        }
    }
}
