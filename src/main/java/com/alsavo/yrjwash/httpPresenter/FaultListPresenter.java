/*
 * Serves the help screen with two requests: a fault list that can be filtered by title, and a
 * help-robot link with its title. Both models report to one onSuccess, which uses the request URL
 * to decide how to read the reply. A null or empty fault list switches the view to its empty
 * state. A robot reply with no data leaves the view unchanged.
 */
package com.alsavo.yrjwash.httpPresenter;

import android.text.TextUtils;

import com.alsavo.yrjwash.base.NetPresenter;
import com.alsavo.yrjwash.entity.bean.FaultListBean;
import com.alsavo.yrjwash.entity.bean.GetRobotBean;
import com.alsavo.yrjwash.entity.netData.base.NetData;
import com.alsavo.yrjwash.httpPresenter.iview.FaultListIView;
import com.alsavo.yrjwash.model.NetModel;
import com.alsavo.yrjwash.model.sp.UserSp;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FaultListPresenter extends NetPresenter<FaultListIView> {
    private NetModel<FaultListBean> mFaultListBeanHttpModel;
    private NetModel<GetRobotBean> getRobotBeanNetModel;

    public FaultListPresenter(FaultListIView faultListIView) {
        super(faultListIView);
    }

    @Override
    protected void onSuccess(String requestUrl, FaultListIView mView, NetData data) {
        switch (requestUrl) {
            case "https://www.laundry-api.example/index.php/Api/ApiHelp/faultList":
                List<FaultListBean.DataBean.ListBean> faultList = mFaultListBeanHttpModel.getData().getData().getList();
                // Null and empty are treated alike here, so an unmatched title search shows the
                // empty state instead of an empty list.
                if (faultList != null && faultList.size() > 0) {
                    mView.updataFaultList(faultList);
                } else {
                    mView.setEmpty();
                }
                break;
            case "https://www.laundry-api.example/index.php/Api/Event/getRobot":
                // A reply without data returns at once, so the view keeps whatever robot link it
                // had before.
                if(getRobotBeanNetModel.getData().getData() ==null)return;
                String url = getRobotBeanNetModel.getData().getData().getSurl();
                String title = getRobotBeanNetModel.getData().getData().getTitle();
                mView.upDateRobot(url,title);
                break;
        }

    }

    @Override
    public void onCreatePresenter(FaultListIView faultListIView) {
        mFaultListBeanHttpModel = new NetModel<>("https://www.laundry-api.example/index.php/Api/ApiHelp/faultList");
        getRobotBeanNetModel = new NetModel<>("https://www.laundry-api.example/index.php/Api/Event/getRobot");
    }

    public void fetchFault(String title) {
        Map<String, String> map = new HashMap<>();
        // For a null or empty title the map stays empty, so the unfiltered list is requested.
        if (!TextUtils.isEmpty(title)) map.put("title", title);
        mFaultListBeanHttpModel.postData(FaultListBean.class, map, this);
    }

    public void getRobot() {
        Map<String, String> map = new HashMap<>();
        // The member id and token come from what login stored, so this call expects a logged-in
        // user.
        map.put("m_id", UserSp.getInstance().getKEY_USER_ID());
        map.put("tk", UserSp.getInstance().getToken());
        map.put("source", "5");
        getRobotBeanNetModel.postData(GetRobotBean.class, map, this);
    }
}
