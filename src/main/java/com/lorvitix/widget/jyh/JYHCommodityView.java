/*
 * Renders one product card from a JYHDetail: image, mall label, title, coupon, the pxgj marker,
 * prices, a tag icon, rebate and share. setCommodity pushes each detail field into the bound child
 * views. It hands prices to JYHCommodityPriceView, the coupon text to JYHCouponView, and rebate
 * and share data to their own views. setTitleWidth can be called separately to fix the title's
 * width and position.
 */
package com.lorvitix.widget.jyh;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.StringUtil;
import app.util2.DensityUtil;

import com.lorvitix.R;
import com.lorvitix.entity.JYHDetail;
import com.lorvitix.helper.ImageLoaderHelper2;
import com.lorvitix.widget.RebateValueView;
import com.lorvitix.widget.ShareView;

import app.calreria.CalreRiaHelper;

import app.util2.DensityUtil;

/**
 * 惠选详情商品
 */
public class JYHCommodityView extends FrameLayout {
    @BindView(R.id.pic_img)
    public ImageView picImg; // 图片
    @BindView(R.id.mark_txt)
    public TextView markTxt; // 淘宝 天猫
    @BindView(R.id.title_txt)
    public TextView titleTxt; // 标题
    @BindView(R.id.jyhCommodityPriceView)
    public JYHCommodityPriceView jyhCommodityPriceView; // 价格
    @BindView(R.id.tag_img)
    public ImageView tagImg; // 爆款，新品 等
    @BindView(R.id.pxgj_txt)
    public TextView pxgjTxt;
    @BindView(R.id.jyhCouponView)
    public JYHCouponView jyhCouponView; // 优惠券View
    @BindView(R.id.jyh_rebate_value_view)
    public RebateValueView jyhRebateValueView;
    @BindView(R.id.jyh_share_view)
    public ShareView jyhShareView;

    public JYHCommodityView(Context context) {
        super(context);
        init();
    }

    public JYHCommodityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public JYHCommodityView(Context context, AttributeSet attrs,
                            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Uses getContext() because the super constructor has already stored the context. Binding
     * happens on the inflated root before it is added.
     */
    private void init() {
        View root = LayoutInflater.from(getContext()).inflate(R.layout.view_jyhcommodity, this, false);
        ButterKnife.bind(this, root);
        addView(root);
    }

    /**
     * 设置商品详情内容
     *
     * @param detail 数据源
     */
    public void setCommodity(JYHDetail detail) {
        // A null detail leaves every child view as the previous call or the layout left it.
        if (null == detail) {
            return;
        }
        // 图片
        ImageLoaderHelper2.getInstance().displaySized(detail.getSmall_pic(), picImg, DensityUtil.dpToPx(10.0F), R.drawable.img_goods_search_default);
        // 淘宝 天猫
        if (!TextUtils.isEmpty(detail.getMall())) {
            markTxt.setText(detail.getMall());
            markTxt.setVisibility(VISIBLE);
        } else {
            markTxt.setVisibility(GONE);
        }
        // 标题
        titleTxt.setText(StringUtil.nullToEmpty(detail.getTitle()));

        String couponUrl = detail.getCoupon_url();
        // A coupon amount that is null, empty or exactly "0" hides the coupon view. For example,
        // "5" shows it with the text 5元优惠券.
        if (TextUtils.isEmpty(detail.getCoupon_amount()) || "0".equals(detail.getCoupon_amount())) {
            jyhCouponView.setVisibility(GONE);
        } else {
            jyhCouponView.setVisibility(VISIBLE);
            jyhCouponView.setData(detail.getCoupon_amount());
        }
        if (detail.getIs_bid() == 1) {
            pxgjTxt.setVisibility(VISIBLE);
        } else {
            pxgjTxt.setVisibility(GONE);
        }
        // 价格
        jyhCommodityPriceView.setJYHCommodityPrice(couponUrl, detail.getPrice_original(), detail.getPrice_promotion(),
                detail.getPrice_after_coupon());
        // 爆款，新品 等
        switch (detail.getTag()) {
            case 1:
                tagImg.setVisibility(VISIBLE);
                tagImg.setBackgroundResource(R.mipmap.icon_goods_rcmd);
                break;
            case 2:
            case 3:
                tagImg.setVisibility(VISIBLE);
                tagImg.setBackgroundResource(R.mipmap.icon_goods_new);
                break;
            case 4:
            default:
                tagImg.setVisibility(GONE);
        }
        // 优惠券点击
        jyhCouponView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                CalreRiaHelper.getInstance().openJyhDetail(getContext(), detail);
            }
        });
        jyhRebateValueView.setDataJYH(detail.getRebate());
        jyhShareView.setJYHData(detail);
    }

    /**
     * 设置标题宽度
     *
     * @param width 宽度
     */
    public void setTitleWidth(int width) {
        // Builds fresh RelativeLayout params, which drops any params from the layout. RIGHT_OF and
        // the margins only take effect when the title's parent is a RelativeLayout. For example,
        // width 300 gives a title 300 px wide, placed 12 dp right of pic_img and 12 dp from the
        // top.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        int padding = DensityUtil.dpToPx(12.0F);
        params.setMargins(padding, padding, 0, 0);
        params.addRule(RelativeLayout.RIGHT_OF, R.id.pic_img);
        titleTxt.setLayoutParams(params);
    }
}
