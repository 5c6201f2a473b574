/*
 * Drives the deposit screen: it fetches the user's deposit status and turns the status code into
 * button text and whether the button can be clicked. On a button press it either shows a message,
 * starts a deposit payment order, or opens the refund screen. Both requests share one onSuccess,
 * which picks its branch by comparing the request URL with the endpoint each HttpModel was created
 * with. The status code from the last successful fetch is kept in mPay_status, and
 * enterButtonClick acts on it, so clicks do nothing until fetchMyCashStatus has succeeded.
 */
package com.alsavo.yrjwash.httpPresenter;

import android.text.TextUtils;

import com.alsavo.yrjwash.base.HttpPresenter;
import com.alsavo.yrjwash.entity.bean.CashOrderAdd;
import com.alsavo.yrjwash.entity.bean.MyCashStatusBean;
import com.alsavo.yrjwash.entity.bean.base.BaseDataBean;
import com.alsavo.yrjwash.httpPresenter.iview.MyCashStatusIView;
import com.alsavo.yrjwash.model.HttpModel;

import java.util.HashMap;
import java.util.Map;

import xhh.mvp.view.toast.XToast;

public class MyCashStatusPresenter extends HttpPresenter<MyCashStatusIView>{

    private HttpModel<MyCashStatusBean> mMyCashStatusBeanHttpModel;
    /**
     * Null until the first status fetch succeeds; enterButtonClick returns early while it is null.
     */
    private String mPay_status; //当前支付状态
    private HttpModel<CashOrderAdd> mCashOrderAddHttpModel;

    public MyCashStatusPresenter(MyCashStatusIView myCashStatusIView) {
        super(myCashStatusIView);
    }

    @Override
    public void onCreatePresenter(MyCashStatusIView myCashStatusIView) {
        mMyCashStatusBeanHttpModel = new HttpModel<>("https://www.laundry-app.example/index.php/Api/CashPledge/myCashStatus");
        mCashOrderAddHttpModel = new HttpModel<>("https://www.laundry-app.example/index.php/Api/CashPledge/cashOrderAdd");
    }

    @Override
    protected void onSuccess(String requestUrl, MyCashStatusIView mView, BaseDataBean data) {

        switch (requestUrl){
            // The case labels must stay identical to the URLs given to the HttpModels in
            // onCreatePresenter, or the response falls through the switch unhandled.
            case "https://www.laundry-app.example/index.php/Api/CashPledge/myCashStatus":
                //我的押金 成功
                MyCashStatusBean.DataBean myCashStatusBean = mMyCashStatusBeanHttpModel.getData().getData();
                mPay_status = myCashStatusBean.getPay_status(); //当前支付状态
                // Fallback label that stays in place for any status code not matched below.
                String enterText = "您的押金情况获取失败";
                switch (mPay_status) {
                    case "0":  //0 为免押金用户
                        mView.setNotCash();
                        // Returns before refreshMyCashStatusInfo, so a deposit-free user gets only
                        // setNotCash and no price or button text.
                        return;
                    case "1": //1 为未交押金 交押金
                        enterText="确认支付";
                        break;
                    case "2": //2 为已经交钱了,点击退款
                        enterText="申请退款";
                        break;
                    case "3": // 为退款状态,则禁止点击
                        enterText="退款中";
                        // Status 3 also disables the button; the other listed states leave it
                        // clickable.
                        mView.setEnterUnClick();
                        break;
                    case "9": // 已退款
                        enterText="已退款";
                        break;
                }
                String pay_price = myCashStatusBean.getPay_price();
                mView.refreshMyCashStatusInfo(myCashStatusBean.getCash_desc(),
                        (TextUtils.isEmpty(pay_price) ? pay_price : "￥"+pay_price),
                        enterText,mPay_status);
                break;
            case "https://www.laundry-app.example/index.php/Api/CashPledge/cashOrderAdd":
                //押金预付款 成功
                CashOrderAdd.DataBean cashOrderAddBean = mCashOrderAddHttpModel.getData().getData();
                // The created deposit order is handed to the view, which carries out the payment.
                mView.goToPay(cashOrderAddBean);
                break;
        }


    }

    /**
     * 获取我的押金
     * @param m_id 用户id
     */
    public void fetchMyCashStatus(String m_id) {
        Map<String, String> map = new HashMap<>();
        map.put("m_id",m_id);
        mMyCashStatusBeanHttpModel.postData(MyCashStatusBean.class,map,this);
    }

    /**
     * 点击了 退款/交钱
     */
    public void enterButtonClick(String m_id) {
        if (mPay_status == null) {
            return;
        }
        switch (mPay_status){
            case "0":  //0 为免押金用户
                XToast.makeImg("您是免押金用户").show();
                break;
            case "1": //1 为未交押金 交押金
                // Status 1 needs the deposit agreement to be accepted; the loading indicator is
                // shown before the order request is sent.
                if (!mView().agreeWithTheProtocol()) {
                    XToast.makeImg("请同意押金协议").show();
                }else {
                    mView().showLoading();
                    CashOrderAdd(m_id);
                }

                break;
            case "2": //2 为已经交钱了,点击退款
                mView().goToCashRefund();
                break;
            case "3": // 为退款状态,则禁止点击
            // The refunding and refunded states do nothing on click.
            case "9": // 已退款
                break;
        }

     }

    public void CashOrderAdd(String m_id) {
        Map<String, String> map = new HashMap<>();
        map.put("m_id",m_id);
        //跳转支付页面
        mCashOrderAddHttpModel.postData(CashOrderAdd.class,map,this);
    }
}
