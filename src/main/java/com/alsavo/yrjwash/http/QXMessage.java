/*
 * Wraps two message endpoints. Each method posts the member id m_id as a form field through a new
 * ApiTool. The reply is not returned: it arrives later at the given ApiListener.
 */
package com.alsavo.yrjwash.http;

import com.lidroid.xutils.http.RequestParams;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;

public class QXMessage {
	/**
	 * mode is inserted into the request path between Api/ and the action name, so both endpoints
	 * share one path segment.
	 */
	private String mode = "Message";

	public  void messageList(String m_id,ApiListener apiListener){
		RequestParams params = new RequestParams();
    	ApiTool apiTool = new ApiTool();
    	params.addBodyParameter("m_id", m_id);
    	apiTool.postApi("https://www.laundry-api.example/index.php/Api/" + mode + "/messageList", params, apiListener);
	}
	
	public  void deleteMessage(String m_id,ApiListener apiListener){
		RequestParams params = new RequestParams();
    	ApiTool apiTool = new ApiTool();
    	params.addBodyParameter("m_id", m_id);
    	apiTool.postApi("https://www.laundry-api.example/index.php/Api/" + mode + "/deleteMessage", params, apiListener);
	}
	
}
