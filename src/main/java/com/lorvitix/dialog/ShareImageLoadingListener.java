/*
 * Receives the outcome of loading the share image, then calls the chosen platform's helper on the
 * owning ShareCommodityDialog. It holds the text and URLs captured when the option was clicked.
 * Every callback except the load start ends in one share call. Success swaps in a scaled bitmap,
 * failure resets the dialog's imageUrl to the default share domain, and cancellation shares with
 * whatever the dialog already holds.
 */
package com.lorvitix.dialog;

import android.graphics.Bitmap;
import android.view.View;

import app.util.ImageUtils;
import app.util.LogUtils;
import app.util.ShareUtil;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.lorvitix.entity.ShareOption;

/**
 * 分享图片加载结束后分享到所选平台
 */
class ShareImageLoadingListener implements ImageLoadingListener {
    private final ShareCommodityDialog dialog;
    private final ShareOption option;
    private final String title;
    private final String subTitle;
    private final String content;
    /**
     * actionUrl goes to both WeChat channels; actionUNWXUrl goes to QQ, QZone and Sina.
     */
    private final String actionUrl;
    private final String actionUNWXUrl;

    ShareImageLoadingListener(ShareCommodityDialog dialog, ShareOption option, String title, String subTitle,
                              String content, String actionUrl, String actionUNWXUrl) {
        this.dialog = dialog;
        this.option = option;
        this.title = title;
        this.subTitle = subTitle;
        this.content = content;
        this.actionUrl = actionUrl;
        this.actionUNWXUrl = actionUNWXUrl;
    }

    /**
     * The QQ paths pass the image as dialog.imageUrl and the others pass dialog.shareBitmap. The
     * listener hears the channel only after the helper call returns: both QQ types report "qq",
     * both WeChat types "wx", and Sina "xl".
     */
    private void shareToPlatform(){
        switch (option.getShareType()){
            case QQ:
                dialog.qqShareHelper.shareWebPageToFriend(title, content, dialog.imageUrl, actionUNWXUrl);
                if (dialog.shareListener != null) {
                    dialog.shareListener.OnShare("qq");
                }
                break;
            case QZONE:
                dialog.qqShareHelper.shareWebPageToQzone(title, content, dialog.imageUrl, actionUNWXUrl);
                if (dialog.shareListener != null) {
                    dialog.shareListener.OnShare("qq");
                }
                break;
            case WECHAT:
                dialog.weChatShareHelper.shareWebpageToSession(title, content, dialog.shareBitmap, actionUrl);
                if (dialog.shareListener != null) {
                    dialog.shareListener.OnShare("wx");
                }
                break;
            case WECHAT_CIRCLE:
                // Moments takes subTitle as its title, unlike the other channels, which use title.
                dialog.weChatShareHelper.shareWebpageToTimeline(subTitle, content, dialog.shareBitmap, actionUrl);
                if (dialog.shareListener != null) {
                    dialog.shareListener.OnShare("wx");
                }
                break;
            case SINA:
                // content fills two arguments of the Weibo call.
                dialog.sinaShareHelper.shareWebpage(title, content, content,
                        dialog.shareBitmap,actionUNWXUrl);
                if (dialog.shareListener != null) {
                    dialog.shareListener.OnShare("xl");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {

    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        LogUtils.warn(dialog.tag, "图片下载失败onLoadingFailed，imageUri=" + imageUri);
        // The QQ paths then send the default domain instead of the failed URL, while the bitmap
        // stays the bundled icon set before loading.
        dialog.imageUrl = ShareUtil.getDefaultShareDomain();
        shareToPlatform();
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        LogUtils.info(dialog.tag, "图片下载完成onLoadingComplete，imageUri=" + imageUri);
        // The image is scaled before the WeChat and Sina helpers receive it.
        dialog.shareBitmap = ImageUtils.scaleForShare(loadedImage);
        shareToPlatform();
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        LogUtils.info(dialog.tag, "图片下载取消onLoadingCancelled，imageUri=" + imageUri);
        // Shares with the bundled icon and the current imageUrl.
        shareToPlatform();
    }
}
