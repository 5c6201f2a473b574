/*
 * Converts JSON account responses into Account lists and builds small status JSON strings.
 * Accounts are read only when success is present and true and result is present.
 */
package com.galtaria.parser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.galtaria.model.Account;

public final class ResponseParser {
  public static List<Account> parseAccountList(String json) {
    ArrayList<Account> accounts = null;
    // The list starts empty, so a response with success false, or with success or result missing,
    // yields an empty list.
    try {
      accounts = new ArrayList<>();
      JSONObject root = new JSONObject(json);
      if ((!root.isNull("success")) && (root.optBoolean("success")) && (!root.isNull("result"))) {
        JSONArray results = root.getJSONArray("result");
        for (int i = 0; i < results.length(); i++) {
          JSONObject item = results.getJSONObject(i);
          Account account = new Account();
          account.setTid(item.optString("tid"));
          // key_index and key_tid use getString and throw when missing, so one incomplete item
          // makes the whole call return null. A missing tid becomes an empty string through
          // optString.
          account.setKey_index(item.getString("key_index"));
          account.setKey_tid(item.getString("key_tid"));
          accounts.add(account);
        }
      }
    }
    catch (Exception e) {
      e.printStackTrace();
      return null;
    }
    return accounts;
  }

  /**
   * The description and code go under the keys statusDesc and statusCode. A put failure is only
   * printed, and whatever object was built is still serialized.
   */
  public static String buildStatusJson(String statusDesc, String statusCode) {
	JSONObject status = new JSONObject();
    try { 
      status.put("statusCode", statusCode);
      status.put("statusDesc", statusDesc);
    } catch (JSONException e) {
    	e.printStackTrace();
    }
    return status.toString();
  }
}
