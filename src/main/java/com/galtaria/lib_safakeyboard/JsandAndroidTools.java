/*
 * Wraps a WebView for a keyboard bridge. The constructor first removes the system JavaScript
 * bridges and turns off password saving on the WebView. It then builds a CWebManager and a
 * CwebPopPwdInputManager on the same context and WebView. The other methods hand their work to
 * JniLib1575339859, passing this instance, any arguments and a trailing integer.
 */
package com.galtaria.lib_safakeyboard;

import android.content.Context;
import android.os.Build;
import android.webkit.WebView;

import com.bangcle.andJni.JniLib1575339859;

import org.json.JSONObject;

public class JsandAndroidTools
{

  private CWebManager webMgr;
  CwebPopPwdInputManager popPwdMgr;

  public JsandAndroidTools(Context context, WebView webView)
  {
    // The WebView is configured before either manager is built, so both managers receive it
    // already stripped.
    configureWebView(webView);
    this.webMgr = new CWebManager(context, webView);
    this.popPwdMgr = new CwebPopPwdInputManager(context, webView);
  }


  private void configureWebView(WebView webView) {
    try {
      // Drop the system bridges that older WebViews expose to scripts
      if (Build.VERSION.SDK_INT >= 11) {
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
      }
      webView.getSettings().setSavePassword(false);
      int i = Build.VERSION.SDK_INT;
    }
    catch (Exception e) {
      // A failure here is only printed, and the constructor still goes on to build both managers.
      e.printStackTrace();
    }
  }

  private String queryValue() {
    return (String) JniLib1575339859.cL(this, 2);
  }

  public void destroyAllKb() {
    JniLib1575339859.cV(this, 0);
  }

  public Object exec(JSONObject params, JSONObject extras) {
    return JniLib1575339859.cL(this, params, extras, 1);
  }
}
