/*
 * Shows one commodity as a card with its image, title, price, site label, rebate and share button.
 * Each constructor inflates the layout into this view and binds its child views, so the bound
 * fields are set before any call to setData. A caller then passes a CommodityInfo to setData,
 * which fills every child view and replaces the click listeners. The card opens the goods page and
 * the share button starts a share, both for the last commodity passed in.
 */
package com.lorvitix.widget.hws;

import android.content.Context;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvitix.R;
import com.lorvitix.entity.CommodityInfo;
import com.lorvitix.enumerate.ShareTypeEnum;
import com.lorvitix.helper.ImageLoader;
import com.lorvitix.utils.GoodsJumpUtils;
import com.lorvitix.helper.ShareHelper;
import com.lorvitix.widget.RebateValueView;
import com.lorvitix.widget.ShareView;
import com.lorvitix.widget.SquaredImageView;

public class HWSCommodityView extends LinearLayout {
    @BindView(R.id.img)
    SquaredImageView img;
    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.coupon_tip_txt)
    TextView couponTipTxt;
    @BindView(R.id.price_txt)
    TextView priceTxt;
    @BindView(R.id.type_txt)
    TextView typeTxt;
    @BindView(R.id.container_layout)
    LinearLayout containerLayout;
    @BindView(R.id.hws_rebate_value_view)
    RebateValueView hwsRebateValueView;
    @BindView(R.id.goods_share_view)
    ShareView goodsShareView;

    public HWSCommodityView(Context context) {
        super(context);
        init();
    }

    public HWSCommodityView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HWSCommodityView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public HWSCommodityView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // With attachToRoot true, the layout's children are added directly under this LinearLayout
        // and the returned root is this view, so binding searches this view's own hierarchy.
        ButterKnife.bind(this, LayoutInflater.from(getContext()).inflate(R.layout.view_hwscommodity, this, true));
    }

    public void setData(final CommodityInfo commodity) {
        // A null commodity hides the whole card, and the bound views keep their old contents. A
        // later non-null call makes it visible again.
        if (commodity == null) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        ImageLoader.getInstance().display(commodity.getPic(), img);
        // Concatenating with an empty string turns the value into text whatever its type, and the
        // same holds for the site label below.
        titleTxt.setText(commodity.getTitle() + "");
        String priceAfterCoupon = commodity.getPrice_after_coupon();
        // An empty or exactly "0" coupon price means there is no coupon: the tip is hidden and the
        // promotion price is shown instead. For example, "0" shows "￥" plus the promotion price,
        // and "19.9" shows "￥19.9" with the tip visible. The comparison is on the exact string, so
        // "0.00" counts as a coupon price.
        if (TextUtils.isEmpty(priceAfterCoupon) || "0".equals(priceAfterCoupon)) {
            couponTipTxt.setVisibility(GONE);
            priceTxt.setText("￥" + commodity.getPromotion_price());
        } else {
            couponTipTxt.setVisibility(VISIBLE);
            priceTxt.setText("￥" + priceAfterCoupon);
        }
        typeTxt.setText(commodity.getSite() + "");
        // Each call installs a new listener that captures this call's commodity, so a reused card
        // always acts on the latest data.
        containerLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                GoodsJumpUtils.jump(getContext(), commodity);
            }
        });

        goodsShareView.setData(commodity);
        goodsShareView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareHelper.share(getContext(), ShareTypeEnum.HWS.getCode(), commodity);
            }
        });

        hwsRebateValueView.setData(commodity.getRebate());
    }

}
