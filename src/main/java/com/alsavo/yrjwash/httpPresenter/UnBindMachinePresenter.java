/*
 * Sends an unbind-machine request with the caller's member id, the stored token and a fixed source
 * value. On success it shows a toast. The endpoint is fixed when the model is built in
 * onCreatePresenter, so postData is called without a URL. The view is never called; the toast is
 * the only sign of completion.
 */
package com.alsavo.yrjwash.httpPresenter;

import com.alsavo.yrjwash.base.BaseIView;
import com.alsavo.yrjwash.base.HttpPresenter;
import com.alsavo.yrjwash.entity.bean.base.BaseDataBean;
import com.alsavo.yrjwash.model.HttpModel;
import com.alsavo.yrjwash.model.sp.UserSp;

import java.util.HashMap;
import java.util.Map;

import xhh.mvp.view.toast.XToast;

/**
 * 解绑洗衣机
 * */
public class UnBindMachinePresenter extends HttpPresenter<BaseIView> {
    private HttpModel<BaseDataBean> mModel;

    public UnBindMachinePresenter(BaseIView mMVPView) {
        super(mMVPView);
    }

    @Override
    public void onCreatePresenter(BaseIView mMVPView) {
        mModel = new HttpModel<>("https://www.washservice.example/index.php/Api/Index/unBindMachine");
    }

    @Override
    protected void onSuccess(String requestUrl, BaseIView mView, BaseDataBean data) {
        // Shown for every successful response; the response body is not inspected.
        XToast.makeImg("已解除绑定").show();
    }

    /**
     * 解绑洗衣机
     * @param m_id    用户id
     * */
    public void unBindMachine(String m_id) {
        Map<String, String> map = new HashMap<>();
        map.put("m_id", m_id);
        // The token comes from UserSp while m_id comes from the caller, so the two are not checked
        // against each other here.
        map.put("tk", UserSp.getInstance().getToken());
        map.put("source", "5");

        mModel.postData(BaseDataBean.class, map, this);
    }
}
