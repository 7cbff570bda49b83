/*
 * Red packet banner that shows or hides itself as a whole, based on the stored
 * index_redpackage_click flag and on newbie status. setData does nothing with its argument except
 * pass it up. initView sizes the image and wires the close button, which stores the flag so that
 * later setData calls keep the banner hidden.
 */
package com.lorvitix.main.index.first;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import app.config2.AppState;
import app.util.CommonUtil;
import app.util.LogUtils;
import app.util.PreferenceStore;

import com.lorvitix.widget.BaseLayout;
import com.lorvitix.R;
import com.lorvitix.activity.NewbieTaskActivity;

public class FirstIndexRedPackageView extends BaseLayout{

    @BindView(R.id.first_index_redpackage_img)
    public ImageView firstIndexRedpackageImg;
    @BindView(R.id.first_index_redpackage_close_img)
    public ImageView firstIndexRedpackageCloseImg;

    public FirstIndexRedPackageView(Context context) {
        super(context);
    }

    public FirstIndexRedPackageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setData(Object data) {
        super.setData(data);
        // Uses the same key as FirstIndexNewbieView, so a 1 stored by either close button hides
        // this banner. Otherwise the banner is shown, and opens the newbie task screen on click,
        // only for newbies.
        int click = PreferenceStore.getInt("index_redpackage_click", 0);
        LogUtils.log(TAG, "click:" + click);
        if (click == 1) {
            setVisibility(View.GONE);
        } else {
            if (AppState.isNewbie()) {
                setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        NewbieTaskActivity.start(getContext());
                    }
                });
                setVisibility(View.VISIBLE);
            } else {
                setVisibility(View.GONE);
            }
        }
    }

    public FirstIndexRedPackageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_first_index_redpackage;
    }

    @Override
    public void initView(@Nullable AttributeSet attrs) {
        final ViewGroup.LayoutParams params = firstIndexRedpackageImg.getLayoutParams();
        // The height is 84/640 of the screen width with no padding taken off: a 1080 px screen
        // gives 1080 * 84 / 640 = 141 after integer division.
        int height = CommonUtil.getScreenWidth() * 84 / 640;
        params.height = height;
        firstIndexRedpackageCloseImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PreferenceStore.putInt("index_redpackage_click", 1);
                setVisibility(View.GONE);
            }
        });
    }
}
