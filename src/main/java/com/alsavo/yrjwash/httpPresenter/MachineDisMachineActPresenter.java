/*
 * Sends a request to activate a washing machine and reports the resulting order back to the view.
 * activateTheWashingMachine builds the form from the machine id, goods id, per_status, the stored
 * login token and a fixed source value. It then posts the form through the model with this
 * presenter as the callback, and onSuccess reads the parsed reply from that same model.
 */
package com.alsavo.yrjwash.httpPresenter;

import com.alsavo.yrjwash.base.HttpPresenter;
import com.alsavo.yrjwash.entity.bean.DisMachineAct;
import com.alsavo.yrjwash.entity.bean.base.BaseDataBean;
import com.alsavo.yrjwash.httpPresenter.iview.MachineDisMachineActIView;
import com.alsavo.yrjwash.model.HttpModel;
import com.alsavo.yrjwash.model.sp.UserSp;

import java.util.HashMap;
import java.util.Map;

import xhh.mvp.view.toast.XToast;

public class MachineDisMachineActPresenter extends HttpPresenter<MachineDisMachineActIView> {

    private HttpModel<DisMachineAct> mModel;

    public MachineDisMachineActPresenter(MachineDisMachineActIView mView) {
        super(mView);
    }

    @Override
    public void onCreatePresenter(MachineDisMachineActIView iView) {
        mModel = new HttpModel<>("https://www.washapp.example/index.php/Api/Machine/disMachineAct");
    }

    @Override
    protected void onSuccess(String url, MachineDisMachineActIView mView, BaseDataBean baseDataBean) {
        // The parsed reply is read from mModel rather than from the baseDataBean argument, because
        // only the model holds it typed as DisMachineAct.
        DisMachineAct.DataBean dataBean = mModel.getData().getData();
        // When the reply carries no data object, neither the toast nor the view callback runs.
        if (dataBean == null) return;
        XToast.make(mModel.getData().getMessage()).show();
        String m_no = dataBean.getOrder_sn();
        mView.machineDisMachineActSuccess(m_no,dataBean.getSTATS(),dataBean.getCollect());
    }

    public void activateTheWashingMachine(String m_id, String goods_id, String per_status) {
        Map<String, String> map = new HashMap<>();
        map.put("m_id", m_id);
        map.put("goods_id", goods_id);
        map.put("per_status", per_status);
        map.put("tk", UserSp.getInstance().getToken());
        map.put("source", "5");
        mModel.postData(DisMachineAct.class, map, this);
    }
}
