/*
 * Builds the top of the product detail page by passing one GoodsDetailData to each child section:
 * banner, ad, promote, title, coupon, presale coupon, shop and rank. setData with a video URL is
 * the entry point. It stores the data through the base class and then hands it to each section in
 * a fixed order. Only the banner needs extra work here: its entries are assembled from an optional
 * video plus the banner pictures, and each entry is tagged with its position and the total count.
 * Each child decides its own visibility; for example, the coupon view hides itself for presale
 * items.
 */
package com.lorvitix.goods.detail;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import butterknife.BindView;

import app.util2.DeviceUtil;

import com.lorvitix.widget.BaseLayout;
import com.lorvitix.R;
import com.lorvitix.common.bean.GoodsDetailBannerInfo;
import com.lorvitix.common.bean.GoodsDetailData;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailHeadView extends BaseLayout<GoodsDetailData> {
    @BindView(R.id.goods_detail_banner_view)
    public GoodsDetailBannerView goodsDetailBannerView;
    @BindView(R.id.goods_detail_ad_view)
    public GoodsDetailAdView goodsDetailAdView;
    @BindView(R.id.goods_detail_promote_view)
    public GoodsDetailPromoteView goodsDetailPromoteView;
    @BindView(R.id.goods_detail_title_view)
    public GoodsDetailTitleView goodsDetailTitleView;
    @BindView(R.id.goods_detail_coupon_view)
    public GoodsDetailCouponView goodsDetailCouponView;
    @BindView(R.id.goods_detail_coupon_presale_view)
    public GoodsDetailCouponPresaleView goodsDetailCouponPresaleView;
    @BindView(R.id.goods_detail_shop_view)
    public GoodDetailShopView goodsDetailShopView;
    @BindView(R.id.goods_detail_rank_view)
    public GoodsDetailRankView goodsDetailRankView;

    public GoodsDetailHeadView(Context context) {
        super(context);
    }

    public GoodsDetailHeadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GoodsDetailHeadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_goods_detail_head;
    }

    @Override
    public void initView(@Nullable AttributeSet attrs) {
        // Makes the banner square by setting its height to the full screen width.
        goodsDetailBannerView.getLayoutParams().height = DeviceUtil.getScreenWidth();
    }

    /**
     * video_url serves as the thumbnail for the video entry and is also passed on to the banner
     * view; it may be empty.
     */
    public void setData(GoodsDetailData data, String video_url) {
        super.setData(data);

        setBanner(data, video_url);
        setAd(data);
        setPromote(data);
        setTitle(data);
        setCoupon(data);
        setCouponPreSale(data);
        setShop(data);
        setRank(data);
    }

    private void setBanner(GoodsDetailData data, String video_url) {
        List<GoodsDetailBannerInfo> list = new ArrayList();

        // 设置视屏
        if (!TextUtils.isEmpty(data.getVideo())) {
            GoodsDetailBannerInfo info = new GoodsDetailBannerInfo();
            info.setVideo_url(data.getVideo());
            // An empty video_url falls back to the product's main picture as the thumbnail.
            if (TextUtils.isEmpty(video_url)) {
                info.setVideo_thumb_url(data.getPic());
            } else {
                info.setVideo_thumb_url(video_url);
            }
            list.add(info);
        }

        // getBanner_pics() must be non-null here. An empty list leaves only the video entry, if
        // there is one.
        int bannerPicSize = data.getBanner_pics().size();
        for (int i = 0; i < bannerPicSize; i++) {
            GoodsDetailBannerInfo info = new GoodsDetailBannerInfo();
            info.setPic_url(data.getBanner_pics().get(i));
            list.add(info);
        }

        // Positions are assigned after the list is complete, so the video, when present, is entry
        // 0. For example, a video plus 3 pictures gives total 4 and current 0 to 3.
        int size = list.size();
        for (int i = 0; i < size; i++) {
            GoodsDetailBannerInfo info = list.get(i);
            info.setTotal(size);
            info.setCurrent(i);
        }

        // The banner view receives the finished list together with the raw video_url.
        goodsDetailBannerView.setData(list, video_url);
    }

    private void setAd(GoodsDetailData data) {
        // The ad section gets only the banner_list part of the data, not the whole object.
        goodsDetailAdView.setData(data.getBanner_list());
    }

    private void setPromote(GoodsDetailData data) {
        goodsDetailPromoteView.setData(data);
    }

    private void setTitle(GoodsDetailData data) {
        goodsDetailTitleView.setData(data);
    }

    private void setCoupon(GoodsDetailData data) {
        goodsDetailCouponView.setData(data);
    }

    private void setCouponPreSale(GoodsDetailData data) {
        goodsDetailCouponPresaleView.setData(data);
    }

    private void setShop(GoodsDetailData data) {
        goodsDetailShopView.setData(data);
    }

    private void setRank(GoodsDetailData data) {
        goodsDetailRankView.setData(data);
    }
}
