/*
 * Posts an XML order request to a fixed payment endpoint through OkManage, which returns the XML
 * reply converted to a JSON string. onComplete maps that string onto WxAdvancedOrder. When
 * return_code is "SUCCESS" it passes the xml part to the callback; otherwise it logs return_msg
 * and reports it. post stores the callback in a field that both failure and onComplete read.
 */
package com.alsavo.yrjwash.model;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.utils.Log;
import com.alsavo.yrjwash.entity.ThreeBean.WxAdvancedOrder;
import com.alsavo.yrjwash.manager.OkManage;

/**
 * 微信高级接口
 * <p>
 * 统一下单
 * 接口链接：
 * URL地址：https://api.mch.weixin.qq.com/pay/unifiedorder
 */

public class WxAdvancedOrderModel implements OkManage.FunJsonString {
    String url = "https://api.mch.weixin.qq.com/pay/unifiedorder";
    OkManage mOkManage;

    private CallBack mCallBack;

    public interface CallBack {//回调方法
        void success(String requestUrl, final WxAdvancedOrder.XmlBean combine_trade_no);

        void error(String requestUrl, String errMsg);
    }

    public WxAdvancedOrderModel() {
        mOkManage = OkManage.getInstance();
    }

    /**
     * 统一下单
     *
     * @param xml      请求微信的实体
     * @param callBack 回调
     */
    public void post(String xml, final CallBack callBack) {
        mCallBack = callBack;
        // This object is both the tag and the listener. The converted reply must be JSON whose
        // root object holds an xml member, which getXml reads.
        mOkManage.postXmlResponseXmlToJsonString(url, xml, this, this);
    }

    @Override
    public void failure(String requestUrl, String message) {
        mCallBack.error(requestUrl, message);
    }

    @Override
    public void onComplete(String requestUrl, String jsonStr) {
        Gson gson = new Gson();
        WxAdvancedOrder wxAdvancedOrder = gson.fromJson(jsonStr, WxAdvancedOrder.class);
        // A reply without an xml root leaves this null, and it is reported as an error.
        if (wxAdvancedOrder == null || wxAdvancedOrder.getXml() == null) {
            mCallBack.error(requestUrl, "微信生成预定单返回数据为空");
            return;
        }
        WxAdvancedOrder.XmlBean xmlBean = wxAdvancedOrder.getXml();
        String return_code = xmlBean.getReturn_code();
        String return_msg = xmlBean.getReturn_msg();
        // Only return_code is checked; any other value, null included, sends return_msg to error.
        if ("SUCCESS".equals(return_code)) {
            mCallBack.success(requestUrl, xmlBean);
        } else {
            Log.e("WxAdvancedOrderModel", "onComplete: 数据：微信生成预定单错误信息：" + return_msg);
            mCallBack.error(requestUrl, return_msg);
        }
    }


}
