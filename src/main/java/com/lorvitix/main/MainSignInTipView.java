/*
 * Shows a one-time tip view on the main screen and hides it when tapped. checkTip reads a stored
 * first_installation flag, which is true by default. While it is set, checkTip shows the tip,
 * starts its animation and clears the flag. Every later call hides the tip through closeTip
 * instead. initView shifts the view down by the status bar height when the bar is translucent, and
 * installs the tap-to-hide listener.
 */
package com.lorvitix.main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import app.util.PreferenceStore;

import com.lorvitix.widget.BaseLayout;
import com.lorvitix.R;

import app.util2.DeviceUtil;
import app.util2.StatusBarHelper;

/**
 * 理由：首页签到提示view
 */

public class MainSignInTipView extends BaseLayout {
    /**
     * Both fields are filled in by MainSignInTipView_ViewBinding and nulled again when it unbinds.
     */
    @BindView(R.id.main_sign_in_tip_layout)
    public RelativeLayout mainSignInTipLayout;
    @BindView(R.id.main_sign_in_tip_img)
    public ImageView mainSignInTipImg;

    public MainSignInTipView(Context context) {
        super(context);
    }

    public MainSignInTipView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MainSignInTipView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_main_sign_in_tip;
    }

    @Override
    public void initView(@Nullable AttributeSet attrs) {
        // Placed navbar_height down, it moves by the status bar above the navbar (not padded by it), so no see-through strip covers the navbar's search box
        if (StatusBarHelper.isTranslucent()) {
            setTranslationY(DeviceUtil.getStatusBarHeight());
        }
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the animation stops it once the view is hidden.
                setVisibility(GONE);
                mainSignInTipImg.clearAnimation();
            }
        });
    }

    public void checkTip() {
        // 仅在首次安装后显示一次
        if(PreferenceStore.getBoolean("first_installation",true)) {
            // The flag is cleared straight away, so any later call, even in the same run, takes
            // the closeTip path.
            PreferenceStore.putBoolean("first_installation",false);
            setVisibility(VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(getContext(),R.anim.index_tip);
            mainSignInTipImg.startAnimation(animation);
            return;
        }
        closeTip();
    }

    public void closeTip() {
        // Acts only when the view is visible, so calling it on an already hidden tip does nothing.
        if(getVisibility() == VISIBLE) {
            mainSignInTipImg.clearAnimation();
            setVisibility(GONE);
        }
    }
}
