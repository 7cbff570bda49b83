/*
 * Shows a share sheet anchored to the bottom of the screen. Its grid has one option for each
 * enabled target: QQ friend, QZone, WeChat session, WeChat timeline and Weibo. The constructors
 * set the flags and then call initDialog, which builds the dialog, the helpers and the option list
 * once. show installs a grid click listener that captures the message texts and URLs, fills the
 * headline and skip views, and displays the dialog. A tap records the share, starts loading the
 * image and closes the dialog. The actual share call runs from the image loader callback, and
 * OnShareListener then receives a short platform code.
 */
package com.lorvitix.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.lorvitix.R;
import com.lorvitix.adapter.ShareAdapter;
import com.lorvitix.entity.ShareOption;
import com.lorvitix.entity.ShareOption.ShareType;
import com.lorvitix.helper.ImageLoaderHelper2;
import com.lorvitix.helper.QQShareHelper;
import com.lorvitix.helper.WXShareHelper;
import com.lorvitix.helper.WeiboShareHelper;

import app.util.ImageUtils;
import app.util.LogUtils;
import app.util.PreferenceStore;
import app.util.ShareUtil;
import app.util.TrackingHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享dialog
 */
public class ShareDialog {

    public final String tag = this.getClass().getSimpleName();

    public Activity activity;

    public Dialog dialog;

    @BindView(R.id.share_dialog_grid_view)
    public GridView mGridView;

    @BindView(R.id.share_dialog_skip)
    public TextView skipTxt;

    @BindView(R.id.share_dialog_title)
    public TextView titleTxt;

    /**
     * Filled by initDialog in the fixed order QQ, QZone, WeChat, WeChat timeline, Sina. The
     * adapter is built from this same list, so a grid position indexes straight into it.
     */
    public final List<ShareOption> shareOptions = new ArrayList<>();

    /**
     * 分享的图片链接
     */
    public String imageUrl;

    /**
     * 分享给微信和新浪微博的图片bitmap
     */
    public Bitmap shareBitmap;

    /**
     * 控制是否启用分享QQ的选项
     */
    public boolean shareQQ = true;

    /**
     * 控制是否启用分享QZONE的选项
     */
    public boolean shareQZone = true;

    /**
     * 控制是否启用分享WECHAT的选项
     */
    public boolean shareWeChat = true;

    /**
     * 控制是否启用分享WECHAT_CIRCLE的选项
     */
    public boolean shareWeChatCircle = true;

    /**
     * 控制是否启用分享SINA的选项
     */
    public boolean shareSina = true;

    /**
     * Each helper is created only when one of its flags is set and stays null otherwise. The grid
     * only offers options for enabled flags, so shareByType reaches only helpers that exist.
     */
    public QQShareHelper qqShareHelper;
    public WXShareHelper weChatShareHelper;
    public WeiboShareHelper sinaShareHelper;

    public OnShareListener shareListener;

    /**
     * Keeps the field defaults, so all five options appear.
     */
    public ShareDialog(Activity activity) {
        initDialog(activity);
    }

    /**
     * The flags must be assigned before initDialog, because it reads them to decide which helpers
     * and options to create.
     */
    public ShareDialog(Activity activity, boolean shareQQ, boolean shareQZone, boolean shareWeChat, boolean shareWeChatCircle, boolean shareSina) {
        this.shareQQ = shareQQ;
        this.shareQZone = shareQZone;
        this.shareWeChat = shareWeChat;
        this.shareWeChatCircle = shareWeChatCircle;
        this.shareSina = shareSina;
        initDialog(activity);
    }

