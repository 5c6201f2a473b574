/*
 * Supplies the member center screen with two fixed menu lists and with the member's profile data
 * fetched from the server. onCreatePresenter creates the model and fills both lists. memberCenter
 * posts the member id, stored token and fixed source value to the user center endpoint, and
 * onSuccess passes the parsed data bean straight to the view's refreshMineData. Unlike the
 * HttpModel presenters, the NetModel here takes its URL on each postData call.
 */
package com.alsavo.yrjwash.httpPresenter;

import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.base.NetPresenter;
import com.alsavo.yrjwash.entity.bean.MemberCenter;
import com.alsavo.yrjwash.entity.localdata.MineFunData;
import com.alsavo.yrjwash.entity.netData.base.NetData;
import com.alsavo.yrjwash.httpPresenter.iview.MemberCenterView;
import com.alsavo.yrjwash.model.NetModel;
import com.alsavo.yrjwash.model.sp.UserSp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MemberCenterPresenter extends NetPresenter<MemberCenterView> {

    private NetModel<MemberCenter> mMemberCenterHttpModel;
    /**
     * First menu group holds the wallet, orders and activities entries; the second list holds the
     * service, feedback, help and about entries. initFunData fills both once.
     */
    List<MineFunData> mineFunDatas1;
    List<MineFunData> mineFunDatas2;

    public MemberCenterPresenter(MemberCenterView mView) {
        super(mView);
    }

    @Override
    protected void onSuccess(String url, MemberCenterView mView, NetData netData) {
        MemberCenter.DataBean bean = mMemberCenterHttpModel.getData().getData();
        mView.refreshMineData(bean);
    }

    @Override
    public void onCreatePresenter(MemberCenterView memberCenterView) {
        mMemberCenterHttpModel = new NetModel<>();
        mineFunDatas1 = new ArrayList<>();
        mineFunDatas2 = new ArrayList<>();
        initFunData();
    }

    /**
     * Each entry pairs a drawable with a display title, a null third argument and a short label,
     * and the order of the add calls is the order of the items in each list.
     */
    private void initFunData() {
        mineFunDatas1.add(new MineFunData(R.drawable.icon_mine_wallet, "我的钱包", null, "钱包"));
        mineFunDatas1.add(new MineFunData(R.drawable.icon_mine_order, "我的订单", null, "订单"));
        mineFunDatas1.add(new MineFunData(R.drawable.ic_activity_centre_img, "活动中心", null, "活动"));
        mineFunDatas2.add(new MineFunData(R.drawable.icon_custom_service, "联系客服", null, "客服"));
        mineFunDatas2.add(new MineFunData(R.drawable.icon_mine_feedback, "意见反馈", null, "反馈"));
        mineFunDatas2.add(new MineFunData(R.drawable.icon_mine_help, "帮助中心", null, "帮助"));
        mineFunDatas2.add(new MineFunData(R.drawable.icon_about_us, "关于我们", null, "关于我们"));
    }

    /**
     * Returns the presenter's own list rather than a copy, so changes a caller makes show up in
     * later calls.
     */
    public List<MineFunData> getFun1Data() {
        return mineFunDatas1;
    }

    public List<MineFunData> getFun2Data() {
        return mineFunDatas2;
    }

    public void memberCenter(String m_id) {
        Map<String, String> map = new HashMap<>();
        map.put("m_id", m_id);
        map.put("tk", UserSp.getInstance().getToken());
        map.put("source", "5");
        mMemberCenterHttpModel.postData(MemberCenter.class,
                "https://www.washapp.example/index.php/Api/Member/userCenter", map, this);
    }
}
