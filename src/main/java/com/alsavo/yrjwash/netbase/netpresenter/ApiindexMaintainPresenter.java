/*
 * Asks the server for a repair page address for a member and tells the view to open it.
 * getRepairUrl posts the member id, stored token and a fixed source value through the model with
 * this presenter as callback; onSuccess takes repair_url from the model's parsed response and
 * passes it to toWeb.
 */
package com.alsavo.yrjwash.netbase.netpresenter;

import com.alsavo.yrjwash.base.HttpPresenter;
import com.alsavo.yrjwash.entity.bean.GetRepairUrl;
import com.alsavo.yrjwash.entity.bean.base.BaseDataBean;
import com.alsavo.yrjwash.httpPresenter.iview.ApiindexMaintainIview;
import com.alsavo.yrjwash.model.HttpModel;
import com.alsavo.yrjwash.model.sp.UserSp;

import java.util.HashMap;
import java.util.Map;

public class ApiindexMaintainPresenter extends HttpPresenter<ApiindexMaintainIview> {

    private HttpModel<GetRepairUrl> mGetRepairUrlHttpModel;

    public ApiindexMaintainPresenter(ApiindexMaintainIview iview) {
        super(iview);
        mGetRepairUrlHttpModel = new HttpModel<>("https://www.laundry-service.example/index.php/Api/Trouble/GetRepairUrl");

    }

    @Override
    protected void onSuccess(String requestUrl, ApiindexMaintainIview mView, BaseDataBean data) {

        mView.toWeb(mGetRepairUrlHttpModel.getData().getData().getRepair_url());

    }

    public void getRepairUrl(String m_id) {

        // m_id is sent as given, with no check for null or empty.
        Map<String, String> map = new HashMap<>();

        map.put("m_id",m_id);
        map.put("tk", UserSp.getInstance().getToken());
        map.put("source","5");
        mGetRepairUrlHttpModel.postData(GetRepairUrl.class, map, this);
    }
}
