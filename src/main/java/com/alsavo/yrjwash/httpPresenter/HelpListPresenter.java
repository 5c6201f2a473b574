/*
 * Fetches the help topic list and gives it to the view. helplist posts with no parameters through
 * a NetModel built in onCreatePresenter, and onSuccess unwraps the entries from that model's
 * stored result.
 */
package com.alsavo.yrjwash.httpPresenter;

import com.alsavo.yrjwash.base.NetPresenter;
import com.alsavo.yrjwash.entity.bean.HelpListBean;
import com.alsavo.yrjwash.entity.netData.base.NetData;
import com.alsavo.yrjwash.httpPresenter.iview.HelpListIView;
import com.alsavo.yrjwash.model.NetModel;

import java.util.List;

public class HelpListPresenter extends NetPresenter<HelpListIView> {
    private NetModel<HelpListBean> mHelpListBeanHttpModel;

    public HelpListPresenter( HelpListIView helpListIView) {
        super(helpListIView);
    }

    @Override
    protected void onSuccess(String requestUrl, HelpListIView mView, NetData data) {
        // The entries sit two levels down in the typed response, under data and then list.
        List<HelpListBean.DataBean.ListBean> dataBeen = mHelpListBeanHttpModel.getData().getData().getList();
        mView.upDataHelpList(dataBeen);
    }


    @Override
    public void onCreatePresenter(HelpListIView helpListIView) {
        mHelpListBeanHttpModel = new NetModel<>("https://api.washapp.example/index.php/Api/ApiHelp/helpList");
    }

    public void helplist() {
        mHelpListBeanHttpModel.postData(HelpListBean.class,this);
    }
}
