/*
 * Posts the parameterless memberStart request; unlike the sibling classes it has no mode field, so
 * the controller name is written into the URL.
 */
package com.alsavo.yrjwash.http;

import com.lidroid.xutils.http.RequestParams;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;

public class Initialize {

    /**
     * 初始化 /Api/Initialize/memberStart
     */
    public void memberStart(ApiListener apiListener){
        RequestParams params=new RequestParams();
        ApiTool apiTool=new ApiTool();

        apiTool.postApi("http://www.wash-api.example/index.php/Api/" + "Initialize" + "/memberStart", params, apiListener);
    }
}
