/*
 * Binds a machine to a member by its number and, on success, shows a toast and notifies the view.
 * The request carries the member id, the machine number, the stored token and a fixed source
 * value.
 */
package com.alsavo.yrjwash.httpPresenter;

import com.alsavo.yrjwash.base.NetPresenter;
import com.alsavo.yrjwash.entity.bean.ScanMachine;
import com.alsavo.yrjwash.entity.netData.base.NetData;
import com.alsavo.yrjwash.httpPresenter.iview.BindMachineIView;
import com.alsavo.yrjwash.model.NetModel;
import com.alsavo.yrjwash.model.sp.UserSp;

import java.util.HashMap;
import java.util.Map;

import xhh.mvp.view.toast.XToast;

public class BindMachinePresenter extends NetPresenter<BindMachineIView> {

    private NetModel<ScanMachine> mScanMachineHttpModel;

    public BindMachinePresenter(BindMachineIView bindMachineIView) {
        super(bindMachineIView);
    }

    @Override
    protected void onSuccess(String requestUrl, BindMachineIView mView, NetData data) {

        // The reply body is not read; reaching onSuccess is enough to report that the bind worked.
        XToast.makeImg("绑定成功").smileImg().show();
        mView.bindMachineSuccess();
    }

    @Override
    public void onCreatePresenter(BindMachineIView iView) {
        // The model is built without a URL, so bindMachine passes the endpoint on each post.
        mScanMachineHttpModel = new NetModel<>();
    }

    public void bindMachine(String m_id, String number) {
        Map<String, String> map = new HashMap<>();
        map.put("m_id", m_id);
        map.put("number", number);
        map.put("tk", UserSp.getInstance().getToken());
        map.put("source", "5");

        mScanMachineHttpModel.postData(ScanMachine.class, "https://www.laundry-api.example/index.php/Api/ApiIndex/bindMachine", map, this);
    }
}
