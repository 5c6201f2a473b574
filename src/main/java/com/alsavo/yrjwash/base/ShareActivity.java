/*
 * A base activity that shares a ShareData item through QQ, Qzone, Weibo or WeChat and hosts the
 * dialog that picks the target. showShareDialog stores the item in mShareData. When an entry in
 * the dialog is tapped, the callback reads that item and dispatches it by the entry's title. The
 * Weibo and WeChat paths first load a bitmap with Glide while a loading indicator shows, and hand
 * it to the platform SDK only once it is ready. The helpers are created lazily, and replies from
 * other apps come back through onNewIntent and onActivityResult.
 */
package com.alsavo.yrjwash.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.alsavo.yrjwash.entity.localdata.ShareData;
import com.alsavo.yrjwash.threeApi.share.ShareAssistant;
import com.alsavo.yrjwash.threeApi.share.WechatShareManager;
import com.alsavo.yrjwash.util.OtherUtil;
import com.alsavo.yrjwash.viewHelper.ShareDialog;

import xhh.mvp.MvpActivity;
import xhh.mvp.view.toast.XToast;

public abstract class ShareActivity extends MvpActivity implements ShareAssistant.ShareCallBack, WbShareCallback, ShareDialog.OnShareItemCallBack {
    /**
     * Created by the first shareToQQ or shareToQzone call; until then, onActivityResult forwards
     * nothing.
     */
    private ShareAssistant mShareAssistant;
    private ShareDialog mShareDialog;
    private WechatShareManager mWechatShareManager;
    /**
     * Created on the first Weibo share; before that, onNewIntent ignores result intents.
     */
    private WbShareHandler mWbShareHandler;
    /**
     * Set by showShareDialog and read when a dialog item is tapped; while it is null, taps do
     * nothing.
     */
    private ShareData mShareData = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    protected void shareToQQ(ShareData data) {
        getShareAssistant().shareToQQ(data);
    }

    protected void shareToQzone(ShareData data) {
        getShareAssistant().shareToQzone(data);
    }

