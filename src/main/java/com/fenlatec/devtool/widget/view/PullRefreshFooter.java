package com.fenlatec.devtool.widget.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fenlatec.devtool.R;

/**
 * 上拉加载的尾部。状态：0 普通，1 松开加载，2 加载中，3 没有更多
 */
public class PullRefreshFooter extends LinearLayout {
    private final View contentView;
    private final ProgressBar progressBar;
    private final TextView hintText;

    public PullRefreshFooter(Context context) {
        super(context);
        // the inflated layout is the stretching content: its bottom margin grows on pull up
        contentView = LayoutInflater.from(context).inflate(R.layout.xlistview_footer, this, false);
        addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        progressBar = contentView.findViewById(R.id.xlistview_footer_progressbar);
        hintText = contentView.findViewById(R.id.xlistview_footer_hint_textview);
    }

    public void setState(int state) {
        progressBar.setVisibility(state == 2 ? View.VISIBLE : View.GONE);
        hintText.setVisibility(state == 2 ? View.GONE : View.VISIBLE);
        switch (state) {
            case 1:
                hintText.setText(R.string.xlistview_footer_hint_ready);
                break;
            case 3:
                hintText.setText(R.string.xlistview_footer_hint_nomoredata);
                break;
            case 2:
                break;
            default:
                hintText.setText(R.string.xlistview_footer_hint_normal);
                break;
        }
    }

    /** 显示自定义的没有更多文字 */
    public void setNoMoreShow(String text) {
        progressBar.setVisibility(View.GONE);
        hintText.setVisibility(View.VISIBLE);
        hintText.setText(text);
    }

    public void setBottomMargin(int height) {
        if (height < 0) return;
        LayoutParams lp = (LayoutParams) contentView.getLayoutParams();
        lp.bottomMargin = height;
        contentView.setLayoutParams(lp);
    }

    public int getBottomMargin() {
        return ((LayoutParams) contentView.getLayoutParams()).bottomMargin;
    }

    public void setProgressStyle(int resId) {
        progressBar.setIndeterminateDrawable(getResources().getDrawable(resId));
    }

    /** 隐藏尾部（高度为0） */
    public void hide() {
        LayoutParams lp = (LayoutParams) contentView.getLayoutParams();
        lp.height = 0;
        contentView.setLayoutParams(lp);
    }

    public void show() {
        LayoutParams lp = (LayoutParams) contentView.getLayoutParams();
        lp.height = LayoutParams.WRAP_CONTENT;
        contentView.setLayoutParams(lp);
    }
}
