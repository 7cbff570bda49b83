/*
 * Handles the response to the loadFreeOrder2 request started by a comment-copy tap: finishing
 * makes the copy row clickable again, and success hands off to the adapter's comment-link request.
 */
package com.lorvitix.adapter;

import com.lorvitix.common.bean.PddAuthBean;
import com.lorvitix.common.interfaces.OnRespListener;

public class ShareCommentAuthListener extends OnRespListener<PddAuthBean> {
    public final ShareCommentCopyListener copyListener;

    public ShareCommentAuthListener(ShareCommentCopyListener copyListener) {
        this.copyListener = copyListener;
    }

    @Override
    public void onFinish() {
        super.onFinish();
        copyListener.holder.shareRecommendCommentCopyLayout.setClickable(true);
    }

    @Override
    public void onSuccess(PddAuthBean bean) {
        // Keeps repeat taps out while reqAction runs; reqAction's callbacks make the row clickable
        // again.
        copyListener.holder.shareRecommendCommentCopyLayout.setClickable(false);
        copyListener.adapter.reqAction(copyListener.info, copyListener.holder);
    }
}
