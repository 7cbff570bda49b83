/*
 * Renders one home channel card. The card has a top-rounded gradient background in the channel's
 * colour, a title image sized to its bitmap's aspect ratio, at most two goods items, and a tap
 * that records a statistics event and opens the channel by template id and type. setData removes
 * the previous goods children before adding new ones, so repeated calls do not pile up items. Both
 * info and its goods list are dereferenced without checks and must be non-null.
 */
package com.lorvitix.main.index.first;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import app.util2.DensityUtil;
import app.util.GradientUtil;
import app.util.JsonUtil;
import app.util.LogUtils;

import com.lorvitix.widget.BaseLayout;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.lorvitix.R;
import com.lorvitix.common.bean.FirstIndexChannelInfo;
import com.lorvitix.entity.CommodityInfo;
import com.lorvitix.helper.ChannelHelper;
import com.lorvitix.helper.ImageLoaderHelper2;
import com.lorvitix.helper.StatisticsHelper;

/**
 * FirstIndexChannelGoodsInnerView
 * 首页频道商品信息
 *
 */
public class FirstIndexChannelGoodsInnerView extends BaseLayout<FirstIndexChannelInfo> {

    @BindView(R.id.first_index_channel_goods_inner_layout)
    public LinearLayout channelGoodsInnerLayout; // 频道父布局
    @BindView(R.id.first_index_channel_goods_inner_title_img)
    public ImageView channelGoodsInnerTitleImg; // 标题图片
    @BindView(R.id.first_index_channel_goods_inner_bg_view)
    public View bgView; // 背景
    @BindView(R.id.first_index_channel_goods_inner_goods_layout)
    public LinearLayout channelGoodsInnerGoodsLayout; // 商品列表

    public FirstIndexChannelGoodsInnerView(Context context) {
        super(context);
    }

    public FirstIndexChannelGoodsInnerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FirstIndexChannelGoodsInnerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_first_index_channel_goods_inner;
    }

    @Override
    public void initView(@Nullable AttributeSet attrs) { }

    @Override
    public void setData(final FirstIndexChannelInfo info) {
        super.setData(info);
        // The background colour string is passed as is to the gradient helper.
        GradientUtil.setTopRoundedGradientBackground(bgView, info.getBackground_color());
        LogUtils.logInfo(TAG, "title_pic:" + info.getTitle_pic());
        ImageLoaderHelper2.getInstance().displayFull(info.getTitle_pic(),
                channelGoodsInnerTitleImg, 0, 0, new ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String imageUri, View view) {

                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        // Any exception here, such as from a zero bitmap height, is caught and
                        // ignored. The title image then keeps its earlier visibility and size.
                        try {
                            LogUtils.logInfo(TAG, "imageUri:" + imageUri
                                    + " width:" + loadedImage.getWidth() + ",height:" + loadedImage.getHeight());
                            // 高度固定为15dp, 宽度按图片比例计算
                            channelGoodsInnerTitleImg.setVisibility(View.VISIBLE);
                            channelGoodsInnerTitleImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            int imgPxHeight = DensityUtil.toPx(15);
                            // Fixes the height and scales the width to match. If toPx(15) gives 45
                            // px, a 200x60 bitmap gets w = 200 * 45 / 60 = 150. Multiplying first
                            // avoids losing precision in 200 / 60.
                            int w = loadedImage.getWidth() * imgPxHeight / loadedImage.getHeight();
                            // New params replace any margins or weight that the image had before.
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w, imgPxHeight);
                            channelGoodsInnerTitleImg.setLayoutParams(params);
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onLoadingCancelled(String imageUri, View view) {

                    }
                }, true);

        channelGoodsInnerGoodsLayout.removeAllViews();
        // The loop stops at the smaller of the list size and 2: a 5-item list adds 2 views, and a
        // 1-item list adds 1.
        for (int i = 0; i < info.getGoods_list().size() && i < 2; i++) { // 最多显示2个
            // Each item is built from a Context alone, with no AttributeSet, so no XML layout
            // override is read for it.
            FirstIndexChannelGoodsItemView firstIndexChannelGoodsItemView = new FirstIndexChannelGoodsItemView(getContext());
            channelGoodsInnerGoodsLayout.addView(firstIndexChannelGoodsItemView);
            CommodityInfo commodityInfo = info.getGoods_list().get(i);
            firstIndexChannelGoodsItemView.setDataInner(commodityInfo);
        }

        // The listener captures the final info parameter, so a tap uses the data from the latest
        // setData call, which replaces this listener.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.logInfo(TAG, "tpl_type:" + info.getTpl_type() + ",tpl_id:" + info.getTpl_id());
                LogUtils.logInfo(TAG, "info:" + JsonUtil.toJson(info));
                StatisticsHelper.getInstance().onEvent(info.getYou_meng());
                ChannelHelper.getInstance().startChannelActivity(getContext(), info.getTpl_id(), info.getTpl_type());
            }
        });
    }
}