    /**
     * The text part is built right away, but the message is sent only after Glide delivers the
     * bitmap; if the load fails, only the loading indicator is closed.
     */
    protected void shareToSina(final ShareData vData) {
        final WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        weiboMessage.textObject = getTextObj(vData.title, vData.summary, vData.goToUrl);

        showLoading();
        // Returning false from both listener methods leaves Glide's normal target handling in
        // place; preload() with no size requests the original image size.
        Glide.with(this).asBitmap().load(vData.imageUrl).listener(new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                dismissLoading();
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                weiboMessage.imageObject = getImageObj(ShareActivity.this, resource);
                getWbShareHandler().shareMessage(weiboMessage, false);
                dismissLoading();
                return false;
            }
        }).preload();
    }

    protected void shareToWxFriend(ShareData data) {
        // shareToWxFriend passes type 1 and shareToWxTalk passes 0; shareToWx hands the value
        // unchanged to shareByWebchat.
        shareToWx(data, 1);
    }

    protected void shareToWxTalk(ShareData data) {
        shareToWx(data, 0);
    }

    protected void shareToWx(final ShareData vData, final int WechatShareType) {
        // A new manager is created on each call and stored in the field, which the Glide callbacks
        // below read when the bitmap arrives.
        mWechatShareManager = new WechatShareManager(this);
        // A ShareType other than "1" or "2" matches no case, so nothing is loaded or shared.
        switch (vData.ShareType) { // 1 网页, 2 图片
            case "1":
                showLoading();
                Glide.with(this).asBitmap().load(vData.smallimageUrl).listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        Log.e("ShareActivity", "onLoadFailed: " + e.getMessage());
                        dismissLoading();
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        dismissLoading();
                        WechatShareManager.ShareContentWebpage mShareContenttalk = (WechatShareManager.ShareContentWebpage) mWechatShareManager.getShareContentWebpag(vData.title, vData.summary, vData.goToUrl, resource);
                        mWechatShareManager.shareByWebchat(mShareContenttalk, WechatShareType);
                        return false;
                    }
                }).preload(100, 100);
                break;
            case "2":
                showLoading();
                Glide.with(this).asBitmap().load(vData.smallimageUrl).listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        Log.e("ShareActivity", "onLoadFailed: " + e.getMessage());
                        dismissLoading();
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        dismissLoading();
                        // This branch also loads smallimageUrl and sends that bitmap itself as the
                        // shared content, not a page link.
                        WechatShareManager.ShareContentPicture mSharePic = (WechatShareManager.ShareContentPicture) mWechatShareManager.getShareContentPicture(resource);
                        mWechatShareManager.shareByWebchat(mSharePic, WechatShareType);
                        return false;
                    }
                }).preload();
                break;
        }
    }

    private TextObject getTextObj(String title, String s, String url) {
        TextObject textObject = new TextObject();
        textObject.title = title;
        // Summary and URL go on separate lines, so a summary "Hi" with url "u" gives "Hi\nu"; by
        // Java string concatenation, a null part becomes the text "null".
        textObject.text = s + "\n" + url;
        textObject.actionUrl = url;
        return textObject;
    }

    private ImageObject getImageObj(Context context, final Bitmap resource) {
        ImageObject imageObject = new ImageObject();
        imageObject.setImageObject(resource);
        return imageObject;
    }

    private WbShareHandler getWbShareHandler() {
        if (mWbShareHandler == null) {
            mWbShareHandler = new WbShareHandler(this);
        }
        // registerApp runs on every access, not only when the handler is first created.
        mWbShareHandler.registerApp();
        return mWbShareHandler;
    }

    private ShareAssistant getShareAssistant() {
        if (mShareAssistant == null) {
            mShareAssistant = new ShareAssistant(this, this);
        }
        return mShareAssistant;
    }

    @Override
    public void shareComplete(int Platform) {

    }

    @Override
    public void shareError(int Platform) {

    }

    @Override
    public void shareCancel(int Platform) {
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Weibo reports its result through a new intent; doResultIntent passes it to this
        // activity's WbShareCallback methods.
        if (mWbShareHandler != null) {
            mWbShareHandler.doResultIntent(intent, this);
        }
    }

    @Override
    public void onWbShareSuccess() {

    }

    @Override
    public void onWbShareCancel() {
    }

    @Override
    public void onWbShareFail() {

    }

    /*---------------------------------------------------*/
    /*--------------------分享弹出框-----------------------*/

    protected void showShareDialog(ShareData mData) {
        // The data has to be set before the dialog shows so the item callback can read it; a later
        // call replaces it.
        mShareData = mData;
        getShareDialog().show(getSupportFragmentManager());
    }

    /**
     * A single dialog is reused across calls, and this activity is its item callback.
     */
    private ShareDialog getShareDialog() {
        if (mShareDialog == null) {
            mShareDialog = new ShareDialog(this, this);
        }
        return mShareDialog;
    }

    @Override
    public void shareItemCallBack(View view, String Title, int position) {
        if (mShareData == null) return;
        // Dispatch goes by the item's displayed title, so these strings must match the Title
        // values ShareDialog passes in.
        switch (Title) {
            case "微信":
                // Both WeChat entries check that the app is installed, and show a toast instead of
                // sharing when it is missing.
                if (!OtherUtil.isWebchatAvaliable(this)) {
                    XToast.make("未找到微信应用").show();
                    return;
                }
                shareToWxTalk(mShareData);
                break;
            case "朋友圈":
                if (!OtherUtil.isWebchatAvaliable(this)) {
                    XToast.make("未找到微信应用").show();
                    return;
                }
                shareToWxFriend(mShareData);
                break;
            case "QQ":
                shareToQQ(mShareData);
                break;
            case "QQ空间":
                shareToQzone(mShareData);
                break;
            // This title matches a case but starts no share.
            case "微博":
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The assistant exists only after a QQ or Qzone share, so results that arrive earlier are
        // not forwarded.
        if (mShareAssistant != null) {
            mShareAssistant.onActivityResultData(requestCode, resultCode, data);
        }
    }
}
