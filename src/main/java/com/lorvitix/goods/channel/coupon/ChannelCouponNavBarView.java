/*
 * Draws the coupon screen's nav bar: a back button that finishes the hosting activity, and a
 * title. setPercent switches the bar between a clear style and a solid style.
 * ChannelCouponActivity calls setPercent on every scroll and sets the title from the header data.
 * Every method that reaches the window casts getContext to Activity, so the view must be inflated
 * with an Activity context.
 */
package com.lorvitix.goods.channel.coupon;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.lorvitix.widget.BaseLayout;
import com.lorvitix.R;

import app.util2.StatusBarHelper;

/**
 * Extends the raw BaseLayout because the bar binds no data object.
 */
public class ChannelCouponNavBarView
        extends BaseLayout {

    @BindView(R.id.navbar_back)
    public ImageView navBarBack;

    @BindView(R.id.navbar_title_txt)
    public TextView navBarTitleTxt;

    public ChannelCouponNavBarView(Context context) {
        super(context);
    }

    public ChannelCouponNavBarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ChannelCouponNavBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.navbar_channel_coupon;
    }

    @Override
    public void initView(@Nullable AttributeSet attrs) {
        // The back button closes the hosting activity directly, without any other navigation.
        navBarBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) getContext()).finish();
            }
        });
    }

    public void setNavBarTitle(String title) {
        // Appending an empty string turns any title into text, so a null title shows as the word
        // null.
        navBarTitleTxt.setText(title + "");
    }

    public void setPercent(float percent) {
        // The bar switches at the midpoint of the fade. At exactly 0.5 it still takes the
        // white-icon branch, with the title hidden and the status bar in dark mode. Above 0.5 the
        // back icon turns black, the title appears and the status bar switches to light mode.
        if (percent > 0.5f) {
            navBarBack.setImageResource(R.drawable.icon_back_black);
            navBarTitleTxt.setVisibility(VISIBLE);
            StatusBarHelper.setLightMode(((Activity) getContext()).getWindow());
            ((Activity) getContext()).getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else {
            // setSystemUiVisibility replaces the whole flag set. Both branches therefore pass
            // LAYOUT_FULLSCREEN, so content stays drawn under the status bar, and only
            // LIGHT_STATUS_BAR is toggled.
            navBarBack.setImageResource(R.drawable.icon_back_white);
            navBarTitleTxt.setVisibility(GONE);
            StatusBarHelper.setDarkMode(((Activity) getContext()).getWindow());
            ((Activity) getContext()).getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }
}
