/*
 * Builds the rows of a ListView of housekeeping orders. getView reuses each row's holder through
 * the view tag, turns three numeric status fields into a Chinese label with judgeState, and fills
 * image, price, order number, appointment time, title, address and remarks from the order bean.
 * The label also picks the action button: 待评价 shows the appraise button, which opens
 * OrderAppraiseActivity, and 待服务 shows the item_order_topay button, whose dialog cancels the order
 * through JzAllFragment's static presenter. Tapping a row opens JzOrderDetailActivity with the
 * bean and its label.
 */
package com.alsavo.yrjwash.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.activity.fragment.JzAllFragment;
import com.alsavo.yrjwash.activity.housekeeping.JzOrderDetailActivity;
import com.alsavo.yrjwash.activity.housekeeping.OrderAppraiseActivity;
import com.alsavo.yrjwash.model.sp.UserSp;
import com.alsavo.yrjwash.netbase.bean.JzOrderListBean;
import com.alsavo.yrjwash.util.CommonDialog;
import com.alsavo.yrjwash.util.Utils;

import java.io.Serializable;
import java.util.List;

public class JzFragmentAdapter extends BaseAdapter {


    private Context context;
    private List<JzOrderListBean.DataBean> dataBeanList;
    /**
     * Reassigned on every getView call to the holder of the row being built; the click listeners
     * below capture position and state rather than this field.
     */
    private ViewHolder viewHolder;

    public JzFragmentAdapter(Context context, List<JzOrderListBean.DataBean> dataBeanList) {
        this.context = context;
        this.dataBeanList = dataBeanList;

    }

    @Override
    public int getCount() {
        return dataBeanList.size();

    }

