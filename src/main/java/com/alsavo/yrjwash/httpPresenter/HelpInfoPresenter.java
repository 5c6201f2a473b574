/*
 * Loads one help article by id and passes its data to the view. helpInfo posts the id through a
 * NetModel created in onCreatePresenter, and onSuccess takes the parsed body from that model's
 * last result.
 */
package com.alsavo.yrjwash.httpPresenter;

import com.alsavo.yrjwash.base.NetPresenter;
import com.alsavo.yrjwash.entity.bean.HelpInfoBean;
import com.alsavo.yrjwash.entity.netData.base.NetData;
import com.alsavo.yrjwash.httpPresenter.iview.HelpInfoIView;
import com.alsavo.yrjwash.model.NetModel;

import java.util.HashMap;
import java.util.Map;

public class HelpInfoPresenter extends NetPresenter<HelpInfoIView> {
    private NetModel<HelpInfoBean> mHelpInfoBeanHttpModel;

    public HelpInfoPresenter( HelpInfoIView helpInfoIView) {
        super(helpInfoIView);
    }

    @Override
    protected void onSuccess(String requestUrl, HelpInfoIView mView, NetData data) {
        // The typed HelpInfoBean is read from the model, because the data argument is only typed
        // as NetData.
        HelpInfoBean.DataBean dataBean = mHelpInfoBeanHttpModel.getData().getData();
        mView.upDataHelpInfo(dataBean);
    }

    @Override
    public void onCreatePresenter(HelpInfoIView helpInfoIView) {
        mHelpInfoBeanHttpModel = new NetModel<>("https://api.washapp.example/index.php/Api/ApiHelp/helpInfo");
    }

    public void helpInfo(String help_id) {
        Map<String, String> map = new HashMap<>();
        map.put("help_id", help_id);
        mHelpInfoBeanHttpModel.postData(HelpInfoBean.class,map,this);
    }
}
