/*
 * Builds a bottom sheet of share targets for commodity poster images and sends a tapped target to
 * a save or share action on those images. The constructor flags are read once, in initView, to
 * decide which options go into shareOptions and which platform helpers are created. The grid
 * adapter and the click handler both use that same list, so a grid position maps straight to an
 * option. show attaches a click handler that captures the image list and then opens the sheet.
 * Most taps log a statistics event, start the share and cancel the sheet; the WeChat moments tile
 * first saves the images and may show a tip dialog before it opens the share.
 */
package com.lorvitix.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.util.LogUtils;
import app.util.JsonUtil;
import app.util.PreferenceStore;
import app.util.RowGrouper;
import app.util.ShareRecommendUtil;
import app.util.ShareUtil;
import app.util.ToastUtil;

import com.lorvitix.R;
import com.lorvitix.adapter.ShareAdapter;
import com.lorvitix.entity.ShareCommodityDetail;
import com.lorvitix.entity.ShareOption;
import com.lorvitix.helper.QQShareHelper;
import com.lorvitix.helper.StatisticsHelper;
import com.lorvitix.helper.WXShareHelper;
import com.lorvitix.helper.WeiboShareHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享海报（保存到相册、微信好友、微信朋友圈、qq好友、qqzone、微博）
 */

public class ShareCommodityPosterMoreDialog {
    /**
     * Filled by ButterKnife.bind in initView and null before that call, so initView must bind
     * before it sets the adapter.
     */
    @BindView(R.id.share_dialog_grid_view)
    public GridView mGridView;
    public Activity activity;
    public Dialog dialog;
    /**
     * Simple class name, used as the log tag in show.
     */
    public final String className = this.getClass().getSimpleName();
    /**
     * The five flags default to true with the one-argument constructor and are read only inside
     * initView, so changing them after construction does not change the grid.
     */
    public boolean qqFriendEnabled = true;//qq好友
    public boolean qzoneEnabled = true;//qzone
    public boolean weChatEnabled = true;//微信好友
    public boolean weChatCircleEnabled = true;//微信朋友圈
    public boolean sinaEnabled = true;//新浪微博
    /**
     * Created only when a QQ option is enabled; the QZONE case can use it without a check because
     * that tile exists only when qzoneEnabled was true.
     */
    public QQShareHelper qqShareHelper;//qq分享辅助类
    public WXShareHelper weChatShareHelper;//微信分享辅助类
    public WeiboShareHelper sinaShareHelper;//新浪微博分享辅助类
    public ShareCommodityPosterDialog.OnShareListener shareListener;
    /**
     * Ordered grid entries; an index in this list equals a position in the grid.
     */
    public final List<ShareOption> shareOptions = new ArrayList<>();
    /**
     * Created during construction with no explicit looper, so the delayed moments share runs on
     * the thread that constructed the dialog.
     */
    public final Handler handler = new Handler();

    public ShareCommodityPosterMoreDialog(Activity activity) {
        initView(activity);
    }

    /**
     * Field initializers run before this body, so these assignments replace the defaults before
     * initView reads them; for example, false for both QQ flags leaves qqShareHelper null and
     * removes both QQ tiles.
     */
    public ShareCommodityPosterMoreDialog(Activity activity, boolean qqFriendEnabled, boolean qzoneEnabled, boolean weChatEnabled, boolean weChatCircleEnabled, boolean sinaEnabled) {
        this.qqFriendEnabled = qqFriendEnabled;
        this.qzoneEnabled = qzoneEnabled;
        this.weChatEnabled = weChatEnabled;
        this.weChatCircleEnabled = weChatCircleEnabled;
        this.sinaEnabled = sinaEnabled;
        initView(activity);
    }

