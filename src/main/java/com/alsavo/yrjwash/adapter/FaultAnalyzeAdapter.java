/*
 * Shows fault entries as rows of item_help_list, each displaying only the entry's title. The
 * holder binds its TextView through ButterKnife when it is created, and onBindViewHolder fills it
 * from the list by position.
 */
package com.alsavo.yrjwash.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.base.BaseAdapter;
import com.alsavo.yrjwash.entity.bean.FaultListBean;

import java.util.List;

public class FaultAnalyzeAdapter extends BaseAdapter<FaultAnalyzeAdapter.ViewHolder> {

    /**
     * Held as passed. It must be non-null, because getItemCount reads its size.
     */
    List<FaultListBean.DataBean.ListBean> dataBeen;

    public FaultAnalyzeAdapter(List<FaultListBean.DataBean.ListBean> dataBeenList){
        this.dataBeen = dataBeenList;
    }

    @Override
    public FaultAnalyzeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false leaves attaching the inflated row to RecyclerView.
        return new FaultAnalyzeAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_help_list, parent, false));
    }

    @Override
    public void onBindViewHolder(FaultAnalyzeAdapter.ViewHolder holder, int position) {
        // position is always below getItemCount, so the list has an entry at that index.
        holder.questionTv.setText(dataBeen.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        return dataBeen.size();
    }

    class ViewHolder extends BaseAdapter.ViewHolder {

        @BindView(R.id.question_tv)
        TextView questionTv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