    @Override
    public Object getItem(int i) {
        // No bean is exposed through getItem or getItemId; the listeners index dataBeanList by the
        // captured position instead.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {

        // An empty list yields the no-order layout, which carries no holder tag.
        if (dataBeanList.size() == 0) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_jz_no_order_layout, null, false);

        } else {
            // A new row inflates the order layout and caches its views in a holder stored as the
            // tag; a recycled row only reads that tag back.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_jz_order_all_layout, null, false);
                viewHolder = new ViewHolder();

                viewHolder.item_jz_order_img = convertView.findViewById(R.id.item_jz_order_img);
                viewHolder.item_jz_order_text_1 = convertView.findViewById(R.id.item_jz_order_text_1);
                viewHolder.item_jz_order_text_2 = convertView.findViewById(R.id.item_jz_order_text_2);
                viewHolder.item_jz_order_text_3 = convertView.findViewById(R.id.item_jz_order_text_3);
                viewHolder.item_jz_order_text_4 = convertView.findViewById(R.id.item_jz_order_text_4);
                viewHolder.jz_order_price = convertView.findViewById(R.id.jz_order_price);
                viewHolder.jz_order_sn_text = convertView.findViewById(R.id.jz_order_sn_text);
                viewHolder.jz_order_state_text = convertView.findViewById(R.id.jz_order_state_text);
                viewHolder.item_order_appraise = convertView.findViewById(R.id.item_order_appraise);
                viewHolder.item_order_topay = convertView.findViewById(R.id.item_order_to_pay);


                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // Both buttons start hidden, so a recycled row does not keep the previous order's
            // button; the two label checks below exclude each other, so at most one button
            // reappears.
            viewHolder.item_order_appraise.setVisibility(View.GONE);
            viewHolder.item_order_topay.setVisibility(View.GONE);

            // Declared final so the row and button listeners can capture it; judgeState never
            // returns null, so the equals calls below cannot throw.
            final String state = judgeState(dataBeanList.get(position).getStatus(), dataBeanList.get(position).getPay_status(), dataBeanList.get(position).getOrder_status());


            // Each bind sets a new listener that replaces the recycled row's, so a tap opens the
            // order now at this position, passed under the keys orderInfo and orderState.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(context, JzOrderDetailActivity.class);
                    intent.putExtra("orderInfo", (Serializable) dataBeanList.get(position));
                    intent.putExtra("orderState", state);
                    context.startActivity(intent);

                }
            });


            if (dataBeanList.get(position).getAddress() != null && !dataBeanList.get(position).equals("")) {

                // The top image path goes through Utils.getImagePath; Picasso fits it to the view
                // and uses the service head icon as placeholder and on error.
                Picasso.get()
                        .load(Utils.getImagePath(dataBeanList.get(position).getTop_img())).
                        fit().error(R.mipmap.icon_service_head).
                        placeholder(R.mipmap.icon_service_head).
                        into(viewHolder.item_jz_order_img);

            }
            // Price and order number get their Chinese prefixes and are written only when present.
            if (dataBeanList.get(position).getOrder_price() != null) {

                viewHolder.jz_order_price.setText("支付金额：￥" + dataBeanList.get(position).getOrder_price());

            }
            if (dataBeanList.get(position).getOrder_sn() != null) {

                viewHolder.jz_order_sn_text.setText("订单编号 ：" + dataBeanList.get(position).getOrder_sn());

            }

            // Reached for status 1, is_pay 1 and order_status 6; the order id is passed as a
            // String under orderId.
            if (state.equals("待评价")) {
                viewHolder.item_order_appraise.setVisibility(View.VISIBLE);

                viewHolder.item_order_appraise.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, OrderAppraiseActivity.class);
                        intent.putExtra("orderId", String.valueOf(dataBeanList.get(position).getId()));
                        context.startActivity(intent);

                    }
                });
            }

            if (state.equals("待服务")) {
                viewHolder.item_order_topay.setVisibility(View.VISIBLE);

                // This button's click asks 是否取消 first, and only the positive choice calls
                // requestCancel with the stored user id, the order id and the fixed reason 不喜欢.
                viewHolder.item_order_topay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        CommonDialog dialog = new CommonDialog(context);
                        dialog.setTitle("是否取消").setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                            @Override
                            public void onPositiveClick() {

                                // Needs JzAllFragment's static jzCancerOrderPresenter to be set by
                                // the time the dialog is confirmed; either choice dismisses the
                                // dialog.
                                JzAllFragment.jzCancerOrderPresenter.requestCancel(UserSp.getInstance().getKEY_USER_ID(), String.valueOf(dataBeanList.get(position).getId()), "不喜欢");
                                dialog.dismiss();

                            }

                            @Override
                            public void onNegtiveClick() {

                                dialog.dismiss();
                            }
                        }).show();

                    }
                });
            }
            viewHolder.jz_order_state_text.setText(state);
            // Service time formatting is left to Utils.getFormatTime, and the address line joins
            // province, city and address with no separator.
            viewHolder.item_jz_order_text_2.setText("预约时间：" + Utils.getFormatTime(dataBeanList.get(position).getService_time()));
            viewHolder.item_jz_order_text_1.setText(dataBeanList.get(position).getTitle());
            viewHolder.item_jz_order_text_3.setText("服务地址：" + dataBeanList.get(position).getProvince() + dataBeanList.get(position).getCity() + dataBeanList.get(position).getAddress());

            // Remarks are written only when present.
            if (dataBeanList.get(position).getOthers() != null) {

                viewHolder.item_jz_order_text_4.setText("备         注：" + dataBeanList.get(position).getOthers());
            }
        }


        return convertView;

    }

    /**
     * 根据status、pay_status、order_status得出订单状态文字，status为2表示已取消
     */
    public String judgeState(int status, int is_pay, int order_status) {
        // Starts empty and stays empty when no branch matches: status other than 1 or 2, is_pay 1
        // with order_status outside 1 to 7, or is_pay other than 0, 1 and 5. Example: (1, 1, 6)
        // gives 待评价, (1, 0, any) gives 未支付, and (2, any, any) gives 已取消 whatever the payment
        // fields hold.
        String temp = "";

        if (status == 1) {
            if (is_pay == 1) {
                if (order_status == 1) {
                    temp = "待服务";
                } else if (order_status == 2) {
                    temp = "已接单";
                } else if (order_status == 3) {
                    temp = "已派单";
                } else if (order_status == 4) {
                    temp = "已上门";
                } else if (order_status == 5) {
                    temp = "开始服务";
                } else if (order_status == 6) {
                    temp = "待评价";
                } else if (order_status == 7) {
                    temp = "已评价";
                }
            } else {
                if (is_pay == 0) {
                    temp = "未支付";
                } else if (is_pay == 5) {
                    temp = "已回退";
                }
            }
        } else if (status == 2) {
            temp = "已取消";
        }
        return temp;
    }


    /**
     * Row view cache kept in the view tag; its private fields are read directly by the enclosing
     * adapter.
     */
    public class ViewHolder {

        private ImageView item_jz_order_img;
        private TextView item_jz_order_text_1;
        private TextView item_jz_order_text_2;
        private TextView item_jz_order_text_3;
        private TextView item_jz_order_text_4;
        private TextView jz_order_price;
        private TextView jz_order_sn_text;
        private TextView jz_order_state_text;
        private Button item_order_appraise;
        private Button item_order_topay;


    }
}
