/*
 * Sends a member's feedback form with one POST to the Feedback controller, and the reply goes to
 * the given listener.
 */
package com.alsavo.yrjwash.http;

import com.lidroid.xutils.http.RequestParams;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;

public class Feedback {
    private String mode = "Feedback";

    /**
     * 会员意见反馈  /Api/Feedback/memberFeedback
     */
    public void memberFeedback(String m_id, String name, String mobile, String content,String f_a_id, ApiListener apiListener) {
        RequestParams params = new RequestParams();
        ApiTool apiTool = new ApiTool();
        params.addBodyParameter("m_id", m_id);
        params.addBodyParameter("name", name);
        params.addBodyParameter("mobile", mobile);
        params.addBodyParameter("content", content);
        // f_a_id ties the feedback to a fault-analysis entry, the same id Faultanalysis uses.
        params.addBodyParameter("f_a_id", f_a_id);
        apiTool.postApi("http://www.wash-api.example/index.php/Api/" + mode + "/memberFeedback", params, apiListener);
    }
}
