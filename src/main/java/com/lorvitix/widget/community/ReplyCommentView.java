/*
 * Shows one reply line as colored rich text: the replier's name, the word 回复 (reply), the name
 * replied to, and a full-width colon before the content. The line is built as an HTML string and
 * rendered with Html.fromHtml.
 */
package com.lorvitix.widget.community;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvitix.R;

public class ReplyCommentView extends LinearLayout {

    @BindView(R.id.comment_txt)
    TextView commentTxt;

    private Context context;

    private void init(Context context) {
        this.context = context;
        // The layout is inflated without a parent and then added as a child, so ButterKnife binds
        // against that child view rather than against this layout.
        View view = inflate(context, R.layout.view_replycomment, null);
        ButterKnife.bind(this, view);
        addView(view);
    }

    public ReplyCommentView(Context context) {
        super(context);
        init(context);
    }

    public ReplyCommentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ReplyCommentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void setReplyComment(String userName, String postUserName, String content){
        // Names get the color #518cb9 and the connecting text #333333. The arguments are inserted
        // into the markup as given, so a null one appears as null.
        String commentHtml = "<span><font color=\"#518cb9\">" + userName + "</span>" +
                "<span><font color=\"#333333\">回复</span>" +
                "<span><font color=\"#518cb9\">" + postUserName + "</span>" +
                "<span><font color=\"#333333\">：" + content + "</span>";
        commentTxt.setText(Html.fromHtml(commentHtml));
    }
}
