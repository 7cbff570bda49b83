/*
 * Fills the title and price block of the goods detail page from a GoodsDetailData. initView sets
 * up the struck-through old price and a long press on the title that copies the title text.
 * setData keeps the data for that listener, then sets the text and visibility of each row in turn:
 * the platform icon before the title, sold count, location, free shipping, coupon or plain price,
 * VIP tip, the lower price row from getPreedPrice, and promotion info. When pre-sale data is
 * present, the pre-sale prices replace the normal price row.
 */
package com.lorvitix.goods.detail;

import android.content.Context;
import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import app.util.ClipboardUtil;
import app.util.CommodityUtil;
import app.util2.DensityUtil;
import app.util.ToastUtil;

import com.lorvitix.widget.BaseLayout;
import com.lorvitix.R;
import com.lorvitix.common.bean.GoodsDetailData;

/**
 * description : 宝贝title和基本信息
 */

public class GoodsDetailTitleView extends BaseLayout<GoodsDetailData> {
    @BindView(R.id.goods_detail_title_txt)
    public TextView goodsDetailTitleTxt;
    @BindView(R.id.goods_detail_express_txt)
    public TextView goodsDetailExpressTxt;
    @BindView(R.id.goods_detail_volume_txt)
    public TextView goodsDetailVolumeTxt;
    @BindView(R.id.goods_detail_location_txt)
    public TextView goodsDetailLocationTxt;
    @BindView(R.id.goods_detail_title_coupon_tip_txt)
    public TextView goodsDetailTitleCouponTipTxt;
    @BindView(R.id.goods_detail_title_price_txt)
    public TextView goodsDetailTitlePriceTxt;
    @BindView(R.id.goods_detail_title_old_price_txt)
    public TextView goodsDetailTitleOldPriceTxt;
    @BindView(R.id.goods_detail_title_price_layout)
    public LinearLayout goodsDetailTitlePriceLayout;
    @BindView(R.id.goods_detail_vip_view)
    public GoodsDetailVipView goodsDetailVipView;
    @BindView(R.id.goods_detail_title_price_low_layout)
    public LinearLayout goodsDetailTitlePriceLowLayout;
    @BindView(R.id.goods_detail_title_price_low_txt)
    public TextView goodsDetailTitlePriceLowTxt;
    @BindView(R.id.goods_detail_title_full_minus_txt)
    public TextView goodsDetailTitleFullMinusTxt;
    @BindView(R.id.goods_detail_price_layout)
    public LinearLayout goodsDetailPriceLayout;
    @BindView(R.id.goods_detail_price_presale_layout)
    public LinearLayout goodsDetailPricePresaleLayout;
    @BindView(R.id.goods_detail_title_price_presale_txt)
    public TextView goodsDetailTitlePricePresaleTxt;
    @BindView(R.id.goods_detail_title_old_price_presale_txt)
    public TextView goodsDetailTitleOldPricePresaleTxt;

    /**
     * Holds the last data passed to setData; the long-press listener reads the title from it and
     * does nothing while it is null.
     */
    private GoodsDetailData goodsDetailData;

    public GoodsDetailTitleView(Context context) {
        super(context);
    }

