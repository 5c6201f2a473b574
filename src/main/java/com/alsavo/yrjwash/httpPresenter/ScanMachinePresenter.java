/*
 * Binds a scanned machine to a member and reports the scan location to the server. Both requests
 * post through NetModel instances with explicit endpoints and this presenter as callback.
 * onSuccess switches on requestUrl and reacts only to the bind reply, showing a toast and telling
 * the view the bind worked.
 */
package com.alsavo.yrjwash.httpPresenter;

import com.alsavo.yrjwash.base.NetPresenter;
import com.alsavo.yrjwash.entity.bean.ScanMachine;
import com.alsavo.yrjwash.entity.netData.base.NetData;
import com.alsavo.yrjwash.httpPresenter.iview.ScanMachineIView;
import com.alsavo.yrjwash.model.NetModel;
import com.alsavo.yrjwash.model.sp.UserSp;

import java.util.HashMap;
import java.util.Map;

import xhh.mvp.view.toast.XToast;

public class ScanMachinePresenter extends NetPresenter<ScanMachineIView> {
    /**
     * Model for the bind request; mPostLatLng is a separate model for the location post, so the
     * two requests use different model instances.
     */
    private NetModel<ScanMachine> mModel;
    private NetModel<ScanMachine> mPostLatLng;

    public ScanMachinePresenter(ScanMachineIView iView) {
        super(iView);
    }

    @Override
    protected void onSuccess(String requestUrl, ScanMachineIView mView, NetData data) {


        // Only the scanMachine address has a case, so a successful location post produces no toast
        // or view call here.
        switch (requestUrl) {
            case "https://www.laundry-api.example/index.php/Api/ApiIndex/scanMachine":
                XToast.makeImg("绑定成功").show();
                mView.ScanMachineSuccess();
                break;
        }
    }

    @Override
    public void onCreatePresenter(ScanMachineIView iView) {
        mModel = new NetModel<>();
        mPostLatLng = new NetModel<>();

    }


    public void scanMachine(String m_id, String get_url) {


        Map<String, String> map = new HashMap<>();
        map.put("m_id", m_id);
        // get_url is forwarded exactly as the caller passed it.
        map.put("get_url", get_url);
        map.put("tk", UserSp.getInstance().getToken());
        map.put("source", "5");
        mModel.postData(ScanMachine.class, "https://www.laundry-api.example/index.php/Api/ApiIndex/scanMachine", map, this);

    }

    public void postMaclocation(String m_id, String lng, String lat, String scan_type) {

        Map<String, String> map = new HashMap<>();
        map.put("m_id", m_id);
        map.put("lng", lng);
        map.put("lat", lat);
        map.put("scan_type", scan_type);
        map.put("tk", UserSp.getInstance().getToken());
        map.put("source", "5");
        mPostLatLng.postData(ScanMachine.class, "https://www.laundry-api.example/index.php/Api/ApiIndex/macLocation", map, this);


    }
}
