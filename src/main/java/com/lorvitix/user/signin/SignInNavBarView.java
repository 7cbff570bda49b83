/*
 * Custom navigation bar for the sign-in screen: it supplies its layout to BaseLayout, wires the
 * back and exchange buttons in initView, and setPercent switches it between a white and a dark
 * style from a value the caller passes. Every handler and setPercent cast the context to Activity,
 * so the view must be created with an Activity context.
 */
package com.lorvitix.user.signin;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.lorvitix.widget.BaseLayout;
import com.lorvitix.R;
import com.lorvitix.activity.IntegralShopActivity;
import com.lorvitix.enumerate.PermissionEntryEnum;
import com.lorvitix.helper.StatisticsHelper;
import com.lorvitix.helper.PermissionHelper;
import com.lorvitix.interfaces.OnGrantedPermissionListener;

import app.config2.AppConfig;

import app.util2.StatusBarHelper;

public class SignInNavBarView extends BaseLayout {
    /**
     * Filled and cleared by SignInNavBarView_ViewBinding; initView and setPercent assume they are
     * non-null.
     */
    @BindView(R.id.navbar_back)
    public ImageView navBarBack;
    @BindView(R.id.navbar_exchange_txt)
    public TextView navBarExchangeTxt;
    @BindView(R.id.navbar_title_txt)
    public TextView navBarTitleTxt;

    public SignInNavBarView(Context context) {
        super(context);
    }

    public SignInNavBarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SignInNavBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Layout resource whose ids must match the three BindView fields above.
     */
    @Override
    public int getLayoutId() {
        return R.layout.navbar_sign_in;
    }

    @Override
    public void initView(@Nullable AttributeSet attrs) {
        // Closes the hosting activity; the cast throws ClassCastException if the context is not an
        // Activity itself.
        navBarBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) getContext()).finish();
            }
        });

        navBarExchangeTxt.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Recorded before the permission flow, so the click is counted whether or not
                // permission is granted.
                StatisticsHelper.getInstance().onEvent("qiandao_duihuanzx");

                //权限设置
                PermissionHelper.getInstance().requestWithTip((Activity) getContext(), PermissionEntryEnum.TASK, new OnGrantedPermissionListener() {
                    @Override
                    public void onGrantedPermissionListener() {
                        // Clears the shared helper's listener once it has fired, so the helper no
                        // longer holds this callback, and through it this view.
                        PermissionHelper.getInstance().setListener(null);
                        // Set before the shop is started, so code that later reads
                        // AppConfig.requestCode sees this value.
                        AppConfig.requestCode = 1002;
                        IntegralShopActivity.start(getContext());
                    }
                });
            }
        });
    }

    /**
     * percent超过0.5时显示深色样式，否则显示白色样式
     *
     * @param percent
     */
    public void setPercent(float percent) {
        // The threshold is strict: 0.5 gives the white style and 0.51 the dark one.
        if (percent > 0.5) {
            navBarBack.setImageResource(R.mipmap.navbar_back);
            navBarTitleTxt.setVisibility(View.VISIBLE);
            navBarExchangeTxt.setTextColor(Color.parseColor("#333333"));
            //设置状态栏为白底黑字
            StatusBarHelper.setStatusBarDarkText(((Activity) getContext()).getWindow());
            ((Activity) getContext()).getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            // setSystemUiVisibility replaces every flag, so in this branch LIGHT_STATUS_BAR from
            // the dark style is dropped and only the full-screen layout flag remains, keeping
            // content drawn under the status bar.
            navBarBack.setImageResource(R.mipmap.navbar_back_white);
            navBarTitleTxt.setVisibility(View.GONE);
            navBarExchangeTxt.setTextColor(Color.parseColor("#ffffff"));
            //设置状态栏为全屏布局
            StatusBarHelper.setStatusBarLightText(((Activity) getContext()).getWindow());
            ((Activity) getContext()).getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }
}
