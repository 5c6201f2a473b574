/*
 * A vlayout delegate adapter that renders the mine page's function rows in a linear section with a
 * 16 px top margin. Each MineFunData gives a row with a left icon, left text and right text. Bind
 * also copies the item's fun key onto the holder. The holder is its own click listener and uses
 * that key to start the matching activity; a key that matches no case starts nothing.
 */
package com.alsavo.yrjwash.adapter.minepage;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.activity.activitycenter.ActivityListActivity;
import com.alsavo.yrjwash.activity.housekeeping.OrderListActivity;
import com.alsavo.yrjwash.activity.setting.AboutUsActivity;
import com.alsavo.yrjwash.activity.setting.ContactUsActivity;
import com.alsavo.yrjwash.activity.setting.FeedbackActivity;
import com.alsavo.yrjwash.activity.setting.HelpCenterActivity;
import com.alsavo.yrjwash.activity.wallet.MyWalletActivity;
import com.alsavo.yrjwash.entity.localdata.MineFunData;

import java.util.List;

public class MinePageFunAdapter extends DelegateAdapter.Adapter<MinePageFunAdapter.ViewHolder> {

    List<MineFunData> list;
    LayoutInflater inflater;
    Activity context;

    public MinePageFunAdapter(List<MineFunData> list, Activity context) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        LinearLayoutHelper helper = new LinearLayoutHelper();
        // The arguments are left, top, right, bottom, so only the top margin is set, to 16.
        helper.setMargin(0,16,0,0);
        return helper;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row shares view type 1, while the header adapter in the same package uses 0.
        return 1;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_mine_page_fun, parent, false);
        MinePageFunAdapter.ViewHolder viewHolder = new MinePageFunAdapter.ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        MineFunData item = list.get(position);
        // The icon resource is drawn left of the text at its intrinsic size. The zeros leave the
        // other three sides without a drawable.
        holder.tvMineFunL.setCompoundDrawablesWithIntrinsicBounds(item.getIc(),0,0,0);
        holder.tvMineFunL.setText(item.getDescribeL());
        holder.tvMineFunR.setText(item.getDescribeR());
        // The key is rewritten on every bind, so a recycled holder routes clicks for the row it
        // currently shows.
        holder.funKey = item.getFunKey();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        @BindView(R.id.tvMineFunL)
        TextView tvMineFunL;
        @BindView(R.id.tvMineFunR)
        TextView tvMineFunR;

        String funKey;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            // The listener is attached once per holder. This works because onClick reads funKey at
            // click time rather than at creation.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Switching on a String throws NullPointerException when funKey is null. Each matching
            // key starts its activity from the hosting Activity.
            switch (funKey){
                case "钱包":// 我的钱包
                    context.startActivity(new Intent(context, MyWalletActivity.class));
                     break;
                case "订单":
                    context.startActivity(new Intent(context, OrderListActivity.class));
                    break;
                case "客服": //客服中心
                    context.startActivity(new Intent(context, ContactUsActivity.class));
                    break;
                case "反馈":
                    context.startActivity(new Intent(context, FeedbackActivity.class));
                    break;
                case "帮助":
                    context.startActivity(new Intent(context, HelpCenterActivity.class));
                    break;
                case "关于我们":
                    context.startActivity(new Intent(context, AboutUsActivity.class));
                    break;
                //活动
                case"活动":
                    context.startActivity(new Intent(context, ActivityListActivity.class));
                    break;
            }

        }
    }
}
