/*
 * Header shown above the ad list, with a banner sized from the screen width and an HTML tip text.
 * Each setData call sets the tip and points a banner tap at the detail URL of that data.
 */
package com.lorvitix.user.ad;

import android.content.Context;
import androidx.annotation.Nullable;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvitix.widget.BaseLayout;
import com.lorvitix.R;
import com.lorvitix.activity.WebTActivity;
import com.lorvitix.entity.AdData;
import app.util2.DensityUtil;
import app.util2.DeviceUtil;

/**
 * 功能:列表Head
 */
public class AdHeadView extends BaseLayout<AdData> {
    @BindView(R.id.ad_banner_img)
    ImageView adBannerImg;
    @BindView(R.id.ad_head_tip_txt)
    TextView adHeadTipTxt;

    public AdHeadView(Context context) {
        super(context);
    }

    public AdHeadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AdHeadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_ad_head;
    }

    @Override
    protected void initView(@Nullable AttributeSet attrs) {
        // The banner keeps a 710:170 ratio over the screen width minus 20dp. For example, a 1080px
        // screen at 3x density gives 1020, and 1020 * 170 / 710 = 244 after integer division.
        int width = DeviceUtil.getScreenWidth() - DensityUtil.dip2px(20);
        int height = width * 170 / 710;
        adBannerImg.getLayoutParams().height = height;
    }

    @Override
    public void setData(final AdData data) {
        super.setData(data);
        // Adding "" turns the tip into a String before HTML parsing, so a null tip does not throw
        // here.
        adHeadTipTxt.setText(Html.fromHtml(data.getTip() + ""));
        // The listener is replaced on each call and captures the latest data, so a tap opens the
        // newest detail URL with an empty title.
        adBannerImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                WebTActivity.startActivity(getContext(), "", data.getDetail_url());
            }
        });
    }
}
