/*
 * Navigation bar over the channel goods header. It switches between a see-through look and a solid
 * look as the page scrolls. ChannelGoodsScrollBehavior feeds setPercent with a 0..1 scroll
 * fraction. Above 0.5 the bar shows a black back icon and the title; otherwise it shows a white
 * icon and no title. For type 0 it also switches the status bar between light and dark. setPercent
 * also records whether the header has reached the bar (isTabTop) and passes the fraction on to an
 * optional listener. The back button finishes the host, so the view's context must be an Activity.
 */
package com.lorvitix.goods.channel.goods;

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

import app.util2.DensityUtil;
import app.util2.DeviceUtil;
import app.util2.StatusBarHelper;

public class ChannelGoodsNavBarView extends BaseLayout {
    @BindView(R.id.navbar_back)
    public ImageView navBarBack;
    @BindView(R.id.navbar_title_txt)
    public TextView navBarTitleTxt;

    /**
     * Defaults to 0, and only type 0 changes the status bar.
     */
    private int type;
    private OnPercentListener onPercentListener;
    /**
     * True once the tracked header's Y is at or above the bottom of the status bar plus navbar.
     */
    private boolean tabTop = false;

    public ChannelGoodsNavBarView(Context context) {
        super(context);
    }

    public ChannelGoodsNavBarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ChannelGoodsNavBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.navbar_channel_goods;
    }

    @Override
    public void initView(@Nullable AttributeSet attrs) {
        navBarBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ((Activity) (getContext())).finish();
            }
        });
    }

    /**
     * Percent is clamped below at 0 only. tabTop compares headY with the navbar height plus the
     * status bar height; with values of 132px and 72px, tabTop is true for any headY ≤ 204.
     */
    public void setPercent(float percent, float scrollDistance, final float headY) {
        // percent小于0时按0处理
        if (percent < 0) {
            percent = 0;
        }
        setPercentInner(percent);
        //设置tabtop标识
        tabTop = (headY <= (int) getResources().getDimension(R.dimen.navbar_height) + DeviceUtil.getStatusBarHeight());
        int dpToPx = DensityUtil.dpToPx(44f);
        if (onPercentListener != null) {
            onPercentListener.onPercentListener(percent);
        }
    }

    public void setPercentInner(float percent) {
        // The check is strictly greater than 0.5, so exactly 0.5 still gives the white, title-less
        // look.
        if (percent > 0.5) {
            navBarBack.setImageResource(R.drawable.icon_back_black);
            navBarTitleTxt.setVisibility(View.VISIBLE);
            if (type == 0) {
                // Sets light mode through the helper, then sets the system UI flags directly.
                // LAYOUT_FULLSCREEN keeps content drawn under the status bar, and LIGHT_STATUS_BAR
                // gives dark status icons on the now solid bar.
                StatusBarHelper.setStatusBarLightMode(((Activity) getContext()).getWindow());
                ((Activity) getContext()).getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        } else {
            navBarBack.setImageResource(R.drawable.icon_back_white);
            navBarTitleTxt.setVisibility(View.GONE);
            if (type == 0) {
                // Dark mode drops LIGHT_STATUS_BAR, so the icons turn light over the header image.
                StatusBarHelper.setStatusBarDarkMode(((Activity) getContext()).getWindow());
                ((Activity) getContext()).getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        }
    }

    public boolean isTabTop() {
        return tabTop;
    }

    public void setNavBarTitle(String catname) {
        navBarTitleTxt.setText("" + catname);
    }

    public void setOnPercentListener(OnPercentListener onPercentListener) {
        this.onPercentListener = onPercentListener;
    }

    public interface OnPercentListener {
        void onPercentListener(float percent);
    }

    public void setType(int type) {
        this.type = type;
    }
}
