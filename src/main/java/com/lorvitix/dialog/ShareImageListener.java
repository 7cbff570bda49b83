/*
 * Finishes a share after the share image has loaded, failed or been cancelled, and reads the
 * content to share from the ShareItemClickListener that created it. Each of the three final
 * callbacks adjusts the dialog's shared image state and then calls shareByType once. A completed
 * load replaces the placeholder bitmap with a scaled copy. A failed load resets imageUrl to the
 * default share domain and keeps the placeholder. A cancelled load shares with whatever is already
 * set. shareByType picks the helper for the option's type and then notifies the dialog's
 * OnShareListener, if one is set.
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
 * 图片加载监听
 *
 */
public class ShareImageListener implements ImageLoadingListener {

    public final ShareOption option;
    public final ShareItemClickListener itemClickListener;

    public ShareImageListener(final ShareItemClickListener listener, ShareOption option) {
        this.itemClickListener = listener;
        this.option = option;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        LogUtils.info(JYHShareDialog.getTag(itemClickListener.shareDialog), "图片下载取消onLoadingCancelled，imageUri=" + imageUri);
        shareByType();
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        LogUtils.warn(JYHShareDialog.getTag(itemClickListener.shareDialog), "图片下载失败onLoadingFailed，imageUri=" + imageUri);
        // Only QQ and QZONE share by image URL, so this reset matters for them; WECHAT,
        // WECHAT_CIRCLE and SINA use the bitmap, which stays the placeholder.
        JYHShareDialog.setImageUrl(itemClickListener.shareDialog, ShareUtil.getDefaultShareDomain());
        shareByType();
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        LogUtils.info(JYHShareDialog.getTag(itemClickListener.shareDialog), "图片下载完成onLoadingComplete，imageUri=" + imageUri);
        // The loaded image is scaled by ImageUtils.scaleForShare before it replaces the
        // placeholder.
        JYHShareDialog.setBitmap(itemClickListener.shareDialog, ImageUtils.scaleForShare(loadedImage));
        shareByType();
    }

    /**
     * 根据分享类型进行分享
     */
    public final void shareByType() {
        // Field use by type: WECHAT sends title and actionUrl; WECHAT_CIRCLE sends subTitle
        // instead of title; QQ and QZONE send the image URL and actionUNWXUrl; SINA sends content
        // twice, the bitmap and actionUNWXUrl.
        switch (option.getShareType()) {
            case WECHAT:// 微信
                // A helper is non-null here because initView adds each option type only in the
                // same branch that creates its helper.
                JYHShareDialog.getWechatShareHelper(itemClickListener.shareDialog).shareWebpageToSession(itemClickListener.title, itemClickListener.content, JYHShareDialog.getBitmap(itemClickListener.shareDialog), itemClickListener.actionUrl);
                if (JYHShareDialog.getShareListener(itemClickListener.shareDialog) != null) {
                    // The listener is notified after the helper call, whatever the helper's
                    // outcome.
                    JYHShareDialog.getShareListener(itemClickListener.shareDialog).OnShare("wx");
                }
                break;
            case WECHAT_CIRCLE:// 微信朋友圈
                JYHShareDialog.getWechatShareHelper(itemClickListener.shareDialog).shareWebpageToTimeline(itemClickListener.subTitle, itemClickListener.content, JYHShareDialog.getBitmap(itemClickListener.shareDialog), itemClickListener.actionUrl);
                if (JYHShareDialog.getShareListener(itemClickListener.shareDialog) != null) {
                    JYHShareDialog.getShareListener(itemClickListener.shareDialog).OnShare("wx");
                }
                break;
            case QQ:// QQ
                JYHShareDialog.getQqShareHelper(itemClickListener.shareDialog).shareWebPageToFriend(itemClickListener.title, itemClickListener.content, JYHShareDialog.getImageUrl(itemClickListener.shareDialog), itemClickListener.actionUNWXUrl);
                if (JYHShareDialog.getShareListener(itemClickListener.shareDialog) != null) {
                    JYHShareDialog.getShareListener(itemClickListener.shareDialog).OnShare("qq");
                }
                break;
            case QZONE:// QQ空间
                JYHShareDialog.getQqShareHelper(itemClickListener.shareDialog).shareWebPageToQzone(itemClickListener.title, itemClickListener.content, JYHShareDialog.getImageUrl(itemClickListener.shareDialog), itemClickListener.actionUNWXUrl);
                if (JYHShareDialog.getShareListener(itemClickListener.shareDialog) != null) {
                    JYHShareDialog.getShareListener(itemClickListener.shareDialog).OnShare("qq");
                }
                break;
            case SINA:// 微博
                // content fills both of the middle text arguments for this type.
                JYHShareDialog.getSinaShareHelper(itemClickListener.shareDialog).shareWebpage(itemClickListener.title, itemClickListener.content, itemClickListener.content, JYHShareDialog.getBitmap(itemClickListener.shareDialog), itemClickListener.actionUNWXUrl);
                if (JYHShareDialog.getShareListener(itemClickListener.shareDialog) != null) {
                    JYHShareDialog.getShareListener(itemClickListener.shareDialog).OnShare("xl");
                }
                break;
        }
    }
}
