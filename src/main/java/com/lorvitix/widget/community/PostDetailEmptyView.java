/*
 * Placeholder for the post detail page when there are no replies: a container holding a message
 * text. Each constructor inflates the layout into this view, binds both fields and sets the
 * container to two fifths of the screen height; setHeight overrides that later and isShow toggles
 * the container.
 */
package com.lorvitix.widget.community;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.CommonUtil;

import com.lorvitix.R;

/**
 * 帖子详情页缺省布局
 */
public class PostDetailEmptyView extends FrameLayout {

    @BindView(R.id.post_detail_empty_view)
    public RelativeLayout mView;
    @BindView(R.id.post_detail_empty_text)
    public TextView mNoReplyText;

    public PostDetailEmptyView(Context context) {
        super(context);
        init();
    }

    private void init() {
        View view = inflate(getContext(), R.layout.view_post_detail_empty, this);
        ButterKnife.bind(this, view);
        // On a 2000-pixel-tall screen this gives 2000 * 2 / 5 = 800; multiplying first keeps
        // integer division from turning 2/5 into zero.
        mView.getLayoutParams().height = CommonUtil.getScreenHeight() * 2 / 5;
    }

    public void setMsg(String msg) {
        mNoReplyText.setText(msg);
    }

    /**
     * resId is a string resource, passed to TextView.setText(int).
     */
    public void setMsg(int resId) {
        mNoReplyText.setText(resId);
    }

    public PostDetailEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PostDetailEmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void isShow(boolean isShow) {
        // GONE removes the container from layout instead of leaving blank space.
        mView.setVisibility(isShow ? VISIBLE : GONE);
    }

    public void setHeight(int height) {
        // requestLayout makes the new height take effect on an already laid-out view, unlike the
        // assignment in init, which runs before the first layout.
        mView.getLayoutParams().height = height;
        mView.requestLayout();
    }

}
