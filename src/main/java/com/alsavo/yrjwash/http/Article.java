/*
 * Fetches the app's fixed text pages: registration agreement, coupon and points explanations,
 * contact details and about page. Each method takes only a listener, posts an empty RequestParams
 * to the Api base path plus mode and the action name, and leaves the response to that listener.
 */
package com.alsavo.yrjwash.http;

import com.lidroid.xutils.http.RequestParams;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;

public class Article {
    /**
     * Controller segment placed between the Api base path and each action name.
     */
    private String mode = "Article";

    /**
     * 注册协议  /Api/Article/registerAgreement
     */
    public void registerAgreement(ApiListener apiListener) {
        // Empty params: these actions take no input, so the request carries only the URL.
        RequestParams params = new RequestParams();
        ApiTool apiTool = new ApiTool();
        apiTool.postApi("http://www.wash-api.example/index.php/Api/" + mode + "/registerAgreement", params, apiListener);
    }

    /**
     * 优惠劵说明   /Api/Article/couponUsed
     */
    public void couponUsed(ApiListener apiListener) {
        RequestParams params = new RequestParams();
        ApiTool apiTool = new ApiTool();
        apiTool.postApi("http://www.wash-api.example/index.php/Api/" + mode + "/couponUsed", params, apiListener);
    }

    /**
     * 积分说明  /Api/Article/integralSpecification
     */
    public void integralSpecification(ApiListener apiListener) {
        RequestParams params = new RequestParams();
        ApiTool apiTool = new ApiTool();
        apiTool.postApi("http://www.wash-api.example/index.php/Api/" + mode + "/integralSpecification", params, apiListener);
    }

    /**
     * 联系我们  /Api/Article/contactUs
     */
    public void contactUs(ApiListener apiListener) {
        RequestParams params = new RequestParams();
        ApiTool apiTool = new ApiTool();
        apiTool.postApi("http://www.wash-api.example/index.php/Api/" + mode + "/contactUs", params, apiListener);
    }

    /**
     * 关于我们  /Api/Article/aboutUs
     */
    public void aboutUs(ApiListener apiListener) {
        RequestParams params = new RequestParams();
        ApiTool apiTool = new ApiTool();
        apiTool.postApi("http://www.wash-api.example/index.php/Api/" + mode + "/aboutUs", params, apiListener);
    }
}
