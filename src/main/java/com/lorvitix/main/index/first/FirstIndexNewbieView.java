/*
 * Shows the newbie area of the first index header, made up of a red packet banner and a free order
 * view. setData refreshes both: the red packet depends on a stored flag and on newbie status, and
 * the free order view depends on the data. FirstIndexRedPackageView also uses the flag key
 * index_redpackage_click, so closing either banner hides both on their next setData.
 */
package com.lorvitix.main.index.first;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import app.config2.AppState;
import app.util.CommonUtil;
import app.util.LogUtils;
import app.util.PreferenceStore;
import app.util2.DensityUtil;

import com.lorvitix.widget.BaseLayout;
import com.lorvitix.R;
import com.lorvitix.activity.NewbieTaskActivity;
import com.lorvitix.entity.FreeOrderData;

public class FirstIndexNewbieView extends BaseLayout<FreeOrderData> {

    @BindView(R.id.first_index_redpackage_layout)
    public RelativeLayout firstIndexRedpackageLayout;
    @BindView(R.id.first_index_redpackage_img)
    public ImageView firstIndexRedpackageImg;
    @BindView(R.id.first_index_redpackage_close_img)
    public ImageView firstIndexRedpackageCloseImg;
    @BindView(R.id.first_index_free_order_view)
    public FreeOrderView freeOrderView;

    public FirstIndexNewbieView(Context context) {
        super(context);
    }

    public FirstIndexNewbieView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setData(FreeOrderData data) {
        super.setData(data);
        setRedpackage();
        // Hidden first so that a reused view does not keep showing an older free order after data
        // that should hide it.
        freeOrderView.setVisibility(View.GONE);
        // Shown only when is_show is nonzero and jump_url is not empty; if either check fails the
        // view stays hidden.
        if (data.getIs_show() == 0
                || TextUtils.isEmpty(data.getJump_url())) {
            return;
        }
        freeOrderView.setVisibility(View.VISIBLE);
        freeOrderView.setData(data);
    }

    public FirstIndexNewbieView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_first_index_newbie;
    }

    @Override
    public void initView(@Nullable AttributeSet attrs) {
        final ViewGroup.LayoutParams params = firstIndexRedpackageImg.getLayoutParams();
        // With a 1080 px screen and 16 dp at 3x density (48 px), the height is (1080 - 48) * 98 /
        // 710 = 142 after integer division.
        int height = (CommonUtil.getScreenWidth()
                - DensityUtil.dpToPx (16)) * 98 / 710;
        params.height = height;
        firstIndexRedpackageCloseImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Storing 1 makes setRedpackage hide the banner on every later setData call.
                PreferenceStore.putInt("index_redpackage_click", 1);
                firstIndexRedpackageLayout.setVisibility(View.GONE);
            }
        });
    }

    private void setRedpackage() {
        int click = PreferenceStore.getInt("index_redpackage_click", 0);
        LogUtils.log(TAG, "click:" + click);
        // A stored 1 wins over newbie status. Otherwise the banner shows only for newbies and
        // opens the newbie task screen on click.
        if (click == 1) {
            firstIndexRedpackageLayout.setVisibility(View.GONE);
        } else {
            if (AppState.isNewbie()) {
                firstIndexRedpackageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        NewbieTaskActivity.start(getContext());
                    }
                });
                firstIndexRedpackageLayout.setVisibility(View.VISIBLE);
            } else {
                firstIndexRedpackageLayout.setVisibility(View.GONE);
            }
        }
    }
}
