/*
 * Tab-bar item with an icon, a title and a message badge, styled from XML attributes. initView
 * reads the normal and selected icon ids and the title, loads the badge animation, and applies the
 * unselected look through reset. setSelected swaps the icon and text colour, and on selection
 * plays a short scale bounce on the icon. showMsg shows or hides the badge with its animation.
 */
package com.base.widget;

import com.lorvitix.widget.BaseLayout;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.base.R;
import com.base.bean.TabBean;

/**
 * @Describe: tab 栏
 */

public class TabView extends BaseLayout<TabBean> {

    @BindView(R.id.tab_img)
    public ImageView tabImg;

    @BindView(R.id.tab_txt)
    public TextView tabTxt;

    @BindView(R.id.tab_msg_layout)
    public ViewGroup tabMsgLayout;

    /**
     * 0 means no icon was given. reset and setSelected only set an image when the id is above 0,
     * otherwise keeping the current one.
     */
    @DrawableRes
    private int mImgResId;

    @DrawableRes
    private int mImgSelectResId;

    private Animation animation;

    private String mTitle;

    /**
     * Created during construction, so posts go to the constructing thread's looper.
     */
    private final Handler handler = new Handler();

    public TabView(Context context) {
        super(context);
    }

    private void reset() {
        if (mImgResId > 0) {
            this.tabImg.setImageResource(this.mImgResId);
        }
        // A missing tab_title leaves the label empty.
        this.tabTxt.setText(this.mTitle == null ? "" : this.mTitle);
    }


    @Override
    public void setData(TabBean tabBean) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.view_tab;
    }

    @Override
    public void initView(@Nullable AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.TabView, 0, 0);
        if (a.hasValue(R.styleable.TabView_tab_img)) {
            this.mImgResId = a.getResourceId(R.styleable.TabView_tab_img, 0);
        }

        if (a.hasValue(R.styleable.TabView_tab_img_select)) {
            this.mImgSelectResId = a.getResourceId(R.styleable.TabView_tab_img_select, 0);
        }
        this.mTitle = a.getString(R.styleable.TabView_tab_title);


        // Loaded once and reused by every showMsg(true) call, so initView must run before showMsg.
        animation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_msg);
        a.recycle();
        reset();
    }


    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // Runs on every call with true, so selecting an already selected tab replays the bounce.
        if (selected) {
            if (mImgSelectResId > 0)
                tabImg.setImageResource(mImgSelectResId);
            tabTxt.setTextColor(getResources().getColor(R.color.color_btn));
            showSelected();
        } else {
            if (mImgResId > 0)
                tabImg.setImageResource(mImgResId);
            // Unselected text uses a fixed grey, not a resource colour.
            tabTxt.setTextColor(Color.parseColor("#666666"));
        }

    }

    public void showMsg(boolean show) {
        if (show) {
            tabMsgLayout.setVisibility(VISIBLE);
            tabMsgLayout.startAnimation(animation);

        } else {
            tabMsgLayout.setVisibility(GONE);
            // Cancels the badge animation so a hidden badge stops animating.
            tabMsgLayout.clearAnimation();
        }
    }

    public TabView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TabView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void showSelected() {
        // Posting starts the animator on a later pass of the handler's queue, after setSelected
        // has returned.
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The three values split 400 ms into two equal halves with linear timing. The
                // scale grows from 0.7 to 1.15 by 200 ms, then settles at 1.0. At 100 ms the value
                // is 0.925.
                ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.7f, 1.15f, 1.f);
                valueAnimator.setDuration(400);
                valueAnimator.setInterpolator(new LinearInterpolator());
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        // Frames are skipped once the context is an Activity that is finishing.
                        if (getContext() != null && !(getContext() instanceof Activity
                                && ((Activity) getContext()).isFinishing())) {
                            float value = (float) animation.getAnimatedValue();
                            tabImg.setScaleY(value);
                            tabImg.setScaleX(value);
                        }

                    }
                });
                valueAnimator.start();
            }

        });
    }
}
