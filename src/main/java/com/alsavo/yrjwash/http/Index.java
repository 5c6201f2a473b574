/*
 * Posts home-screen requests: binding a washing machine by number, loading the home page for a
 * member, and binding through a scanned code. All three send m_id and hand the result to the
 * caller's listener.
 */
package com.alsavo.yrjwash.http;

import com.lidroid.xutils.http.RequestParams;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;

public class Index {
    private String mode = "Index";

    /**
     * 绑定洗衣机  /Api/Index/bindMachine
     */
    public void bindMachine(String m_id, String number, ApiListener apiListener) {
        RequestParams params = new RequestParams();
        ApiTool apiTool = new ApiTool();
        params.addBodyParameter("m_id", m_id);
        params.addBodyParameter("number", number);
        apiTool.postApi("http://www.wash-api.example/index.php/Api/" + mode + "/bindMachine", params, apiListener);
    }

    /**
     * 首页 /Api/Index/indexPage
     */
    public void indexPage(String m_id, ApiListener apiListener) {
        RequestParams params = new RequestParams();
        ApiTool apiTool = new ApiTool();
        params.addBodyParameter("m_id", m_id);
        apiTool.postApi("http://www.wash-api.example/index.php/Api/" + mode + "/indexPage", params, apiListener);
    }

    /**
     * 扫描二维码 /Api/Index/scanMachine
     */
    public void scanBindMachine(String m_id, String scanCode, ApiListener apiListener) {
        RequestParams params = new RequestParams();
        ApiTool apiTool = new ApiTool();
        params.addBodyParameter("m_id", m_id);
        // The scanned text goes out under the key get_url, not scanCode, and the action called is
        // scanMachine despite the method name.
        params.addBodyParameter("get_url", scanCode);

        // Prints the target URL to standard output before the request; it has no effect on the
        // call.
        System.out.println("Config.BASE_URL + mode + /scanMachine" + "\n" + "http://www.wash-api.example/index.php/Api/" + mode + "/scanMachine");

        apiTool.postApi("http://www.wash-api.example/index.php/Api/" + mode + "/scanMachine", params, apiListener);
    }
}
