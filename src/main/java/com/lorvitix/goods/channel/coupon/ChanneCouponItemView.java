/*
 * Shows one coupon row: an image, the amount, an optional condition line and an optional
 * HTML-formatted title. Tapping the whole row opens that coupon through CalreRiaHelper. setData
 * reads the four view fields, which ChanneCouponItemView_ViewBinding assigns, and
 * ChannelCouponAdapter calls it once per bound row.
 */
package com.lorvitix.goods.channel.coupon;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.lorvitix.widget.BaseLayout;
import com.lorvitix.R;
import com.lorvitix.common.bean.ChannelCouponInfo;
import com.lorvitix.helper.ImageLoaderHelper2;

import app.util2.DensityUtil;
import app.calreria.CalreRiaHelper;

public class ChanneCouponItemView
        extends BaseLayout<ChannelCouponInfo> {

    @BindView(R.id.channel_coupon_img)
    public ImageView couponImg;

    @BindView(R.id.channel_coupon_title_txt)
    public TextView couponTitleTxt;

    @BindView(R.id.channel_coupon_price_txt)
    public TextView couponPriceTxt;

    @BindView(R.id.channel_coupon_price_tip_txt)
    public TextView couponPriceTipTxt;

    public ChanneCouponItemView(Context context) {
        super(context);
    }

    public ChanneCouponItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ChanneCouponItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_channel_coupon_item;
    }

    @Override
    public void initView(@Nullable AttributeSet attrs) {

    }

    @Override
    public void setData(final ChannelCouponInfo info) {
        super.setData(info);
        // The size argument is 8dp converted to pixels for the current screen density, so it is
        // 16px at a density of 2.
        ImageLoaderHelper2.getInstance().displayWithSize(info.getPic(),couponImg, DensityUtil.dpToPx(8));
        // Appending an empty string turns the amount into text, so a numeric amount never reaches
        // the setText(int) overload, which would read it as a string resource id.
        couponPriceTxt.setText(info.getAmount() + "");
        // Visibility is set in both branches because the adapter reuses rows: a row that showed a
        // condition for one coupon must hide it for the next. GONE also frees the space that the
        // view would take.
        if (!TextUtils.isEmpty(info.getCond_info())) {
            couponPriceTipTxt.setText(info.getCond_info() + "");
            couponPriceTipTxt.setVisibility(VISIBLE);
        } else {
            couponPriceTipTxt.setVisibility(GONE);
        }
        if (!TextUtils.isEmpty(info.getName())) {
            // The name is parsed as HTML, so tags in it render as styling rather than as literal
            // text.
            couponTitleTxt.setText(Html.fromHtml(info.getName()));
            couponTitleTxt.setVisibility(VISIBLE);
        } else {
            couponTitleTxt.setVisibility(GONE);
        }
        // Each setData call replaces the previous listener. It captures the final info parameter,
        // so a recycled row opens the coupon it shows now.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                CalreRiaHelper.getInstance().openChannelCoupon(getContext(),info);
            }
        });
    }

}
