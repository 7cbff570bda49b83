/*
 * Shows a struck-through original price next to a current price, which is either the promotion
 * price or the after-coupon price. init binds the views and sets the strike-through paint once.
 * setJYHCommodityPrice then picks the current price and decides whether qhjTxt is visible.
 */
package com.lorvitix.widget.jyh;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvitix.R;

public class JYHCommodityPriceView extends LinearLayout {
    @BindView(R.id.price_txt)
    public TextView priceTxt;
    @BindView(R.id.promotionprice_txt)
    public TextView promotionPriceTxt;
    @BindView(R.id.qhj_txt)
    public TextView qhjTxt;

    public JYHCommodityPriceView(Context context) {
        super(context);
        init(context);
    }

    public JYHCommodityPriceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public JYHCommodityPriceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        View root = LayoutInflater.from(context).inflate(R.layout.view_jyhcommodity_price, this, false);
        ButterKnife.bind(this, root);
        // setFlags replaces the whole flag set, which clears anti-aliasing, so the next line turns
        // it back on.
        priceTxt.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        priceTxt.getPaint().setAntiAlias(true);// 抗锯齿
        this.addView(root);
    }

    public void setJYHCommodityPrice(String couponUrl, String priceOriginal, String pricePromotion, String priceAfterCoupon) {
        // Null, empty or exactly "0" counts as no after-coupon price, but "0.00" does not. For
        // example, "" with promotion "19.9" hides qhjTxt and shows 19.9, while "15.9" shows qhjTxt
        // and 15.9.
        if (TextUtils.isEmpty(priceAfterCoupon) || "0".equals(priceAfterCoupon)) {
            // 不显示券后价
            if (qhjTxt.getVisibility() == VISIBLE) {
                qhjTxt.setVisibility(GONE);
            }
            promotionPriceTxt.setText(pricePromotion + "");
        } else {
            if (qhjTxt.getVisibility() != VISIBLE) {
                qhjTxt.setVisibility(VISIBLE);
            }
            promotionPriceTxt.setText(priceAfterCoupon + "");
        }
        // The original price is set on every call, in both branches; for example, 29.9 becomes
        // ￥29.9.
        priceTxt.setText("￥" + priceOriginal);
    }
}
