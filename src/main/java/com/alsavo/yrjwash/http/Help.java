/*
 * Fetches the help-centre list, which takes no input, and one entry selected by help_id; both post
 * to the Help controller and report through the listener.
 */
package com.alsavo.yrjwash.http;

import com.lidroid.xutils.http.RequestParams;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;

public class Help {
    private String mode = "Help";

    /**
     * 帮助中心列表  /Api/Help/helpList
     */
    public void helpList(ApiListener apiListener) {
        RequestParams params = new RequestParams();
        ApiTool apiTool = new ApiTool();
        apiTool.postApi("http://www.wash-api.example/index.php/Api/" + mode + "/helpList", params, apiListener);
    }

    /**
     * 帮助中心详情  /Api/Help/helpInfo
     */
    public void helpInfo(String help_id, ApiListener apiListener) {
        RequestParams params = new RequestParams();
        ApiTool apiTool = new ApiTool();
        // help_id is the only field the detail request carries.
        params.addBodyParameter("help_id", help_id);
        apiTool.postApi("http://www.wash-api.example/index.php/Api/" + mode + "/helpInfo", params, apiListener);
    }
}
