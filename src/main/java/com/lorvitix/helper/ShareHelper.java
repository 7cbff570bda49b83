/*
 * Turns share requests from a web page, sent as protocol URLs with JSON after a fixed prefix, into
 * calls on platform share helpers. sharePic decodes a picture request, creates the needed helper,
 * and on the io scheduler writes each picture to a local file. It then returns to the main thread,
 * where handlePicShare dispatches on the request type. shareWithUrl reads the platform from the
 * URL prefix into shareType and stores title, content, url and logo. It then loads the logo and
 * posts a message to shareHandler, which reads those fields to make the share. Helpers and these
 * fields live on the one instance, so a later request overwrites what an earlier, unfinished one
 * left.
 */
package com.lorvitix.helper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import app.util.CommodityUtil;
import app.util.ImageUtils;
import app.util.FileUtil2;
import app.util.JsonUtil;
import app.util.LogUtils;
import app.util.ShareCommodityUtil;
import app.util.ShareRecommendUtil;
import app.util.ShareUtil;
import app.util.ToastUtil;
import app.util.TrackingHelper;

import com.base.BaseApp;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.lorvitix.R;
import com.lorvitix.common.bean.H5SharePicData;
import com.lorvitix.common.bean.H5SharePicInfo;
import com.lorvitix.entity.CommodityInfo;
import com.lorvitix.entity.ShareDetails;
import com.fenlatec.devtool.utils.file.FileUtil;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import app.rx.SchedulerProvider;
import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import app.rx.RxSchedulers;

public class ShareHelper {
    /**
     * Created on the first getInstance call, which has no lock.
     */
    public static ShareHelper instance;

    public final String tag = getClass().getSimpleName();

    /**
     * Created on demand by sharePic and shareWithUrl. The QQ and Weibo helpers are reused once
     * built, while a new WX helper is built on every request. handlePicShare and shareHandler call
     * these without null checks, so the matching request must have built them first.
     */
    public QQShareHelper qqShareHelper = null;
    public WXShareHelper wxShareHelper = null;
    public WeiboShareHelper weiboShareHelper = null;

    /**
     * Set by shareWithUrl from the URL prefix: 1 to 7, or 0 when no prefix matches. shareHandler
     * reads it only when its message arrives, so a newer shareWithUrl call in between changes
     * which branch runs.
     */
    public int shareType = 0;// 分享类型

    public static ShareHelper getInstance() {
        if (instance == null) {
            instance = new ShareHelper();
        }
        return instance;
    }

    /**
     * Shares one commodity; the share screen depends on its site.
     */
    public static void share(Context context, int type, CommodityInfo commodityInfo) {
        ShareCommodityUtil.startShareFromCommodity(context, type, commodityInfo);
    }

    /**
     * Once a BaiChuan session exists, binds the Taobao account so sharing can go on. context must
     * be an Activity.
     */
    public static void share(Context context) {
        ShareCommodityUtil.loginBaiChuan(context);
    }

    /**
     * Binds the Taobao account. context must be an Activity.
     */
    public static void bindAccount(Context context) {
        ShareCommodityUtil.openBaiChuanLogin(context);
    }

    /**
     * Written by shareWithUrl and read later by shareHandler. On any logo failure, or when no logo
     * is given, logo is replaced with the default share domain, which the QQ branches pass on.
     */
    public String title = "";
    public String content = "";
    public String url = "";
    public String logo = "";

    /**
     * 保存到本地的图片路径
     */
    public String localPicPath = "";

    /**
     * Removes the copy that handlePicShare makes for single QQ pictures. An empty path does
     * nothing.
     */
    public void deleteLocalPic() {
        if (!TextUtils.isEmpty(localPicPath)) {
            File file = new File(localPicPath);
            if (file.exists()) {
                file.delete();
            }
            // The path is cleared even when the file was already gone, so a later call does not
            // try again.
            localPicPath = "";
        }
    }

    /**
     * Called when the web page comes back to the front: the copied share picture is removed.
     */
    public void refresh() {
        deleteLocalPic();
    }