    /**
     * Inflates and binds the layout, then builds a full-width, bottom-anchored, cancelable dialog
     * and fills the option list; final, so it cannot be overridden while the constructors call it.
     */
    public final void initView(Activity activity) {
        View rootView = LayoutInflater.from(activity).inflate(R.layout.dialog_share_commodity_poster_more, null);
        ButterKnife.bind(this, rootView);
        this.activity = activity;
        dialog = new Dialog(this.activity, R.style.BottomDialogStyle);
        dialog.setContentView(rootView);
        dialog.setCancelable(true);
        // The window size is set after setContentView: full screen width, with height wrapping the
        // grid.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        // Clearing first means a second initView on the same instance does not add the tiles
        // twice.
        shareOptions.clear();
        // 保存到相册
        shareOptions.add(new ShareOption("保存到相册",
                R.drawable.icon_save_local, ShareOption.ShareType.SAVE_LOCAL));
        //微信
        if (weChatEnabled || weChatCircleEnabled) {
            // The WeChat helper is created if either WeChat option is on; moments is added before
            // friend, so with every flag true the grid order is save, moments, friend, QQ friend,
            // Qzone, Weibo.
            weChatShareHelper = new WXShareHelper(this.activity);
            if (weChatCircleEnabled) {
                //朋友圈
                shareOptions.add(new ShareOption("朋友圈",
                        R.drawable.icon_weixinspace_share, ShareOption.ShareType.WECHAT_CIRCLE));
            }
            if (weChatEnabled) {
                //微信好友
                shareOptions.add(new ShareOption("微信好友",
                        R.drawable.icon_weixinfriend_share, ShareOption.ShareType.WECHAT));
            }
        }
        //QQ
        if (qqFriendEnabled || qzoneEnabled) {
            // Created if either QQ option is on, and shared by the friend and Qzone tiles.
            qqShareHelper = new QQShareHelper(this.activity);
            if (qqFriendEnabled) {
                shareOptions.add(new ShareOption("QQ好友",
                        R.drawable.icon_qqfriend_share, ShareOption.ShareType.QQ));
            }
            if (qzoneEnabled) {
                shareOptions.add(new ShareOption("QQ空间",
                        R.drawable.icon_qqspace_share, ShareOption.ShareType.QZONE));
            }
        }
        //新浪微博
        if (sinaEnabled) {
            // The Weibo helper and its tile are created together under the same flag.
            sinaShareHelper = new WeiboShareHelper(this.activity);
            shareOptions.add(new ShareOption("新浪微博",
                    R.drawable.icon_sina_share, ShareOption.ShareType.SINA));
        }
        // The adapter gets the same list instance that the click handler indexes by position.
        mGridView.setAdapter(new ShareAdapter(shareOptions));
    }

