/*
 * Builds a bottom-anchored share sheet for a recommendation's text and images, and runs the action
 * for whichever option is tapped. The constructors set which platforms are enabled and then call
 * initView, which inflates and binds the layout, creates helpers only for enabled platforms and
 * fills shareOptions in grid order. share installs a click listener that captures the given
 * content and image list, then shows the dialog. A click first goes through PermissionHelper. Once
 * granted, the option's type chooses the action: copy the text to the clipboard, then save the
 * images to the gallery or copy them into the share cache and hand them to a platform, and finally
 * cancel the dialog.
 */
package com.lorvitix.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.util.ClipboardUtil;
import app.util.JsonUtil;
import app.util.LogUtils;
import app.util.PreferenceStore;
import app.util.RowGrouper;
import app.util.ShareRecommendUtil;
import app.util.ShareUtil;
import app.util.ToastUtil;

import com.lorvitix.R;
import com.lorvitix.adapter.ShareAdapter;
import com.lorvitix.entity.ShareOption;
import com.lorvitix.entity.ShareRecommendImgInfo;
import com.lorvitix.entity.ShareRecommendInfo;
import com.lorvitix.enumerate.PermissionEntryEnum;
import com.lorvitix.helper.PermissionHelper;
import com.lorvitix.helper.QQShareHelper;
import com.lorvitix.helper.StatisticsHelper;
import com.lorvitix.helper.WXShareHelper;
import com.lorvitix.helper.WeiboShareHelper;
import com.lorvitix.interfaces.OnGrantedPermissionListener;
import com.fenlatec.devtool.utils.file.FileUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享推荐图dialog
 */

public class ShareRecommendDialog {
    /**
     * Evaluates to the runtime class's simple name, so a subclass would log under its own name.
     */
    public final String tag = getClass().getSimpleName();
    public Activity activity;
    public Dialog dialog;
    /**
     * Platform switches read by initView. All default to true, so the one-argument constructor
     * offers six entries: saving to the gallery plus five platforms.
     */
    public boolean qqFriendEnabled = true;
    public boolean qZoneEnabled = true;
    public boolean weChatEnabled = true;
    public boolean weChatCircleEnabled = true;
    public boolean sinaEnabled = true;
    /**
     * Grid entries in display order; onItemClick looks up the tapped position in this list, and
     * the same list is given to ShareAdapter, so position n in the grid is always element n here.
     */
    public final List<ShareOption> shareOptions = new ArrayList<>();
    public ShareCommodityPosterDialog.OnShareListener shareListener;
    /**
     * Created with the constructing thread's Looper, so the delayed hand-off posted from the
     * moments branch runs on that thread.
     */
    public final Handler handler = new Handler();
    /**
     * Each helper is created in initView only when its platform is enabled and stays null
     * otherwise.
     */
    public WeiboShareHelper sinaShareHelper;
    public WXShareHelper weChatShareHelper;
    /**
     * Read by the QZONE branch, which can only be reached when qZoneEnabled was true, and that is
     * also when initView creates this helper.
     */
    public QQShareHelper qqShareHelper;
    /**
     * Filled by ButterKnife.bind in initView; null before that call.
     */
    @BindView(R.id.share_dialog_grid_view)
    public GridView mGridView;

    /**
     * Leaves every platform flag at its default true value, so all options are shown.
     */
    public ShareRecommendDialog(Activity activity) {
        initView(activity);
    }

    /**
     * The flags are assigned before initView because initView reads them to decide which helpers
     * and options to create; calling it first would always build the full set.
     */
    public ShareRecommendDialog(Activity activity, boolean qqFriendEnabled, boolean qZoneEnabled, boolean weChatEnabled, boolean weChatCircleEnabled, boolean sinaEnabled) {
        this.qqFriendEnabled = qqFriendEnabled;
        this.qZoneEnabled = qZoneEnabled;
        this.weChatEnabled = weChatEnabled;
        this.weChatCircleEnabled = weChatCircleEnabled;
        this.sinaEnabled = sinaEnabled;
        initView(activity);
    }

