/*
 * Shows a bottom-anchored share sheet that lists the enabled channels (QQ friends, QQ Zone, WeChat
 * friends, WeChat Moments, Sina Weibo) in a grid. Construction inflates the layout, binds the
 * views, and builds the option list plus one helper for each enabled platform. show or
 * showWithUmeng then installs a click handler that captures the share text and URLs. A click
 * records tracking, starts loading the share image and closes the sheet. A
 * ShareImageLoadingListener then finishes the share, using the imageUrl, shareBitmap, helper and
 * shareListener fields this class leaves for it.
 */
package com.lorvitix.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvitix.R;
import com.lorvitix.adapter.ShareAdapter;
import com.lorvitix.entity.ShareOption;
import com.lorvitix.helper.ImageLoaderHelper2;
import com.lorvitix.helper.QQShareHelper;
import com.lorvitix.helper.WXShareHelper;
import com.lorvitix.helper.WeiboShareHelper;

import app.util.LogUtils;
import app.util.PreferenceStore;
import app.util.ShareUtil;
import app.util.TrackingHelper;

import java.util.ArrayList;
import java.util.List;

public class ShareCommodityDialog {

    /**
     * Log tag, also read by ShareImageLoadingListener for its own messages.
     */
    final String tag = this.getClass().getSimpleName();

    private Activity activity;
    private Dialog dialog;

    @BindView(R.id.share_dialog_grid_view)
    GridView mGridView;

    /**
     * The five flags default to true, so the one-argument constructor shows every channel, and
     * they must hold their final values before initView reads them.
     */
    private boolean qqFriendEnabled = true;                //是否启用QQ好友
    private boolean qZoneEnabled = true;                   //是否启用QQ空间
    private boolean weChatFriendEnabled = true;            //是否启用微信好友
    private boolean weChatCircleEnabled = true;            //是否启用微信朋友圈
    private boolean sinaEnabled = true;                    //是否启用新浪微博
    @BindView(R.id.share_dialog_title)
    TextView titleTxt;
    @BindView(R.id.share_dialog_skip)
    TextView skipTxt;
    /**
     * Set on each click from the image URL passed to show, falling back to the default share
     * domain when it is empty; the QQ paths send it as the share image.
     */
    String imageUrl;//分享的图片Url
    /**
     * A helper is created only when at least one of its channels is enabled and stays null
     * otherwise. The option list holds only enabled channels, so a click never reaches a missing
     * helper.
     */
    QQShareHelper qqShareHelper;//qq的分享类
    WXShareHelper weChatShareHelper;//微信的分享类
    WeiboShareHelper sinaShareHelper;//新浪的分享类

    /**
     * Reset to the bundled share icon on each click and replaced by the scaled loaded image on
     * success; the WeChat and Sina paths send it.
     */
    Bitmap shareBitmap;

    /**
     * Grid data in the fixed order QQ, QZone, WeChat, Moments, Sina, indexed by the grid position.
     * For example, with only QZone and Sina enabled, position 1 is Sina.
     */
    private final List<ShareOption> shareOptions = new ArrayList<>();

    /**
     * Optional; it is told the channel code ("qq", "wx" or "xl") after a share call is made.
     */
    OnShareListener shareListener;
    public interface OnShareListener{
        void OnShare(String channel);
    }

    public ShareCommodityDialog(Activity activity) {
        initView(activity);
    }

    /**
     * The flags are stored before initView because initView builds the option list and helpers
     * from them.
     */
    public ShareCommodityDialog(Activity activity, boolean qqFriendEnabled, boolean qZoneEnabled,
                          boolean weChatFriendEnabled, boolean weChatCircleEnabled, boolean sinaEnabled) {
        this.qqFriendEnabled = qqFriendEnabled;
        this.qZoneEnabled = qZoneEnabled;
        this.weChatFriendEnabled = weChatFriendEnabled;
        this.weChatCircleEnabled = weChatCircleEnabled;
        this.sinaEnabled = sinaEnabled;
        initView(activity);
    }

