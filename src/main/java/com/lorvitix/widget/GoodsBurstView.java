/*
 * Binds one GoodsInfo to a promotional goods card. The card loads the picture, title, description,
 * sold count and coupon itself, and hands rebate, share, price and VIP display to child views. It
 * then sets up clicks based on the sell-out flag. The layout comes from getLayoutId, and
 * GoodsBurstView_ViewBinding fills the public fields from that layout's ids. Each part whose
 * visibility or click listener changes is set in both branches, so a card reused for another item
 * does not keep the previous item's state.
 */
package com.lorvitix.widget;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import app.calreria.CalreRiaHelper;
import app.util.CommodityUtil;
import app.util2.DensityUtil;

import com.lorvitix.R;
import com.lorvitix.entity.GoodsInfo;
import com.lorvitix.helper.ImageLoaderHelper2;

public class GoodsBurstView extends BaseLayout<GoodsInfo> {

    /**
     * These fields are assigned by GoodsBurstView_ViewBinding through required lookups, so each id
     * must exist in view_goods_burst with a matching view type.
     */
    @BindView(R.id.goods_burst_img)
    public ImageView goodsBurstImg;
    @BindView(R.id.goods_burst_title_txt)
    public TextView goodsBurstTitleTxt;
    @BindView(R.id.goods_burst_desc_txt)
    public TextView goodsBurstDescTxt;
    @BindView(R.id.goods_burst_volume_txt)
    public TextView goodsBurstVolumeTxt;
    @BindView(R.id.rebate_value_view)
    public RebateValueView rebateValueView;
    @BindView(R.id.share_view)
    public ShareView shareView;
    @BindView(R.id.goods_item_coupon_txt)
    public TextView goodsBurstCouponTxt;
    @BindView(R.id.goods_item_coupon)
    public RelativeLayout goodsBurstCouponLayout;
    @BindView(R.id.goods_burst_type_txt)
    public ImageView goodsBurstTypeTxt;
    @BindView(R.id.goods_burst_over_layout)
    public RelativeLayout goodsBurstOverLayout;
    @BindView(R.id.goods_burst_content_layout)
    public LinearLayout goodsBurstContentLayout;
    @BindView(R.id.goods_price_view)
    public PriceView goodsPriceView;
    @BindView(R.id.list_vip_view)
    public ListVipView listVipView;

    public GoodsBurstView(Context context) {
        super(context);
    }

    public GoodsBurstView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        // The returned layout must contain every id bound above, or binding fails.
        return R.layout.view_goods_burst;
    }

    @Override
    public void initView(@Nullable AttributeSet attrs) {
    }

    @Override
    public void setData(final GoodsInfo info) {
        String pic = info.getPic();
        // The corner value is 10 dp converted to pixels for the current screen density, and the
        // default drawable is passed along with it.
        ImageLoaderHelper2.getInstance().displaySized(pic,
                goodsBurstImg, DensityUtil.dpToPx(10.0F), R.drawable.img_goods_default_corner);

        SpannableStringBuilder spannableString = CommodityUtil.buildGoodsTitleSpannable(info);
        goodsBurstTitleTxt.setText(spannableString);

        // When there is no description, INVISIBLE is used rather than GONE, so the text keeps its
        // space.
        if (!TextUtils.isEmpty(info.getPro_desc())) {
            goodsBurstDescTxt.setVisibility(VISIBLE);
            goodsBurstDescTxt.setText(info.getPro_desc());
        } else {
            goodsBurstDescTxt.setVisibility(View.INVISIBLE);
        }

        // Volume "12" shows "已抢12件". An empty value or "0" collapses the text with GONE.
        if (!TextUtils.isEmpty(info.getVolume()) && !"0".equals(info.getVolume())) {
            goodsBurstVolumeTxt.setText("已抢" + info.getVolume() + "件");
            goodsBurstVolumeTxt.setVisibility(View.VISIBLE);
        } else {
            goodsBurstVolumeTxt.setVisibility(View.GONE);
        }

        //返利
        rebateValueView.setData(info.getRebate());

        shareView.setBurstData(info);

        goodsPriceView.setDataBurst(info);
        listVipView.setDataBurst(info);

        String coupon_amount = info.getCoupon_amount();
        // Amount "5" shows "5元". An empty value or "0" collapses the whole coupon layout, not just
        // its text.
        if (!TextUtils.isEmpty(coupon_amount) && !"0".equals(coupon_amount)) {
            goodsBurstCouponLayout.setVisibility(View.VISIBLE);
            goodsBurstCouponTxt.setText(info.getCoupon_amount() + "元");
        } else {
            goodsBurstCouponLayout.setVisibility(View.GONE);
        }

        //是否已抢完
        if ("1".equals(info.getSell_out())) {
            // Only the exact string "1" means sold out; a null or any other value takes the
            // clickable branch.
            goodsBurstOverLayout.setVisibility(VISIBLE);
            // 抢完遮罩拦截点击事件
            goodsBurstOverLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            // The empty listener on the overlay consumes taps, and clearing the content listener
            // stops a reused card from opening a previously bound item.
            goodsBurstContentLayout.setOnClickListener(null);
        } else {
            // The listener captures this call's info, so a tap opens the item bound most recently.
            goodsBurstContentLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CalreRiaHelper.getInstance().openGoodsInfo(getContext(), info);
                }
            });

            // The overlay is cleared and collapsed because a previous sold-out item may have shown
            // it.
            goodsBurstOverLayout.setOnClickListener(null);
            goodsBurstOverLayout.setVisibility(GONE);
        }
    }


}
