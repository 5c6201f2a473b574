/*
 * Posts two form requests to the laundry service, one for nearby buildings around a map point and
 * one for the machines under a single coordinate id, and hands each parsed list to the view. Both
 * HTTP models are created in onCreatePresenter, so the request methods rely on it having run
 * first. Replies come back through onSuccess and onError, which tell the two requests apart by
 * URL. A flag allows only one machine lookup to be pending at a time: it is set when the lookup is
 * sent and cleared when its reply or error arrives.
 */
package com.alsavo.yrjwash.httpPresenter;

import com.alsavo.yrjwash.base.HttpPresenter;
import com.alsavo.yrjwash.entity.bean.GetMachineByCID;
import com.alsavo.yrjwash.entity.bean.NearByMachineBean;
import com.alsavo.yrjwash.entity.bean.base.BaseDataBean;
import com.alsavo.yrjwash.httpPresenter.iview.NearByMachineIView;
import com.alsavo.yrjwash.model.HttpModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NearByMachinePresenter extends HttpPresenter<NearByMachineIView> {

    private HttpModel<NearByMachineBean> mNearByMachineBeanHttpModel;
    private HttpModel<GetMachineByCID> mGetMachineByCIDHttpModel;

    public NearByMachinePresenter(NearByMachineIView nearByMachineIView) {
        super(nearByMachineIView);

    }

    @Override
    public void onCreatePresenter(NearByMachineIView nearByMachineIView) {
        // The URL passed here is what onSuccess switches on, so its case labels must stay
        // identical to these strings.
        mNearByMachineBeanHttpModel = new HttpModel<>("https://www.laundry-app.example/index.php/Api/Coordinate/getNearByBuilding");
        mGetMachineByCIDHttpModel = new HttpModel<>("https://www.laundry-app.example/index.php/Api/Coordinate/getMachineByCID");
    }

    @Override
    protected void onSuccess(String requestUrl, NearByMachineIView mView, BaseDataBean data) {
        switch (requestUrl) {
            case "https://www.laundry-app.example/index.php/Api/Coordinate/getNearByBuilding": //附近的洗衣机成功
                List<NearByMachineBean.DataBean> dataBeen = mNearByMachineBeanHttpModel.getData().getData();
                mView.refreshNearByMachine(dataBeen);
                mView.dismissLoading();
                break;
            case "https://www.laundry-app.example/index.php/Api/Coordinate/getMachineByCID": //点击子按钮
                //点击了子按钮
                List<GetMachineByCID.DataBean> getMachineByCIDBean = mGetMachineByCIDHttpModel.getData().getData();
                mView.setChildData(getMachineByCIDBean);
                mView.dismissLoading();
                // The flag is cleared only after the view has its data, so getMachineByCID turns
                // away a second tap while this request is running.
                isgetingMachineByCID=false;
                break;
        }

    }

    @Override
    protected void onError(String requestUrl, String msg) {
        // a failed request for a building's machines frees the way for the next one
        if (mGetMachineByCIDHttpModel.getRequestUrl().equals(requestUrl)) {
            isgetingMachineByCID = false;
        }
    }


    /**
     * 获取 附近的洗衣机
     * @param m_id 用户ID
     * @param lng	搜索点地图 经度
     * @param lat	搜索点地图 纬度
     * @param distance	距离限制
     */
    public void getNearByMachine(String m_id, String lng, String lat ,String distance) {
        mView().showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("m_id",m_id);
        map.put("lng",lng);
        map.put("lat",lat);
        map.put("distance",distance);
        mNearByMachineBeanHttpModel.postData(NearByMachineBean.class,map,this);
    }

    boolean isgetingMachineByCID = false;

    /**
     * 获取 附近的洗衣机子按钮
     * @param m_id  用户ID
     * @param coordinate_id	地图覆盖物 商户编号
     */
    public boolean getMachineByCID(String m_id, String coordinate_id) {

        boolean b=false;

        // The flag is checked again inside the lock, so two callers that both pass this unlocked
        // test cannot both send a request.
        if (!isgetingMachineByCID) {
            synchronized (this) {
                if (!isgetingMachineByCID) {
                    isgetingMachineByCID = true;

                    mView().showLoading();
                    Map<String, String> map = new HashMap<>();
                    map.put("m_id",m_id);
                    map.put("coordinate_id",coordinate_id);
                    mGetMachineByCIDHttpModel.postData(GetMachineByCID.class,map,this);

                    b = true;
                }
            }
        }

        // True means a request was sent. False means one was still pending and this call did
        // nothing.
        return b;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mGetMachineByCIDHttpModel.cancel();
        mNearByMachineBeanHttpModel.cancel();
        mView().dismissLoading();
    }
}
