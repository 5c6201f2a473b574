/*
 * Shows a help article for a fault and records whether it solved the user's problem.
 * fetchFaultInfo shows loading and loads the article. On success the article's f_a_id is kept, and
 * isSolveProblem later sends that id with the user's answer. onSuccess matches the request URL to
 * tell the two replies apart and hides loading after either one.
 */
package com.alsavo.yrjwash.httpPresenter;

import com.alsavo.yrjwash.base.NetPresenter;
import com.alsavo.yrjwash.entity.bean.FaultInfoBean;
import com.alsavo.yrjwash.entity.bean.base.BaseNetBean;
import com.alsavo.yrjwash.entity.netData.base.NetData;
import com.alsavo.yrjwash.httpPresenter.iview.FaultInfoIView;
import com.alsavo.yrjwash.model.NetModel;

import java.util.HashMap;
import java.util.Map;

import xhh.mvp.view.toast.XToast;

public class FaultInfoPresenter extends NetPresenter<FaultInfoIView> {
    private NetModel<FaultInfoBean> mFaultInfoBeanHttpModel;
    private NetModel<BaseNetBean> mModel;

    public FaultInfoPresenter(FaultInfoIView faultInfoIView) {
        super(faultInfoIView);

    }

    @Override
    protected void onSuccess(String requestUrl, FaultInfoIView mView, NetData data) {
        switch (requestUrl) {
            case "https://www.laundry-api.example/index.php/Api/ApiHelp/solveProblem":
                XToast.makeImg("感谢您的反馈").smileImg().show();
                break;
            case "https://www.laundry-api.example/index.php/Api/ApiHelp/faultInfo":
                FaultInfoBean.DataBean dataBean = mFaultInfoBeanHttpModel.getData().getData();
                String title = dataBean.getTitle();
                String content = dataBean.getContent();
                // This id is remembered so that isSolveProblem can report feedback on the article
                // last loaded.
                f_a_id = dataBean.getF_a_id();
                mView.updataFaultInfo(title, content);
                break;
        }
        // Loading is hidden after both branches, including the feedback reply, which
        // isSolveProblem never showed loading for.
        mView.dismissLoading();
    }

    @Override
    public void onCreatePresenter(FaultInfoIView faultInfoIView) {
        mFaultInfoBeanHttpModel = new NetModel<>("https://www.laundry-api.example/index.php/Api/ApiHelp/faultInfo");
        mModel = new NetModel<>("https://www.laundry-api.example/index.php/Api/ApiHelp/solveProblem");
    }


    public void fetchFaultInfo(String f_a_id) {
        mView().showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("f_a_id", f_a_id);
        mFaultInfoBeanHttpModel.postData(FaultInfoBean.class, map, this);
    }

    /**
     * Holds null until a faultInfo reply arrives; isSolveProblem sends whatever value it holds at
     * the time it is called.
     */
    private String f_a_id;

    /**
     * Call this only after fetchFaultInfo has succeeded, since it sends the cached f_a_id rather
     * than taking one as an argument.
     */
    public void isSolveProblem(String number) {
        Map<String, String> map = new HashMap<>();
        map.put("f_a_id", f_a_id);
        map.put("number", number);
        mModel.postData(BaseNetBean.class, map, this);
    }


}
