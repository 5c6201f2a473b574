/*
 * Shows one of several fixed HTML documents, chosen by the intent extra showWhat. prepare reads
 * the title and showWhat extras and builds a WebPresenter with this activity as its view. create
 * adds the back button and title, then request maps showWhat to one presenter call. The presenter
 * reports back through setTitleFromWeb and showInWeb, which loads the returned HTML into the
 * WebView.
 */
package com.alsavo.yrjwash.activity.others;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.TextView;

import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.base.BaseActivity;
import com.alsavo.yrjwash.httpPresenter.WebPresenter;
import com.alsavo.yrjwash.httpPresenter.iview.WebRequestView;

public class WebActivity extends BaseActivity implements WebRequestView {

    WebView articleWebView;
    TextView titleNameTv;

    private WebPresenter mWebPresenter;

    /**
     * Expected to hold one of the constants below; any other value makes no request.
     */
    private String mShowWhat;
    private String mTitleName;

    /**
     * Values accepted for the showWhat extra; request switches on them.
     */
    public static final String REGISTERAGREEMENT = "registerAgreement";   //注册协议
    public static final String PRIVATE_SERVICE = "private";  //服务条款
    public static final String COUPONUSED = "couponUsed";  //优惠券
    public static final String INTEGRALSPECIFICATION = "integralSpecification";  //积分说明
    public static final String CASHPLEDGE = "cashPledge";  //押金政策

    @Override
    protected void prepare() {
        mTitleName = getIntent().getStringExtra("title");           //标题显示(提前显示，如果有)
        mShowWhat = getIntent().getStringExtra("showWhat");     //请求

        mWebPresenter = new WebPresenter(this);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        addBack();

        // A null or empty title extra is skipped rather than shown.
        if (!TextUtils.isEmpty(mTitleName)) {
            addTitleName(mTitleName);       //如果不为空
        }

        // With no showWhat extra no request is made, and the loading indicator is never shown.
        if (!TextUtils.isEmpty(mShowWhat)) {
            request();      //请求
        }

        articleWebView.getSettings().setAllowFileAccess(false);
        articleWebView.getSettings().setJavaScriptEnabled(false);

        System.out.println("--------------WebActiity 积分说明");
    }

    private void request() {
        // Shown before the switch; cases that call the presenter leave it open, while the default
        // dismisses it at once because nothing is loading.
        showLoading();

        //注册协议，优惠券，积分说明，押金政策，服务条款
        switch (mShowWhat) {
            case REGISTERAGREEMENT:
                mWebPresenter.registerAgreement();
                break;
            case COUPONUSED:
                mWebPresenter.couponUsed();
                break;
            case INTEGRALSPECIFICATION:
                mWebPresenter.integralSpecification();
                break;
            case CASHPLEDGE:
                mWebPresenter.cashPledge();
                break;
            case PRIVATE_SERVICE:
                mWebPresenter.privateService();
                break;
            // An unknown value ends here without a request. A String switch would throw on null,
            // but create calls request only for a non-empty value.
            default:
                dismissLoading();
                break;
        }
    }

    @Override
    public void setTitleFromWeb(String titleStr) {
        titleNameTv.setText(titleStr);
    }

    @Override
    public void showInWeb(String xml, String xml2) {
        System.out.println("----------------WebActivity xml："+xml);
        System.out.println("----------------WebActivity xm2："+xml2);


        // Example: xml "<p>A</p>" and xml2 "<p>B</p>" load as "<p>A</p><p>B</p>"; a null xml2
        // loads xml alone rather than appending the text "null".
        if (xml2 != null) {
            // With a null base URL, relative links in the HTML have no base to resolve against.
            articleWebView.loadDataWithBaseURL(null, xml+xml2, "text/html", "utf-8", null);
        }else {
            articleWebView.loadDataWithBaseURL(null, xml, "text/html", "utf-8", null);
        }

    }

}
