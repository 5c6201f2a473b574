/*
 * Shows the user's wash programmes in an expandable list and turns one choice into an order.
 * create() wires the list and asks SelectWashPresenter for the programmes. The presenter answers
 * through updataSelectWash, which refills mRecharges, resets the choice and fills the red-packet,
 * reservation-count and start labels. Taps on group rows set mSelectPosition, the red-packet
 * screen's result sets mReceiveId and the time picker sets mReservationTime. start() reads this
 * state and calls monthStart, whose answer, upDatamonthStart, opens the verification screen and
 * closes this one.
 */
package com.alsavo.yrjwash.activity.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.othershe.nicedialog.XDialog;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.activity.mainhome.WashPayVerifyActivity;
import com.alsavo.yrjwash.activity.unuse.YyListActivity;
import com.alsavo.yrjwash.base.BaseActivity;
import com.alsavo.yrjwash.model.sp.UserSp;
import com.alsavo.yrjwash.netbase.bean.SelectWashBean;
import com.alsavo.yrjwash.netbase.iview.SelectWashIview;
import com.alsavo.yrjwash.netbase.netpresenter.SelectWashPresenter;
import com.alsavo.yrjwash.util.CommonUtil;
import com.alsavo.yrjwash.util.CustomExpandableListView;

import java.util.ArrayList;
import java.util.List;

import xhh.mvp.view.toast.XToast;

/**
 * 选择洗衣模式: the programmes of the user's machine (ApiIndex/getMerchantRecharge) as a list whose
 * rows open to show the programme's time and description; the user picks one, may pick a red
 * packet and a reservation time, and starts it (ApiOrder/createOrder, order_type 6 at once or 8 for
 * a reservation; nopay 1 while free uses are left). The order then shows in WashPayVerifyActivity.
 */
public class SelectWashActivity extends BaseActivity implements SelectWashIview {

    /**
     * Ties the startActivityForResult call in onViewClicked to the check in onActivityResult;
     * results under any other code are ignored there.
     */
    private static final int RED_PACKET_REQUEST_CODE = 1;

    /**
     * These views are used from create() onward without null checks, so they must be assigned
     * before create() runs.
     */
    ConstraintLayout redPackageLayout;
    TextView redPackageTv;
    ImageView baceBt;
    CustomExpandableListView expandableListView;
    ConstraintLayout subscribeLayout;
    TextView payType;
    TextView yyNumbertv;
    TextView function_tv;
    TextView yyRegulationtv;
    TextView subscribeTimeTv;

    /**
     * Created in prepare(); create() calls it at once, so prepare() must have run first.
     */
    private SelectWashPresenter mSelectWashPresenter;
    /**
     * Last data from the presenter. It stays null until the first answer, which is why start() and
     * the reservation-rules dialog check for it.
     */
    private SelectWashBean.DataBean mSelectWashData;
    /**
     * Held by the list's adapter, so it is refilled in place and never replaced.
     */
    private List<SelectWashBean.DataBean.MerchantRechargeBean> mRecharges = new ArrayList<>();
    /**
     * Reads mRecharges and mSelectPosition on every redraw, so both must be updated before
     * notifyDataSetChanged().
     */
    private WashAdapter mWashAdapter;
    /**
     * Position of the chosen programme; -1 while none is chosen.
     */
    private int mSelectPosition = -1;
    /**
     * Chosen red packet; empty for none.
     */
    private String mReceiveId = "";
    /**
     * Chosen reservation time as the time picker words it ("今天 14:30"); empty to start at once.
     */
    private String mReservationTime = "";

