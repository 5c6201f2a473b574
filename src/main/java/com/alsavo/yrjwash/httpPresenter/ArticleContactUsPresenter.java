/*
 * Loads the contact-us article list and hands it to the view, with a loading indicator shown while
 * the request runs. contactUs shows the loading indicator and posts with no parameters. onSuccess
 * passes the parsed list to the view and then hides the indicator.
 */
package com.alsavo.yrjwash.httpPresenter;

import com.alsavo.yrjwash.base.HttpPresenter;
import com.alsavo.yrjwash.entity.bean.ContactusBean;
import com.alsavo.yrjwash.entity.bean.base.BaseDataBean;
import com.alsavo.yrjwash.httpPresenter.iview.ContactusIView;
import com.alsavo.yrjwash.model.HttpModel;

import java.util.List;

public class ArticleContactUsPresenter extends HttpPresenter<ContactusIView> {
    private HttpModel<ContactusBean> mContactusBeanHttpModel;

    public ArticleContactUsPresenter(ContactusIView contactusIView) {
        super(contactusIView);
    }

    @Override
    public void onCreatePresenter(ContactusIView contactusIView) {
        // The URL is fixed when the model is built, so contactUs posts with no URL and no
        // parameters.
        mContactusBeanHttpModel = new HttpModel<>("https://www.laundry-api.example/index.php/Api/Article/contactUs");
    }

    @Override
    protected void onSuccess(String requestUrl, ContactusIView mView, BaseDataBean baseDataBean) {
        List<ContactusBean.DataBean.ListBean> contactusList = mContactusBeanHttpModel.getData().getData().getList();
        mView.refreshContactusBean(contactusList);


        // The indicator is hidden only after the list reaches the view; the shown code has no
        // hiding step for a failed request.
        mView.dismissLoading();
    }

    public void contactUs() {
        mView().showLoading();
        mContactusBeanHttpModel.postData(ContactusBean.class, this);


    }


}