    public GoodsDetailTitleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GoodsDetailTitleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_goods_detail_title;
    }

    @Override
    public void initView(@Nullable AttributeSet attrs) {
        // setFlags replaces every paint flag, which also clears anti-aliasing, so the next line
        // switches it back on.
        goodsDetailTitleOldPriceTxt.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        goodsDetailTitleOldPriceTxt.getPaint().setAntiAlias(true);
        goodsDetailTitleTxt.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (null == goodsDetailData) {
                    // Returning true consumes the long press even when there is no data yet, so no
                    // other long-click handling runs.
                    return true;
                }
                ClipboardUtil.copyText(getContext(), goodsDetailData.getTitle());
                ToastUtil.showToast("复制成功");
                return true;
            }
        });
    }

    @Override
    public void setData(GoodsDetailData data) {
        super.setData(data);
        this.goodsDetailData = data;
        goodsDetailTitlePriceLayout.setVisibility(VISIBLE);
        // Zero means no platform icon; the checks below stop at the first match, so a site that
        // passes more than one check gets the icon of the earliest check.
        int goodsSiteResId = 0;// 站点图标
        // 加载平台图标
        if (CommodityUtil.isTmall(data.getSite())) {
            goodsSiteResId = R.mipmap.icon_goods_tmall_text;
        } else if (CommodityUtil.isTaobaoTt(data.getSite())) {
            goodsSiteResId = R.mipmap.icon_goods_taote_text;
        } else if (CommodityUtil.isTaobao(data.getSite())) {
            goodsSiteResId = R.mipmap.icon_goods_taobao_text;
        }
        if (0 != goodsSiteResId) {
            // The icon is drawn at 34 by 15 dp in front of the title text.
            SpannableStringBuilder spBld = CommodityUtil.buildIconTextSpannable(goodsSiteResId, DensityUtil.dpToPx(34.0F), DensityUtil.dpToPx(15.0F), data.getTitle());
            goodsDetailTitleTxt.setText(spBld);
        } else {
            goodsDetailTitleTxt.setText(data.getTitle());
        }
        // An empty or "0" count hides the row; for example "120" shows as "已抢 120件". INVISIBLE
        // keeps the row's space.
        if (!TextUtils.isEmpty(data.getVolume()) && !"0".equals(data.getVolume())) {
            goodsDetailVolumeTxt.setText("已抢 " + data.getVolume() + "件");
            goodsDetailVolumeTxt.setVisibility(VISIBLE);
        } else {
            goodsDetailVolumeTxt.setVisibility(INVISIBLE);
        }
        if (!TextUtils.isEmpty(data.getProvcity())) {
            goodsDetailLocationTxt.setVisibility(VISIBLE);
            goodsDetailLocationTxt.setText("" + data.getProvcity());
        } else {
            goodsDetailLocationTxt.setVisibility(GONE);
        }
        // Only the exact string "1" counts as free shipping; any other value, null included, hides
        // the label.
        if ("1".equals(data.getIspost())) { // 是否包邮
            goodsDetailExpressTxt.setText("免运费");
            goodsDetailExpressTxt.setVisibility(VISIBLE);
        } else {
            goodsDetailExpressTxt.setVisibility(INVISIBLE);
        }
        // 有券
        if (data.getApp_coupon_money() > 0) {
            goodsDetailTitleCouponTipTxt.setVisibility(VISIBLE);
            goodsDetailTitleCouponTipTxt.setText("券后");
            if (!TextUtils.isEmpty(data.getPromotion_price())) {
                goodsDetailTitleOldPriceTxt.setText("￥" + data.getPromotion_price());
            }
            goodsDetailTitlePriceTxt.setText(data.getPrice_after_coupon());
        } else {
            goodsDetailTitleCouponTipTxt.setText("");
            goodsDetailTitleCouponTipTxt.setVisibility(VISIBLE);
            if (!TextUtils.isEmpty(data.getPrice())) {
                goodsDetailTitleOldPriceTxt.setText("￥" + data.getPrice());
            }
            goodsDetailTitlePriceTxt.setText(data.getPromotion_price());
        }
        goodsDetailVipView.setData(data.getVip_tip());
        if (TextUtils.isEmpty(data.getPreedPrice())) {
            goodsDetailTitlePriceLowLayout.setVisibility(GONE);
        } else {
            goodsDetailTitlePriceLowTxt.setText("" + data.getPreedPrice());
            goodsDetailTitlePriceLowLayout.setVisibility(VISIBLE);
        }
        // Empty promotion info hides its row with GONE, so the row takes no space.
        if (TextUtils.isEmpty(data.getKuadian_promotion_info())) {
            goodsDetailTitleFullMinusTxt.setVisibility(GONE);
        } else {
            goodsDetailTitleFullMinusTxt.setText("" + data.getKuadian_promotion_info());
            goodsDetailTitleFullMinusTxt.setVisibility(VISIBLE);
        }
        // Pre-sale data swaps the normal price layout for the pre-sale one; a line price, if
        // present, gets the "预售价￥" prefix, so "99" becomes "预售价￥99".
        if (null != data.getPre_sale()) {
            goodsDetailPriceLayout.setVisibility(GONE);
            goodsDetailPricePresaleLayout.setVisibility(VISIBLE);
            // The empty-string prefix turns the on-hand price into text before it is set.
            goodsDetailTitlePricePresaleTxt.setText("" + data.getPre_sale().getOn_hand_price());
            if (TextUtils.isEmpty(data.getPre_sale().getLine_price())) {
                goodsDetailTitleOldPricePresaleTxt.setVisibility(GONE);
            } else {
                goodsDetailTitleOldPricePresaleTxt.setVisibility(VISIBLE);
                goodsDetailTitleOldPricePresaleTxt.setText("预售价￥" + data.getPre_sale().getLine_price());
            }
        } else {
            // Both layouts are reset explicitly, so calling setData again after a pre-sale item
            // brings back the normal price row.
            goodsDetailPriceLayout.setVisibility(VISIBLE);
            goodsDetailPricePresaleLayout.setVisibility(GONE);
        }
    }
}
