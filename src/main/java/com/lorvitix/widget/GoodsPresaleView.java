/*
 * Shows presale details for a CommodityInfo. Without presale data the whole view collapses.
 * Otherwise it becomes visible and shows the discount-fee text and the promotion text, each hidden
 * on its own when empty. GoodsItemView calls setData for each row, and
 * GoodsPresaleView_ViewBinding fills the two text fields from view_goods_presale.
 */
package com.lorvitix.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import app.util.JsonUtil;
import app.util.LogUtils;

import com.lorvitix.R;
import com.lorvitix.common.bean.GoodsPresaleInfo;
import com.lorvitix.entity.CommodityInfo;

public class GoodsPresaleView extends com.lorvitix.widget.BaseLayout<CommodityInfo> {

    @BindView(R.id.presale_money_txt)
    public TextView moneyTxt;
    @BindView(R.id.presale_coupon_txt)
    public TextView couponTxt;

    public GoodsPresaleView(Context context) {
        super(context);
    }

    public GoodsPresaleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GoodsPresaleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_goods_presale;
    }

    @Override
    public void initView(@Nullable AttributeSet attrs) {

    }

    @Override
    public void setData(CommodityInfo info) {
        // info must be non-null, since its presale data is read without a check.
        super.setData(info);

        GoodsPresaleInfo goodsDetailPreSaleInfo = info.getPre_sale();
        // With no presale object the whole view is collapsed, so neither text is touched.
        if (goodsDetailPreSaleInfo == null) {
            setVisibility(View.GONE);
            return;
        }
        // The presale object is serialized to JSON and logged on every bind that has presale data.
        LogUtils.info(TAG, "goodsDetailPreSaleInfo:" + JsonUtil.toJson(goodsDetailPreSaleInfo));

        // This is set explicitly because an earlier bind may have collapsed the view.
        setVisibility(View.VISIBLE);

        // An empty fee text collapses only that text; the promotion text below is decided
        // separately.
        if (TextUtils.isEmpty(goodsDetailPreSaleInfo.getPresale_discount_fee_text())) {
            moneyTxt.setVisibility(GONE);
        } else {
            moneyTxt.setVisibility(VISIBLE);
            moneyTxt.setText(goodsDetailPreSaleInfo.getPresale_discount_fee_text());
        }

        if (TextUtils.isEmpty(goodsDetailPreSaleInfo.getKuadian_promotion_info())) {
            couponTxt.setVisibility(GONE);
        } else {
            couponTxt.setVisibility(VISIBLE);
            couponTxt.setText(goodsDetailPreSaleInfo.getKuadian_promotion_info());
        }

    }


}
