/*
 * Handles taps on a recommendation's comment-copy row. Items whose type is not 1, or that already
 * hold a comment_tkl, copy the comment text straight to the clipboard. Otherwise the user is sent
 * to log in, told to bind when platform type 0 has isRidBound false, or the row is disabled while
 * the adapter fetches the comment link. Platform type 2 first goes through loadFreeOrder2 and
 * ShareCommentAuthListener.
 */
package com.lorvitix.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import app.util.ClipboardUtil;
import app.util.ShareCommodityUtil;
import app.util.ToastUtil;
import app.util.UserUtil;

import com.lorvitix.activity.LoginActivity;
import com.lorvitix.entity.ShareRecommendInfo;
import com.lorvitix.helper.ReqHelper;

public class ShareCommentCopyListener implements View.OnClickListener {
    public final ShareRecommendAdapter adapter;
    public final ShareRecommendAdapter.ViewHolder holder;
    public final ShareRecommendInfo info;
    public final int type;

    public ShareCommentCopyListener(ShareRecommendAdapter adapter, int type, ShareRecommendInfo info, ShareRecommendAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.type = type;
        this.info = info;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Only type 1 items can need a fetched link; every other type copies whatever getComment
        // returns.
        if (type != 1) {
            ToastUtil.showToast("评论复制成功");
            ClipboardUtil.copyText(adapter.mContext, "" + adapter.getComment(info));
            return;
        }
        if (TextUtils.isEmpty(info.getComment_tkl())) {
            if (!UserUtil.hasToken()) {
                LoginActivity.start(adapter.mContext, 1001);
            } else {
                if (info.getPlatform_type() == 0 && !UserUtil.isRidBound()) {
                    ShareCommodityUtil.bindForToast(adapter.mContext);
                } else {
                    // Disabling here stops double taps; reqAction and ShareCommentAuthListener
                    // turn the row back on.
                    holder.shareRecommendCommentCopyLayout.setClickable(false);
                    if (info.getPlatform_type() == 2) {
                        ReqHelper.getInstance().loadFreeOrder2((Activity) adapter.getContext(), new ShareCommentAuthListener(this));
                    } else {
                        adapter.reqAction(info, holder);
                    }
                }
            }
        } else {
            ToastUtil.showToast("评论复制成功");
            ClipboardUtil.copyText(adapter.mContext, "" + adapter.getComment(info));
        }
    }
}
