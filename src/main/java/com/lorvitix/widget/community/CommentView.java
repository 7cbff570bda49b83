/*
 * Shows a reply count in one text view, or a fixed reply label when there is no count. Each
 * constructor inflates the comment layout, binds commentTxt through ButterKnife, then adds the
 * inflated tree as a child, so setComment can be used once construction returns.
 */
package com.lorvitix.widget.community;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvitix.R;

public class CommentView extends LinearLayout {
    @BindView(R.id.comment_txt)
    public TextView commentTxt;

    public CommentView(Context context) {
        super(context);
        init(context);
    }

    public CommentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CommentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(final Context context) {
        // With a null root the layout's own root comes back unattached, which is why it is added
        // with addView after binding.
        View view = inflate(context, R.layout.view_comment, null);
        ButterKnife.bind(this, view);
        addView(view);
    }

    public void setComment(String comment) {

        // TextUtils.isEmpty treats null as empty too, so a null count also reaches the label
        // branch instead of being passed to setText.
        if (TextUtils.isEmpty(comment) || "0".equals(comment))
            commentTxt.setText("回帖");// 评论数为空或为0时显示回帖
        else
            commentTxt.setText(comment);
    }
}
