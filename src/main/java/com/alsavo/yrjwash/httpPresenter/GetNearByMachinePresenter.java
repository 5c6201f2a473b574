/*
 * Fetches the machines near a member and hands the list to the view. onCreatePresenter builds the
 * HTTP model. getNearByMachine shows a loading state and posts the member id, the building id, the
 * stored token and a fixed source value. onSuccess reads the parsed response back from that same
 * model rather than from its data argument.
 */
package com.alsavo.yrjwash.httpPresenter;

import com.alsavo.yrjwash.base.HttpPresenter;
import com.alsavo.yrjwash.entity.bean.GetNearByMachine;
import com.alsavo.yrjwash.entity.bean.base.BaseDataBean;
import com.alsavo.yrjwash.httpPresenter.iview.GetNearByMachineIview;
import com.alsavo.yrjwash.model.HttpModel;
import com.alsavo.yrjwash.model.sp.UserSp;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GetNearByMachinePresenter extends HttpPresenter<GetNearByMachineIview> {
    private HttpModel<GetNearByMachine> mGetNearByMachineHttpModel;

    public GetNearByMachinePresenter( GetNearByMachineIview getNearByMachineIview) {
        super(getNearByMachineIview);
    }

    @Override
    public void onCreatePresenter(GetNearByMachineIview getNearByMachineIview) {
        // getNearByMachine dereferences this model, so it relies on onCreatePresenter having
        // already run.
        mGetNearByMachineHttpModel = new HttpModel<>("https://api.washapp.example/index.php/Api/Coordinate/getNearByMachine");
    }

    @Override
    protected void onSuccess(String requestUrl, GetNearByMachineIview mView, BaseDataBean data) {
        List<GetNearByMachine.DataBean> dataBean = mGetNearByMachineHttpModel.getData().getData();
        mView.updatagetNearByMachine(dataBean);
    }
    public void getNearByMachine(String m_id, String buildID) {
        mView().showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("m_id", m_id);
        map.put("buildID", buildID);
        // The token is read from UserSp at call time, so each request carries whatever token is
        // stored at that moment.
        map.put("tk", UserSp.getInstance().getToken());
        map.put("source", "5");
        mGetNearByMachineHttpModel.postData(GetNearByMachine.class, map, this);
    }


}
