/*
 * Shows an item's app coupon amount with a 元 suffix, and hides the whole view when there is no
 * amount.
 */
package com.lorvitix.user.shareList;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.lorvitix.widget.BaseLayout;
import com.lorvitix.R;
import com.lorvitix.entity.CommodityInfo;

public class ShareListCouponView extends BaseLayout<CommodityInfo> {
    @BindView(R.id.coupon_Value_txt)
    public TextView couponValueTxt;

    public ShareListCouponView(Context context) {
        super(context);
    }

    public ShareListCouponView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ShareListCouponView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_share_list_coupon;
    }

    @Override
    public void setData(CommodityInfo data) {
        super.setData(data);
        // An empty or null value, or exactly "0", hides the view; any other text shows, so "5"
        // becomes "5元". Visibility is set in both branches because setData runs on every bind of a
        // row.
        String couponValue = data.getApp_coupon_money();
        if (TextUtils.isEmpty(couponValue) || "0".equals(couponValue)) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            couponValueTxt.setText(couponValue + "元");
        }
    }

    /**
     * Nothing to set up here; the text view is filled in setData.
     */
    @Override
    public void initView(@Nullable AttributeSet attrs) {

    }
}
