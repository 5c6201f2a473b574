/*
 * Applies one fixed WebView setup in a single call. It turns on zoom, wide viewport, database, app
 * cache, DOM storage, geolocation and JavaScript. It removes the system bridges only on API 11 to
 * 16, blocks file-URL cross access from API 16, and forbids mixed content from API 21.
 */
package com.galtaria.webview;

import android.os.Build;
import android.webkit.WebSettings;
import android.webkit.WebView;

public final class WebViewConfigurer
{
  private WebSettings settings;
  private WebView webView;

  public WebViewConfigurer(WebView webView)
  {
    this.webView = webView;
    this.settings = webView.getSettings();
  }

  public final void applyWebSettings() {
    this.webView.setVerticalScrollBarEnabled(false);
    this.webView.requestFocusFromTouch();
    this.settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
    this.settings.setUseWideViewPort(true);
    this.settings.setLoadWithOverviewMode(true);
    this.settings.setBuiltInZoomControls(true);
    this.settings.setSupportZoom(true);
    // Pinch zoom stays available through built-in zoom while the on-screen zoom buttons are
    // hidden.
    this.settings.setDisplayZoomControls(false);
    int densityDpi = this.webView.getContext().getResources().getDisplayMetrics().densityDpi;
    // Default zoom follows the screen density bucket
    WebSettings.ZoomDensity density = WebSettings.ZoomDensity.MEDIUM;
    // 120 dpi maps to CLOSE, 160 to MEDIUM and 240 to FAR. Any other density, such as 320, keeps
    // the MEDIUM default.
    switch (densityDpi) {
    case 120:
      density = WebSettings.ZoomDensity.CLOSE;
      break;
    case 160:
      density = WebSettings.ZoomDensity.MEDIUM;
      break;
    case 240:
      density = WebSettings.ZoomDensity.FAR;
      break;
    default:
      break;
    }

    this.webView.getSettings().setDefaultZoom(density);
    this.settings.setDatabaseEnabled(true);
    // getDir with mode 0 gives a private app directory, creating it if needed. The database and
    // cache paths therefore point to separate directories.
    String databasePath = this.webView.getContext().getApplicationContext().getDir("database", 0).getPath();
    this.settings.setDatabasePath(databasePath);
    this.settings.setAppCacheEnabled(true);
    String cachePath = this.webView.getContext().getApplicationContext().getDir("cache", 0).getPath();
    this.settings.setAppCachePath(cachePath);
    this.settings.setDomStorageEnabled(true);
    this.settings.setGeolocationEnabled(true);
    if ((Build.VERSION.SDK_INT >= 11) && (Build.VERSION.SDK_INT < 17)) {
      this.webView.removeJavascriptInterface("searchBoxJavaBridge_");
      this.webView.removeJavascriptInterface("accessibility");
      this.webView.removeJavascriptInterface("accessibilityTraversal");
    }
    if (Build.VERSION.SDK_INT >= 16) {
      this.settings.setAllowUniversalAccessFromFileURLs(false);
      this.settings.setAllowFileAccessFromFileURLs(false);
    }
    this.settings.setJavaScriptEnabled(true);
    this.settings.setJavaScriptCanOpenWindowsAutomatically(true);
    
    if (Build.VERSION.SDK_INT >= 21) {
		// With this mode, an https page does not load http subresources.
		settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
	}
  }
}
