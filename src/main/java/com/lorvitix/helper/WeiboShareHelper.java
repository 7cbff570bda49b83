/*
 * Shares text, a single image, or a web page with a thumbnail through the Weibo SDK from a given
 * Activity. The constructor registers the app with an AuthInfo and keeps the resulting IWBAPI.
 * Each share method then builds a WeiboMultiMessage from the create helpers and passes it to that
 * API's shareMessage. Before building the message, each share method checks whether the Weibo app
 * is installed and shows a toast if it is not.
 */
package com.lorvitix.helper;

import android.app.Activity;
import android.graphics.Bitmap;

import app.util.DateUtil;
import app.util.ToastUtil;

import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.MediaObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.openapi.WBAPIFactory;

import java.io.ByteArrayOutputStream;

public class WeiboShareHelper {
    public final String tag = WeiboShareHelper.class.getSimpleName();
    public final Activity activity;
    public IWBAPI weiboApi;

    public WeiboShareHelper(Activity activity) {
        this.activity = activity;
        String APP_KEY = "YOUR_WEIBO_APP_KEY";
        String REDIRECT_URL = "http://www.shop.example/";
        String SCOPE = "email,direct_messages_read,direct_messages_write," +
                "friendships_groups_read,friendships_groups_write,statuses_to_me_read," +
                "follow_app_official_microblog," + "invitation_write";
        // AuthInfo bundles the app key, redirect address and requested scope. Registering here,
        // once per helper, lets every share method use weiboApi directly.
        AuthInfo authInfo = new AuthInfo(activity, APP_KEY, REDIRECT_URL, SCOPE);
        weiboApi = WBAPIFactory.createWBAPI(activity);
        weiboApi.registerApp(activity, authInfo);
    }

    /**
     * 创建图片消息对象。
     *
     * @return 图片消息对象。
     */
    public final ImageObject createImageObject(Bitmap bitmap) {
        ImageObject imageObject = new ImageObject();
        imageObject.setImageData(bitmap);
        return imageObject;
    }

    /**
     * 创建文本消息对象。
     *
     * @return 文本消息对象。
     */
    public final TextObject createTextObject(String text) {
        TextObject textObject = new TextObject();
        textObject.text = text;
        return textObject;
    }

    /**
     * 创建多媒体（网页）消息对象。
     *
     * @return 多媒体（网页）消息对象。
     */
    public final MediaObject createWebpageObject(String title, String description, Bitmap bitmap, String url) {
        WebpageObject mediaObject = new WebpageObject();
        // Set from the current time on each call, so each web page object gets a fresh value.
        mediaObject.identify = "" + DateUtil.getCurrentTime();
        mediaObject.title = title;
        mediaObject.description = description;

        // 将 Bitmap 压缩为 JPEG 数据
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // bitmap must not be null here. At quality 100 the bytes are only JPEG-encoded, not
        // resized, so the thumbnail size follows the bitmap's size.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);   // 设置缩略图。

        mediaObject.thumbData = stream.toByteArray();
        mediaObject.actionUrl = url;
        // The description serves as both the page description and its default text.
        mediaObject.defaultText = description;
        return mediaObject;
    }

    public void shareText(String text) {
        if (!weiboApi.isWBAppInstalled()) {
            ToastUtil.show("未安装新浪微博应用");
        }
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        weiboMessage.textObject = createTextObject(text);
        // Sends a text-only message with no media part.
        weiboApi.shareMessage(activity, weiboMessage, true);
    }

    public void shareWebpage(String title, String imgUrl, String desc, Bitmap bitmap, String link) {
        if (!weiboApi.isWBAppInstalled()) {
            ToastUtil.show("未安装新浪微博应用");
        }
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        // desc fills both the text part and the page description. imgUrl is not read, so the
        // thumbnail comes only from bitmap.
        weiboMessage.textObject = createTextObject(desc);
        weiboMessage.mediaObject = createWebpageObject(title, desc, bitmap, link);
        weiboApi.shareMessage(activity, weiboMessage, true);

    }

    /**
     * Same as shareWebpage; imgUrl is not read here either.
     */
    public void shareWeb(String title, String imgUrl, String desc, Bitmap bitmap, String link) {
        shareWebpage(title, imgUrl, desc, bitmap, link);
    }

    /**
     * Same as shareWebpage; imgUrl is not read here either.
     */
    public void share(String title, String imgUrl, String desc, Bitmap bitmap, String link) {
        shareWebpage(title, imgUrl, desc, bitmap, link);
    }

    public void shareImage(Bitmap bitmap) {
        if (!weiboApi.isWBAppInstalled()) {
            ToastUtil.show("未安装新浪微博应用");
        }
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        // Sends the bitmap as the media part, with no text part.
        weiboMessage.mediaObject = createImageObject(bitmap);
        weiboApi.shareMessage(activity, weiboMessage, true);
    }

}
