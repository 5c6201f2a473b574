/*
 * A single-item vlayout section for the mine page header, filled from a MemberCenter.DataBean:
 * avatar, nickname, account text and an unread-news marker. Clicks on the info block, news block
 * and settings icon open the member info, message list and settings screens. The item is always
 * counted, so the header is inflated even before data arrives and is then left unfilled.
 */
package com.alsavo.yrjwash.adapter.minepage;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.activity.mainhome.MemberInfoActivity;
import com.alsavo.yrjwash.activity.message.UserMessageListActivity;
import com.alsavo.yrjwash.activity.setting.UserSettingsActivity;
import com.alsavo.yrjwash.entity.bean.MemberCenter;
import com.alsavo.yrjwash.util.TextUtil;

public class MinePageHandAdapter extends DelegateAdapter.Adapter<MinePageHandAdapter.ViewHolder> {

    /**
     * May be null until the member data is available, and bind returns early in that case.
     */
    MemberCenter.DataBean dataBean;
    LayoutInflater inflater;
    Activity context;

    public MinePageHandAdapter(MemberCenter.DataBean dataBean, Activity context) {
        this.dataBean = dataBean;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * This only swaps the reference. The header redraws only after the adapter is notified of a
     * change.
     */
    public void setDataBean(MemberCenter.DataBean dataBean){
        this.dataBean = dataBean;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // A single-item helper, matching the fixed count of one.
        SingleLayoutHelper singleLayoutHelper = new SingleLayoutHelper();
        return singleLayoutHelper;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.include_mine_page_hand, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Nothing to fill until the member centre has arrived.
        if(dataBean == null)
            return;
        // Glide is tied to the Activity, so loading stops with its lifecycle.
        Glide.with(context).load(dataBean.getHead_pic()).into(holder.myHeadIv);
        holder.userNicknameTv.setText(dataBean.getNickname());
        // The account is shown as returned by TextUtil.phoneJiaXingXing, not raw.
        holder.userAccountTv.setText(TextUtil.phoneJiaXingXing(dataBean.getAccount()));
        // The marker is hidden only when message is exactly "0". A null or any other value, such
        // as "3", shows it.
        holder.haveNewsTv.setVisibility("0".equals(dataBean.getMessage()) ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        // Always 1, whether or not data has been set.
        return 1;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.my_head_iv)
        ImageView myHeadIv;
        @BindView(R.id.user_nickname_tv)
        TextView userNicknameTv;
        @BindView(R.id.user_account_tv)
        TextView userAccountTv;
        @BindView(R.id.have_news_tv)
        TextView haveNewsTv;

        @BindView(R.id.setting_iv)
        ImageView settingIv;


        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields and attaches the @OnClick handler to the three clickable
            // views.
            ButterKnife.bind(this,itemView);
        }

        @OnClick({R.id.base_info_lin_layout, R.id.news_fra_layout, R.id.setting_iv})
        public void onViewClicked(View view) {
            // Each of the three bound ids opens exactly one screen from the hosting Activity.
            switch (view.getId()) {
                case R.id.base_info_lin_layout:
                    context.startActivity(new Intent(context, MemberInfoActivity.class));
                    break;

                case R.id.news_fra_layout:
                    context.startActivity(new Intent(context, UserMessageListActivity.class));
                    break;
                //设置
                case R.id.setting_iv:
                    context.startActivity(new Intent(context, UserSettingsActivity.class));
                    break;
            }
        }
    }
}
