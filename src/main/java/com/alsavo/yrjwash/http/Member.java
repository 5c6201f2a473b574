/*
 * Wraps the member-account endpoints: profile and settings, passwords, account change, points,
 * recharge, school list and coupons. Each call builds its own RequestParams and ApiTool, adds
 * arguments as body fields, and posts to the Api base path plus url and the action name, reporting
 * only through the listener. Paged lists take an int p that is converted to text before sending.
 * Only the file upload in modifyMemberInfo and the log lines in rechange differ from this pattern.
 */
package com.alsavo.yrjwash.http;

import android.util.Log;

import com.lidroid.xutils.http.RequestParams;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;

import java.io.File;

public class Member {
    /**
     * Derived from the class name, so the controller segment is Member; renaming the class changes
     * every URL built below.
     */
    private String url = Member.class.getSimpleName();

    /**
     * 会员中心 /Api/Member/memberCenter
     */
    public void memberCenter(String m_id, ApiListener apiListener) {
        // Every method here starts with a fresh params object and ApiTool, so separate calls share
        // nothing but url.
        RequestParams params = new RequestParams();
        ApiTool apiTool = new ApiTool();

        params.addBodyParameter("m_id", m_id);
        apiTool.postApi("http://www.wash-api.example/index.php/Api/" + url + "/memberCenter", params, apiListener);
    }

    /**
     * 设置中心 /Api/Member/setCenter
     */
    public void setCenter(ApiListener apiListener) {
        RequestParams params = new RequestParams();
        ApiTool apiTool = new ApiTool();
        apiTool.postApi("http://www.wash-api.example/index.php/Api/" + url + "/setCenter", params, apiListener);
    }

    /**
     * 充值记录 消费记录 /Api/Member/payLog
     */
    public void payLog(String m_id, int p, ApiListener apiListener) {
        RequestParams params = new RequestParams();
        ApiTool apiTool = new ApiTool();
        params.addBodyParameter("m_id", m_id);
        // The page number goes as text: p of 2 is sent as "2", and the value is not range-checked
        // here.
        params.addBodyParameter("p", String.valueOf(p));
        apiTool.postApi("http://www.wash-api.example/index.php/Api/" + url + "/payLog", params, apiListener);
    }

    /**
     * 修改密码 /Api/Member/Modifypassword
     */
    public void Modifypassword(String m_id, String password, String new_password, ApiListener apiListener) {
        RequestParams params = new RequestParams();
        ApiTool apiTool = new ApiTool();
        params.addBodyParameter("m_id", m_id);
        // The current password and the new one travel as separate fields; nothing here compares
        // them.
        params.addBodyParameter("password", password);
        params.addBodyParameter("new_password", new_password);
        apiTool.postApi("https://www.wash-api.example/index.php/Api/" + url + "/Modifypassword", params, apiListener);
    }

    /**
     * 设置密码 /Api/Member/setpassword
     */
    public void setpassword(String m_id, String password, String sec_password, ApiListener apiListener) {
        RequestParams params = new RequestParams();
        ApiTool apiTool = new ApiTool();
        params.addBodyParameter("m_id", m_id);
        params.addBodyParameter("password", password);
        // sec_password is sent alongside password, and no check that they match is done here.
        params.addBodyParameter("sec_password", sec_password);
        apiTool.postApi("https://www.wash-api.example/index.php/Api/" + url + "/setpassword", params, apiListener);
    }

    /**
     * 会员个人信息 /Api/Member/memberInfo
     */
    public void memberInfo(String m_id, ApiListener apiListener) {
        RequestParams params = new RequestParams();
        ApiTool apiTool = new ApiTool();
        params.addBodyParameter("m_id", m_id);
        apiTool.postApi("http://www.wash-api.example/index.php/Api/" + url + "/memberInfo", params, apiListener);
    }

    /**
     * 修改会员信息 /Api/Member/modifyMemberInfo
     */
    public void modifyMemberInfo(String m_id, String nickname, File head_pic, String sex, String school_id, ApiListener apiListener) {
        RequestParams params = new RequestParams();
        ApiTool apiTool = new ApiTool();
        params.addBodyParameter("m_id", m_id);
        // nickname, sex and school_id are added on every call, with no null or empty check.
        params.addBodyParameter("nickname", nickname);
        // The picture is attached only when given and present on disk, so a profile edit without a
        // new picture omits head_pic while still sending the other fields.
        if (head_pic != null && head_pic.exists())
            params.addBodyParameter("head_pic", head_pic);
        params.addBodyParameter("sex", sex);
        params.addBodyParameter("school_id", school_id);
        // Prints the upload URL to standard output; the request itself is unaffected.
        System.out.println("图片上传url:" + "\n" + "http://www.wash-api.example/index.php/Api/" + url + "/modifyMemberInfo");
        apiTool.postApi("http://www.wash-api.example/index.php/Api/" + url + "/modifyMemberInfo", params, apiListener);
    }

