/*
 * Custom navigation bar for the ranking screen. Its back button finishes the hosting activity.
 * setPercent switches the bar between two looks at the 0.5 threshold. At or below 0.5 it shows a
 * white back icon, no title and light status-bar text. Above 0.5 it shows a black back icon, the
 * title and dark status-bar text. The getContext() casts require the view to live in an Activity
 * context.
 */
package com.lorvitix.goods.rank;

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

public class GoodsRankNavBarView extends BaseLayout {

    @BindView(R.id.navbar_back)
    public ImageView navBarBack;

    @BindView(R.id.navbar_title_txt)
    public TextView navBarTitleTxt;

    public GoodsRankNavBarView(Context context) {
        super(context);
    }

    public GoodsRankNavBarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GoodsRankNavBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initView(@Nullable AttributeSet attrs) {
        // Back closes whatever Activity hosts this view, which is why the context must be an
        // Activity.
        navBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) getContext()).finish();
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.navbar_goods_rank;
    }

    public void setNavBarTitle(String title) {
        // Appending an empty string turns a null title into the text "null" rather than failing.
        navBarTitleTxt.setText(title + "");
    }

    public void setPercent(float percent) {
        // The threshold is strict, so exactly 0.5 still gives the white look. With topHeight at
        // 300dp, the switch happens just past 150dp of scroll.
        if (percent > 0.5) {
            // LIGHT_STATUS_BAR is set together with LAYOUT_FULLSCREEN, so content keeps drawing
            // under the status bar while its text turns dark.
            navBarBack.setImageResource(R.drawable.icon_back_black);
            navBarTitleTxt.setVisibility(VISIBLE);
            // 设置状态栏颜色黑字
            StatusBarHelper.setStatusBarDarkFont(((Activity) getContext()).getWindow());
            ((Activity) getContext()).getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else {
            // This branch drops LIGHT_STATUS_BAR but keeps LAYOUT_FULLSCREEN, which returns the
            // status-bar text to light. Both branches run on every scroll event, not only when the
            // look changes.
            navBarBack.setImageResource(R.drawable.icon_back_white);
            navBarTitleTxt.setVisibility(GONE);
            // 设置状态栏颜色白字
            StatusBarHelper.setStatusBarLightFont(((Activity) getContext()).getWindow());
            ((Activity) getContext()).getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }
}
