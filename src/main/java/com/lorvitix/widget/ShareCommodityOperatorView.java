/*
 * Grid of five share targets for one or more image paths. initView builds the fixed ShareOption
 * list and hands it to the grid adapter; getClickShareOption and clickListener both take a grid
 * position that indexes that same list. clickListener logs an analytics event, then shares a
 * single path through the QQ, Weibo or WeChat helper, or several paths through ShareUtil. For
 * WeChat Moments it adds a one-off tip dialog or a delayed share. Each helper is created on first
 * use and kept for the view's lifetime.
 */
package com.lorvitix.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import app.util.PreferenceStore;
import app.util.RowGrouper;
import app.util.ShareUtil;
import app.util.ToastUtil;

import com.lorvitix.R;
import com.lorvitix.adapter.ShareCommodityOperatorAdapter;
import com.lorvitix.dialog.ShareCommodityPosterMoreTipDialog;
import com.lorvitix.entity.ShareOption;
import com.lorvitix.helper.QQShareHelper;
import com.lorvitix.helper.StatisticsHelper;
import com.lorvitix.helper.WXShareHelper;
import com.lorvitix.helper.WeiboShareHelper;

import java.util.ArrayList;
import java.util.List;

public class ShareCommodityOperatorView extends com.lorvitix.widget.BaseLayout<List<String>> {
    private QQShareHelper mQQHelper;
    private WeiboShareHelper mSinaHelper;
    /**
     * The order of this list fixes the grid positions: WeChat friends, Moments, QQ friends, Qzone,
     * Weibo.
     */
    private List<ShareOption> mItems;
    private WXShareHelper mWXHelper;
    /**
     * The handler is bound to the constructing thread's Looper and is used only to delay the
     * Moments share.
     */
    private final android.os.Handler handler = new Handler();
    @BindView(R.id.share_commodity_operator_grid_view)
    public GridView shareCommodityOperatorGridView;

    public ShareCommodityOperatorView(Context context) {
        super(context);
    }