    /**
     * 验证修改账号 /Api/Member/verificationAccount
     */
    public void verificationAccount(String m_id, String account, String verify, ApiListener apiListener) {
        RequestParams params = new RequestParams();
        ApiTool apiTool = new ApiTool();
        // verificationAccount and modifyAccount send identical fields and differ only in the
        // action they post to.
        params.addBodyParameter("m_id", m_id);
        params.addBodyParameter("account", account);
        params.addBodyParameter("verify", verify);
        apiTool.postApi("http://www.wash-api.example/index.php/Api/" + url + "/verificationAccount", params, apiListener);
    }

    /**
     * 修改会员账号 /Api/Member/modifyAccount
     */
    public void modifyAccount(String m_id, String account, String verify, ApiListener apiListener) {
        RequestParams params = new RequestParams();
        ApiTool apiTool = new ApiTool();
        params.addBodyParameter("m_id", m_id);
        params.addBodyParameter("account", account);
        params.addBodyParameter("verify", verify);
        apiTool.postApi("http://www.wash-api.example/index.php/Api/" + url + "/modifyAccount", params, apiListener);
    }

    /**
     * 积分中心 /Api/Member/integralCenter
     */
    public void integralCenter(String m_id, int p, ApiListener apiListener) {
        RequestParams params = new RequestParams();
        ApiTool apiTool = new ApiTool();
        params.addBodyParameter("m_id", m_id);
        // Same paging convention as payLog.
        params.addBodyParameter("p", String.valueOf(p));
        apiTool.postApi("http://www.wash-api.example/index.php/Api/" + url + "/integralCenter", params, apiListener);
    }

    /**
     * 充值接口 /Api/Member/rechange
     */
    public void rechange(String m_id, String account, String mer_r_id, ApiListener apiListener) {
        RequestParams params = new RequestParams();
        ApiTool apiTool = new ApiTool();
        params.addBodyParameter("m_id", m_id);
        params.addBodyParameter("account", account);
        params.addBodyParameter("mer_r_id", mer_r_id);
        // The three recharge values are written to the Android log at error level under one tag
        // before the post.
        Log.e("1================================", m_id);
        Log.e("1================================", account);
        Log.e("1================================", mer_r_id);
        apiTool.postApi("http://www.wash-api.example/index.php/Api/" + url + "/rechange", params, apiListener);
    }

    /**
     * 充值状态查询   /Api/Member/findStatus
     */
    public void findStatus(String order_sn, ApiListener apiListener) {
        RequestParams params = new RequestParams();
        ApiTool apiTool = new ApiTool();
        // Same action name as Order.findStatus but under the Member controller, so the two are
        // separate endpoints taking order_sn.
        params.addBodyParameter("order_sn", order_sn);
        apiTool.postApi("http://www.wash-api.example/index.php/Api/" + url + "/findStatus", params, apiListener);
    }

    /**
     * 充值界面   /Api/Member/rechangepage
     */
    public void rechangepage(String m_id, ApiListener apiListener) {
        RequestParams params = new RequestParams();
        ApiTool apiTool = new ApiTool();
        params.addBodyParameter("m_id", m_id);
        apiTool.postApi("http://www.wash-api.example/index.php/Api/" + url + "/rechangepage", params, apiListener);
    }

    /**
     * 学校列表 /Api/Member/schoolList
     */
    public void schoolList(ApiListener apiListener) {
        RequestParams params = new RequestParams();
        ApiTool apiTool = new ApiTool();
        apiTool.postApi("http://www.wash-api.example/index.php/Api/" + url + "/schoolList", params, apiListener);
    }

    /**
     * 优惠劵  /Api/Member/memberCoupon
     */
    public void memberCoupon(String m_id, int p, String m_r_id, String merchant_id, ApiListener apiListener) {
        RequestParams params = new RequestParams();
        ApiTool apiTool = new ApiTool();
        params.addBodyParameter("m_id", m_id);
        // Besides the page, the coupon query is narrowed by m_r_id and merchant_id, both passed
        // through as strings.
        params.addBodyParameter("p", String.valueOf(p));
        params.addBodyParameter("m_r_id", m_r_id);
        params.addBodyParameter("merchant_id", merchant_id);
        apiTool.postApi("http://www.wash-api.example/index.php/Api/" + url + "/memberCoupon", params, apiListener);
    }
}
