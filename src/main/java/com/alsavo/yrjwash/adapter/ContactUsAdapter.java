/*
 * Lists contact channels. Each row shows a label with an icon chosen from the item's icon key, and
 * a value text. The switch maps the key to a left drawable and decides whether the value gets a
 * forward arrow. The text colour is then chosen separately, and only "Tel" is blue.
 */
package com.alsavo.yrjwash.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.base.BaseAdapter;
import com.alsavo.yrjwash.entity.bean.ContactusBean;

import java.util.List;

public class ContactUsAdapter extends BaseAdapter<ContactUsAdapter.ViewHolder> {
    List<ContactusBean.DataBean.ListBean> dataBean;
    Context context;
    /**
     * Built once from the constructor's context and reused for every row.
     */
    LayoutInflater inflater;

    public ContactUsAdapter(List<ContactusBean.DataBean.ListBean> dataBean, Context context) {
        this.dataBean = dataBean;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_contactus, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ContactusBean.DataBean.ListBean listBean = dataBean.get(position);
        String icon = listBean.getIcon();
        String left = listBean.getLeft();
        String right = listBean.getRight();

        //根据不同item设置icon,roghtIcon
        int leftDrawableId = 0;
        boolean isJumpUrl = false;
        // Keys are case-sensitive, so "wechat" matches nothing while "WeChat" does. The icon must
        // not be null, since a switch on a null String throws.
        switch (icon) {
            case "weibo":
                leftDrawableId = R.drawable.icon_contactus_weibo;
                isJumpUrl = false;
                break;
            case "wxGZ":
                leftDrawableId = R.drawable.icon_contactus_wx_gz;
                isJumpUrl = false;
                break;
            case "WeChat":
                leftDrawableId = R.drawable.icon_contactus_wechat;
                isJumpUrl = false;
                break;
            case "qqQun":
                leftDrawableId = R.drawable.icon_contactus_qq_qun;
                isJumpUrl = false;
                break;
            case "QQ":
                leftDrawableId = R.drawable.icon_contactus_qq;
                // QQ, Tel and Phone are the only keys that set isJumpUrl to true, and only they
                // get the arrow on the right of the value.
                isJumpUrl = true;
                break;
            case "Tel":
                leftDrawableId = R.drawable.icon_contactus_tel;
                isJumpUrl = true;
                break;
            case "Phone":
                leftDrawableId = R.drawable.icon_contactus_phone;
                isJumpUrl = true;
                break;
        }

        // 设置图片
        holder.tvContactusIcon.setCompoundDrawablesWithIntrinsicBounds(leftDrawableId, 0, 0, 0);
        // 是否跳转页面，设置右侧图片
        if (isJumpUrl) {
            // Only the right-hand slot gets a drawable. The zeros leave the left, top and bottom
            // slots empty.
            holder.tvContactusValue.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_go_ahead, 0);
        }
        // Only the Tel row gets the blue colour. Every other key, including Phone, uses grey.
        if ("Tel".equals(icon)) {
            holder.tvContactusValue.setTextColor(Color.parseColor("#0072ff"));
        } else {
            holder.tvContactusValue.setTextColor(Color.parseColor("#777777"));
        }


        holder.tvContactusIcon.setText(left);
        holder.tvContactusValue.setText(right);
    }

    @Override
    public int getItemCount() {
        return dataBean.size();
    }

    class ViewHolder extends BaseAdapter.ViewHolder {

        @BindView(R.id.tv_contactus_icon)
        TextView tvContactusIcon;
        @BindView(R.id.tv_contactus_value)
        TextView tvContactusValue;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
