/*
 * Loads the recharge page, meaning the account value and the recharge options, and submits a
 * chosen recharge option. Two models, one per endpoint, share the onSuccess callback, which
 * switches on requestUrl. The page reply updates the user info and the option list, and the
 * recharge reply is passed to the view for payment. rechangePageData takes the member id and token
 * from UserSp, while rechange takes the member id from its caller.
 */
package com.alsavo.yrjwash.httpPresenter;

import com.alsavo.yrjwash.base.HttpPresenter;
import com.alsavo.yrjwash.entity.bean.Rechange;
import com.alsavo.yrjwash.entity.bean.RechangePage;
import com.alsavo.yrjwash.entity.bean.base.BaseDataBean;
import com.alsavo.yrjwash.entity.localdata.UserInfo;
import com.alsavo.yrjwash.httpPresenter.iview.RechangePageView;
import com.alsavo.yrjwash.model.HttpModel;
import com.alsavo.yrjwash.model.sp.UserSp;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RechangePagePresenter extends HttpPresenter<RechangePageView> {
    private HttpModel<RechangePage> mRechangePageHttpModel;
    private HttpModel<Rechange> mRechangeHttpModel;

    public RechangePagePresenter(RechangePageView finishActivityView) {
        super(finishActivityView);
    }

    @Override
    public void onCreatePresenter(RechangePageView finishActivityView) {
        mRechangePageHttpModel = new HttpModel<>("https://www.laundry-api.example/index.php/Api/Member/rechangepage");
        mRechangeHttpModel = new HttpModel<>("https://www.laundry-api.example/index.php/Api/Member/rechange");
    }

    @Override
    protected void onSuccess(String requestUrl, RechangePageView mView, BaseDataBean data) {
        // Each case string must equal the address its model was built with in onCreatePresenter,
        // or the reply is ignored.
        switch (requestUrl) {
            case "https://www.laundry-api.example/index.php/Api/Member/rechangepage":
                RechangePage.DataBean rechangePageData = mRechangePageHttpModel.getData().getData();
                // Only account is filled in; the other UserInfo fields keep their defaults.
                UserInfo userInfo = new UserInfo();
                String account = rechangePageData.getAccount();
                userInfo.account = account;
                mView.showUserInfo(userInfo);

                // The same list reference from the reply is handed to the view, with no filtering
                // here.
                List<RechangePage.DataBean.RechargeBean> rechargeListData = rechangePageData.getRecharge();


                mView.refreshRechargeListData(rechargeListData);

                break;
            case "https://www.laundry-api.example/index.php/Api/Member/rechange":
                Rechange.DataBean rechangeBean = mRechangeHttpModel.getData().getData();
                mView.payFoRechange(rechangeBean);
                break;
        }
    }


    public void rechangePageData() {
        Map<String, String> map = new HashMap<>();
        map.put("m_id", UserSp.getInstance().getKEY_USER_ID());
        map.put("tk", UserSp.getInstance().getToken());
        map.put("source", "5");
        mRechangePageHttpModel.postData(RechangePage.class, map, this);

    }

    /**
     * The caller supplies m_id, account and mer_r_id; only the token and the fixed source value
     * are added here.
     */
    public void rechange(String m_id, String account, String mer_r_id) {
        Map<String, String> map = new HashMap<>();
        map.put("m_id", m_id);
        map.put("account", account);
        map.put("mer_r_id", mer_r_id);
        map.put("tk", UserSp.getInstance().getToken());
        map.put("source", "5");
        // Its reply lands in the second case of onSuccess and reaches the view through
        // payFoRechange.
        mRechangeHttpModel.postData(Rechange.class, map, this);


    }


}