    /**
     * Binding must happen before mGridView is used below. The dialog style plus MATCH_PARENT
     * width, WRAP_CONTENT height and bottom gravity make this a full-width sheet pinned to the
     * bottom of the screen.
     */
    private void initView(Activity activity) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_share_commodity, null);
        ButterKnife.bind(this, view);

        this.activity = activity;
        dialog = new Dialog(this.activity, R.style.BottomDialogStyle);

        dialog.setContentView(view);
        dialog.setCancelable(true);

        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        shareOptions.clear();
        if (qqFriendEnabled || qZoneEnabled){
            qqShareHelper = new QQShareHelper(this.activity);
            if (qqFriendEnabled){
                shareOptions.add(new ShareOption("QQ好友", R.drawable.icon_qqfriend_share, ShareOption.ShareType.QQ));
            }
            if (qZoneEnabled){
                shareOptions.add(new ShareOption("QQ空间", R.drawable.icon_qqspace_share, ShareOption.ShareType.QZONE));
            }
        }
        if (weChatFriendEnabled || weChatCircleEnabled){
            weChatShareHelper = new WXShareHelper(this.activity);
            if (weChatFriendEnabled){
                shareOptions.add(new ShareOption("微信", R.drawable.icon_weixinfriend_share, ShareOption.ShareType.WECHAT));
            }
            if (weChatCircleEnabled){
                shareOptions.add(new ShareOption("朋友圈", R.drawable.icon_weixinspace_share, ShareOption.ShareType.WECHAT_CIRCLE));
            }
        }
        if (sinaEnabled){
            sinaShareHelper = new WeiboShareHelper(this.activity);
            shareOptions.add(new ShareOption("新浪微博", R.drawable.icon_sina_share, ShareOption.ShareType.SINA));
        }

        ShareAdapter shareAdapter = new ShareAdapter(shareOptions);
        mGridView.setAdapter(shareAdapter);
    }

    /**
     * Bound to the cancel button through the generated binding, which debounces repeated taps.
     */
    @OnClick(R.id.share_dialog_cancel)
    public void cancel() {
        dialog.cancel();
    }

    /**
     * 设置分享监听
     */
    public void setShareListener(OnShareListener shareListener) {
        this.shareListener = shareListener;
    }

    /**
     * 跳过监听
     */
    public void setSkipClickListener(View.OnClickListener listener){
        // Replaces any earlier skip listener; whether the skip text is visible at all is decided
        // in showWithUmeng.
        skipTxt.setOnClickListener(listener);
    }

    /**
     * 以默认来源标记 1001 显示分享弹窗
     */
    public void show(String shareTitle, String subContent, String shareContent, String shareImgUrl, String shareUrl,
                     String shareUrl2, String title, String skipText) {
        showWithUmeng(shareTitle, subContent,shareContent, shareImgUrl, shareUrl,
                shareUrl2, title, skipText,1001);
    }

    /**
     * 显示分享弹窗
     * @param umeng 分享统计的来源标记
     */
    public void showWithUmeng(final String shareTitle, final String subContent,final String shareContent, final String shareImgUrl,
                              final String shareUrl,final String shareUrl2, final String title,
                              final String skipText, final int umeng) {
        // A call while the sheet is already showing is ignored, so the earlier arguments stay in
        // effect.
        if (dialog.isShowing())
            return;
        // The item listener is replaced on every show, so a click always uses the arguments of the
        // latest call.
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ShareOption shareOption = shareOptions.get(position);
                imageUrl = shareImgUrl;
                LogUtils.info(tag,"分享的图片地址："+imageUrl);
                if (TextUtils.isEmpty(imageUrl)){
                    imageUrl = ShareUtil.getDefaultShareDomain();
                }
                // Records that the user has picked a share channel.
                PreferenceStore.putBoolean("first_share_invite", false);
                TrackingHelper.trackShare(activity, shareOption.getShareType(),umeng);

                // Default bitmap, kept when the image load fails or is cancelled so the
                // bitmap-based channels still have an image.
                shareBitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.icon_share);
                // The listener performs the actual share when loading ends. The sheet is cancelled
                // right away, but the listener keeps a reference to this instance, so the share
                // still runs after the sheet has closed.
                ImageLoaderHelper2.getInstance().loadImage(imageUrl, new ShareImageLoadingListener(ShareCommodityDialog.this,
                        shareOption, shareTitle, subContent, shareContent, shareUrl, shareUrl2));
                dialog.cancel();
            }
        });
        titleTxt.setText(""+title);
        //如果是空就隐藏要按钮
        if (TextUtils.isEmpty(skipText)){
            skipTxt.setVisibility(View.GONE);
        }else{
            skipTxt.setVisibility(View.VISIBLE);
            skipTxt.setText(""+skipText);
        }
        dialog.show();
    }


}
