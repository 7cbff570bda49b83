/*
 * Builds a bottom-anchored share sheet whose grid lists one entry per enabled share type. The
 * constructor flags decide, before initView runs, which share helpers are created and which
 * ShareOption entries fill shareOptions, in grid order. showWithUmengId then attaches a new
 * ShareItemClickListener holding that call's title, texts and URLs. When an item is clicked, that
 * listener and ShareImageListener read and write the dialog's imageUrl, bitmap, helpers and
 * listener through the static accessors below, so those fields act as shared state for one share
 * at a time.
 */
package com.lorvitix.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvitix.R;
import com.lorvitix.adapter.ShareAdapter;
import com.lorvitix.entity.ShareOption;
import com.lorvitix.helper.QQShareHelper;
import com.lorvitix.helper.WeiboShareHelper;
import com.lorvitix.helper.WXShareHelper;

import java.util.ArrayList;
import java.util.List;

public class JYHShareDialog {
    /**
     * Read through getTag and used as the log tag by both listener classes.
     */
    public final String simpleName = getClass().getSimpleName();
    public Activity activity;
    public Dialog dialog;
    /**
     * Each helper is created only when one of its flags is set and stays null otherwise;
     * ShareImageListener calls a helper only for option types that were added alongside it.
     */
    public WXShareHelper wechatShareHelper;// 微信
    public QQShareHelper qqShareHelper;// QQ分享
    public WeiboShareHelper sinaShareHelper;// 微博分享
    public OnShareListener shareListener;
    @BindView(R.id.share_dialog_title)
    public TextView titleTxt;// 分享标题
    @BindView(R.id.share_dialog_grid_view)
    public GridView mGridView;
    @BindView(R.id.share_dialog_skip)
    public TextView skipTxt;// 弹窗文案
    /**
     * imageUrl and bitmap are written per click, not by this class: ShareItemClickListener sets a
     * URL and a placeholder bitmap, and ShareImageListener may replace either before sharing.
     */
    public String imageUrl;
    public Bitmap bitmap;

    // 是否展示QQ和QQ空间分享
    public boolean shareToQq = true;
    public boolean shareToQzone = true;
    // 是否展示微信和朋友圈分享
    public boolean shareToWechat = true;
    public boolean shareToWechatCircle = true;
    // 是否展示新浪微博分享
    public boolean shareToSina = true;

    // 要分享的选项
    public final List<ShareOption> shareOptions = new ArrayList<>();

    public JYHShareDialog(Activity activity) {
        this.initView(activity);
    }

    /**
     * The flags are assigned before initView because initView reads them to build the options;
     * assigning them afterwards would still show all five types.
     */
    public JYHShareDialog(Activity activity, boolean shareToQq, boolean shareToQzone, boolean shareToWechat, boolean shareToWechatCircle, boolean shareToSina) {
        this.shareToQq = shareToQq;
        this.shareToQzone = shareToQzone;
        this.shareToWechat = shareToWechat;
        this.shareToWechatCircle = shareToWechatCircle;
        this.shareToSina = shareToSina;

        this.initView(activity);
    }

