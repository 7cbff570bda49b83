/*
 * Wraps the Tencent SDK to share web pages, images and text to QQ friends or QZone. Web-page
 * shares check that QQ is installed, build a parameter Bundle, and make the SDK call on a new
 * thread. Outcomes go either to shareListener, which forwards them to the listener set through
 * setListener, or to a caller-supplied IUiListener. Image and QZone-text shares call the SDK
 * directly with friendListener, which reads the shareType recorded by shareImages to pick its
 * toast. The host Activity has to forward its activity results through onActivityResult or
 * handleFriendShareResult so that the SDK can deliver these callbacks.
 */
package com.lorvitix.helper;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import app.util.CommonUtil;
import app.util.JsonUtil;
import app.util.LogUtils;
import app.util.ShareUtil;
import app.util.ToastUtil;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.lorvitix.interfaces.OnQQShareListener;

import java.util.ArrayList;

/**
 * QQ,QZone分享的help
 */
public class QQShareHelper {
    public final String tag = QQShareHelper.class.getSimpleName();
    /**
     * Created in the constructor and used by every share path except shareTextToFriend. It stays
     * null if createInstance throws.
     */
    public Tencent tencent;
    public final Activity activity;
    /**
     * Only shareImages updates this, and friendListener reads it to choose its toast. Web-page
     * shares leave it unchanged.
     */
    public QQShareHelper.Type shareType = QQShareHelper.Type.QQ_FIREND;
    /**
     * When this is null, shareListener outcomes are only logged.
     */
    public OnQQShareListener listener;

    /**
     * 分享监听器（QQ与空间是通用的）
     */
    public IUiListener friendListener = new IUiListener() {
        // friendListener only shows toasts on cancel and success and ignores errors and warnings.
        // It serves image shares, shareSummaryToFriend and handleFriendShareResult.
        @Override
        public void onCancel() {
            if (shareType == QQShareHelper.Type.QQ_FIREND) {
                ToastUtil.showToast("QQ好友分享取消");
            } else {
                ToastUtil.showToast("QQ空间分享取消");
            }
        }

        @Override
        public void onError(UiError arg0) {
        }

        @Override
        public void onWarning(int arg0) {
        }

        @Override
        public void onComplete(Object o) {
            if (shareType == QQShareHelper.Type.QQ_FIREND) {
                ToastUtil.showToast("QQ好友分享成功");
            } else {
                ToastUtil.showToast("QQ空间分享成功 ");
            }
        }
    };

    //qq分享回调
    public final IUiListener shareListener = new IUiListener() {
        // shareListener logs each outcome and then forwards it to listener if one is set. It
        // serves startShare and handleShareResult.
        @Override
        public void onCancel() {
            LogUtils.log(tag, "取消分享");
            if (listener != null) {
                listener.onCancel();
            }
        }

        @Override
        public void onError(UiError arg0) {
            LogUtils.log(tag, "分享出错");
            if (listener != null) {
                listener.onError("");
            }
        }

        @Override
        public void onWarning(int arg0) {
        }

        @Override
        public void onComplete(Object o) {
            LogUtils.log(tag, "分享成功");
            if (listener != null) {
                listener.onComplete("");
            }
        }
    };

    /**
     * Selects the target: QZONE goes to QZone, and every other value is treated as a QQ friend
     * share.
     */
    public enum Type {
        QQ_FIREND, QZONE
    }

    public QQShareHelper(Activity activity) {
        this.activity = activity;
        try {
            // The SDK instance is created from the application context rather than the Activity.
            tencent = Tencent.createInstance("YOUR_QQ_APP_ID", this.activity.getApplicationContext());
        } catch (Exception e) {
        }
    }

