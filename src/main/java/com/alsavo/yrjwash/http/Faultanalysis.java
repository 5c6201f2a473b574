/*
 * Posts fault-analysis requests: a title-filtered list, one entry's details by f_a_id, and a
 * solved-or-not answer for an entry. MalfunctionAnalysisAty calls faultList and recognises its
 * reply by the URL ending in faultList, so renaming that action would stop its list from updating.
 */
package com.alsavo.yrjwash.http;

import com.lidroid.xutils.http.RequestParams;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;

public class Faultanalysis {
    private String mode = "Faultanalysis";

    /**
     * 故障分析列表  /Api/Faultanalysis/faultList
     */
    public void faultList(String title, ApiListener apiListener) {
        RequestParams params = new RequestParams();
        ApiTool apiTool = new ApiTool();
        // title is sent even when empty, which is the case on the activity's first load.
        params.addBodyParameter("title", title);
        apiTool.postApi("http://www.wash-api.example/index.php/Api/" + mode + "/faultList", params, apiListener);
    }

    /**
     * 故障分析详情  /Api/Faultanalysis/faultInfo
     */
    public void faultInfo(String f_a_id, ApiListener apiListener) {
        RequestParams params = new RequestParams();
        ApiTool apiTool = new ApiTool();
        params.addBodyParameter("f_a_id", f_a_id);
        apiTool.postApi("http://www.wash-api.example/index.php/Api/" + mode + "/faultInfo", params, apiListener);
    }

    /**
     * 有没有解决您的问题  /Api/Faultanalysis/solveProblem
     */
    public void solveProblem(String f_a_id, String number, ApiListener apiListener) {
        RequestParams params = new RequestParams();
        ApiTool apiTool = new ApiTool();
        params.addBodyParameter("f_a_id", f_a_id);
        // number is passed through as the caller's string; this class gives it no meaning.
        params.addBodyParameter("number", number);
        apiTool.postApi("http://www.wash-api.example/index.php/Api/" + mode + "/solveProblem", params, apiListener);
    }
}