    public ShareCommodityOperatorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ShareCommodityOperatorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_share_commodity_operator;
    }

    @Override
    public void initView(@Nullable AttributeSet attrs) {
        mItems = new ArrayList<>(5);
        mItems.add(new ShareOption("微信好友", R.drawable.icon_weixinfriend_share, ShareOption.ShareType.WECHAT));
        mItems.add(new ShareOption("朋友圈", R.drawable.icon_weixinspace_share, ShareOption.ShareType.WECHAT_CIRCLE));
        mItems.add(new ShareOption("QQ好友", R.drawable.icon_qqfriend_share, ShareOption.ShareType.QQ));
        mItems.add(new ShareOption("QQ空间", R.drawable.icon_qqspace_share, ShareOption.ShareType.QZONE));
        mItems.add(new ShareOption("新浪微博", R.drawable.icon_sina_share, ShareOption.ShareType.SINA));
        shareCommodityOperatorGridView.setAdapter(new ShareCommodityOperatorAdapter(mItems));
    }

    public GridView getShareCommodityOperatorGridView() {
        return shareCommodityOperatorGridView;
    }


    public ShareOption getClickShareOption(int position) {
        // Returns null before initView has built the list, or when position is at or past its end.
        if (mItems != null && mItems.size() > position) {
            return mItems.get(position);
        }
        return null;
    }

    /**
     * position must be a valid index into mItems and data must be non-null. A single path goes to
     * the platform helper; zero or several paths take the multi-image branch.
     */
    public void clickListener(int position, List<String> data) {
        ShareOption shareOption = mItems.get(position);
        switch (shareOption.getShareType()) {
            case QQ:
                if (data.size() == 1) {
                    StatisticsHelper.getInstance().onEvent(getContext(), "share_fxhb_qqhy");
                    getQQShareHelper().shareImageToFriend(data.get(0));
                } else {
                    StatisticsHelper.getInstance().onEvent(getContext(), "xbtj_share_qq");
                    ShareUtil.shareToPlatform(getContext(), 2, "", data);
                }
                break;
            case QZONE:
                if (data.size() == 1) {
                    StatisticsHelper.getInstance().onEvent(getContext(), "share_fxhb_qqkj");
                    getQQShareHelper().shareImageToQzone(data.get(0));
                } else {
                    StatisticsHelper.getInstance().onEvent(getContext(), "xbtj_share_qqkj");
                    // The cast requires data to be an ArrayList; any other List type throws
                    // ClassCastException.
                    getQQShareHelper().shareImagesToQzone((ArrayList<String>) data);
                }
                break;
            case SINA:
                if (data.size() == 1) {
                    StatisticsHelper.getInstance().onEvent(getContext(), "share_fxhb_sina");
                    // decodeFile returns null when the file can't be read or decoded, and that
                    // null is passed on to the helper.
                    Bitmap bitmap = BitmapFactory.decodeFile(data.get(0));
                    getSinaShareHelper().shareImage(bitmap);
                } else {
                    StatisticsHelper.getInstance().onEvent(getContext(), "xbtj_share_sina");
                    ShareUtil.shareToPlatform(getContext(), 4, "", data);
                }
                break;
            case WECHAT:
                if (data.size() == 1) {
                    StatisticsHelper.getInstance().onEvent(getContext(), "share_fxhb_wx");
                    Bitmap bitmap = BitmapFactory.decodeFile(data.get(0));
                    getWXShareHelper().shareImageToSession(bitmap);
                } else {
                    StatisticsHelper.getInstance().onEvent(getContext(), "xbtj_share_wx");
                    ShareUtil.shareToPlatform(getContext(), 0, "", data);
                }
                break;
            case WECHAT_CIRCLE:
                if (data.size() == 1) {
                    StatisticsHelper.getInstance().onEvent(getContext(), "share_fxhb_py");
                    Bitmap bitmap = BitmapFactory.decodeFile(data.get(0));
                    getWXShareHelper().shareImageToTimeline(bitmap);
                } else {
                    StatisticsHelper.getInstance().onEvent(getContext(), "xbtj_share_pyq");
                    if (RowGrouper.isEmpty(data)) {
                        return;
                    }
                    // The flag starts true and is cleared only when the user confirms the dialog
                    // with its box checked, so the dialog reappears until then.
                    boolean userShareCommodityTip = PreferenceStore.getBoolean("user_share_commodity_tip", true);
                    //用户第一次才提示
                    if (userShareCommodityTip) {

                        final ShareCommodityPosterMoreTipDialog tipDialog = new ShareCommodityPosterMoreTipDialog(getContext());
                        tipDialog.showMessage("分享到朋友圈");
                        tipDialog.setConfirmButtonListener(new OnClickListener() {
                            @Override
                            public void onClick(final View v) {
                                tipDialog.dismiss();
                                if (tipDialog.isChecked()) {
                                    PreferenceStore.putBoolean("user_share_commodity_tip", false);
                                }
                                ShareUtil.shareToPlatform(getContext(), 1, "", new ArrayList<>());

                            }
                        });
                    } else {

                        // Once the tip is turned off, a toast is shown and the share follows 1000
                        // ms later through the handler.
                        ToastUtil.showToast("图片已保存到相册，快去分享到微信朋友圈吧~");
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ShareUtil.shareToPlatform(getContext(), 1, "", new ArrayList<>());

                            }
                        }, 1000);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Created lazily; the cast needs the view's context to be an Activity and throws
     * ClassCastException otherwise.
     */
    public QQShareHelper getQQShareHelper() {
        if (mQQHelper == null) {
            mQQHelper = new QQShareHelper((Activity) getContext());
        }
        return mQQHelper;
    }

    /**
     * Same lazy creation and Activity requirement as getQQShareHelper.
     */
    public WeiboShareHelper getSinaShareHelper() {
        if (mSinaHelper == null) {
            mSinaHelper = new WeiboShareHelper((Activity) getContext());
        }
        return mSinaHelper;
    }

    /**
     * Same lazy creation and Activity requirement as getQQShareHelper.
     */
    public WXShareHelper getWXShareHelper() {
        if (mWXHelper == null) {
            mWXHelper = new WXShareHelper((Activity) getContext());
        }
        return mWXHelper;
    }

}
