/*
 * Header image view built on BaseLayout. It inflates view_burst_head and sizes the image as a
 * fixed share of the screen width. setData shows the image from the given URL, or hides the image
 * when the URL is null or empty.
 */
package com.lorvitix.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import app.util.CommonUtil;

import com.lorvitix.R;
import com.lorvitix.helper.ImageLoaderHelper2;

public class BurstHeadView extends BaseLayout<String> {

    @BindView(R.id.burst_head_img)
    public ImageView burstHeadImg;

    public BurstHeadView(Context context) {
        super(context);
    }

    public BurstHeadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setData(String obj) {
        if (TextUtils.isEmpty(obj)) {
            burstHeadImg.setVisibility(View.GONE);
        } else {
            burstHeadImg.setVisibility(View.VISIBLE);
            ImageLoaderHelper2.getInstance().displaySized(obj, burstHeadImg, 0, R.drawable.default_bg);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_burst_head;
    }

    @Override
    public void initView(@Nullable AttributeSet attrs) {
        // Runs from BaseLayout's init after inflation and binding, so burstHeadImg is already set.
        // A 1080-pixel screen gives 1080 * 80 / 375 = 230 pixels after integer division.
        burstHeadImg.getLayoutParams().height = CommonUtil.getScreenWidth() * 80 / 375;
    }
}
