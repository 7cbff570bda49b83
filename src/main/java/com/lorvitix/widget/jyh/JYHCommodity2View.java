/*
 * View that renders one ReadingArticlesDetailInfos entry from its nested JYHDetail: image, mall,
 * title, coupon, bid label, prices, tag icon, status, share and rebate. The layout comes from
 * onLayoutId, and its fields are the ones JYHCommodity2View_ViewBinding assigns. setData sets each
 * child view and its visibility in turn. updateStatus afterwards changes only the status view.
 */
package com.lorvitix.widget.jyh;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import app.util2.DensityUtil;
import app.util.StringUtil;

import com.lorvitix.R;
import com.lorvitix.entity.JYHDetail;
import com.lorvitix.entity.ReadingArticlesDetailInfos;
import com.lorvitix.helper.ImageLoaderHelper2;
import com.lorvitix.widget.BaseView;
import com.lorvitix.widget.RebateValueView;
import com.lorvitix.widget.ShareView;
import com.lorvitix.widget.readingarticles.ReadingArticlesStatusView;

/**
 * @description 商品2Item
 */

public class JYHCommodity2View extends BaseView<ReadingArticlesDetailInfos> {

    @BindView(R.id.pic_img)
    public ImageView picImg;
    @BindView(R.id.title_txt)
    public TextView titleTxt;
    @BindView(R.id.jyhCommodityPriceView)
    public JYHCommodityPriceView jyhCommodityPriceView;
    @BindView(R.id.mark_txt)
    public TextView markTxt;
    //标签
    @BindView(R.id.tag_img)
    public ImageView tagImg;
    //优惠券
    @BindView(R.id.jyhCouponView)
    public JYHCouponView jyhCouponView;
    //拍下即购
    @BindView(R.id.pxgj_txt)
    public TextView pxgjTxt;
    @BindView(R.id.statusview)
    public ReadingArticlesStatusView statusView;
    // 分享
    @BindView(R.id.jyh_share_view)
    public ShareView jyhShareView;
    // 返利
    @BindView(R.id.jyh_rebate_value_view)
    public RebateValueView jyhRebateValueView;

    public JYHCommodity2View(Context context) {
        super(context);
    }

    public JYHCommodity2View(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public JYHCommodity2View(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int onLayoutId() {
        // The ids in this layout must match every @BindView here, since each binding is required.
        return R.layout.view_jyh_commdoity2;
    }

    @Override
    public void onInit() {
    }

    @Override
    public void setData(ReadingArticlesDetailInfos data) {
        JYHDetail item = data.getItem_jyh();
        // With no JYHDetail nothing is touched, so the views keep what an earlier setData put
        // there.
        if (item == null) {
            return;
        }

        // 商品首图
        ImageLoaderHelper2.getInstance().displaySized(item.getSmall_pic(), picImg, DensityUtil.dpToPx(10.0F), R.drawable.img_goods_search_default);

        // 平台
        if (!TextUtils.isEmpty(item.getMall())) {
            // The mall label shows only when the name is non-empty; otherwise it is removed from
            // the layout.
            markTxt.setText(item.getMall());
            markTxt.setVisibility(VISIBLE);
        } else {
            markTxt.setVisibility(GONE);
        }

        // 标题
        titleTxt.setText(StringUtil.nullToEmpty(item.getTitle()));

        // 优惠券
        String coupon_url = item.getCoupon_url();
        // coupon_url is read here but only passed to the price view further down.
        String couponValue = item.getCoupon_amount();
        // Only an empty value or the exact string "0" hides the coupon, so "0.00" or "0.0" still
        // shows it.
        if (!TextUtils.isEmpty(couponValue) && !"0".equals(couponValue)) {
            jyhCouponView.setVisibility(VISIBLE);
            jyhCouponView.setData(item.getCoupon_amount());
        } else {
            jyhCouponView.setVisibility(GONE);
        }

        // 拍下即购
        if (item.getIs_bid() == 1) {
            // Only is_bid 1 shows the bid label; any other value, e.g. 0 or 2, hides it.
            pxgjTxt.setVisibility(VISIBLE);
        } else {
            pxgjTxt.setVisibility(GONE);
        }

        // 价格
        jyhCommodityPriceView.setJYHCommodityPrice(coupon_url, item.getPrice_original(), item.getPrice_promotion(), item.getPrice_after_coupon());

        // 标签（1：限量推荐；2、3：新品上架）
        int tag = item.getTag();
        // Values other than 1, 2 and 3 hide the icon, e.g. 4 or -1 falls to default just like 0.
        switch (tag) {
            case 0:
                tagImg.setVisibility(GONE);
                break;
            case 1:
                tagImg.setVisibility(VISIBLE);
                // The icon is set as the background, not the image source, so it is stretched to
                // the view's bounds.
                tagImg.setBackgroundResource(R.mipmap.icon_goods_rcmd);
                break;
            case 2:
            case 3:
                tagImg.setVisibility(VISIBLE);
                tagImg.setBackgroundResource(R.mipmap.icon_goods_new);
                break;
            default:
                tagImg.setVisibility(GONE);
                break;
        }

        // Receives the whole entry, not the nested item.
        statusView.setData(data);

        // 分享
        jyhShareView.setJYHData(item);

        // 返利
        jyhRebateValueView.setDataJYH(item.getRebate());
    }

    /**
     * Lets a caller change the shown status without re-running setData.
     */
    public void updateStatus(int status) {
        statusView.updateStatus(status);
    }
}
