/*
 * Sends content to QQ or Qzone through the Tencent SDK and reports the outcome to an optional
 * ShareCallBack. Both share methods build a Bundle from ShareData and call Tencent.shareToQQ. Each
 * one first stores its own listener in mCurrentListener, so a later onActivityResultData call
 * routes the SDK result to the right place. ShareType "1" sends a link share and "2" sends a local
 * image; any other value sends nothing. The callback receives 1 for QQ and 2 for Qzone.
 */
package com.alsavo.yrjwash.threeApi.share;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.alsavo.yrjwash.entity.localdata.ShareData;

public class ShareAssistant {

    private Tencent mTencent;
    private ShareToQQListener mShareToQQListener;
    private ShareToQzoneListener mShareToQzoneListener;
    /**
     * Stays null until the first share call, so onActivityResultData passes null to the SDK if it
     * runs before any share.
     */
    private IUiListener mCurrentListener;
    private Activity mActivity;

    private ShareCallBack mShareCallBack;

    public ShareAssistant(Activity activity){
        this(activity,null);
    }
    /**
     * shareCallBack may be null, because every listener checks it before use. The Tencent instance
     * is created from ShareConfig's app id and application context, not from the activity.
     */
    public ShareAssistant(Activity activity,ShareCallBack shareCallBack) {
        mActivity = activity;
        mShareCallBack = shareCallBack;
        mShareToQzoneListener = new ShareToQzoneListener();
        mShareToQQListener = new ShareToQQListener();
        mTencent = Tencent.createInstance(ShareConfig.QQ_APP_ID, ShareConfig.context);
    }

    /**
     * 设置分享监听回调
     * @param shareCallBack
     */
    public void setShareCallBack(ShareCallBack shareCallBack){
        mShareCallBack = shareCallBack;
    }

    /**
     * Returns this so the call can be chained. Switching on a null ShareType throws
     * NullPointerException.
     */
    public ShareAssistant shareToQQ(ShareData data){
        mCurrentListener = mShareToQQListener;
        Bundle params = new Bundle();
        switch (data.ShareType) {
            case "1":
                // Link share with req_type 1. Each optional field is added only when non-empty, so
                // absent keys are left to SDK defaults.
                params.putInt("req_type", 1);
                if (!TextUtils.isEmpty(data.title))
                    params.putString("title", data.title);
                if (!TextUtils.isEmpty(data.summary))
                    params.putString("summary", data.summary);
                if (!TextUtils.isEmpty(data.imageUrl))
                    params.putString("imageUrl", data.smallimageUrl);  //用小图片
                if (!TextUtils.isEmpty(data.goToUrl))
                    params.putString("targetUrl", data.goToUrl);
                if (!TextUtils.isEmpty(ShareConfig.appName))
                    params.putString("appName", ShareConfig.appName);
                // The share goes out only if title, summary or imageUrl has text. For example,
                // data with only goToUrl set sends nothing, and no callback ever fires.
                if (!TextUtils.isEmpty(data.title) || !TextUtils.isEmpty(data.summary) || !TextUtils.isEmpty(data.imageUrl))
                    mTencent.shareToQQ(mActivity, params, mShareToQQListener);
                break;
            case "2":
                // Local image share with req_type 5, using data.imageUrl as the local path. These
                // keys are put even when empty or null.
                params.putInt("req_type", 5);
                params.putString("imageLocalUrl", data.imageUrl);
                params.putString("summary", data.summary);
                params.putString("appName", ShareConfig.appName);
                mTencent.shareToQQ(mActivity, params, mShareToQQListener);
                break;
        }

        return this;
    }

    public ShareAssistant shareToQzone(ShareData data){
        // Set before sending so the result comes back to the Qzone listener. If a QQ share is
        // started later, routing switches back to the QQ listener.
        mCurrentListener = mShareToQzoneListener;
        //分享类型 1网络链接分享 2本地分享
        Bundle params = new Bundle();
        switch (data.ShareType){
            case "1":
                params.putInt("req_type", 1);
                // cflag 1 is added in both branches. Apart from that, the parameters and the SDK
                // method match shareToQQ; only the listener differs.
                params.putInt("cflag",1);
                if (!TextUtils.isEmpty(data.title))
                    params.putString("title", data.title);
                if (!TextUtils.isEmpty(data.summary))
                    params.putString("summary", data.summary);
                if (!TextUtils.isEmpty(data.imageUrl))
                    params.putString("imageUrl", data.smallimageUrl);  //用小图片
                if (!TextUtils.isEmpty(data.goToUrl))
                    params.putString("targetUrl", data.goToUrl);
                if (!TextUtils.isEmpty(ShareConfig.appName))
                    params.putString("appName", ShareConfig.appName);

                // Same guard as the QQ link share: with no title, summary or image, nothing is
                // sent.
                if (!TextUtils.isEmpty(data.title) || !TextUtils.isEmpty(data.summary) || !TextUtils.isEmpty(data.imageUrl))
                    mTencent.shareToQQ(mActivity,params,mShareToQzoneListener);
                break;
            case "2":
                params.putInt("req_type",5);
                params.putInt("cflag",1);
                params.putString("imageLocalUrl",data.imageUrl);
                params.putString("summary",data.summary);
                params.putString("appName",ShareConfig.appName);
                mTencent.shareToQQ(mActivity,params,mShareToQzoneListener);
                break;

        }

        return this;

    }

    /**
     * Must be called from the host activity's onActivityResult, or share results never reach the
     * callback. The result goes to the listener of the most recent share.
     */
    public void onActivityResultData(int requestCode, int resultCode, Intent data){
        Tencent.onActivityResultData(requestCode,resultCode,data,mCurrentListener);
    }


    /**
     * Reports every outcome with type 2.
     */
    class ShareToQzoneListener implements IUiListener{

        @Override
        public void onComplete(Object o) {
            if (mShareCallBack != null)
                mShareCallBack.shareComplete(2);
        }

        @Override
        public void onError(UiError uiError) {
            if (mShareCallBack != null)
                mShareCallBack.shareError(2);
        }

        @Override
        public void onCancel() {
            if (mShareCallBack != null)
                mShareCallBack.shareCancel(2);
        }
    }

    /**
     * Reports with type 1, and also logs the raw result or the error message.
     */
    class ShareToQQListener implements IUiListener{

        @Override
        public void onComplete(Object o) {
            if (mShareCallBack != null)
                mShareCallBack.shareComplete(1);
            Log.e("++++",o.toString());
        }

        @Override
        public void onError(UiError uiError) {
            if (mShareCallBack != null)
                mShareCallBack.shareError(1);
            Log.e("++++",uiError.errorMessage);
        }

        @Override
        public void onCancel() {
            if (mShareCallBack != null)
                mShareCallBack.shareCancel(1);
        }
    }

    /**
     * The type argument is 1 for a QQ share and 2 for a Qzone share.
     */
    public interface ShareCallBack{
        void shareCancel(int type);
        void shareComplete(int type);
        void shareError(int type);
    }

}
