/*
 * Posts the ordering and payment requests for the Order controller: preparing and placing an
 * order, opening payment, paging the order list, querying payment status and ending an order. Like
 * the other API classes, each method builds a fresh RequestParams and ApiTool, sends its arguments
 * as body fields and delivers the reply only to the listener.
 */
package com.alsavo.yrjwash.http;

import com.lidroid.xutils.http.RequestParams;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;

public class Order {
    private String mode = "Order";

    /**
     * /Api/Order/readAddOrder
     */
    public void readAddOrder(String m_id, String money_id, ApiListener apiListener) {
        // readAddOrder and addOrder both send money_id, so the same id can be used for both calls.
        RequestParams params = new RequestParams();
        ApiTool apiTool = new ApiTool();
        params.addBodyParameter("m_id", m_id);
        params.addBodyParameter("money_id", money_id);
        apiTool.postApi("http://www.wash-api.example/index.php/Api/" + mode + "/readAddOrder", params, apiListener);
    }

    /**
     * 下订单    /Api/Order/addOrder
     */
    public void addOrder(String m_id, String merchant_id, String m_r_id, String worktime, String coupon_id, String money, String money_id, String goods_id, ApiListener apiListener) {
        RequestParams params = new RequestParams();
        ApiTool apiTool = new ApiTool();
        params.addBodyParameter("m_id", m_id);
        params.addBodyParameter("merchant_id", merchant_id);
        params.addBodyParameter("m_r_id", m_r_id);
        // worktime is passed as a string in whatever format the caller chose; nothing is parsed
        // here.
        params.addBodyParameter("worktime", worktime);
        params.addBodyParameter("coupon_id", coupon_id);
        // Both the money amount and money_id are sent, and this class does not check that they
        // agree.
        params.addBodyParameter("money", money);
        params.addBodyParameter("money_id", money_id);
        params.addBodyParameter("goods_id", goods_id);
        apiTool.postApi("http://www.wash-api.example/index.php/Api/" + mode + "/addOrder", params, apiListener);
    }

    /**
     * 支付界面 /Api/Order/payOrder
     */
    public void payOrder(String m_id, String order_id, String money, ApiListener apiListener) {
        RequestParams params = new RequestParams();
        ApiTool apiTool = new ApiTool();
        params.addBodyParameter("m_id", m_id);
        params.addBodyParameter("order_id", order_id);
        params.addBodyParameter("money", money);
        apiTool.postApi("https://www.wash-api.example/index.php/Api/" + mode + "/payOrder", params, apiListener);
    }

    /**
     * 订单列表 /Api/Order/orderList
     */
    public void orderList(String m_id,int p, ApiListener apiListener) {
        RequestParams params = new RequestParams();
        ApiTool apiTool = new ApiTool();
        params.addBodyParameter("m_id", m_id);
        // The page number is converted with String.valueOf, as in Member's paged calls.
        params.addBodyParameter("p", String.valueOf(p));
        apiTool.postApi("http://www.wash-api.example/index.php/Api/" + mode + "/orderList", params, apiListener);
    }

    /**
     * 支付查询接口  /Api/Order/findStatus
     */
    public void findStatus(String order_sn,ApiListener apiListener) {
        RequestParams params = new RequestParams();
        ApiTool apiTool = new ApiTool();
        // Same action name as Member.findStatus, but this one reaches the Order controller.
        params.addBodyParameter("order_sn", order_sn);
        apiTool.postApi("http://www.wash-api.example/index.php/Api/" + mode + "/findStatus", params, apiListener);
    }

    /**
     * 结束订单   /Api/Order/endOrder
     */
    public void endOrder(String order_id,ApiListener apiListener) {
        RequestParams params = new RequestParams();
        ApiTool apiTool = new ApiTool();
        // endOrder identifies the order by order_id alone, without m_id.
        params.addBodyParameter("order_id", order_id);
        apiTool.postApi("http://www.wash-api.example/index.php/Api/" + mode + "/endOrder", params, apiListener);
    }
}
