/*
 * Formats a product's current price, a struck-through original price and a coupon or pre-sale
 * label into four text views. Each setter picks the price string to show, decides which label and
 * old-price views are visible, and splits the price at the decimal point so the whole part and the
 * ".fraction" part land in separate text views. The setters differ in source and visibility rules:
 * setDataBurst reads GoodsInfo coupon fields, setDataFavorite can suppress the old price, and
 * setData and the channel variant handle pre-sale items, the channel variant hiding the old price
 * where setData shows it.
 */
package com.lorvitix.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.lorvitix.R;
import com.lorvitix.common.bean.GoodsPresaleInfo;
import com.lorvitix.entity.CommodityInfo;
import com.lorvitix.entity.GoodsInfo;

/**
 * Description: 商品 价格
 */

public class PriceView extends ExtraBaseCustomLayout<CommodityInfo> {

    @BindView(R.id.price_now_left_txt)
    public TextView priceNowLeftTxt;
    @BindView(R.id.price_now_right_txt)
    public TextView priceNowRightTxt;
    @BindView(R.id.price_old_txt)
    public TextView priceOldTxt;
    @BindView(R.id.price_coupon_txt)
    public TextView priceCouponTxt;

    public PriceView(Context context) {
        super(context);
    }

    public PriceView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PriceView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initView(@Nullable AttributeSet attrs) {
        //添加删除线
        priceOldTxt.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        //消除锯齿
        priceOldTxt.getPaint().setAntiAlias(true);
    }

