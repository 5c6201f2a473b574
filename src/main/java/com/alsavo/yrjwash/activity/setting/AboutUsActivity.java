package com.alsavo.yrjwash.activity.setting;

import android.os.Bundle;
import android.widget.TextView;

import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.base.BaseActivity;
import com.alsavo.yrjwash.config.HttpInfo;
import com.alsavo.yrjwash.entity.bean.base.BaseDataBean;
import com.alsavo.yrjwash.model.HttpModel;
import com.alsavo.yrjwash.util.AppInfoUtil;

/**
 * 关于我们: the app's version and the copyright text from Article/aboutUs, as the old AboutUsAty
 * showed them.
 */
public class AboutUsActivity extends BaseActivity implements HttpModel.CallBack<AboutUsActivity.AboutUsBean> {

    TextView versionTv;
    TextView copyrightTv;

    private HttpModel<AboutUsBean> mAboutUsHttpModel;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        addBack();
        addTitleName("关于我们");
        versionTv = (TextView) findViewById(R.id.about_version_tv);
        copyrightTv = (TextView) findViewById(R.id.about_copyright_tv);
        // For a version name of 2.1.0 the text reads 当前版本号： V2.1.0.
        versionTv.setText("当前版本号： V" + AppInfoUtil.versionName(this));
        mAboutUsHttpModel = new HttpModel<>(HttpInfo.ABOUT_US);
        showLoading();
        // No parameters are sent, as in the old request.
        mAboutUsHttpModel.postData(AboutUsBean.class, this);
    }

    @Override
    public void success(String requestUrl, AboutUsBean data) {
        dismissLoading();
        if (data.getData() != null) {
            copyrightTv.setText(data.getData().getCopyright());
        }
    }

    @Override
    public void error(String requestUrl, String errMsg) {
        // HttpModel has already shown the server's message.
        dismissLoading();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mAboutUsHttpModel.cancel();
    }

    /**
     * Reply of Article/aboutUs: data.copyright is the text shown under the version.
     */
    public static class AboutUsBean extends BaseDataBean {
        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public static class DataBean {
            private String copyright;

            public String getCopyright() {
                return copyright;
            }

            public void setCopyright(String copyright) {
                this.copyright = copyright;
            }
        }
    }
}
