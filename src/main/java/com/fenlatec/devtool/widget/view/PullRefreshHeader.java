package com.fenlatec.devtool.widget.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fenlatec.devtool.R;

/**
 * 下拉刷新的头部。状态：0 普通，1 松开刷新，2 刷新中
 */
public class PullRefreshHeader extends LinearLayout {
    private final View container;
    private final ImageView arrowImg;
    private final ProgressBar progressBar;
    private final TextView hintText;
    private final Animation rotateUp;
    private final Animation rotateDown;
    private int state = 0;

    public PullRefreshHeader(Context context) {
        super(context);
        // 初始高度为0，拉动时改变容器高度
        container = LayoutInflater.from(context).inflate(R.layout.xlistview_header, this, false);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        setGravity(android.view.Gravity.BOTTOM);
        arrowImg = container.findViewById(R.id.xlistview_header_arrow);
        progressBar = container.findViewById(R.id.xlistview_header_progressbar);
        hintText = container.findViewById(R.id.xlistview_header_hint_textview);
        rotateUp = new RotateAnimation(0, -180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateUp.setDuration(180);
        rotateUp.setFillAfter(true);
        rotateDown = new RotateAnimation(-180, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateDown.setDuration(180);
        rotateDown.setFillAfter(true);
    }

    public void setState(int state) {
        if (state == this.state) return;
        if (state == 2) {
            arrowImg.clearAnimation();
            arrowImg.setVisibility(View.INVISIBLE);
            progressBar.setVisibility(View.VISIBLE);
        } else {
            arrowImg.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.INVISIBLE);
        }
        switch (state) {
            case 1:
                arrowImg.clearAnimation();
                arrowImg.startAnimation(rotateUp);
                hintText.setText(R.string.xlistview_header_hint_ready);
                break;
            case 2:
                hintText.setText(R.string.xlistview_header_hint_loading);
                break;
            default:
                if (this.state == 1) {
                    arrowImg.startAnimation(rotateDown);
                } else {
                    arrowImg.clearAnimation();
                }
                hintText.setText(R.string.xlistview_header_hint_normal);
                break;
        }
        this.state = state;
    }

    public void setVisiableHeight(int height) {
        if (height < 0) height = 0;
        LayoutParams lp = (LayoutParams) container.getLayoutParams();
        lp.height = height;
        container.setLayoutParams(lp);
    }

    public int getVisiableHeight() {
        return container.getLayoutParams().height;
    }

    /** 箭头图片 */
    public void setArrowImgStyle(int resId) {
        arrowImg.setImageResource(resId);
    }

    /** 进度条样式（drawable） */
    public void setProgressStyle(int resId) {
        progressBar.setIndeterminateDrawable(getResources().getDrawable(resId));
    }
}
