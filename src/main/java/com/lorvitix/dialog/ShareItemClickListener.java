/*
 * Handles a tap on a share grid item: it resolves the chosen ShareOption, prepares the dialog's
 * shared image URL and placeholder bitmap, records the share and starts loading the image. The
 * actual share happens later, in the ShareImageListener callback. One instance is made per visible
 * show call and holds that call's texts and URLs unchanged.
 */
package com.lorvitix.dialog;

import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import app.util.LogUtils;
import app.util.PreferenceStore;
import app.util.ShareUtil;
import app.util.TrackingHelper;

import com.lorvitix.R;
import com.lorvitix.entity.ShareOption;
import com.lorvitix.helper.ImageLoaderHelper2;

/**
 * 分享选项点击监听
 */
class ShareItemClickListener implements AdapterView.OnItemClickListener {
    // 分享标题
    public final String title;
    // 分享图文内容
    public final String content;
    /**
     * Used only as the title for WECHAT_CIRCLE.
     */
    public final String subTitle;
    // 图片URL
    public final String imageUrl;
    /**
     * actionUrl is the link for both WECHAT types; actionUNWXUrl is the link for QQ, QZONE and
     * SINA.
     */
    public final String actionUrl;
    public final String actionUNWXUrl;

    /**
     * Passed unchanged to TrackingHelper.trackShare on each click.
     */
    public final int umengId;
    public final JYHShareDialog shareDialog;

    public ShareItemClickListener(final JYHShareDialog shareDialog, final String shareLogoUrl, final int umengId, final String title, final String content, final String actionUrl, final String subTitle, final String actionUNWXUrl) {
        this.shareDialog = shareDialog;

        this.imageUrl = shareLogoUrl;
        this.umengId = umengId;

        this.title = title;
        this.content = content;
        this.actionUrl = actionUrl;

        this.subTitle = subTitle;
        this.actionUNWXUrl = actionUNWXUrl;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // position indexes the same list the grid adapter was built from, so it always names the
        // tapped option.
        ShareOption option = JYHShareDialog.getShareOptions(shareDialog).get(position);

        JYHShareDialog.setImageUrl(shareDialog, imageUrl);
        LogUtils.info(JYHShareDialog.getTag(shareDialog), "分享的图片地址：" + imageUrl);
        // A null or empty logo URL becomes ShareUtil.getDefaultShareDomain(), so the image loader
        // always gets a non-empty URL.
        if (TextUtils.isEmpty(JYHShareDialog.getImageUrl(shareDialog))) {
            JYHShareDialog.setImageUrl(shareDialog, ShareUtil.getDefaultShareDomain());
        }

        // Written on every click, not only the first.
        PreferenceStore.putBoolean("first_share_invite", false);

        TrackingHelper.trackShare(JYHShareDialog.getActivity(shareDialog), option.getShareType(), umengId);

        // The placeholder is set before the load starts, so a failed or cancelled load still
        // shares with a bitmap instead of the previous share's image.
        JYHShareDialog.setBitmap(shareDialog, BitmapFactory.decodeResource(JYHShareDialog.getActivity(shareDialog).getResources(), R.drawable.icon_share));
        ImageLoaderHelper2.getInstance().loadImage(JYHShareDialog.getImageUrl(shareDialog), new ShareImageListener(this, option));

        // The dialog closes right after the load starts; the share happens later in the load
        // callback and does not need the dialog to stay open.
        JYHShareDialog.getDialog(shareDialog).cancel();
    }

}
