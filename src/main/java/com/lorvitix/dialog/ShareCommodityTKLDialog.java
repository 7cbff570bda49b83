/*
 * Builds a bottom sheet of platform tiles for sharing a text string, tkl, under a title, and sends
 * the text to the chosen platform. The constructor flags are read once in initView to pick the
 * tiles and create the matching helpers. show rejects empty text, attaches a click handler that
 * captures the text, sets the title and opens the sheet. Each tap shares through its helper,
 * reports a channel string to the optional listener and cancels the sheet.
 */
package com.lorvitix.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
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

import app.util.ToastUtil;

import com.lorvitix.R;
import com.lorvitix.adapter.ShareAdapter;
import com.lorvitix.entity.ShareOption;
import com.lorvitix.helper.QQShareHelper;
import com.lorvitix.helper.WXShareHelper;
import com.lorvitix.helper.WeiboShareHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享商品
 */

public class ShareCommodityTKLDialog {
    @BindView(R.id.share_dialog_skip)
    public TextView skipTxt;
    @BindView(R.id.share_dialog_grid_view)
    public GridView mGridView;
    @BindView(R.id.share_dialog_title)
    public TextView titleTxt;
    public final String tag = this.getClass().getSimpleName();
    public Activity activity;
    public Dialog dialog;
    public String shareContent;
    /**
     * The five visibility flags default to true and are read only in initView.
     */
    public boolean showQq = true;
    public boolean showQzone = true;
    public boolean showWeChat = true;
    public boolean showWeChatCircle = true;
    public boolean showSina = true;
    public QQShareHelper qqShareHelper;//qq分享辅助类
    public WXShareHelper weChatShareHelper;//微信分享辅助类
    public WeiboShareHelper sinaShareHelper;//新浪微博分享辅助类
    /**
     * Optional; every click case checks it for null before reporting.
     */
    public OnShareListener shareListener;
    public final List<ShareOption> shareOptions = new ArrayList<>();
    public Bitmap bitmap;

    public ShareCommodityTKLDialog(Activity activity) {
        initView(activity);
    }

    /**
     * Field initializers run before this body, so these flags replace the defaults before initView
     * builds the tiles.
     */
    public ShareCommodityTKLDialog(Activity activity, boolean showQq, boolean showQzone, boolean showWeChat, boolean showWeChatCircle, boolean showSina) {
        this.showQq = showQq;
        this.showQzone = showQzone;
        this.showWeChat = showWeChat;
        this.showWeChatCircle = showWeChatCircle;
        this.showSina = showSina;
        initView(activity);
    }

    /**
     * Same setup as the poster sheet but with no save tile: inflate and bind, a bottom-anchored
     * full-width dialog, then tiles filtered by the flags.
     */
    public final void initView(Activity activity) {
        View rootView = LayoutInflater.from(activity).inflate(R.layout.dialog_share_commodity, null);
        ButterKnife.bind(this, rootView);
        this.activity = activity;
        dialog = new Dialog(this.activity, R.style.BottomDialogStyle);
        dialog.setContentView(rootView);
        dialog.setCancelable(true);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        // Clearing keeps a repeated initView from adding the tiles twice.
        shareOptions.clear();
        //微信
        if (showWeChat || showWeChatCircle) {
            // A helper is created only for an enabled group, and each click case is reachable only
            // through a tile from that group, so the helper is non-null when it is used.
            weChatShareHelper = new WXShareHelper(this.activity);
            if (showWeChatCircle) {
                //朋友圈
                shareOptions.add(new ShareOption("朋友圈",
                        R.drawable.icon_weixinspace_share, ShareOption.ShareType.WECHAT_CIRCLE));
            }
            // Moments is added before WeChat friend, so it comes first in the grid.
            if (showWeChat) {
                //微信好友
                shareOptions.add(new ShareOption("微信",
                        R.drawable.icon_weixinfriend_share, ShareOption.ShareType.WECHAT));
            }
        }
        //QQ
        if (showQq || showQzone) {
            qqShareHelper = new QQShareHelper(this.activity);
            if (showQq) {
                shareOptions.add(new ShareOption("QQ好友",
                        R.drawable.icon_qqfriend_share, ShareOption.ShareType.QQ));
            }
            if (showQzone) {
                shareOptions.add(new ShareOption("QQ空间",
                        R.drawable.icon_qqspace_share, ShareOption.ShareType.QZONE));
            }
        }
        //新浪微博
        if (showSina) {
            sinaShareHelper = new WeiboShareHelper(this.activity);
            shareOptions.add(new ShareOption("新浪微博",
                    R.drawable.icon_sina_share, ShareOption.ShareType.SINA));
        }
        // The adapter and the click handler share this list, so a grid position is an index into
        // shareOptions.
        mGridView.setAdapter(new ShareAdapter(shareOptions));
    }

    /**
     * @param tkl   淘口令
     * @param title 标题
     */
    public void show(final String tkl, String title) {
        // Null or empty text shows a toast and returns; the sheet does not open and the click
        // handler is not replaced.
        if (TextUtils.isEmpty(tkl)) {
            ToastUtil.show("分享文案有误");
            return;
        }
        // A call while the sheet is showing is ignored, so the text and title from the earlier
        // call remain.
        if (!dialog.isShowing()) {
            mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    ShareOption shareOption = shareOptions.get(position);
                    switch (shareOption.getShareType()) {
                        case WECHAT:
                            //微信好友
                            weChatShareHelper.shareTextToSession(tkl);
                            if (shareListener != null) {
                                shareListener.OnShare("wx");
                            }
                            break;
                        case WECHAT_CIRCLE:
                            //微信朋友圈
                            weChatShareHelper.shareTextToTimeline(tkl);
                            if (shareListener != null) {
                                shareListener.OnShare("wx");
                            }
                            break;
                        case QQ:
                            //QQ分享
                            qqShareHelper.shareTextToFriend(activity, tkl);
                            if (shareListener != null) {
                                shareListener.OnShare("qq");
                            }
                            break;
                        case QZONE:
                            //QQ空间
                            qqShareHelper.shareSummaryToFriend(activity, tkl);
                            if (shareListener != null) {
                                shareListener.OnShare("qq");
                            }
                            break;
                        case SINA:
                            //微博
                            sinaShareHelper.shareText(tkl);
                            if (shareListener != null) {
                                shareListener.OnShare("xl");
                            }
                            break;
                        default:
                            break;
                    }
                    // Cancelling after any case, including one with no matching tile type, closes
                    // the sheet.
                    dialog.cancel();
                }
            });
            // String concatenation shows a null title as the text "null" instead of throwing.
            titleTxt.setText(title + "");
            dialog.show();
        }
    }

    /**
     * skipTxt is bound in initView, so this can be called any time after construction.
     */
    public void setSkipClickListener(View.OnClickListener skipClickListener) {
        this.skipTxt.setOnClickListener(skipClickListener);
    }

    /**
     * 取消
     */
    @OnClick(R.id.share_dialog_cancel)
    public void cancel() {
        dialog.cancel();
    }

    public void setOnShareListener(OnShareListener shareListener) {
        this.shareListener = shareListener;
    }

    /**
     * The channel argument is one of the strings passed in the click cases above.
     */
    public interface OnShareListener {
        void OnShare(String channel);
    }
}
