/*
 * Checks the server for a newer Android build and tells the view whether to offer an update.
 * findNewVersion posts with no fields. onSuccess then compares the server's version code with the
 * installed one and calls exactly one of the two view methods.
 */
package com.alsavo.yrjwash.httpPresenter;

import com.alsavo.yrjwash.base.HttpPresenter;
import com.alsavo.yrjwash.entity.bean.SetCenterBean;
import com.alsavo.yrjwash.entity.bean.base.BaseDataBean;
import com.alsavo.yrjwash.httpPresenter.iview.SetCenterIView;
import com.alsavo.yrjwash.model.HttpModel;
import com.alsavo.yrjwash.util.AppInfoUtil;

import xhh.mvp.APP;

/*
* 设置中心，请求后台检查是否有新版本
*
* */
public class SetCenterPresenter extends HttpPresenter<SetCenterIView> {

    private HttpModel<SetCenterBean> mSetCenterBeanHttpModel;

    public SetCenterPresenter(SetCenterIView setCenterIView) {
        super(setCenterIView);
    }

    @Override
    public void onCreatePresenter(SetCenterIView setCenterIView) {
        mSetCenterBeanHttpModel = new HttpModel<>("https://www.laundry-api.example/index.php/Api/Member/setCenter");
    }

    @Override
    protected void onSuccess(String requestUrl, SetCenterIView mView, BaseDataBean data) {

        SetCenterBean.DataBean dataBean = mSetCenterBeanHttpModel.getData().getData();
        String androidVersionCode = dataBean.getAndroid_version_code();

        // Integer.parseInt throws NumberFormatException if the code is null or not a plain
        // integer.
        int newVersionCode = Integer.parseInt(androidVersionCode);
        int versionCode = AppInfoUtil.getVersionCode(APP.getApp());
        // Only a strictly higher server code counts. A server code of 12 against installed 11
        // offers the update, while 11 against 11 reports the app as newest.
        if (newVersionCode > versionCode) {
            // 发现新版本

            String android_link = dataBean.getAndroid_link();
            mView.DiscoverNewVersion(dataBean.getVersion(), android_link);

        } else {
            mView.isNewest();
        }


    }

    public void findNewVersion() {

        mSetCenterBeanHttpModel.postData(SetCenterBean.class, this);
    }
}
