/*
 * Loads an article (service agreement, coupon rules, points rules, deposit refund or privacy
 * policy) for a web screen. Each public method posts to its own endpoint through one shared model,
 * with no form parameters. onSuccess treats every response the same way: it casts to Agreement,
 * sets the title, and shows content and content2. Because requestUrl is ignored, whichever
 * response arrives last is the one displayed.
 */
package com.alsavo.yrjwash.httpPresenter;

import com.alsavo.yrjwash.base.HttpPresenter;
import com.alsavo.yrjwash.entity.bean.Agreement;
import com.alsavo.yrjwash.entity.bean.base.BaseDataBean;
import com.alsavo.yrjwash.httpPresenter.iview.WebRequestView;
import com.alsavo.yrjwash.model.HttpModel;

public class WebPresenter extends HttpPresenter<WebRequestView> {
    /**
     * Created in onCreatePresenter and shared by all five article requests.
     */
    private HttpModel<Agreement> mAgreementHttpModel;

    public WebPresenter(WebRequestView mMVPView) {
        super(mMVPView);
    }

    @Override
    public void onCreatePresenter(WebRequestView mMVPView) {
        mAgreementHttpModel = new HttpModel<>();
    }

    @Override
    protected void onSuccess(String requestUrl, WebRequestView mView, BaseDataBean data) {
        // The cast holds because every request here asks the model to parse Agreement.class.
        Agreement agreement = (Agreement) data;
        Agreement.DataBean dataBean = agreement.getData();
        mView.setTitleFromWeb(dataBean.getTitle());
        mView.showInWeb(dataBean.getContent(), dataBean.getContent2());
    }

    /**用户服务协议
     *
     * */
    public void registerAgreement() {
        // Uses the postData overload that takes only a class, a URL and the callback.
        mAgreementHttpModel.postData(Agreement.class, "https://www.washservice.example/index.php/Api/Article/registerAgreement", this);
    }

    /**关于优惠券使用的规则
     *
     * */
    public void couponUsed() {
        mAgreementHttpModel.postData(Agreement.class, "https://www.washservice.example/index.php/Api/Article/couponUsed", this);
    }

    /**关于积分的规则
     *
     * */
    public void integralSpecification() {
        mAgreementHttpModel.postData(Agreement.class, "https://www.washservice.example/index.php/Api/Article/integralSpecification", this);
    }

    /**怎样退押金
     *
     * */
    public void cashPledge() {
        mAgreementHttpModel.postData(Agreement.class, "https://www.washservice.example/index.php/Api/Article/cashPledge", this);
    }

    /**隐私服务协议
     *
     * */
    public void privateService() {
        mAgreementHttpModel.postData(Agreement.class, "https://www.washservice.example/index.php/Api/Article/aritclePrivacy", this);
    }
}
