/*
 * Shows a bottom sheet listing five fixed share targets in a horizontal list and reports the one
 * the user picks. The target list and its adapter are built once in the constructor, while each
 * call to show builds a new dialog that attaches that same adapter and wires the cancel text to
 * dismiss. A tapped row reaches itemClick through the adapter's click hook, which passes the
 * target's type string and position to the caller's callback and then dismisses the dialog.
 */
package com.alsavo.yrjwash.viewHelper;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.base.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc：分享至弹出框
 */

public class ShareDialog implements BaseAdapter.OnItemClick {
    private BaseNiceDialog mDialog;
    private List<ShareItemData> mShareItemDatas;
    private ShareAdapter mShareAdapter;
    private final Context mContext;
    LayoutInflater mInflater;
    /**
     * May be null; itemClick then returns early and the dialog stays open.
     */
    OnShareItemCallBack mOnShareItemCallBack;
    public interface OnShareItemCallBack {
        void shareItemCallBack(View clickView, String type, int position);
    }

    public ShareDialog(Context context, OnShareItemCallBack mOnShareItemCallBack) {
        mContext = context;
        this.mOnShareItemCallBack = mOnShareItemCallBack;
        mInflater = LayoutInflater.from(context);
        initData();
    }

    private void initData() {
        mShareItemDatas = new ArrayList<>();
        // Each type string equals its display text, and the type is what the callback receives.
        mShareItemDatas.add(new ShareItemData(R.drawable.icon_wechat_share_bt, "微信", "微信"));
        mShareItemDatas.add(new ShareItemData(R.drawable.icon_friend_share_bt, "朋友圈", "朋友圈"));
        mShareItemDatas.add(new ShareItemData(R.drawable.icon_qq_share_bt, "QQ", "QQ"));
        mShareItemDatas.add(new ShareItemData(R.drawable.icon_qq_space_share_bt, "QQ空间", "QQ空间"));
        mShareItemDatas.add(new ShareItemData(R.drawable.icon_sina_share_bt, "微博", "微博"));
        mShareAdapter = new ShareAdapter(mShareItemDatas);
        mShareAdapter.setOnItemClick(this);
    }

    /**
     * Builds a fresh dialog on every call; the convert listener fills in the list and cancel
     * button from the dialog's layout.
     */
    private void initDialog() {
        mDialog = NiceDialog.init()
                .setLayoutId(R.layout.include_share_bottom_layout)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(com.othershe.nicedialog.ViewHolder holder, final BaseNiceDialog dialog) {
                        RecyclerView recyclerView = holder.getView(R.id.shareRecyclerView);
                        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                        recyclerView.setAdapter(mShareAdapter);
                        holder.getView(R.id.cancel_tv).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });

                    }
                })
                .setHeight(-1)
                .setShowBottom(true);
    }

    /**
     * Must run before any item click, since itemClick dismisses the dialog created here.
     */
    public void show(FragmentManager fragmentManager) {
        initDialog();
        mDialog.show(fragmentManager);
    }
    @Override
    public void itemClick(View clickView, int position) {
        if(mOnShareItemCallBack==null){
            return;
        }
        // position indexes the same list the adapter renders, so it maps straight to the tapped
        // target.
        mOnShareItemCallBack.shareItemCallBack(clickView, mShareItemDatas.get(position).type,position);
        mDialog.dismiss();
    }

    /**
     * iconRes is drawn above the text in the row.
     */
    static class ShareItemData {
        public int iconRes;
        public String text;
        public String type;

        public ShareItemData(int iconRes, String text, String type) {
            this.iconRes = iconRes;
            this.text = text;
            this.type = type;
        }
    }

    static class ShareAdapter extends BaseAdapter<ShareAdapter.ViewHolder> {
        List<ShareItemData> list;

        public ShareAdapter(List<ShareItemData> list) {
            this.list = list;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated against the parent but not attached, so the row gets the RecyclerView's
            // layout params.
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_share_bottom, parent,
                    false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            ShareItemData item = list.get(position);
            holder.shareItemTextView.setText(item.text);
            // Zero for the other sides means no drawable there; only the top slot shows the icon.
            holder.shareItemTextView.setCompoundDrawablesWithIntrinsicBounds(0, item.iconRes, 0, 0);
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        /**
         * Fields are bound in the constructor, so shareItemTextView is set before onBindViewHolder
         * runs.
         */
        class ViewHolder extends BaseAdapter.ViewHolder {
            @BindView(R.id.shareItemTextView)
            TextView shareItemTextView;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

    }
}
