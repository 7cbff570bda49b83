/*
 * Wraps the WeChat OpenSDK API to open WeChat and to send webpage, text or image messages to a
 * chat or to the timeline. Each instance creates and registers its own IWXAPI in the constructor.
 * Every public share path checks that WeChat is installed before building a SendMessageToWX.Req.
 * Timeline sharing also requires the installed app's supported API level to reach 0x21020001. When
 * a check fails, the code logs and toasts a message instead of sending. The alias methods at the
 * end only forward to the session or timeline methods.
 */
package com.lorvitix.helper;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.Log;

import app.util.LogUtils;
import app.util.PreferenceStore;
import app.util.ToastUtil;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

/**
 * 微信分享helper
 */
public class WXShareHelper {
    private final String TAG = "WXShareHelper";

    private final Activity activity;
    private final IWXAPI api;

    /**
     * This constructor registers a fixed app id; the two-argument one uses the caller's id. Both
     * register at once, so the api is ready as soon as the object exists.
     */
    public WXShareHelper(Activity activity) {
        this.activity = activity;
        this.api = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    public WXShareHelper(Activity activity, String appId) {
        this.activity = activity;
        this.api = WXAPIFactory.createWXAPI(activity, appId, false);
        api.registerApp(appId);
    }

    /**
     * 打开微信app
     */
    public void openWeChatApp() {
        // Without WeChat installed, only a log line and a toast result.
        if (api.isWXAppInstalled()) {
            api.openWXApp();
        } else {
            LogUtils.log(TAG, "未安装微信应用");
            ToastUtil.showToast("未安装微信应用");
        }
    }

    /**
     * 分享图文到朋友圈
     */
    public void shareWebpageToTimeline(String title, String description, Bitmap bitmap, String url) {
        if (api.isWXAppInstalled()) {
            int wxSdkVersion = api.getWXAppSupportAPI();
            // The timeline needs the supported API level to be at least this threshold. A lower
            // level, such as 0, gets the toast and no request.
            if (wxSdkVersion >= 0x21020001 || wxSdkVersion == 0x21020001) {
                shareWebpage(SendMessageToWX.Req.WXSceneTimeline, title, description, bitmap, url);
            } else {
                LogUtils.log(TAG, "您的微信版本还不支持朋友圈");
                ToastUtil.showToast("您的微信版本还不支持朋友圈");
            }
        } else {
            LogUtils.log(TAG, "未安装微信应用");
            ToastUtil.showToast("未安装微信应用");
        }
    }

    /**
     * 分享图文到微信好友
     */
    public void shareWebpageToSession(String title, String description, Bitmap bitmap, String url) {
        if (api.isWXAppInstalled()) {
            // Chat shares need only the install check; there is no API level test.
            shareWebpage(SendMessageToWX.Req.WXSceneSession, title, description, bitmap, url);
        } else {
            LogUtils.log(TAG, "未安装微信应用");
            ToastUtil.showToast("未安装微信应用");
        }
    }

    /**
     * 分享图文到朋友圈、好友
     */
    private void shareWebpage(int wxScene, String title, String description, Bitmap bitmap, String url) {
        // Stores "0" under "share_entry" before each webpage share. Text and image shares do not
        // touch this key.
        PreferenceStore.putString("share_entry", "0");

        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;

        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        try {
            ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream();
            // The thumbnail is the whole bitmap as JPEG at quality 100. If compressing throws, for
            // example on a null bitmap, the error is logged and the message is still sent without
            // a thumbnail.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, localByteArrayOutputStream);
            byte[] byteArray = localByteArrayOutputStream.toByteArray();
            msg.thumbData = byteArray;
            // toByteArray has already copied the bytes, so closing the stream afterwards does not
            // affect thumbData.
            localByteArrayOutputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("MicroMsg.SDK.WXMediaMessage", "put thumb failed");
        }
        msg.description = description;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction id is the current time in milliseconds, so two requests made in the same
        // millisecond carry the same id.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = wxScene;
        api.sendReq(req);
    }

    /**
     * 分享文字到朋友圈
     */
    public void shareTextToTimeline(String text) {
        if (api.isWXAppInstalled()) {
            int wxSdkVersion = api.getWXAppSupportAPI();
            if (wxSdkVersion >= 0x21020001 || wxSdkVersion == 0x21020001) {
                shareText(SendMessageToWX.Req.WXSceneTimeline, text);
            } else {
                LogUtils.log(TAG, "您的微信版本还不支持朋友圈");
                ToastUtil.showToast("您的微信版本还不支持朋友圈");
            }
        } else {
            LogUtils.log(TAG, "未安装微信应用");
            ToastUtil.showToast("未安装微信应用");
        }
    }

    /**
     * 分享文字到朋友
     */
    public void shareTextToSession(String text) {
        if (api.isWXAppInstalled()) {
            shareText(SendMessageToWX.Req.WXSceneSession, text);
        } else {
            LogUtils.log(TAG, "未安装微信应用");
            ToastUtil.showToast("未安装微信应用");
        }
    }

    /**
     * 分享文字
     */
    private void shareText(int wxScene, String text) {
        // 初始化一个 WXTextObject 对象
        WXTextObject textObj = new WXTextObject();
        textObj.text = text;

        // 用 WXTextObject 对象初始化一个 WXMediaMessage 对象
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObj;
        // The same text also fills the message description, next to the text object.
        msg.description = text;
        // 构造一个 Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = wxScene;
        api.sendReq(req);
    }

    /**
     * 分享图片到微信好友
     */
    public void shareImageToSession(Bitmap bitmap) {
        // Goes through shareImage, which does the install check itself, unlike the webpage and
        // text paths.
        shareImage(SendMessageToWX.Req.WXSceneSession, bitmap);
    }

    /**
     * 分享图片到微信朋友圈
     */
    public void shareImageToTimeline(Bitmap bitmap) {
        shareImage(SendMessageToWX.Req.WXSceneTimeline, bitmap);
    }

    /**
     * 分享图片
     */
    private void shareImage(int wxScene, Bitmap bitmap) {
        if (api.isWXAppInstalled()) {
            int wxSdkVersion = api.getWXAppSupportAPI();
            // A chat share passes on the first test. A timeline share passes only when the API
            // level reaches the threshold.
            if (wxScene != SendMessageToWX.Req.WXSceneTimeline || wxSdkVersion >= 0x21020001 || wxSdkVersion == 0x21020001) {
                // 初始化一个 WXImageObject 对象
                WXImageObject imgObj = new WXImageObject(bitmap);

                // 用 WXImageObject 对象初始化一个 WXMediaMessage 对象
                WXMediaMessage msg = new WXMediaMessage(imgObj);
                // 构造一个Req
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = String.valueOf(System.currentTimeMillis());
                req.message = msg;
                req.scene = wxScene;
                api.sendReq(req);
            } else {
                LogUtils.log(TAG, "您的微信版本还不支持朋友圈");
                ToastUtil.showToast("您的微信版本还不支持朋友圈");
            }
        } else {
            LogUtils.log(TAG, "未安装微信应用");
            ToastUtil.showToast("未安装微信应用");
        }
    }

    // The names the share dialogs and screens call these by.

    public void shareToFriend(String title, String description, Bitmap bitmap, String url) {
        // shareToFriend and shareWebToFriend both end in a chat webpage share, while
        // shareToCircle, shareToMoments and shareWebToMoments all end in a timeline share.
        shareWebpageToSession(title, description, bitmap, url);
    }

    public void shareWebToFriend(String title, String description, Bitmap bitmap, String url) {
        shareWebpageToSession(title, description, bitmap, url);
    }

    public void shareToCircle(String title, String description, Bitmap bitmap, String url) {
        shareWebpageToTimeline(title, description, bitmap, url);
    }

    public void shareToMoments(String title, String description, Bitmap bitmap, String url) {
        shareWebpageToTimeline(title, description, bitmap, url);
    }

    public void shareWebToMoments(String title, String description, Bitmap bitmap, String url) {
        shareWebpageToTimeline(title, description, bitmap, url);
    }

    public void shareImageToFriend(Bitmap bitmap) {
        shareImageToSession(bitmap);
    }

    /**
     * The image aliases map friend to the chat scene and moments to the timeline scene, with the
     * same checks as shareImage.
     */
    public void shareImageToMoments(Bitmap bitmap) {
        shareImageToTimeline(bitmap);
    }
}