    @Override
    public View onCreateView(@Nullable AttributeSet attrs) {
        // mLayoutResId is inherited; index 0 of the PriceView styleable overrides it, otherwise
        // view_price is inflated.
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.PriceView);
            if (typedArray.hasValue(0)) {
                mLayoutResId = typedArray.getResourceId(0, 0);
            }
            typedArray.recycle();
        }
        return mLayoutResId > 0 ?
                LayoutInflater.from(getContext()).inflate(mLayoutResId, this, false) :
                LayoutInflater.from(getContext()).inflate(R.layout.view_price, this, false);
    }

    public void setDataBurst(GoodsInfo data) {


        // Unlike the other setters this does not pass data to super.setData. A coupon amount that
        // is non-empty and not "0" swaps in the after-coupon price: coupon "5" with after-coupon
        // "19.90" shows "19" and ".90", while coupon "0" keeps the promotion price.
        String price = data.getPromotion_price();
        String couponAmount = data.getCoupon_amount();
        if (!TextUtils.isEmpty(couponAmount) && !"0".equals(couponAmount)) {
            price = data.getPrice_after_coupon();
        }

        //价格
        if (!TextUtils.isEmpty(price) && price.contains(".")) {
            // split takes a regex, so the dot is escaped; e.g. ".5" gives ["", "5"] and shows an
            // empty left part with ".5".
            String[] priceArr = price.split("\\.");

            // Reached by "1.2.3" (three parts) or "12." (trailing empty strings are dropped,
            // leaving ["12"]); the price is then shown whole.
            if (priceArr.length != 2) {
                priceNowLeftTxt.setVisibility(VISIBLE);
                priceNowRightTxt.setVisibility(GONE);

                priceNowLeftTxt.setText(price + "");
            } else {
                priceNowLeftTxt.setVisibility(VISIBLE);
                priceNowRightTxt.setVisibility(VISIBLE);
                //整数与小数部分分开显示
                priceNowLeftTxt.setText(priceArr[0] + "");
                priceNowRightTxt.setText("." + priceArr[1]);
            }
        } else {
            // Prices that are empty or have no dot, such as "20", go whole into the left view.
            priceNowLeftTxt.setVisibility(VISIBLE);
            priceNowRightTxt.setVisibility(GONE);

            priceNowLeftTxt.setText(price + "");
        }
        // The old price is set before the visibility decision below, which shows it only when
        // there is no coupon.
        priceOldTxt.setText("￥" + data.getPrice());

        if (!TextUtils.isEmpty(couponAmount) && !"0".equals(couponAmount)) {
            priceCouponTxt.setVisibility(VISIBLE);
            priceOldTxt.setVisibility(GONE);
        } else {
            priceCouponTxt.setVisibility(GONE);
            priceOldTxt.setVisibility(VISIBLE);
        }
    }

    /**
     * 收藏商品
     */
    public void setDataFavorite(CommodityInfo data, boolean showOld) {
        // A special price of exactly 0 counts as unset and the promotion price is used; otherwise
        // the float becomes text, e.g. 9.9f gives "9.9" and 10f gives "10.0", which splits into
        // "10" and ".0".
        super.setData(data);
        float special_price = data.getSpecial_price();
        String price;
        if (special_price != 0.00) {
            price = special_price + "";
        } else {
            // Appending "" turns a null promotion price into the text "null", so the split below
            // never receives null on this path.
            price = data.getPromotion_price() + "";
        }

        //价格
        if (!TextUtils.isEmpty(price) && price.contains(".")) {
            String[] priceArr = price.split("\\.");

            if (priceArr.length != 2) {
                priceNowLeftTxt.setVisibility(VISIBLE);
                priceNowRightTxt.setVisibility(GONE);

                priceNowLeftTxt.setText(price + "");
            } else {
                priceNowLeftTxt.setVisibility(VISIBLE);
                priceNowRightTxt.setVisibility(VISIBLE);
                //整数与小数部分分开显示
                priceNowLeftTxt.setText(priceArr[0] + "");
                priceNowRightTxt.setText("." + priceArr[1]);
            }
        } else {
            priceNowLeftTxt.setVisibility(VISIBLE);
            priceNowRightTxt.setVisibility(GONE);

            priceNowLeftTxt.setText(price + "");
        }
        priceOldTxt.setText("￥" + data.getPrice());

        data.getApp_isrec();

        String coupon = data.getApp_coupon_money();
        // Unlike setDataBurst, a coupon leaves the old price visible; both branches show it, and
        // showOld false is the only way to hide it.
        if (!TextUtils.isEmpty(coupon) && !"0".equals(coupon)) {
            priceCouponTxt.setVisibility(VISIBLE);
            priceOldTxt.setVisibility(VISIBLE);
        } else {
            priceCouponTxt.setVisibility(GONE);
            priceOldTxt.setVisibility(VISIBLE);
        }

        if (!showOld) {
            priceOldTxt.setVisibility(GONE);
        }
    }

    @Override
    public void setData(CommodityInfo data) {
        super.setData(data);
        //判断是否是预售
        GoodsPresaleInfo preSaleBean = data.getPre_sale();

        String price;
        float special_price = data.getSpecial_price();
        if (special_price != 0.00) {
            price = special_price + "";
        } else {
            price = data.getPromotion_price() + "";
        }

        if (preSaleBean == null) {
            priceOldTxt.setText("￥" + data.getPrice());

            data.getApp_isrec();
            String coupon = data.getApp_coupon_money();
            if (!TextUtils.isEmpty(coupon) && !"0".equals(coupon)) {
                priceCouponTxt.setVisibility(VISIBLE);
                priceOldTxt.setVisibility(VISIBLE);
            } else {
                priceCouponTxt.setVisibility(GONE);
                priceOldTxt.setVisibility(VISIBLE);
            }

            // The label reads "券后" even when hidden for lack of a coupon; only its visibility
            // follows the coupon.
            priceCouponTxt.setText("券后");
        } else {
            // Used as returned; when it is empty or has no dot the split step shows it whole in
            // the left view.
            price = preSaleBean.getOn_hand_price();
            priceCouponTxt.setVisibility(VISIBLE);
            priceCouponTxt.setText("到手价");
            priceOldTxt.setVisibility(VISIBLE);
            priceOldTxt.setText("￥" + preSaleBean.getLine_price());
        }

        //价格
        if (!TextUtils.isEmpty(price) && price.contains(".")) {
            String[] priceArr = price.split("\\.");

            if (priceArr.length != 2) {
                priceNowLeftTxt.setVisibility(VISIBLE);
                priceNowRightTxt.setVisibility(GONE);

                priceNowLeftTxt.setText(price + "");
            } else {
                priceNowLeftTxt.setVisibility(VISIBLE);
                priceNowRightTxt.setVisibility(VISIBLE);
                //整数与小数部分分开显示
                priceNowLeftTxt.setText(priceArr[0] + "");
                priceNowRightTxt.setText("." + priceArr[1]);
            }
        } else {
            priceNowLeftTxt.setVisibility(VISIBLE);
            priceNowRightTxt.setVisibility(GONE);

            priceNowLeftTxt.setText(price + "");
        }
    }

    /**
     * 首页频道商品
     */
    public void setDataFromFirstIndexChannelGoods(CommodityInfo data) {
        // Same price choice and pre-sale handling as setData, but the old price is hidden whenever
        // the label shows: with a coupon, and in the pre-sale branch, where its text is still set
        // to the line price.
        super.setData(data);
        //判断是否是预售
        GoodsPresaleInfo preSaleBean = data.getPre_sale();

        String price;
        float special_price = data.getSpecial_price();
        if (special_price != 0.00) {
            price = special_price + "";
        } else {
            price = data.getPromotion_price() + "";
        }

        if (preSaleBean == null) {
            priceOldTxt.setText("￥" + data.getPrice());

            data.getApp_isrec();
            String coupon = data.getApp_coupon_money();
            if (!TextUtils.isEmpty(coupon) && !"0".equals(coupon)) {
                priceCouponTxt.setVisibility(VISIBLE);
                priceOldTxt.setVisibility(GONE);
            } else {
                priceCouponTxt.setVisibility(GONE);
                priceOldTxt.setVisibility(VISIBLE);
            }

            priceCouponTxt.setText("券后");
        } else {
            price = preSaleBean.getOn_hand_price();
            priceCouponTxt.setVisibility(VISIBLE);
            priceCouponTxt.setText("到手价");
            priceOldTxt.setVisibility(GONE);
            priceOldTxt.setText("￥" + preSaleBean.getLine_price());
        }

        //价格
        if (!TextUtils.isEmpty(price) && price.contains(".")) {
            String[] priceArr = price.split("\\.");

            if (priceArr.length != 2) {
                priceNowLeftTxt.setVisibility(VISIBLE);
                priceNowRightTxt.setVisibility(GONE);

                priceNowLeftTxt.setText(price + "");
            } else {
                priceNowLeftTxt.setVisibility(VISIBLE);
                priceNowRightTxt.setVisibility(VISIBLE);
                //整数与小数部分分开显示
                priceNowLeftTxt.setText(priceArr[0] + "");
                priceNowRightTxt.setText("." + priceArr[1]);
            }
        } else {
            priceNowLeftTxt.setVisibility(VISIBLE);
            priceNowRightTxt.setVisibility(GONE);

            priceNowLeftTxt.setText(price + "");
        }
    }
}
