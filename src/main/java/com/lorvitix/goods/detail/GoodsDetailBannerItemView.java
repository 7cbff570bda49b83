/*
 * Shows one banner page: either a still image or a video player, plus a position counter. The
 * layout named by `getLayoutId` supplies the three fields through the generated binding class.
 * `setData` chooses the image when the entry has no video URL and the video player otherwise, so
 * exactly one of them is visible per entry.
 */
package com.lorvitix.goods.detail;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.lorvitix.widget.BaseLayout;
import com.lorvitix.R;
import com.lorvitix.common.bean.GoodsDetailBannerInfo;
import com.lorvitix.helper.ImageLoaderHelper2;

/**
 * 商品详情顶部banner，banner条目
 */
public class GoodsDetailBannerItemView extends BaseLayout<GoodsDetailBannerInfo> {
    @BindView(R.id.goods_detail_banner_item_img)
    public ImageView goodsDetailBannerItemImg;
    @BindView(R.id.goods_detail_banner_current_txt)
    public TextView goodsDetailBannerCurrentTxt;
    @BindView(R.id.goods_detail_banner_video_play_view)
    public GoodsDetailVideoPlayView goodsDetailBannerVideoView;

    public GoodsDetailBannerItemView(Context context) {
        super(context);
    }

    public GoodsDetailBannerItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GoodsDetailBannerItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_goods_detail_banner_item;
    }

    @Override
    public void initView(@Nullable AttributeSet attrs) {
    }

    @Override
    public void setData(GoodsDetailBannerInfo entity) {
        // The entry is handed to `BaseLayout` first; the view switching below reads it directly.
        super.setData(entity);

        if (TextUtils.isEmpty(entity.getVideo_url())) { // 视频为空则加载图片
            // Both visibilities are set in each branch, so the result does not depend on the
            // layout's starting state.
            goodsDetailBannerItemImg.setVisibility(VISIBLE);
            goodsDetailBannerVideoView.setVisibility(GONE);
            ImageLoaderHelper2.getInstance().displaySized(entity.getPic_url(), goodsDetailBannerItemImg, 0, 0);
        } else {
            goodsDetailBannerItemImg.setVisibility(GONE);
            goodsDetailBannerVideoView.setVisibility(VISIBLE);
            // In the video case the image is never loaded; the whole entry goes to the player
            // view.
            goodsDetailBannerVideoView.setData(entity);
        }

        // `getCurrent` is zero-based and shifted by one for display, so current 0 with total 5
        // shows "1 / 5".
        goodsDetailBannerCurrentTxt.setText((entity.getCurrent() + 1) + " / " + entity.getTotal());
    }
}