    /**
     * Does nothing while the sheet is showing, so the click handler keeps the imgList from the
     * call that opened it. Exceptions thrown during setup are caught and logged.
     */
    public void show(final ShareCommodityDetail detail, final List<String> imgList) {
        try {
            // The whole image list is written to the log as JSON before anything else runs.
            LogUtils.log(className, "show imgList:" + JsonUtil.toJson(imgList));
            // Each open sets a fresh listener, so reopening after the sheet closes uses the newly
            // passed image list.
            if (!dialog.isShowing()) {
                mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                        // With every flag true, position 0 is save and position 1 is moments.
                        ShareOption shareOption = shareOptions.get(position);
                        switch (shareOption.getShareType()) {
                            case SAVE_LOCAL:
                                //保存到相册
                                StatisticsHelper.getInstance().onEvent(activity, "xbtj_share_xiangce");
                                // The toast appears before the saves start; null or empty URLs are
                                // skipped so that one blank entry does not stop the rest.
                                ToastUtil.show("图片已保存到相册，快去分享给好友吧~");
                                for (int i = 0; i < imgList.size(); i++) {
                                    String url = imgList.get(i);
                                    if (!TextUtils.isEmpty(url)) {
                                        ShareRecommendUtil.saveToGallery(activity, url);
                                    }
                                }
                                break;
                            case WECHAT://微信好友
                                StatisticsHelper.getInstance().onEvent(activity, "xbtj_share_wx");
                                // The full list is passed with empty text and channel argument 0.
                                ShareUtil.shareImages(activity, 0, "", imgList);
                                break;
                            case WECHAT_CIRCLE://微信朋友圈
                                StatisticsHelper.getInstance().onEvent(activity, "xbtj_share_pyq");
                                // Every non-empty image is saved to the gallery first; the moments
                                // share later receives an empty image list.
                                for (int i = 0; i < imgList.size(); i++) {
                                    if (!TextUtils.isEmpty(imgList.get(i))) {
                                        ShareRecommendUtil.saveToGallery(activity, imgList.get(i));
                                    }
                                }
                                // If the list is empty, the method returns before the
                                // dialog.cancel at the end, so the sheet stays open.
                                if (RowGrouper.isEmpty(imgList)) {
                                    return;
                                }
                                // The preference defaults to true, so the tip shows until the user
                                // confirms it with the box ticked; after that, taps take the
                                // toast-and-delay branch.
                                if (PreferenceStore.getBoolean("user_share_commodity_tip", true)) {
                                    final ShareCommodityPosterMoreTipDialog tipDialog = new ShareCommodityPosterMoreTipDialog(activity);
                                    tipDialog.showMessage("分享到朋友圈");
                                    tipDialog.setConfirmButtonListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            tipDialog.dismiss();
                                            // The tick box is read only when confirm is pressed,
                                            // so toggling it and then leaving the tip another way
                                            // stores nothing.
                                            if (tipDialog.isChecked()) {
                                                PreferenceStore.putBoolean("user_share_commodity_tip", false);
                                            }
                                            ShareUtil.shareImages(activity, 1, "", new ArrayList<String>());
                                        }
                                    });
                                } else {
                                    ToastUtil.show("图片已保存到相册，快去分享到微信朋友圈吧~");
                                    // The share opens 1000 ms after the toast, posted to the
                                    // handler; it still runs if the sheet was cancelled in the
                                    // meantime.
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            ShareUtil.shareImages(activity, 1, "", new ArrayList<String>());
                                        }
                                    }, 1000);
                                }
                                break;
                            case QQ://QQ好友
                                StatisticsHelper.getInstance().onEvent(activity, "xbtj_share_qq");
                                ShareUtil.shareImages(activity, 2, "", imgList);
                                break;
                            case QZONE:
                                //Qzone
                                StatisticsHelper.getInstance().onEvent(activity, "xbtj_share_qqkj");
                                // The cast requires the caller to pass an ArrayList; any other
                                // List type throws ClassCastException here, on click, outside the
                                // try in show.
                                qqShareHelper.shareImagesToQzone((ArrayList<String>) imgList);
                                break;
                            case SINA:
                                //新浪微博
                                StatisticsHelper.getInstance().onEvent(activity, "xbtj_share_sina");
                                ShareUtil.shareImages(activity, 4, "", imgList);
                                break;
                            default:
                                break;
                        }
                        // Every case that breaks out of the switch ends here, closing the sheet
                        // after its action has started.
                        dialog.cancel();
                    }
                });
                dialog.show();
            }
        } catch (Exception e) {
            // A failure is logged with its exception text and the sheet is not shown.
            LogUtils.log(className, "show failed:" + e);
        }
    }

    /**
     * 取消
     */
    @OnClick(R.id.share_dialog_cancel)
    public void cancel() {
        // The binding class wires the cancel button to this method; Dialog.cancel also fires any
        // cancel listener set on the dialog.
        dialog.cancel();
    }

    /**
     * Stores the listener in shareListener, replacing any earlier one.
     */
    public void setOnShareListener(ShareCommodityPosterDialog.OnShareListener shareListener) {
        this.shareListener = shareListener;
    }

    public interface OnShareListener {
        void OnShare(String channel);
    }
}