    /**
     * Declared final, so the call from the constructors cannot reach a subclass override.
     */
    public final void initView(Activity activity) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_share_recommend, null);
        // Binding must come before setAdapter at the end of this method, since mGridView is null
        // until ButterKnife fills it from the inflated view.
        ButterKnife.bind(this, view);
        this.activity = activity;
        dialog = new Dialog(this.activity, R.style.BottomDialogStyle);
        dialog.setContentView(view);
        dialog.setCancelable(true);
        // Full screen width, height wrapping the content, anchored to the bottom edge.
        dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        // Clearing first keeps entries from being duplicated if initView runs again on the same
        // instance; the save entry is then always at position 0.
        shareOptions.clear();
        shareOptions.add(new ShareOption("保存到相册", R.drawable.icon_save_local, ShareOption.ShareType.SAVE_LOCAL));
        //微信朋友圈
        if (weChatEnabled || weChatCircleEnabled) {
            weChatShareHelper = new WXShareHelper(this.activity);
            if (weChatCircleEnabled) {
                shareOptions.add(new ShareOption("朋友圈", R.drawable.icon_weixinspace_share, ShareOption.ShareType.WECHAT_CIRCLE));
            }
            if (weChatEnabled) {
                shareOptions.add(new ShareOption("微信好友", R.drawable.icon_weixinfriend_share, ShareOption.ShareType.WECHAT));
            }
        }
        //qq
        if (qqFriendEnabled || qZoneEnabled) {
            qqShareHelper = new QQShareHelper(this.activity);
            if (qqFriendEnabled) {
                shareOptions.add(new ShareOption("QQ好友", R.drawable.icon_qqfriend_share, ShareOption.ShareType.QQ));
            }
            if (qZoneEnabled) {
                shareOptions.add(new ShareOption("QQ空间", R.drawable.icon_qqspace_share, ShareOption.ShareType.QZONE));
            }
        }
        //新浪微博
        if (sinaEnabled) {
            sinaShareHelper = new WeiboShareHelper(this.activity);
            shareOptions.add(new ShareOption("新浪微博", R.drawable.icon_sina_share, ShareOption.ShareType.SINA));
        }
        mGridView.setAdapter(new ShareAdapter(shareOptions));
    }

    /**
     * Does nothing while the dialog is showing. Otherwise it replaces the grid's click listener
     * with one that closes over these arguments, so each showing shares the data passed most
     * recently. Exceptions thrown while setting up or showing are caught and dropped. The
     * click-time work runs later, outside this try block.
     */
    public void share(final ShareRecommendInfo shareRecommendInfo, final List<ShareRecommendImgInfo> shareRecommendImgInfoList) {
        try {
            if (!dialog.isShowing()) {
                mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // position indexes shareOptions directly, following the order built in
                        // initView.
                        final ShareOption shareOption = shareOptions.get(position);
                        //获取权限后才可以分享
                        PermissionHelper.getInstance().requestWithTip(activity, PermissionEntryEnum.PIC_SHARE, new OnGrantedPermissionListener() {
                            @Override
                            public void onGrantedPermissionListener() {
                                // Clears the listener held by the PermissionHelper singleton
                                // before the work starts, so it no longer keeps this callback (and
                                // through it the activity) after it has run.
                                PermissionHelper.getInstance().setListener(null);
                                switch (shareOption.getShareType()) {
                                    case SAVE_LOCAL:
                                        //保存到相册
                                        StatisticsHelper.getInstance().onEvent(activity, "xbtj_share_xiangce");
                                        ToastUtil.showToast("图片已保存到相册，文案已复制，快去分享给好友吧~");
                                        // String concatenation turns the content into text; a null
                                        // content is copied as "null".
                                        ClipboardUtil.copy(activity, "" + shareRecommendInfo.getContent());
                                        // Saves each image from its original path; entries whose
                                        // path is null or empty are skipped. The toast above
                                        // appears before these saves run.
                                        for (int i = 0; i < shareRecommendImgInfoList.size(); i++) {
                                            ShareRecommendImgInfo shareRecommendImgInfo = shareRecommendImgInfoList.get(i);
                                            String path = shareRecommendImgInfo.getPath();
                                            if (!TextUtils.isEmpty(path)) {
                                                ShareRecommendUtil.saveToGallery(activity, path);
                                            }
                                        }
                                        break;
                                    case WECHAT_CIRCLE:
                                        //微信朋友圈
                                        StatisticsHelper.getInstance().onEvent(activity, "xbtj_share_pyq");
                                        ClipboardUtil.copy(activity, "" + shareRecommendInfo.getContent());
                                        for (int i = 0; i < shareRecommendImgInfoList.size(); i++) {
                                            ShareRecommendImgInfo shareRecommendImgInfo = shareRecommendImgInfoList.get(i);
                                            String path = shareRecommendImgInfo.getPath();
                                            if (!TextUtils.isEmpty(path)) {
                                                ShareRecommendUtil.saveToGallery(activity, path);
                                            }
                                        }
                                        // With no images the method returns here, before
                                        // dialog.cancel() at the end, so the sheet stays open.
                                        // This check also guards the get(0) below.
                                        if (RowGrouper.isEmpty(shareRecommendImgInfoList)) {
                                            return;
                                        }
                                        String thumb_local_path = shareRecommendImgInfoList.get(0).getPath();
                                        List<String> mImageList = new ArrayList<>();
                                        mImageList.add(thumb_local_path);
                                        // The preference defaults to true, so the first moments
                                        // share shows ShareRecommendTipDialog. Only ticking its
                                        // box before confirming stores false, which sends later
                                        // shares to the toast-and-delay branch.
                                        if (PreferenceStore.getBoolean("user_share_recommend_tip", true)) {
                                            //第一次分享到朋友圈
                                            final ShareRecommendTipDialog shareRecommendTipDialog = new ShareRecommendTipDialog(activity);
                                            shareRecommendTipDialog.showMessage("分享到朋友圈");
                                            shareRecommendTipDialog.setConfirmButtonListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    shareRecommendTipDialog.dismiss();
                                                    if (shareRecommendTipDialog.isChecked()) {
                                                        PreferenceStore.putBoolean("user_share_recommend_tip", false);
                                                    }
                                                    // Passes code 1 with no image paths, the same call
                                                    // the delayed branch makes; the images were saved to
                                                    // the gallery above.
                                                    ShareUtil.shareToPlatform(activity, 1, "", new ArrayList<String>());
                                                }
                                            });
                                        } else {
                                            ToastUtil.showToast("图片已保存到相册，文案已复制，快去分享到微信朋友圈吧~");
                                            // Posts the hand-off 1 * 1000 = 1000 ms later on this
                                            // dialog's handler, so the toast appears about a
                                            // second before it.
                                            handler.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    ShareUtil.shareToPlatform(activity, 1, "", new ArrayList<String>());
                                                }
                                            }, 1 * 1000);
                                        }
                                        break;
                                    case WECHAT:
                                        //微信好友
                                        StatisticsHelper.getInstance().onEvent(activity, "xbtj_share_wx");
                                        ClipboardUtil.copy(activity, "" + shareRecommendInfo.getContent());
                                        // Each image with a non-empty path is copied into the
                                        // share cache under a derived name, and only the copy's
                                        // path is collected and shared.
                                        ArrayList<String> imagePathList = new ArrayList<>();
                                        for (int i = 0; i < shareRecommendImgInfoList.size(); i++) {
                                            ShareRecommendImgInfo shareRecommendImgInfo = shareRecommendImgInfoList.get(i);
                                            String path = shareRecommendImgInfo.getPath();
                                            if (!TextUtils.isEmpty(path)) {
                                                // The default name is built from num_iid plus the
                                                // image index, so images of one item get different
                                                // names. An image with is_share == 1 gets a name
                                                // from num_iid alone. Example: three images of one
                                                // item, one with is_share 1, give two index-based
                                                // names and one item-level name.
                                                String fileName = ShareRecommendUtil.getShareCacheDir() + ShareRecommendUtil.buildShareCommodityFileName(shareRecommendImgInfo.getNum_iid(), shareRecommendImgInfo.getIndex());
                                                if (shareRecommendImgInfo.getIs_share() == 1) {
                                                    fileName = ShareRecommendUtil.getShareCacheDir() + ShareRecommendUtil.buildShareRecommendFileName(shareRecommendImgInfo.getNum_iid());
                                                }
                                                FileUtil.copyFile(path, fileName);
                                                imagePathList.add(fileName);
                                            }
                                        }
                                        // Hands the cache copies to ShareUtil with code 0; the QQ
                                        // and Sina branches make the same call with codes 2 and 4.
                                        ShareUtil.shareToPlatform(activity, 0, "", imagePathList);
                                        break;
                                    case QQ:
                                        //qq好友
                                        StatisticsHelper.getInstance().onEvent(activity, "xbtj_share_qq");
                                        ClipboardUtil.copy(activity, "" + shareRecommendInfo.getContent());
                                        // Logs the incoming list here and the built path list
                                        // after the loop, both as JSON.
                                        LogUtils.log(tag,"shareRecommendImgInfoList:"+JsonUtil.toJson(shareRecommendImgInfoList));
                                        // Reuses the imagePathList declared in the WECHAT case. A
                                        // switch body is one scope, so the variable is reassigned
                                        // here, not declared again.
                                        imagePathList = new ArrayList<>();
                                        for (int i = 0; i < shareRecommendImgInfoList.size(); i++) {
                                            ShareRecommendImgInfo shareRecommendImgInfo = shareRecommendImgInfoList.get(i);
                                            String path = shareRecommendImgInfo.getPath();
                                            if (!TextUtils.isEmpty(path)) {
                                                String fileName = ShareRecommendUtil.getShareCacheDir() + ShareRecommendUtil.buildShareCommodityFileName(shareRecommendImgInfo.getNum_iid(), shareRecommendImgInfo.getIndex());
                                                if (shareRecommendImgInfo.getIs_share() == 1) {
                                                    fileName = ShareRecommendUtil.getShareCacheDir() + ShareRecommendUtil.buildShareRecommendFileName(shareRecommendImgInfo.getNum_iid());
                                                }
                                                FileUtil.copyFile(path, fileName);
                                                imagePathList.add(fileName);
                                            }
                                        }
                                        LogUtils.log(tag,"arrayList:"+JsonUtil.toJson(imagePathList));
                                        ShareUtil.shareToPlatform(activity, 2, "", imagePathList);
                                        break;
                                    case QZONE:
                                        //qq空间
                                        StatisticsHelper.getInstance().onEvent(activity, "xbtj_share_qqkj");
                                        ClipboardUtil.copy(activity, "" + shareRecommendInfo.getContent());
                                        imagePathList = new ArrayList<>();
                                        for (int i = 0; i < shareRecommendImgInfoList.size(); i++) {
                                            ShareRecommendImgInfo shareRecommendImgInfo = shareRecommendImgInfoList.get(i);
                                            String path = shareRecommendImgInfo.getPath();
                                            if (!TextUtils.isEmpty(path)) {
                                                String fileName = ShareRecommendUtil.getShareCacheDir() + ShareRecommendUtil.buildShareCommodityFileName(shareRecommendImgInfo.getNum_iid(), shareRecommendImgInfo.getIndex());
                                                if (shareRecommendImgInfo.getIs_share() == 1) {
                                                    fileName = ShareRecommendUtil.getShareCacheDir() + ShareRecommendUtil.buildShareRecommendFileName(shareRecommendImgInfo.getNum_iid());
                                                }
                                                FileUtil.copyFile(path, fileName);
                                                imagePathList.add(fileName);
                                            }
                                        }
                                        // Goes through the QQ helper, not ShareUtil; the helper is
                                        // non-null because this option exists only when
                                        // qZoneEnabled, which also creates it.
                                        qqShareHelper.shareImagesToQzone(imagePathList);
                                        break;
                                    case SINA:
                                        //新浪微博
                                        StatisticsHelper.getInstance().onEvent(activity, "xbtj_share_sina");
                                        ClipboardUtil.copy(activity, "" + shareRecommendInfo.getContent());
                                        imagePathList = new ArrayList<>();
                                        for (int i = 0; i < shareRecommendImgInfoList.size(); i++) {
                                            ShareRecommendImgInfo shareRecommendImgInfo = shareRecommendImgInfoList.get(i);
                                            String path = shareRecommendImgInfo.getPath();
                                            if (!TextUtils.isEmpty(path)) {
                                                String fileName = ShareRecommendUtil.getShareCacheDir() + ShareRecommendUtil.buildShareCommodityFileName(shareRecommendImgInfo.getNum_iid(), shareRecommendImgInfo.getIndex());
                                                if (shareRecommendImgInfo.getIs_share() == 1) {
                                                    fileName = ShareRecommendUtil.getShareCacheDir() + ShareRecommendUtil.buildShareRecommendFileName(shareRecommendImgInfo.getNum_iid());
                                                }
                                                FileUtil.copyFile(path, fileName);
                                                imagePathList.add(fileName);
                                            }
                                        }
                                        ShareUtil.shareToPlatform(activity, 4, "", imagePathList);
                                        break;
                                }
                                // Runs after every branch that reaches the end of the switch. Only
                                // the moments branch's empty-list return skips it.
                                dialog.cancel();
                            }
                        });
                    }
                });
                // Shown only after the listener is in place, so the first tap already sees the
                // current arguments.
                dialog.show();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Bound to the cancel button by ShareRecommendDialog_ViewBinding, which also debounces the
     * clicks.
     */
    @OnClick(R.id.share_dialog_cancel)
    public void cancel() {
        dialog.cancel();
    }

    /**
     * The stored type is the listener interface declared in ShareCommodityPosterDialog, not the
     * OnShareListener declared below.
     */
    public void setShareListener(ShareCommodityPosterDialog.OnShareListener shareListener) {
        this.shareListener = shareListener;
    }

    public interface OnShareListener {
        public void OnShare(String path);
    }
}