    public final void initDialog(Activity activity) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_share_layout, null);
        // Fills mGridView, skipTxt and titleTxt from the inflated view and wires the cancel
        // button. Without this, setAdapter below would run on a null grid.
        ButterKnife.bind(this, view);

        this.activity = activity;
        dialog = new Dialog(this.activity, R.style.BottomDialogStyle);
        dialog.setContentView(view);

        dialog.setCancelable(true);

        Window dialogWindow = dialog.getWindow();
        // Full width with wrapped height, plus bottom gravity, makes the dialog a sheet along the
        // bottom edge.
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogWindow.setGravity(Gravity.BOTTOM);

        // initDialog is public, so clearing stops a repeated call from adding every option a
        // second time.
        shareOptions.clear();

        // A single QQShareHelper serves both the QQ friend and QZone options.
        if (this.shareQQ || this.shareQZone) {
            qqShareHelper = new QQShareHelper(this.activity);
            if (shareQQ)
                shareOptions.add(new ShareOption("QQ好友", R.drawable.icon_qqfriend_share, ShareType.QQ));
            if (shareQZone)
                shareOptions.add(new ShareOption("QQ空间", R.drawable.icon_qqspace_share, ShareType.QZONE));
        }

        if (this.shareWeChat || this.shareWeChatCircle) {
            weChatShareHelper = new WXShareHelper(this.activity);
            if (shareWeChat)
                shareOptions.add(new ShareOption("微信", R.drawable.icon_weixinfriend_share, ShareType.WECHAT));
            if (shareWeChatCircle)
                shareOptions.add(new ShareOption("朋友圈", R.drawable.icon_weixinspace_share, ShareType.WECHAT_CIRCLE));
        }

        if (this.shareSina) {
            sinaShareHelper = new WeiboShareHelper(this.activity);
            shareOptions.add(new ShareOption("新浪微博", R.drawable.icon_sina_share, ShareType.SINA));
        }

        ShareAdapter mAdapter = new ShareAdapter(shareOptions);

        mGridView.setAdapter(mAdapter);
        // One column per option keeps every option in a single row. For example, all five flags
        // enabled gives five columns.
        mGridView.setNumColumns(shareOptions.size());
    }

    /**
     * Does nothing while the dialog is already visible, so a second call keeps the first call's
     * texts and listener. Each call that does show replaces the click listener, so the latest
     * arguments are the ones shared.
     */
    public void show(final String shareMessageTitle, final String shareMessageTitle2, final String shareMessageText,
                     final String shareBitmapUrl, final String actionUrl, final String actionUNWXUrl,
                     String headline, String skipText, final int umeng) {
        if (!dialog.isShowing()) {
            mGridView.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    // Direct lookup is valid because the adapter and this list hold the same
                    // options in the same order.
                    final ShareOption option = shareOptions.get(position);

                    imageUrl = shareBitmapUrl;

                    LogUtils.info(tag, "分享的图片地址：" + shareBitmapUrl);
                    // A null or empty URL is replaced by the default share domain, which is then
                    // what gets loaded and sent as the image URL.
                    if (TextUtils.isEmpty(imageUrl)) {
                        imageUrl = ShareUtil.getDefaultShareDomain();
                    }

                    // Stored as false on every tap, whichever target is chosen.
                    PreferenceStore.putBoolean("first_share_invite", false);

                    TrackingHelper.trackShare(activity, option.getShareType(), umeng);
                    // The bundled icon is the bitmap WeChat and Weibo receive if the download
                    // fails or is cancelled. Only onLoadingComplete replaces it.
                    shareBitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.icon_share);

                    ImageLoaderHelper2.getInstance().loadImage(imageUrl, new ImageLoadingListener() {
                        @Override
                        public void onLoadingStarted(String imageUri, View view) {

                        }

                        @Override
                        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                            LogUtils.warn(tag, "图片下载失败onLoadingFailed，imageUri=" + imageUri);
                            // After a failure, QQ and QZone send the default domain as their image
                            // URL, while WeChat and Weibo keep the bundled icon.
                            imageUrl = ShareUtil.getDefaultShareDomain();
                            shareByType();
                        }

                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                            LogUtils.info(tag, "图片下载完成onLoadingComplete，imageUri=" + imageUri);
                            // The downloaded image is scaled before it is handed to the WeChat and
                            // Weibo helpers.
                            shareBitmap = ImageUtils.scaleForShare(loadedImage);
                            shareByType();
                        }

                        @Override
                        public void onLoadingCancelled(String imageUri, View view) {
                            LogUtils.info(tag, "图片下载取消onLoadingCancelled，imageUri=" + imageUri);
                            shareByType();
                        }

                        // WeChat and Weibo share the bitmap, while QQ and QZone share imageUrl.
                        // Both WeChat targets link to actionUrl; Weibo, QQ and QZone link to
                        // actionUNWXUrl. Only the timeline uses the second title. The listener
                        // gets "wx", "xl" or "qq" after the helper call.
                        public final void shareByType() {
                            switch (option.getShareType()) {
                                case WECHAT:
                                    weChatShareHelper.shareWebpageToSession(shareMessageTitle, shareMessageText, shareBitmap, actionUrl);
                                    if (shareListener != null) {
                                        shareListener.OnShare("wx");
                                    }
                                    break;
                                case WECHAT_CIRCLE:
                                    weChatShareHelper.shareWebpageToTimeline(shareMessageTitle2, shareMessageText, shareBitmap, actionUrl);
                                    if (shareListener != null) {
                                        shareListener.OnShare("wx");
                                    }
                                    break;
                                case SINA:
                                    sinaShareHelper.shareWebpage(shareMessageTitle, shareMessageText, shareMessageText, shareBitmap, actionUNWXUrl);
                                    if (shareListener != null) {
                                        shareListener.OnShare("xl");
                                    }
                                    break;
                                case QQ:
                                    qqShareHelper.shareWebPageToFriend(shareMessageTitle, shareMessageText, imageUrl, actionUNWXUrl);
                                    if (shareListener != null) {
                                        shareListener.OnShare("qq");
                                    }
                                    break;
                                case QZONE:
                                    qqShareHelper.shareWebPageToQzone(shareMessageTitle, shareMessageText, imageUrl, actionUNWXUrl);
                                    if (shareListener != null) {
                                        shareListener.OnShare("qq");
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }
                    });
                    // Closes the dialog right after the load starts. Sharing continues from the
                    // loader callback, apart from the dialog.
                    dialog.cancel();
                }
            });
            // The headline is parsed as HTML. If it is empty, the title keeps whatever text it
            // already had.
            if (!TextUtils.isEmpty(headline))
                titleTxt.setText(Html.fromHtml(headline));

            // The skip view is hidden unless skip text is given, so a listener set through
            // setSkipClickListener only matters when text is supplied.
            if (TextUtils.isEmpty(skipText)) {
                skipTxt.setVisibility(View.GONE);
            } else {
                skipTxt.setVisibility(View.VISIBLE);
                skipTxt.setText("" + skipText);
            }

            dialog.show();
        }
    }

    public void show(final String shareMessageTitle, final String shareMessageTitle2, final String shareMessageText,
                     final String shareBitmapUrl, final String actionUrl, final String actionUNWXUrl,
                     String headline, String skipText) {
        // Delegates with the fixed tracking value 1001 as umeng.
        show(shareMessageTitle, shareMessageTitle2, shareMessageText, shareBitmapUrl, actionUrl, actionUNWXUrl, headline, skipText, 1001);
    }

    /**
     * Bound to the cancel button through the view binding.
     */
    @OnClick(R.id.share_dialog_cancel)
    public void cancel() {
        dialog.cancel();
    }

    public void setShareListener(OnShareListener shareListener) {
        this.shareListener = shareListener;
    }

    public void setSkipClickListener(View.OnClickListener l){
        skipTxt.setOnClickListener(l);
    }

    /**
     * Receives "wx" for WeChat, "xl" for Weibo or "qq" for QQ and QZone.
     */
    public interface OnShareListener {
        void OnShare(String shareType);
    }

    /**
     * Despite its name, this also displays the dialog, because it simply calls show.
     */
    public void setShareContent(String shareMessageTitle, String shareMessageTitle2, String shareMessageText, String shareBitmapUrl, String actionUrl, String actionUNWXUrl, String headline, String skipText, int umeng) {
        show(shareMessageTitle, shareMessageTitle2, shareMessageText, shareBitmapUrl, actionUrl, actionUNWXUrl, headline, skipText, umeng);
    }

    /**
     * Same as setShareContent; both delegate unchanged to show.
     */
    public void showShare(String shareMessageTitle, String shareMessageTitle2, String shareMessageText, String shareBitmapUrl, String actionUrl, String actionUNWXUrl, String headline, String skipText, int umeng) {
        show(shareMessageTitle, shareMessageTitle2, shareMessageText, shareBitmapUrl, actionUrl, actionUNWXUrl, headline, skipText, umeng);
    }

    /**
     * Alias kept alongside setShareListener; both store the same field.
     */
    public void setOnShareListener(OnShareListener shareListener) {
        setShareListener(shareListener);
    }
}