    public void sharePic(final Activity activity, String pic) {
        try {
            // Decoding turns escapes such as %7B back into characters like { before the JSON is
            // parsed.
            pic = URLDecoder.decode(pic, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return;
        }

        LogUtils.debug(tag, "url:" + pic);

        // The prefix is removed wherever it occurs, and what remains must be H5SharePicData JSON.
        // A null parse result ends with a toast.
        pic = pic.replace("http://protocol//pic_share//", "");
        final H5SharePicData data = JsonUtil.parseObject(H5SharePicData.class, pic);
        if (null == data) {
            ToastUtil.showToast("分享数据有误");
            return;
        }

        int type = data.getType();// 分享类型
        // Type 6 only saves to the gallery, so it needs no helper. Types outside 1 to 6 build
        // none, and handlePicShare ignores them.
        if (type == 1 || type == 2) {
            wxShareHelper = new WXShareHelper(activity);
        } else if (type == 3 || type == 4) {
            if (qqShareHelper == null) {
                qqShareHelper = new QQShareHelper(activity);
            }
        } else if (type == 5) {
            if (weiboShareHelper == null) {
                weiboShareHelper = new WeiboShareHelper(activity);
            }
        }

        List<H5SharePicInfo> shareList = data.getList();
        // Returning here means no background work starts for an empty request.
        if (null == shareList || shareList.size() <= 0) {
            ToastUtil.showToastRes(R.string.server_response_null);
            return;
        }

        // 保存基于base64的图像
        Observable
                .from(shareList)
                .observeOn(RxSchedulers.io())
                .filter(new Func1<H5SharePicInfo, Boolean>() {
                    @Override
                    public Boolean call(H5SharePicInfo shareInfo) {
                        // Items with local equal to 1 are skipped, so they never get url_local.
                        // They still stay in data's list, and handlePicShare falls back to their
                        // url.
                        return shareInfo.getLocal() != 1;
                    }
                })
                .flatMap(new Func1<H5SharePicInfo, Observable<H5SharePicInfo>>() {
                    @Override
                    public Observable<H5SharePicInfo> call(H5SharePicInfo shareInfo) {

                        // The default target is the internal cache directory plus a name built
                        // from unique. Only the base64 branch writes to it. The network branch
                        // replaces it with ImageLoaderHelper2's cache path for that url.
                        String localUrl = FileUtil2.getInternalCacheDirPath() + ShareUtil.getH5ImageName(shareInfo.getUnique());
                        if (TextUtils.isEmpty(shareInfo.getBase64())) {// 网络
                            LogUtils.debug(tag, "url ... loading");
                            ImageLoaderHelper2.getInstance().preloadImage(shareInfo.getUrl());
                            localUrl = ImageLoaderHelper2.getInstance().getCachePath(shareInfo.getUrl());
                        } else {// base64
                            LogUtils.debug(tag, "base64 ... loading");
                            ImageUtils.saveBase64Image(localUrl, shareInfo.getBase64());
                        }
                        // The result is stored on the same object that sits in data's list.
                        // handlePicShare reads it from there, because onNext ignores emitted
                        // values.
                        shareInfo.setUrl_local(localUrl);
                        return Observable.just(shareInfo);
                    }
                })
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(new Subscriber<H5SharePicInfo>() {
                    @Override
                    public void onCompleted() {
                        // The share starts only after every item is processed, and only while the
                        // activity is alive. A failure ends with no share and shows a toast
                        // instead.
                        if (activity.isFinishing()) {
                            return;
                        }

                        // observeOn(mainThread) puts this on the main thread, which the share
                        // helpers and toasts need.
                        handlePicShare(activity, data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.debug(tag, "sharePic error:" + e);
                        ToastUtil.showToast("分享失败");
                    }

                    // Nothing is needed per item, since each item was already updated in place.
                    @Override
                    public void onNext(H5SharePicInfo shareInfo) {

                    }
                });
    }

    public final void handlePicShare(final Activity activity, H5SharePicData data) {
        List<H5SharePicInfo> list = data.getList();
        ArrayList<String> imgList = new ArrayList<>();// 优先本地路径
        for (int i = 0; i < list.size(); i++) {
            if (TextUtils.isEmpty(list.get(i).getUrl_local())) {
                imgList.add(list.get(i).getUrl());
            } else {
                imgList.add(list.get(i).getUrl_local());
            }
        }

        LogUtils.debug(tag, "imgList:" + JsonUtil.toJson(imgList));

        int type = data.getType();// 分享类型
        switch (type) {
            case 1:// 微信好友
                if (imgList.size() == 1) {
                    // decodeFile reads a file path, so the single-picture branches expect the
                    // entry's local file.
                    Bitmap bitmap = BitmapFactory.decodeFile(imgList.get(0));
                    wxShareHelper.shareImageToSession(bitmap);
                } else {
                    ShareUtil.shareToPlatform(activity, 0, "", imgList);
                }
                break;
            case 2:// 微信朋友圈
                if (imgList.size() == 1) {
                    Bitmap bitmap = BitmapFactory.decodeFile(imgList.get(0));
                    wxShareHelper.shareImageToTimeline(bitmap);
                } else {
                    // For several Moments pictures, each is saved to the gallery and a toast
                    // explains. The platform is then opened with an empty list for the user to
                    // pick the pictures.
                    for (int j = 0; j < list.size(); j++) {
                        String picPath = list.get(j).getUrl_local();
                        if (TextUtils.isEmpty(picPath)) {
                            picPath = list.get(j).getUrl();
                        }
                        ShareRecommendUtil.saveToGallery(activity, picPath);
                    }

                    if (TextUtils.isEmpty(data.getTip())) {
                        ToastUtil.showToast("图片已保存到相册，快去分享到微信朋友圈吧~");
                    } else {
                        ToastUtil.showToast(data.getTip());
                    }

                    ShareUtil.shareToPlatform(activity, 1, "", new ArrayList<String>());
                }
                break;
            case 3:// QQ好友
                if (imgList.size() == 1) {
                    // The single QQ picture is copied into the DCIM directory. Its path is kept in
                    // localPicPath so refresh can delete it later. A new copy replaces the path
                    // without deleting the earlier file.
                    localPicPath = CommodityUtil.getDcimDir() + ShareUtil.getH5ImageName(list.get(0).getUnique());
                    FileUtil.copyFile(imgList.get(0), localPicPath);
                    qqShareHelper.shareImageToFriend(localPicPath);
                } else {
                    ShareUtil.shareToPlatform(activity, 2, "", imgList);
                }
                break;
            case 4:// QQ空间
                if (imgList.size() == 1) {
                    localPicPath = CommodityUtil.getDcimDir() + ShareUtil.getH5ImageName(list.get(0).getUnique());
                    FileUtil.copyFile(imgList.get(0), localPicPath);
                    qqShareHelper.shareImageToQzone(localPicPath);
                } else {
                    // Several QZone pictures go straight to the QQ helper, not to shareToPlatform.
                    qqShareHelper.shareImagesToQzone(imgList);
                }
                break;
            case 5:// 新浪微博
                if (imgList.size() == 1) {
                    Bitmap bitmap = BitmapFactory.decodeFile(imgList.get(0));
                    weiboShareHelper.shareImage(bitmap);
                } else {
                    ShareUtil.shareToPlatform(activity, 4, "", imgList);
                }
                break;
            // Save-only: writes every picture, local copy first, then shows data's tip or a
            // default toast.
            case 6:// 保存图片
                for (int i = 0; i < list.size(); i++) {
                    String saveImgUrl = list.get(i).getUrl_local();
                    if (TextUtils.isEmpty(saveImgUrl)) {
                        saveImgUrl = list.get(i).getUrl();
                    }
                    ShareRecommendUtil.saveToGallery(activity, saveImgUrl);
                }

                if (TextUtils.isEmpty(data.getTip())) {
                    ToastUtil.showToast("图片已保存到相册，快去分享给好友吧~");
                } else {
                    ToastUtil.showToast(data.getTip());
                }
                break;
        }
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that creates ShareHelper, so the
     * first getInstance call must come from a thread with a Looper. Messages are then handled on
     * that thread.
     */
    @SuppressLint("HandlerLeak")
    public final Handler shareHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Bitmap shareImage = null;
            // Only what 2001 carries the scaled logo bitmap. Any other code, such as 1001, falls
            // back to the app's icon_share drawable.
            if (msg.what == 2001) {
                shareImage = (Bitmap) msg.obj;
            }

            LogUtils.debug(tag, "handleMessage type:" + shareType);
            if (shareImage == null) {
                LogUtils.debug(tag, "shareImage == null");
                shareImage = BitmapFactory.decodeResource(BaseApp.context.getResources(), R.drawable.icon_share);
            }
            // The QQ cases share the logo string rather than the bitmap. shareType 0, or any value
            // outside 1 to 7, shares nothing.
            switch (shareType) {
                case 1:
                    wxShareHelper.shareWebpageToSession(title, content, shareImage, url);
                    break;
                case 2:
                    wxShareHelper.shareWebpageToTimeline(title, content, shareImage, url);
                    break;
                case 3:
                    qqShareHelper.shareWebPageToFriend(title, content, logo, url);
                    break;
                case 4:
                    qqShareHelper.shareWebPageToQzone(title, content, logo, url);
                    break;
                case 5:
                    weiboShareHelper.shareWebpage(title, content, content, shareImage, url);
                    break;
                case 6:
                    wxShareHelper.shareTextToSession(content);
                    break;
                case 7:
                    wxShareHelper.shareTextToTimeline(content);
                    break;
            }
        }
    };

    public void shareWithUrl(final Activity activity, String url) {
        try {
            url = URLDecoder.decode(url, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return;
        }
        LogUtils.debug(tag, "url:" + url);

        shareType = 0;
        if (url.startsWith("http://protocol//share//weixinfriend//" + "{")) {
            url = url.replace("http://protocol//share//weixinfriend//", "");
            shareType = 1;
        } else if (url.startsWith("http://protocol//share//weixinspace//" + "{")) {
            url = url.replace("http://protocol//share//weixinspace//", "");
            shareType = 2;
        } else if (url.startsWith("http://protocol//share//qqfriend//" + "{")) {
            url = url.replace("http://protocol//share//qqfriend//", "");
            shareType = 3;
        } else if (url.startsWith("http://protocol//share//qqspace//" + "{")) {
            url = url.replace("http://protocol//share//qqspace//", "");
            shareType = 4;
        } else if (url.startsWith("http://protocol//share//weibo//" + "{")) {
            url = url.replace("http://protocol//share//weibo//", "");
            shareType = 5;
        } else if (url.startsWith("http://protocol//share//weixinfriendtxt//" + "{")) {
            url = url.replace("http://protocol//share//weixinfriendtxt//", "");
            shareType = 6;
        } else if (url.startsWith("http://protocol//share//weixinspacetxt//" + "{")) {
            url = url.replace("http://protocol//share//weixinspacetxt//", "");
            shareType = 7;
        } else {
            // 无匹配的分享协议时不解析原地址
            url = "";
        }
        // Tracking runs before parsing, even when no prefix matched and shareType is 0.
        TrackingHelper.trackH5Share(activity, shareType);

        final ShareDetails shareDetails = JsonUtil.parseObject(ShareDetails.class, url);
        if (null == shareDetails) {
            ToastUtil.showToast("分享数据有误");
            return;
        }

        int type = shareDetails.getType();// 分享类型
        switch (shareType) {
            case 1:
            case 2:
            case 6:
            case 7:
                // For the WX types, a details type of 1 chooses the constructor that takes a fixed
                // app id string. Every other value uses the default constructor.
                if (type == 1) {
                    wxShareHelper = new WXShareHelper(activity, "YOUR_WECHAT_APP_ID");
                } else {
                    wxShareHelper = new WXShareHelper(activity);
                }
                break;
            case 3:
            case 4:
                if (qqShareHelper == null) {
                    qqShareHelper = new QQShareHelper(activity);
                }
                break;
            case 5:
                if (weiboShareHelper == null) {
                    weiboShareHelper = new WeiboShareHelper(activity);
                }
                break;
        }

        // These are stored before the logo load starts, because shareHandler reads them when the
        // message arrives.
        title = shareDetails.getTitle();
        this.url = shareDetails.getUrl();
        logo = shareDetails.getLogo();
        content = shareDetails.getContent();
        // The order matters. "a//nb" becomes "a\nb" because "//n" is replaced before "/n".
        // Replacing "/n" first would leave "a/" followed by a newline and then "b".
        content = content.replace("\\n", "\n").replace("//n", "\n").replace("/n", "\n");

        // The share is asynchronous. Every failure path sets logo to the default domain and sends
        // 1001. Success sends 2001 with the scaled bitmap.
        if (!TextUtils.isEmpty(logo)) {
            ImageLoaderHelper2.getInstance().loadImage(shareDetails.getLogo(), new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {

                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    logo = ShareUtil.getDefaultShareDomain();
                    shareHandler.sendEmptyMessage(1001);
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    if (loadedImage == null) {
                        logo = ShareUtil.getDefaultShareDomain();
                        shareHandler.sendEmptyMessage(1001);
                    } else {
                        // scaleForShare returning null is handled the same as a failed load.
                        Bitmap bitmap = ImageUtils.scaleForShare(loadedImage);
                        if (bitmap == null) {
                            logo = ShareUtil.getDefaultShareDomain();
                            shareHandler.sendEmptyMessage(1001);
                        } else {
                            Message msg = new Message();
                            msg.obj = bitmap;
                            msg.what = 2001;
                            shareHandler.sendMessage(msg);
                        }
                    }
                }

                // A cancelled load sends no message, so no share follows.
                @Override
                public void onLoadingCancelled(String imageUri, View view) {

                }
            });
        } else {
            // With no logo, the handler gets 1001 at once and uses the default icon and domain.
            logo = ShareUtil.getDefaultShareDomain();// 默认share图
            shareHandler.sendEmptyMessage(1001);
        }
    }

}