    public final void initView(Activity activity) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_jyh_share, null);
        // Binding has to come before the grid, title and skip views are used further down, since
        // those fields are null until ButterKnife fills them.
        ButterKnife.bind(this, view);

        this.activity = activity;
        this.dialog = new Dialog(this.activity, R.style.BottomDialogStyle);
        this.dialog.setContentView(view);
        this.dialog.setCancelable(true);
        // The window is sized only after setContentView, giving full width, content height and
        // bottom gravity.
        this.dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        this.dialog.getWindow().setGravity(Gravity.BOTTOM);

        // initView is public, so clearing keeps a repeated call from listing each option twice.
        this.shareOptions.clear();
        // Insertion order is the grid order. With every flag true the positions are 0
        // WECHAT_CIRCLE, 1 WECHAT, 2 QQ, 3 QZONE and 4 SINA, and onItemClick maps a clicked
        // position back through this same list.
        if (shareToWechat || shareToWechatCircle) {
            // A single helper serves both WECHAT and WECHAT_CIRCLE.
            wechatShareHelper = new WXShareHelper(this.activity);

            if (shareToWechatCircle) {
                this.shareOptions.add(new ShareOption("朋友圈", R.drawable.icon_weixinspace_share, ShareOption.ShareType.WECHAT_CIRCLE));
            }
            if (shareToWechat) {
                this.shareOptions.add(new ShareOption("微信", R.drawable.icon_weixinfriend_share, ShareOption.ShareType.WECHAT));
            }
        }
        // qq空间分享
        if (shareToQq || shareToQzone) {
            qqShareHelper = new QQShareHelper(this.activity);

            if (shareToQq) {
                this.shareOptions.add(new ShareOption("QQ好友", R.drawable.icon_qqfriend_share, ShareOption.ShareType.QQ));
            }
            if (shareToQzone) {
                this.shareOptions.add(new ShareOption("QQ空间", R.drawable.icon_qqspace_share, ShareOption.ShareType.QZONE));
            }
        }
        // 微博
        if (shareToSina) {
            sinaShareHelper = new WeiboShareHelper(this.activity);

            this.shareOptions.add(new ShareOption("新浪微博", R.drawable.icon_sina_share, ShareOption.ShareType.SINA));
        }

        // The adapter is given the same list instance that getShareOptions returns, so grid
        // positions and list indexes always match.
        ShareAdapter shareAdapter = new ShareAdapter(this.shareOptions);
        mGridView.setAdapter(shareAdapter);
    }

    /**
     * Wired to the cancel view by the generated binding, which wraps it in a debouncing click
     * listener.
     */
    @OnClick(R.id.share_dialog_cancel)
    public void cancel() {
        dialog.cancel();
    }

    public void setShareListener(OnShareListener shareListener) {
        this.shareListener = shareListener;
    }

    public void setSkipClickListener(View.OnClickListener skipClickListener) {
        // skipTxt is bound in initView, so this works right after construction, even before show.
        this.skipTxt.setOnClickListener(skipClickListener);
    }

    /**
     * 展示出来
     *
     * @param shareTitle          分享标题
     * @param shareContent        朋友圈分享标题
     * @param shareDescription    主体分享内容
     * @param shareLogoUrl        LOGO图片地址
     * @param shareWebUrl         跳转地址
     * @param shareWebUrlWeibo    跳转地址
     * @param dialogTitleTxt      弹窗标题
     * @param dialogSkitTxt       弹窗文案
     * @param helpTrackingEventId 埋点事件id
     */
    public void showWithUmengId(final String shareTitle, final String shareContent, final String shareDescription, final String shareLogoUrl, final String shareWebUrl, final String shareWebUrlWeibo, final String dialogTitleTxt, final String dialogSkitTxt, final int helpTrackingEventId) {
        // If the dialog is already showing, the whole call is skipped, including replacing the
        // click listener, so the strings of the earlier call stay in use.
        if (!dialog.isShowing()) {
            // The arguments are reordered here: shareDescription becomes the listener's content,
            // shareContent its subTitle (used only for WECHAT_CIRCLE), and shareWebUrlWeibo its
            // actionUNWXUrl (used for QQ, QZONE and SINA).
            mGridView.setOnItemClickListener(new ShareItemClickListener(this, shareLogoUrl, helpTrackingEventId, shareTitle, shareDescription, shareWebUrl, shareContent, shareWebUrlWeibo));

            // 设置弹窗文案
            if (!TextUtils.isEmpty(dialogTitleTxt)) {
                // An empty or null title leaves whatever text the view already has; otherwise the
                // string is parsed as HTML.
                this.titleTxt.setText(Html.fromHtml(dialogTitleTxt));
            }
            // Empty or null hides the skip view; a non-empty value makes it visible again, since
            // an earlier call may have hidden it.
            if (TextUtils.isEmpty(dialogSkitTxt)) {
                this.skipTxt.setVisibility(View.GONE);
            } else {
                skipTxt.setVisibility(View.VISIBLE);
                skipTxt.setText("" + dialogSkitTxt);
            }

            dialog.show();
        }
    }

    public void show(final String shareTitle, final String shareContent, final String shareDescription, final String shareLogoUrl, final String shareWebUrl, final String shareWebUrlWeibo, final String dialogTitleTxt, final String dialogSkitTxt) {
        // Uses the fixed tracking event id 3001, which reaches TrackingHelper.trackShare on every
        // click.
        showWithUmengId(shareTitle, shareContent, shareDescription, shareLogoUrl, shareWebUrl, shareWebUrlWeibo, dialogTitleTxt, dialogSkitTxt, 3001);
    }

    /**
     * Static accessors used by ShareItemClickListener and ShareImageListener to reach this
     * dialog's per-share state.
     */
    public static String getTag(JYHShareDialog shareDialog) {
        return shareDialog.simpleName;
    }

    public static Activity getActivity(JYHShareDialog shareDialog) {
        return shareDialog.activity;
    }

    public static Dialog getDialog(JYHShareDialog shareDialog) {
        return shareDialog.dialog;
    }

    public static String getImageUrl(JYHShareDialog shareDialog) {
        return shareDialog.imageUrl;
    }

    public static List<ShareOption> getShareOptions(JYHShareDialog shareDialog) {
        return shareDialog.shareOptions;
    }

    public static OnShareListener getShareListener(JYHShareDialog shareDialog) {
        return shareDialog.shareListener;
    }

    public static QQShareHelper getQqShareHelper(JYHShareDialog shareDialog) {
        return shareDialog.qqShareHelper;
    }

    public static WeiboShareHelper getSinaShareHelper(JYHShareDialog shareDialog) {
        return shareDialog.sinaShareHelper;
    }

    public static WXShareHelper getWechatShareHelper(JYHShareDialog shareDialog) {
        return shareDialog.wechatShareHelper;
    }

    public static Bitmap getBitmap(JYHShareDialog shareDialog) {
        return shareDialog.bitmap;
    }

    public static void setImageUrl(JYHShareDialog shareDialog, String imageUrl) {
        shareDialog.imageUrl = imageUrl;
    }

    public static void setBitmap(JYHShareDialog shareDialog, Bitmap bitmap) {
        shareDialog.bitmap = bitmap;
    }

    public interface OnShareListener {
        /**
         * ShareImageListener passes "wx" for both WECHAT types, "qq" for QQ and QZONE, and "xl"
         * for SINA, right after calling the share helper.
         */
        void OnShare(String type);
    }

    public void showShare(String shareTitle, String shareContent, String shareDescription, String shareLogoUrl, String shareWebUrl, String shareWebUrlWeibo, String dialogTitleTxt, String dialogSkitTxt) {
        // Behaves exactly like show, so the default tracking id also applies here.
        show(shareTitle, shareContent, shareDescription, shareLogoUrl, shareWebUrl, shareWebUrlWeibo, dialogTitleTxt, dialogSkitTxt);
    }
}
