/*
 * Shows a cancellable dialog with a one-row grid of share channels and a prize label, then runs
 * the share the user picks. The channel flags from the constructor decide, in initView, which
 * share helpers are created and which ShareOption entries fill the grid, so each grid position
 * maps to a helper that exists. showDialog installs a click listener that first loads the
 * thumbnail through ImageLoaderHelper2 and then, whether loading succeeds, fails or is cancelled,
 * passes the title, summary, image and target address to the matching helper. QQ results come back
 * through the OnQQShareListener callbacks, where a success notifies DailyTaskHelper and posts a
 * DailyTaskShareEvent.
 */
package com.lorvitix.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import app.config2.AppState;
import app.util.ImageUtils;
import app.util.LogUtils;
import app.util.PreferenceStore;
import app.util.ShareUtil;
import app.util.ToastUtil;
import app.util.TrackingHelper;

import com.lorvitix.R;
import com.lorvitix.adapter.ShareAdapter;
import com.lorvitix.entity.ShareOption;
import com.lorvitix.enumerate.DailyTaskShareStatusEnum;
import com.lorvitix.enumerate.WxShareEntryEnum;
import com.lorvitix.event.DailyTaskShareEvent;
import com.lorvitix.helper.DailyTaskHelper;
import com.lorvitix.helper.ImageLoaderHelper2;
import com.lorvitix.helper.QQShareHelper;
import com.lorvitix.helper.WeiboShareHelper;
import com.lorvitix.helper.WXShareHelper;
import com.lorvitix.interfaces.OnQQShareListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DailyTaskShareDialog implements OnQQShareListener {

    public Activity activity;
    /**
     * Simple class name, used as the log tag for the image-loading messages.
     */
    public final String tag = getClass().getSimpleName();

    @BindView(R.id.share_dialog_prize_txt)
    public TextView prizeTxt;
    @BindView(R.id.share_dialog_grid_view)
    public GridView mGridView;

    // 各分享渠道的开关
    public boolean qqFriendEnabled = true;
    public boolean qZoneEnabled = true;
    public boolean wechatFriendEnabled = true;
    /**
     * With these defaults the one-argument constructor lists three channels: WeChat friend, QQ
     * friend and QQ Zone.
     */
    public boolean wechatCircleEnabled = false;
    public boolean sinaEnabled = false;

    public Dialog dialog;
    /**
     * Each helper stays null unless its channel flag was on when initView ran; startShare uses
     * them directly, which holds because initView adds an option only when it also creates the
     * matching helper.
     */
    public QQShareHelper qqShareHelper;
    public WeiboShareHelper sinaShareHelper;
    public WXShareHelper wxShareHelper;

    /**
     * Grid entries in display order: WeChat friend, timeline, QQ friend, QQ Zone, Weibo. The item
     * click position indexes this list.
     */
    public final List<ShareOption> shareOptions = new ArrayList<>();
    /**
     * Image for WeChat and Weibo shares. It is reset to the bundled share icon on each click and
     * replaced by the scaled download only when loading succeeds.
     */
    public Bitmap shareBitmap;
    /**
     * Image address passed to QQ shares. It starts from shareThumb and falls back to ShareUtil's
     * default share domain when the thumbnail is empty or fails to load.
     */
    public String imageUrl;

    @SuppressLint("InflateParams")
    public DailyTaskShareDialog(Activity activity) {
        // Field initializers have already run, so the default channel flags apply.
        initView(activity);
    }

    public DailyTaskShareDialog(Activity activity, boolean qqFriendEnabled, boolean qZoneEnabled, boolean wechatFriendEnabled, boolean wechatCircleEnabled, boolean sinaEnabled) {
        // The flags must be stored before initView runs, because it reads them to choose the
        // helpers and grid entries.
        this.qqFriendEnabled = qqFriendEnabled;
        this.qZoneEnabled = qZoneEnabled;
        this.wechatFriendEnabled = wechatFriendEnabled;
        this.wechatCircleEnabled = wechatCircleEnabled;
        this.sinaEnabled = sinaEnabled;

        initView(activity);
    }

    @SuppressLint("InflateParams")
    public final void initView(Activity activity) {
        // Inflated with a null parent because the view becomes the content of a new Dialog rather
        // than part of an existing layout.
        final View mByView = LayoutInflater.from(activity).inflate(R.layout.dialog_daily_task_share, null);
        // Binding has to happen before mGridView is used at the end of this method, or the field
        // is still null.
        ButterKnife.bind(this, mByView);
        this.activity = activity;
        //创建对话框
        dialog = new Dialog(activity, R.style.cash_dialog);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(mByView);
        dialog.setCancelable(true);

        // Cleared so that a repeated initView call rebuilds the list instead of appending
        // duplicate options.
        shareOptions.clear();

        // 如果微信好友或者微信朋友圈打开了开关,那么就实例化一个微信对象
        if (wechatFriendEnabled || wechatCircleEnabled) {
            wxShareHelper = new WXShareHelper(this.activity);
        }

        if (wechatFriendEnabled) {
            shareOptions.add(new ShareOption("微信好友", R.drawable.icon_weixinfriend_share, ShareOption.ShareType.WECHAT));
        }

        if (wechatCircleEnabled) {
            shareOptions.add(new ShareOption("朋友圈", R.drawable.icon_weixinspace_share, ShareOption.ShareType.WECHAT_CIRCLE));
        }

        // 如果QQ好友或者QQ空间打开了开关,那么就实例化一个QQ对象
        if (qqFriendEnabled || qZoneEnabled) {
            qqShareHelper = new QQShareHelper(this.activity);
            // This object receives QQ share outcomes through onComplete, onError and onCancel.
            qqShareHelper.setListener(this);
        }

        if (qqFriendEnabled) {
            shareOptions.add(new ShareOption("QQ好友", R.drawable.icon_qqfriend_share, ShareOption.ShareType.QQ));
        }

        if (qZoneEnabled) {
            shareOptions.add(new ShareOption("QQ空间", R.drawable.icon_qqspace_share, ShareOption.ShareType.QZONE));
        }

        // 如果打开了新浪分享,那么就实例化一个新浪的对象
        if (sinaEnabled) {
            sinaShareHelper = new WeiboShareHelper(this.activity);
            shareOptions.add(new ShareOption("新浪微博", R.drawable.icon_sina_share, ShareOption.ShareType.SINA));
        }

        mGridView.setAdapter(new ShareAdapter(shareOptions));
        // One column per option keeps every channel on a single row; with the defaults that is
        // three columns.
        mGridView.setNumColumns(shareOptions.size());
    }

    /**
     * Null-guarded, so it reports false instead of failing when no dialog exists.
     */
    public boolean isDialogShowing() {
        if (dialog != null) {
            return dialog.isShowing();
        }

        return false;
    }

    /**
     * @param shareTitle    分享标题
     * @param tweetTitle    朋友圈标题
     * @param shareSummary  分享摘要
     * @param shareThumb    分享图标地址
     * @param shareTarget   微信分享目标地址
     * @param sinaShareUrl  新浪微博、QQ及QQ空间的分享地址
     * @param prize         分享奖励
     * @param umengSourceId 区分该分享来自哪个模块
     */
    public void showDialog(final String shareTitle, final String tweetTitle, final String shareSummary, String shareThumb, final String shareTarget, final String sinaShareUrl, String prize, int umengSourceId) {
        // A call made while the dialog is visible is ignored entirely, so the prize text and
        // listener keep the values from the call that opened it.
        if (!dialog.isShowing()) {
            prizeTxt.setText("+" + prize);

            // The listener is replaced each time the dialog opens, so clicks use the arguments
            // captured by the latest call.
            mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The position maps directly to shareOptions because the adapter was built
                    // from the same list.
                    final ShareOption option = shareOptions.get(position);

                    // Recomputed on every click, so a fallback from an earlier failed load does
                    // not carry over to the next share.
                    imageUrl = shareThumb;
                    LogUtils.info(tag, "分享的图片地址：" + imageUrl);
                    // An empty or null thumbnail address is swapped for the default share domain
                    // before loading.
                    if (TextUtils.isEmpty(imageUrl)) {
                        imageUrl = ShareUtil.getDefaultShareDomain();
                    }

                    // 记录下分享过
                    PreferenceStore.putBoolean("first_share_invite", false);
                    // 分享友盟统计
                    TrackingHelper.trackShare(activity, option.getShareType(), umengSourceId);

                    // The bundled icon is what gets shared if loading fails or is cancelled, since
                    // only onLoadingComplete replaces it.
                    shareBitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.icon_share);
                    // Sharing starts only inside these callbacks, so nothing is sent until the
                    // load ends one way or another; each ending callback calls startShare once.
                    ImageLoaderHelper2.getInstance().loadImage(imageUrl, new ImageLoadingListener() {
                        @Override
                        public void onLoadingStarted(String imageUri, View view) {

                        }

                        @Override
                        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                            LogUtils.error(tag, "图片下载失败onLoadingFailed，imageUri=" + imageUri);
                            // Only the QQ paths read imageUrl; WeChat and Weibo keep the fallback
                            // icon set before loading.
                            imageUrl = ShareUtil.getDefaultShareDomain();

                            startShare();
                        }

                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
                            LogUtils.info(tag, "图片下载完成onLoadingComplete，imageUri=" + imageUri);
                            // Scaled down before sharing; WeChat and Weibo receive this bitmap.
                            shareBitmap = ImageUtils.scaleForShare(bitmap);

                            startShare();
                        }

                        @Override
                        public void onLoadingCancelled(String imageUri, View view) {
                            LogUtils.info(tag, "图片下载取消onLoadingCancelled，imageUri=" + imageUri);

                            startShare();
                        }

                        // Dispatches on the clicked option's type. QQ channels get the image
                        // address and sinaShareUrl, WeChat channels get the bitmap and
                        // shareTarget, and Weibo gets the bitmap, shareSummary passed twice, and
                        // sinaShareUrl. Only the timeline share uses tweetTitle instead of
                        // shareTitle.
                        private void startShare() {
                            switch (option.getShareType()) {
                                case QQ:
                                    QQShareHelper qqShareHelperInstance = qqShareHelper;
                                    qqShareHelperInstance.shareWebPageToFriend(shareTitle, shareSummary, imageUrl, sinaShareUrl);
                                    break;
                                case QZONE:
                                    qqShareHelperInstance = qqShareHelper;
                                    qqShareHelperInstance.shareWebPageToQzone(shareTitle, shareSummary, imageUrl, sinaShareUrl);
                                    break;
                                case WECHAT:
                                    // Set before each WeChat share so AppState.shareEntryCode names
                                    // the daily task as the entry point.
                                    AppState.shareEntryCode = WxShareEntryEnum.DAILY_TASK.getCode();
                                    WXShareHelper wxShareHelperInstance = wxShareHelper;
                                    wxShareHelperInstance.shareWebpageToSession(shareTitle, shareSummary, shareBitmap, shareTarget);
                                    break;
                                case WECHAT_CIRCLE:
                                    // Sets the same entry code as the friend share before the
                                    // timeline share starts.
                                    AppState.shareEntryCode = WxShareEntryEnum.DAILY_TASK.getCode();
                                    wxShareHelperInstance = wxShareHelper;
                                    wxShareHelperInstance.shareWebpageToTimeline(tweetTitle, shareSummary, shareBitmap, shareTarget);
                                    break;
                                case SINA:
                                    WeiboShareHelper sinaShareHelperInstance = sinaShareHelper;
                                    sinaShareHelperInstance.shareWebpage(shareTitle, shareSummary, shareSummary, shareBitmap, sinaShareUrl);
                                    break;
                                default:
                                    break;
                            }
                        }
                    });
                }
            });
            dialog.show();
        }
    }

    /**
     * Passes the fixed source id 1001, which TrackingHelper.trackShare receives on every click.
     */
    public void showDefaultDialog(final String shareTitle, final String tweetTitle, final String shareSummary, String shareThumb, final String shareTarget, final String sinaShareUrl, String prize) {
        showDialog(shareTitle, tweetTitle, shareSummary, shareThumb, shareTarget, sinaShareUrl, prize, 1001);
    }

    public QQShareHelper getQqShareHelper() {
        return qqShareHelper;
    }

    /**
     * Calls DailyTaskHelper's onShareFriend, shows a toast and posts a DailyTaskShareEvent
     * carrying the success code.
     */
    @Override
    public void onComplete(String response) {
        DailyTaskHelper.getInstance().onShareFriend();
        ToastUtil.showToast("分享成功");
        EventBus.getDefault().post(new DailyTaskShareEvent(DailyTaskShareStatusEnum.SUC.getCode()));
    }

    /**
     * onError and onCancel only show a toast and post no event, so subscribers hear about
     * successes alone.
     */
    @Override
    public void onError(String errorMessage) {
        ToastUtil.showToast("分享错误");
    }

    @Override
    public void onCancel() {
        ToastUtil.showToast("分享取消");
    }

    /**
     * Bound by ButterKnife to the close area. Dismissing keeps the dialog instance, so a later
     * showDialog can open it again.
     */
    @OnClick({R.id.share_dialog_close_layout})
    public void close() {
        dialog.dismiss();
    }

    /**
     * show and showShare both delegate unchanged to showDefaultDialog, so both use source id 1001.
     */
    public void show(String shareTitle, String tweetTitle, String shareSummary, String shareThumb, String shareTarget, String sinaShareUrl, String prize) {
        showDefaultDialog(shareTitle, tweetTitle, shareSummary, shareThumb, shareTarget, sinaShareUrl, prize);
    }

    public void showShare(String shareTitle, String tweetTitle, String shareSummary, String shareThumb, String shareTarget, String sinaShareUrl, String prize) {
        showDefaultDialog(shareTitle, tweetTitle, shareSummary, shareThumb, shareTarget, sinaShareUrl, prize);
    }

    public boolean isShowing() {
        return isDialogShowing();
    }

    /**
     * getQQShareHelper and getQqShareHelperInstance both return the same helper, which is null
     * when neither QQ channel is enabled.
     */
    public QQShareHelper getQQShareHelper() {
        return getQqShareHelper();
    }

    public QQShareHelper getQqShareHelperInstance() {
        return getQqShareHelper();
    }
}