    @Override
    protected void prepare() {
        super.prepare();
        // This activity is handed over as the SelectWashIview whose methods receive the
        // presenter's results.
        mSelectWashPresenter = new SelectWashPresenter(this);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_select_wash;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        addTitleName("选择洗衣模式");
        mWashAdapter = new WashAdapter();
        // Hides the platform arrow; the chosen row is marked by the ✓ from getGroupView instead.
        expandableListView.setGroupIndicator(null);
        expandableListView.setAdapter(mWashAdapter);
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Stored before the redraw so getGroupView moves the ✓ to this row; for example,
                // tapping the third row sets 2.
                mSelectPosition = groupPosition;
                function_tv.setText(mRecharges.get(groupPosition).getRecharge_title());
                mWashAdapter.notifyDataSetChanged();
                // Not consumed, so the row also opens to show its details.
                return false;
            }
        });
        expandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                // One programme open at a time.
                for (int i = 0; i < mWashAdapter.getGroupCount(); i++) {
                    if (i != groupPosition) {
                        expandableListView.collapseGroup(i);
                    }
                }
            }
        });
        // Placeholder labels until a programme and a time are chosen. "立即使用" matches the empty
        // mReservationTime, which start() maps to order_type 6.
        function_tv.setText("请选择洗衣模式");
        subscribeTimeTv.setText("立即使用");
        // The list stays empty until the presenter answers through updataSelectWash.
        showLoading();
        mSelectWashPresenter.getMerchantRecharge(UserSp.getInstance().getKEY_USER_ID());
    }

    @Override
    public void updataSelectWash(SelectWashBean.DataBean bean) {
        mSelectWashData = bean;
        // Refilled in place because the adapter reads this same list. A null programme list leaves
        // it empty rather than failing.
        mRecharges.clear();
        if (bean.getMerchant_recharge() != null) {
            mRecharges.addAll(bean.getMerchant_recharge());
        }
        // The old position may not exist in the new list, so the choice and its label are reset on
        // every refresh.
        mSelectPosition = -1;
        function_tv.setText("请选择洗衣模式");
        mWashAdapter.notifyDataSetChanged();
        // Red packets only where the merchant has them switched on.
        if ("1".equals(bean.getRed_open())) {
            redPackageLayout.setVisibility(View.VISIBLE);
            // The count shows only while no packet is chosen, so a chosen one keeps its "-￥" label
            // from onActivityResult across refreshes.
            if (TextUtils.isEmpty(mReceiveId)) {
                redPackageTv.setText(toInt(bean.getRed_num()) + "个可用");
            }
        } else {
            redPackageLayout.setVisibility(View.GONE);
            // With red packets switched off, a packet chosen earlier is dropped so start() does
            // not send it.
            mReceiveId = "";
        }
        yyNumbertv.setText("我的预约(" + toInt(bean.getYy_count()) + ")");
        // toInt turns an absent or malformed count into 0. For example, left_count "3" gives
        // "免费启动(今日剩余3次)", while "0" or "" gives "立即下单".
        int leftCount = toInt(bean.getLeft_count());
        payType.setText(leftCount > 0 ? "免费启动(今日剩余" + leftCount + "次)" : "立即下单");
    }

    /**
     * Handles taps by view id; an id without a case does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bace_bt:
                finish();
                break;
            case R.id.redPackage_layout:
                Intent redPacketIntent = new Intent(this, RedPacketListActivity.class);
                // The current choice is passed along. Only a RESULT_OK answer carrying data
                // replaces it.
                redPacketIntent.putExtra("receive_id", mReceiveId);
                startActivityForResult(redPacketIntent, RED_PACKET_REQUEST_CODE);
                break;
            case R.id.subscribe_layout:
                // The picker's text is stored as it is; any non-empty value switches start() to
                // order_type 8.
                CommonUtil.showTimeDialog(this, new CommonUtil.ConfirmListener() {
                    @Override
                    public void onClick(View v, String time) {
                        mReservationTime = time;
                        subscribeTimeTv.setText(time);
                    }
                }, null);
                break;
            case R.id.yy_number_tv:
                startActivity(new Intent(this, YyListActivity.class));
                break;
            case R.id.yy_regulation_tv:
                // With no data yet, or an empty description, the dialog shows "暂无预约规则".
                String desc = mSelectWashData == null ? null : mSelectWashData.getYy_desc();
                XDialog.newDialog().setTitle("预约规则")
                        .setMsg(TextUtils.isEmpty(desc) ? "暂无预约规则" : desc)
                        .setBtn1("我知道了").show1b(getSupportFragmentManager());
                break;
            case R.id.pay_type:
                start();
                break;
        }
    }

    private void start() {
        // Stops a tap that comes before the first presenter answer.
        if (mSelectWashData == null) {
            XToast.makeImg("没有数据，刷新试试看").errorImg().show();
            return;
        }
        // -1 means no choice yet; the upper bound keeps get() in range.
        if (mSelectPosition < 0 || mSelectPosition >= mRecharges.size()) {
            XToast.makeImg("请选择洗衣模式").errorImg().show();
            return;
        }
        String m_r_id = mRecharges.get(mSelectPosition).getM_r_id();
        // Example: left_count "2" gives nopay "1", while "0", "" or "abc" give "0". The same count
        // decides the button text in updataSelectWash.
        String nopay = toInt(mSelectWashData.getLeft_count()) > 0 ? "1" : "0";
        // Empty time gives order_type 6 (start at once); a time such as "今天 14:30" gives 8.
        String order_type = TextUtils.isEmpty(mReservationTime) ? "6" : "8";
        showLoading();
        // mReceiveId and mReservationTime are sent as empty strings when unset.
        mSelectWashPresenter.monthStart(UserSp.getInstance().getKEY_USER_ID(), m_r_id, mReceiveId,
                mReservationTime, nopay, order_type);
    }

    /**
     * The presenter hands over the order number and the voice state (STATS) of the new order.
     */
    @Override
    public void upDatamonthStart(String monthStart, String monthEnd) {
        Intent intent = new Intent(this, WashPayVerifyActivity.class);
        // The order number and voice state travel under "order_sn" and "yuYinstats" for
        // WashPayVerifyActivity to read.
        intent.putExtra("order_sn", monthStart);
        intent.putExtra("yuYinstats", monthEnd);
        startActivity(intent);
        // Finishing removes this screen from the back stack, so going back from the verify screen
        // skips it.
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only answers from the red-packet screen with RESULT_OK and data count; cancelling keeps
        // the previous choice.
        if (requestCode == RED_PACKET_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            String receiveId = data.getStringExtra("receive_id");
            // A missing extra becomes "", meaning no packet. For example, receive_id "" shows
            // "不使用红包", while a set receive_id with receive_money "5" shows "-￥5".
            mReceiveId = receiveId == null ? "" : receiveId;
            if (TextUtils.isEmpty(mReceiveId)) {
                redPackageTv.setText("不使用红包");
            } else {
                redPackageTv.setText("-￥" + data.getStringExtra("receive_money"));
            }
        }
    }

    /**
     * Lenient parse: null, "" and non-numbers give 0, and surrounding spaces are trimmed. For
     * example, " 3 " gives 3 and "2.5" gives 0.
     */
    private static int toInt(String s) {
        try {
            return TextUtils.isEmpty(s) ? 0 : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Programmes as groups (title, price, a mark on the chosen one); each opens to one row with its
     * working time and description.
     */
    private class WashAdapter extends BaseExpandableListAdapter {

        @Override
        public int getGroupCount() {
            return mRecharges.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // Every programme opens to exactly one detail row.
            return 1;
        }

        @Override
        public Object getGroup(int groupPosition) {
            return mRecharges.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            // The child is the programme itself, so the detail row reads the same bean as its
            // group.
            return mRecharges.get(groupPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            // IDs are positions, which change when the list is refilled, so they are not stable.
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            // Reuses a row when one is handed over. All three texts are set every time, so no old
            // content is left.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_wash_group, parent, false);
            }
            SelectWashBean.DataBean.MerchantRechargeBean bean = mRecharges.get(groupPosition);
            ((TextView) convertView.findViewById(R.id.wash_title_tv)).setText(bean.getRecharge_title());
            ((TextView) convertView.findViewById(R.id.wash_price_tv)).setText(
                    bean.getAuto_price() == null ? "" : "￥" + bean.getAuto_price());
            ((TextView) convertView.findViewById(R.id.wash_check_tv)).setText(groupPosition == mSelectPosition ? "✓" : "");
            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_wash_child, parent, false);
            }
            // Example: worktime "40" shows "约40分钟", an empty worktime leaves the label blank, and
            // a null description shows as "".
            SelectWashBean.DataBean.MerchantRechargeBean bean = mRecharges.get(groupPosition);
            ((TextView) convertView.findViewById(R.id.wash_worktime_tv)).setText(
                    TextUtils.isEmpty(bean.getWorktime()) ? "" : "约" + bean.getWorktime() + "分钟");
            ((TextView) convertView.findViewById(R.id.wash_desc_tv)).setText(bean.getDesc() == null ? "" : bean.getDesc());
            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Detail rows take no taps; choosing happens on the group row.
            return false;
        }
    }
}
