/*
 * Turns a webpage or a picture into a WeChat media message and sends it through the app-wide
 * IWXAPI, either to a chat or to Moments. Callers get a ShareContent from one of the factory
 * methods and pass it to shareByWebchat. That method asks the content for its message and its
 * transaction prefix, then sets the scene. Both kinds of content shrink their bitmap with
 * thumbData before attaching it. Sharing is silently skipped when no content is given or no API
 * was obtained.
 */
package com.alsavo.yrjwash.threeApi.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.alsavo.yrjwash.base.BaseApp;

import java.io.ByteArrayOutputStream;

/**
 * 微信分享：网页或图片，分享到聊天 (shareType 0) 或朋友圈 (shareType 1)
 */
public class WechatShareManager {
    /** 微信聊天 */
    public static final int WECHAT_SHARE_TYPE_TALK = SendMessageToWX.Req.WXSceneSession;
    /** 朋友圈 */
    public static final int WECHAT_SHARE_TYPE_FRENDS = SendMessageToWX.Req.WXSceneTimeline;

    /** WeChat refuses a thumbnail over 32 KB */
    private static final int THUMB_MAX_BYTES = 32 * 1024;
    /**
     * Longest side of the thumbnail in pixels; smaller pictures are not enlarged.
     */
    private static final int THUMB_SIZE = 150;

    /**
     * Taken once in the constructor. When it is null, shareByWebchat returns without sending.
     */
    private IWXAPI mWXApi;

    /**
     * Shares through the app's registered IWXAPI (BaseApp), so the context is not kept.
     */
    public WechatShareManager(Context context) {
        // The app registers with WeChat only when it first needs to.
        if (BaseApp.getWxApi() == null) {
            BaseApp.registToWX();
        }
        mWXApi = BaseApp.getWxApi();
    }

    /**
     * 分享内容
     */
    public abstract static class ShareContent {
        /**
         * Each subclass builds its message here; transactionType supplies the prefix of the
         * request's transaction id.
         */
        protected abstract WXMediaMessage toMessage();

        protected abstract String transactionType();
    }

    /**
     * 网页：标题、描述、链接和缩略图
     */
    public static class ShareContentWebpage extends ShareContent {
        private String title;
        private String content;
        private String url;
        private Bitmap thumb;

        public ShareContentWebpage(String title, String content, String url, Bitmap thumb) {
            this.title = title;
            this.content = content;
            this.url = url;
            this.thumb = thumb;
        }

        @Override
        protected WXMediaMessage toMessage() {
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = url;
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = title;
            msg.description = content;
            // A thumbnail is optional for a webpage; without one, thumbData stays unset.
            if (thumb != null) {
                msg.thumbData = thumbData(thumb);
            }
            return msg;
        }

        @Override
        protected String transactionType() {
            return "webpage";
        }
    }

    /**
     * 图片
     */
    public static class ShareContentPicture extends ShareContent {
        private Bitmap bitmap;

        public ShareContentPicture(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        @Override
        protected WXMediaMessage toMessage() {
            WXMediaMessage msg = new WXMediaMessage(new WXImageObject(bitmap));
            // The full bitmap becomes the image, and a reduced copy of the same bitmap becomes its
            // preview.
            msg.thumbData = thumbData(bitmap);
            return msg;
        }

        @Override
        protected String transactionType() {
            return "img";
        }
    }

    public ShareContent getShareContentWebpag(String title, String content, String url, Bitmap thumb) {
        return new ShareContentWebpage(title, content, url, thumb);
    }

    public ShareContent getShareContentPicture(Bitmap bitmap) {
        return new ShareContentPicture(bitmap);
    }

    /**
     * @param shareType WECHAT_SHARE_TYPE_TALK (0) or WECHAT_SHARE_TYPE_FRENDS (1)
     */
    public void shareByWebchat(ShareContent shareContent, int shareType) {
        if (shareContent == null || mWXApi == null) {
            return;
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The prefix followed by the current time in milliseconds, so two requests get different
        // ids unless they are sent in the same millisecond.
        req.transaction = shareContent.transactionType() + System.currentTimeMillis();
        req.message = shareContent.toMessage();
        // Any value other than the Moments scene goes to chat, so an unknown shareType falls back
        // to chat.
        req.scene = shareType == WECHAT_SHARE_TYPE_FRENDS ? WECHAT_SHARE_TYPE_FRENDS : WECHAT_SHARE_TYPE_TALK;
        // The returned flag only says whether the request was handed to WeChat; it is logged and
        // not acted on.
        boolean sent = mWXApi.sendReq(req);
        Log.d("WechatShareManager", "shareByWebchat: sent=" + sent);
    }

    /**
     * Scales the picture to a small square-bounded thumbnail and lowers the JPEG quality until it
     * fits WeChat's size limit.
     */
    private static byte[] thumbData(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // scale is capped at 1 so only larger pictures shrink. For example, 600×300 gives 150/600
        // = 0.25 and a 150×75 thumbnail.
        float scale = Math.min(1f, (float) THUMB_SIZE / Math.max(width, height));
        // Math.max(1, ...) keeps a very thin picture from scaling a side down to 0.
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (width * scale)), Math.max(1, (int) (height * scale)), true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 90;
        thumb.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // Quality steps down by 10 from 90 while the JPEG is over 32 KB, and stops at 10. The last
        // encoding is returned whatever its size.
        while (out.size() > THUMB_MAX_BYTES && quality > 10) {
            // reset discards the previous attempt so the stream holds only the newest encoding.
            out.reset();
            quality -= 10;
            thumb.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return out.toByteArray();
    }
}
