/*
 * Builds the account-related POST requests. Each method packs its arguments into a new
 * RequestParams as form fields, appends an action name to the url segment, and hands the request
 * to a new ApiTool. Nothing is returned: results arrive at the ApiListener, which tells replies
 * apart by how the request URL ends. The screens call these methods in order, such as sendVerify
 * then register, or sendVerify then resetaccount then resetPassword with the m_id that the server
 * returns.
 */
package com.alsavo.yrjwash.http;

import com.lidroid.xutils.http.RequestParams;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;

import java.io.File;

public class RegisterLog {
	/**
	 * Holds the path segment only, not a full address; every request path is the base path, then
	 * url, then "/" and the action name.
	 */
	String url = "RegisterLog";

	/**
	 * 发送验证码
	 * 
	 * @param account
	 * @param type
	 *            ：activate 激活验证码 retrieve 重置验证码
	 * @param apiListener
	 */
	public void sendVerify(String account, String type,
			ApiListener apiListener) {
		// Params and ApiTool are created for each call, so two requests never share a body.
		RequestParams params = new RequestParams();
		ApiTool apiTool = new ApiTool();
		params.addBodyParameter("account", account);
		// The screens in this document pass "activate" when registering and "retrieve" when
		// resetting a password.
		params.addBodyParameter("type", type);
		apiTool.postApi("https://www.laundry-api.example/index.php/Api/" + url + "/sendVerify", params, apiListener);
	}

	public void register(String account, String verify,
			String password, ApiListener api) {
		RequestParams params = new RequestParams();
		ApiTool apiTool = new ApiTool();
		params.addBodyParameter("account", account);
		params.addBodyParameter("verify", verify);
		params.addBodyParameter("password", password);
		apiTool.postApi("https://www.laundry-api.example/index.php/Api/" + url + "/register", params, api);
	}

	/**
	 * 登陆接口
	 * 
	 * @param account
	 * @param password
	 * @param api
	 */
	public void Login(String account, String password, ApiListener api) {
		RequestParams params = new RequestParams();
		ApiTool apiTool = new ApiTool();
		params.addBodyParameter("account", account);// 用户账号
		params.addBodyParameter("password", password);// 密码
		apiTool.postApi("https://www.laundry-api.example/index.php/Api/" + url + "/Login", params, api);
	}

	/**
	 * 三方登陆
	 * 
	 * @param open_id
	 *            第三方用户id
	 * @param open_type
	 *            登陆类型 1 微信 2 qq 3 微博
	 * @param nickname
	 *            昵称
	 * @param head_pic
	 *            头像
	 * @param api
	 */
	public void threeLogin(String open_id, String open_type, String nickname,
			File head_pic, ApiListener api) {
		RequestParams params = new RequestParams();
		ApiTool apiTool = new ApiTool();
		params.addBodyParameter("open_id", open_id);
		params.addBodyParameter("open_type", open_type);
		params.addBodyParameter("nickname", nickname);
		// Adding a File makes xUtils send this body as a multipart upload, with the image as a
		// file part beside the text fields.
		params.addBodyParameter("head_pic", head_pic);
		apiTool.postApi("https://www.laundry-api.example/index.php/Api/" + url + "/threeLogin", params, api);

	}

	/**
	 * 重置密码前验证手机号和验证码
	 * 
	 * @param account 手机号
	 * @param verify 验证码
	 * @param api
	 */
	public void resetaccount(String account, String verify, ApiListener api) {
		RequestParams params = new RequestParams();
		ApiTool apiTool = new ApiTool();
		params.addBodyParameter("account", account);
		params.addBodyParameter("verify", verify);
		apiTool.postApi("https://www.laundry-api.example/index.php/Api/" + url + "/resetaccount", params, api);
	}

	/**
	 * 重置密码
	 * 
	 * @param m_id
	 * @param password
	 *            密码
	 * @param sec_password
	 *            确认密码
	 * @param api
	 */
	public void resetPassword(String m_id, String password,
			String sec_password, ApiListener api) {
		RequestParams params = new RequestParams();
		ApiTool apiTool = new ApiTool();
		// The reset is keyed by m_id, not by the phone number; ForgetPwdAty takes that value from
		// the data of the resetaccount reply and passes it on.
		params.addBodyParameter("m_id", m_id);
		params.addBodyParameter("password", password);
		params.addBodyParameter("sec_password", sec_password);
		apiTool.postApi("https://www.laundry-api.example/index.php/Api/" + url + "/resetPassword", params, api);
	}

	/**
	 * 绑定账号
	 * @param m_id 用户ID
	 * @param account 账号
	 * @param verify  验证码
	 * @param api
	 */
	public void bindAccount(String m_id, String account, String verify,
			ApiListener api) {
		RequestParams params = new RequestParams();
		ApiTool apiTool = new ApiTool();
		params.addBodyParameter("m_id", m_id);
		params.addBodyParameter("account", account);
		params.addBodyParameter("verify", verify);
		apiTool.postApi("https://www.laundry-api.example/index.php/Api/" + url
				+ "/bindAccount", params, api);

	}

}