    /**
     * QQ/QZone开始分享(分享地址)
     */
    public final void startShare(final Bundle bundle, final QQShareHelper.Type type) {
        // The SDK call runs on a newly started thread, so this returns before sharing begins. Any
        // type other than QZONE, including null, goes to shareToQQ.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (type == Type.QZONE) {
                    tencent.shareToQzone(activity, bundle, shareListener);
                } else {
                    tencent.shareToQQ(activity, bundle, shareListener);
                }
            }
        }).start();
    }

    /**
     * QQ/QZone开始分享(分享地址,带回调)
     */
    public void startShareWithListener(final Bundle bundle, final QQShareHelper.Type type, final IUiListener iUiListener) {
        // Same as startShare, but results go to the supplied listener, so shareListener and
        // setListener's listener never see them.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (type == Type.QZONE) {
                    tencent.shareToQzone(activity, bundle, iUiListener);
                } else {
                    tencent.shareToQQ(activity, bundle, iUiListener);
                }
            }
        }).start();
    }

    /**
     * 分享网页
     *
     * @param title     标题
     * @param content   内容
     * @param imageUrl  分享图片的url
     * @param url       跳转的url
     */
    public final void shareWebPage(QQShareHelper.Type shareType, String title, String content, String imageUrl, String url) {
        if (TextUtils.isEmpty(imageUrl)) {
            // A null or empty image URL is replaced by the default share domain.
            imageUrl = ShareUtil.getDefaultShareDomain();
        }
        Bundle bundle = new Bundle();
        //分享的标题。注：PARAM_TITLE、PARAM_IMAGE_URL、PARAM_SUMMARY不能全为空，
        //最少必须有一个是有值的。
        bundle.putInt("req_type",
                1);
        bundle.putString("title", title);
        //这条分享消息被好友点击后的跳转URL。
        bundle.putString("targetUrl", url);

        //分享的图片URL
        ArrayList<String> imgUrl = new ArrayList<String>();
        // QZone takes imageUrl as a string list, while a QQ friend share takes a single string.
        // With a null shareType neither branch runs, so the bundle carries only req_type, title
        // and targetUrl and goes to shareToQQ.
        if (shareType == QQShareHelper.Type.QZONE) {
            imgUrl.add(imageUrl);
            bundle.putString("summary", content);// 内容分享
            bundle.putStringArrayList("imageUrl", imgUrl);
        } else if (shareType == QQShareHelper.Type.QQ_FIREND) {
            bundle.putString("imageUrl", imageUrl);
            bundle.putString("summary", content);// 内容分享
        }
        startShare(bundle, shareType);
    }

    /**
     * 分享网页(带回调)
     *
     * @param title     标题
     * @param content   内容
     * @param imageUrl  分享图片的url
     * @param url       跳转的url
     */
    public final void shareWebPageWithListener(QQShareHelper.Type shareType, String title, String content, String imageUrl, String url, IUiListener iUiListener) {
        if (TextUtils.isEmpty(imageUrl)) {
            imageUrl = ShareUtil.getDefaultShareDomain();
        }
        Bundle bundle = new Bundle();
        //分享的标题。注：PARAM_TITLE、PARAM_IMAGE_URL、PARAM_SUMMARY不能全为空，
        //最少必须有一个是有值的。
        bundle.putInt("req_type",
                1);
        bundle.putString("title", title);
        // Here the summary is set for every type, unlike shareWebPage, where only the two branches
        // add it.
        bundle.putString("summary", content);// 内容分享
        //这条分享消息被好友点击后的跳转URL。
        bundle.putString("targetUrl", url);

        //分享的图片URL
        ArrayList<String> imgUrl = new ArrayList<String>();
        if (shareType == QQShareHelper.Type.QZONE) {
            imgUrl.add(imageUrl);
            bundle.putStringArrayList("imageUrl", imgUrl);
        } else if (shareType == QQShareHelper.Type.QQ_FIREND) {
            bundle.putString("imageUrl", imageUrl);
        }
        startShareWithListener(bundle, shareType, iUiListener);
    }

    /**
     * 分享图片
     */
    public final void shareImage(Type shareType, String path) {
        // Wraps the single path in a one-element list.
        ArrayList<String> pathList = new ArrayList<>();
        pathList.add(path);
        shareImages(shareType, pathList);
    }

    /**
     * 分享图片
     */
    public final void shareImages(QQShareHelper.Type shareType, ArrayList<String> path) {
        LogUtils.log(tag, "shareByImage=============pathList path:" + JsonUtil.toJson(path));
        // The install check happens before shareType is recorded, so a failed check leaves
        // friendListener's toast choice unchanged.
        if (!tencent.isQQInstalled(activity)) {
            ToastUtil.showToast("未安装QQ应用");
            return;
        }
        // Recorded so that friendListener's cancel and success toasts name the right target.
        this.shareType = shareType;
        if (shareType == QQShareHelper.Type.QQ_FIREND) {
            Bundle params = new Bundle();
            try {
                // Only the first path is sent to a QQ friend. An empty list throws
                // IndexOutOfBoundsException, which is printed, and nothing is shared.
                params.putString("imageLocalUrl", path.get(0));
                params.putString("appName", "示例应用");
                params.putInt("req_type", 5);
                params.putInt("cflag", 2);
                tencent.shareToQQ(activity, params, friendListener);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Bundle params = new Bundle();
            try {
                // QZone receives the whole list through publishToQzone rather than shareToQzone.
                params.putInt("req_type", 3);
                params.putStringArrayList("imageUrl", path);
                tencent.publishToQzone(activity, params, friendListener);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /* ========================================================= */
    /* =========================分享到QQ======================= */
    /* ========================================================= */

    /**
     * 发送网页给QQ好友
     *
     * @param title 标题
     * @param text  文所需分享的文本信息
     */
    public void shareWebPageToFriend(String title, String text, String imageUrl, String targetUrl) {
        // The install check lives here because shareWebPage itself does not check.
        if (tencent.isQQInstalled(activity)) {
            shareWebPage(QQShareHelper.Type.QQ_FIREND, title, text, imageUrl, targetUrl);
        } else {
            ToastUtil.showToast("未安装QQ应用");
        }
    }


    /**
     * 发送网页给QQ好友(带回调)
     *
     * @param title 标题
     * @param text  文所需分享的文本信息
     */
    public void shareWebPageToFriendWithListener(String title, String text, String imageUrl, String targetUrl, IUiListener iUiListener) {
        if (tencent.isQQInstalled(activity)) {
            shareWebPageWithListener(QQShareHelper.Type.QQ_FIREND, title, text, imageUrl, targetUrl, iUiListener);
        } else {
            ToastUtil.showToast("未安装QQ应用");
        }
    }

    /**
     * 发送网页到QQ空间
     *
     * @param title 标题
     * @param text  文所需分享的文本信息
     */
    public void shareWebPageToQzone(String title, String text, String imageUrl, String targetUrl) {
        if (tencent.isQQInstalled(activity)) {
            shareWebPage(QQShareHelper.Type.QZONE, title, text, imageUrl, targetUrl);
        } else {
            ToastUtil.showToast("未安装QQ应用");
        }
    }

    /**
     * 发送网页到QQ空间(带回调)
     *
     * @param title 标题
     * @param text  文所需分享的文本信息
     */
    public void shareWebPageToQzoneWithListener(String title, String text, String imageUrl, String targetUrl, IUiListener iUiListener) {
        if (tencent.isQQInstalled(activity)) {
            shareWebPageWithListener(QQShareHelper.Type.QZONE, title, text, imageUrl, targetUrl, iUiListener);
        } else {
            ToastUtil.showToast("未安装QQ应用");
        }
    }

    /**
     * 发送文本给QQ好友
     *
     * @param text    文所需分享的文本信息
     */
    public void shareTextToFriend(Context context, String text) {
        // The install check uses the package name through CommonUtil, not the SDK. The text goes
        // as a plain ACTION_SEND intent aimed straight at QQ's JumpActivity, and
        // FLAG_ACTIVITY_NEW_TASK allows starting it from a non-Activity context.
        boolean isQQAppInstalled = CommonUtil.isAppInstalled(context, "com.tencent.mobileqq");
        if (isQQAppInstalled) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, "分享");
            intent.putExtra(Intent.EXTRA_TEXT, text);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity"));
            context.startActivity(intent);
        } else {
            ToastUtil.showToast("未安装QQ应用");
        }
    }

    /**
     * 发布文本到QQ空间
     *
     * @param text    文所需分享的文本信息
     */
    public void shareSummaryToFriend(Context context, String text) {
        // Despite its name, this publishes the text to QZone. The given context is used only for
        // the install check, and the stored activity is used for the publish.
        boolean isQQAppInstalled = CommonUtil.isAppInstalled(context, "com.tencent.mobileqq");
        if (isQQAppInstalled) {
            Bundle params = new Bundle();
            try {
                params.putInt("req_type", 3);
                params.putString("summary", text);
                tencent.publishToQzone(activity, params, friendListener);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            ToastUtil.showToast("未安装QQ应用");
        }
    }

    /**
     * QQ/QQ空间结果回调返回
     */
    public void handleShareResult(int requestCode,
                                  int resultCode,
                                  Intent data) {
        // Only these two request codes are forwarded, and the rest are ignored so the host can
        // handle them. Results reach shareListener and then setListener's listener.
        if (requestCode == 10103 ||
                requestCode == 10104) {
            Tencent.onActivityResultData(requestCode, resultCode, data, shareListener);
        }
    }

    /**
     * 好友结果回调返回
     */
    public void handleFriendShareResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 10103 ||
                requestCode == 10104) {
            // Same request codes as handleShareResult, but results go to friendListener's toasts
            // instead.
            Tencent.onActivityResultData(requestCode, resultCode, data, friendListener);
        }
    }

    public void setListener(OnQQShareListener listener) {
        this.listener = listener;
    }

    public void shareImageToFriend(String path) {
        shareImage(QQShareHelper.Type.QQ_FIREND, path);
    }

    public void shareImageToQzone(String path) {
        shareImage(Type.QZONE, path);
    }

    public void shareImagesToFriend(ArrayList<String> pathList) {
        shareImages(QQShareHelper.Type.QQ_FIREND, pathList);
    }

    public void shareImagesToQzone(ArrayList<String> pathList) {
        shareImages(Type.QZONE, pathList);
    }

    // The names the share dialogs and screens call these by.

    public void shareToQQ(String title, String text, String imageUrl, String targetUrl) {
        shareWebPageToFriend(title, text, imageUrl, targetUrl);
    }

    public void shareToFriend(String title, String text, String imageUrl, String targetUrl) {
        shareWebPageToFriend(title, text, imageUrl, targetUrl);
    }

    public void shareWebToQQ(String title, String text, String imageUrl, String targetUrl) {
        shareWebPageToFriend(title, text, imageUrl, targetUrl);
    }

    public void shareToQzone(String title, String text, String imageUrl, String targetUrl) {
        shareWebPageToQzone(title, text, imageUrl, targetUrl);
    }

    /**
     * This is the only alias that takes a caller listener, and it routes through the
     * startShareWithListener path.
     */
    public void shareToQzone(String title, String text, String imageUrl, String targetUrl, IUiListener iUiListener) {
        shareWebPageToQzoneWithListener(title, text, imageUrl, targetUrl, iUiListener);
    }

    public void shareWebToQzone(String title, String text, String imageUrl, String targetUrl) {
        shareWebPageToQzone(title, text, imageUrl, targetUrl);
    }

    public void shareImageToQQ(String path) {
        shareImageToFriend(path);
    }

    /**
     * Forwards to the shareListener path. Results for image shares, which use friendListener, need
     * handleFriendShareResult instead.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        handleShareResult(requestCode, resultCode, data);
    }
}
