/*
 * Shows a like icon with a count, inflated from view_star and bound into the three fields before
 * being added to this layout. setStar draws a plain style that hides the liked state from users
 * without a token. setStarABg draws a bordered 25dp-high button that always reflects pressStatus.
 * Either style can play the like animation when anim is true and the state is "1".
 */
package com.lorvitix.widget.community;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util2.DensityUtil;
import app.util.UserUtil;

import com.lorvitix.R;

// 点赞view
public class StarView extends LinearLayout{

    private Context context;

    @BindView(R.id.star_img)
    public ImageView starImg; // 点赞视图
    @BindView(R.id.star_txt)
    public TextView starTxt; // 点赞文字
    @BindView(R.id.container_layout)
    public LinearLayout containerLayout; // 父容器
    private int width, height; // 文字最小宽度，带背景按钮时的高度

    public StarView(Context context) {
        super(context);
        init(context);
    }

    public StarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public StarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context){
        this.context = context;
        View view = View.inflate(context, R.layout.view_star, null);
        ButterKnife.bind(this, view);
        // Both sizes are converted from dp once here and reused by the two styles on every call.
        height = DensityUtil.dp2px(25.0F);
        width = DensityUtil.dp2px(20.0F);
        addView(view);
    }

    /**
     * 设置文字和背景，不带激活动画
     */
    public void setStar(String count, String pressStatus){
        setStar(count, pressStatus, false);
    }

    /**
     * 设置文字和背景，带背景的按钮
     */
    public void setStarABg(String count, String pressStatus){
        setStarABg(count, pressStatus, false);
    }

    /**
     * 设置文字和背景
     */
    public void setStar(String count, String pressStatus, boolean anim){
        // Resets only the minimum width and the background; the gray color and 25dp height set by
        // setStarABg stay if that style was applied earlier.
        starTxt.setMinWidth(width);
        containerLayout.setBackgroundDrawable(null);

        /* 设置文字 */
        if (TextUtils.isEmpty(count)|| "0".equals(count)){
            starTxt.setText("赞");
        }else {
            starTxt.setText(count);
        }

        /* 设置背景 */
        if (!UserUtil.hasToken()){
            starImg.setImageResource(R.drawable.star_normal);
            return;
        }

        if ("1".equals(pressStatus)){
            starImg.setImageResource(R.drawable.star_pressed);
            if (anim){
                // setAnimation schedules the loaded animation to start when the image is next
                // drawn, rather than starting it at once.
                Animation animation = AnimationUtils.loadAnimation(context, R.anim.community_star);
                starImg.setAnimation(animation);
            }
        }else {
            starImg.setImageResource(R.drawable.star_normal);
        }
    }

    /**
     * 设置文字和背景 带背景的按钮
     */
    public void setStarABg(String count, String pressStatus, boolean anim){
        starTxt.setTextColor(Color.parseColor("#666666"));
        // The height is written straight into the existing layout params, so it takes effect on
        // the next layout pass.
        containerLayout.getLayoutParams().height = height;
        containerLayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.btn_white_style));
        starTxt.setMinWidth(0);

        /* 设置文字 */
        if (TextUtils.isEmpty(count)|| "0".equals(count)){
            starTxt.setText("赞");
        }else {
            starTxt.setText(count);
        }

        /* 设置背景 */
        if ("1".equals(pressStatus)){
            starImg.setImageResource(R.drawable.star_pressed);
            if (anim){
                Animation animation = AnimationUtils.loadAnimation(context, R.anim.community_star);
                starImg.setAnimation(animation);
            }
        }else {
            starImg.setImageResource(R.drawable.star_normal);
        }
    }

    public LinearLayout getContainerLayout() {
        return containerLayout;
    }
}
