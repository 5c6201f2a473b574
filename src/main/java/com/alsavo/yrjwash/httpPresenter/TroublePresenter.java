/*
 * Loads the fault options for a customer-service screen and submits a fault report. It uses two
 * HttpModels and dispatches responses in onSuccess by request URL. getTrouble posts the stored
 * user id and token plus a source value, then passes the faults list and merchant name to
 * showFaults. submitTrouble posts a caller-built map; on success it shows a toast and closes the
 * activity. Both models must be created in onCreatePresenter before either request.
 */
package com.alsavo.yrjwash.httpPresenter;

import com.alsavo.yrjwash.base.HttpPresenter;
import com.alsavo.yrjwash.entity.bean.Trouble;
import com.alsavo.yrjwash.entity.bean.base.BaseDataBean;
import com.alsavo.yrjwash.httpPresenter.iview.TroubleView;
import com.alsavo.yrjwash.model.HttpModel;
import com.alsavo.yrjwash.model.sp.UserSp;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import xhh.mvp.view.toast.XToast;

public class TroublePresenter extends HttpPresenter<TroubleView> {
    /**
     * Parses the fault list; onSuccess reads the result back from this model.
     */
    private HttpModel<Trouble> mTroubleHttpModel;
    /**
     * Kept separate so the submit response is parsed as a plain BaseDataBean.
     */
    private HttpModel<BaseDataBean> mBaseDataBeanHttpModel;

    public TroublePresenter(TroubleView mMVPView) {
        super(mMVPView);
    }

    @Override
    public void onCreatePresenter(TroubleView mMVPView) {
        mTroubleHttpModel = new HttpModel<>();
        mBaseDataBeanHttpModel = new HttpModel<>();
    }

    @Override
    protected void onSuccess(String requestUrl, TroubleView mView, BaseDataBean data) {
        // The case strings must match the URLs passed in getTrouble and submitTrouble exactly; any
        // other URL is ignored.
        switch (requestUrl) {
            /*
             * 联系客服
             * */
            case "https://www.washservice.example/index.php/Api/trouble/index":
                // Taken from the model rather than the data argument.
                Trouble.DataBean troubleData = mTroubleHttpModel.getData().getData();
                List<Trouble.DataBean.FaultsBean> faults = troubleData.getFaults();
                String merchant_name = troubleData.getMerchant();

                mView.showFaults(faults, merchant_name);
                break;
            /*
             * 提交
             * */
            case "https://www.washservice.example/index.php/Api/trouble/submit":
                XToast.makeImg("提交成功").smileImg().show();
                mView.finishActivity();
                break;
            default:
                break;
        }
    }

    /*
     * 联系客服
     * */
    public void getTrouble() {
        Map<String, String> map = new HashMap<>();
        map.put("m_id", UserSp.getInstance().getKEY_USER_ID());
        map.put("tk", UserSp.getInstance().getToken());
        map.put("source", "5");

        mTroubleHttpModel.postData(Trouble.class, "https://www.washservice.example/index.php/Api/trouble/index", map, this);
    }

    /*
     * 提交
     * */
    public void submitTrouble(Map<String, String> map) {
        // The map is sent as given: unlike getTrouble, no m_id, tk or source entries are added
        // here.
        mBaseDataBeanHttpModel.postData(BaseDataBean.class, "https://www.washservice.example/index.php/Api/trouble/submit", map, this);
    }
}
