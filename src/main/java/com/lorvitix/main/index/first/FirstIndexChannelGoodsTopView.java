/*
 * Binds one channel entry into a single card with three parts: a top-rounded gradient tinted from
 * the entry's background color, a title image that is loaded asynchronously and resized when its
 * bitmap arrives, and up to four goods item views rebuilt from the goods list. The fields are
 * filled by the matching ViewBinding class from the layout returned by getLayoutId, so setData
 * needs that binding to be in place first. Tapping anywhere on the card sends the entry's
 * statistics event and then opens the channel screen for its tpl_id and tpl_type.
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

public class FirstIndexChannelGoodsTopView extends BaseLayout<FirstIndexChannelInfo> {
    @BindView(R.id.first_index_channel_goods_top_layout)
    public LinearLayout channelGoodsTopLayout;
    @BindView(R.id.first_index_channel_goods_top_title_img)
    public ImageView channelGoodsTopTitleImg;
    /**
     * Receives the gradient background, whose top corners GradientUtil rounds.
     */
    @BindView(R.id.first_index_channel_goods_top_bg_view)
    public View bgView;
    /**
     * Container that setData clears and refills on every call, so rebinding never stacks old item
     * views.
     */
    @BindView(R.id.first_index_channel_goods_inner_goods_layout)
    public LinearLayout channelGoodsTopGoodsLayout;

    public FirstIndexChannelGoodsTopView(Context context) {
        super(context);
    }

    public FirstIndexChannelGoodsTopView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FirstIndexChannelGoodsTopView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_first_index_channel_goods_top;
    }

    @Override
    public void initView(@Nullable AttributeSet attrs) {

    }

    @Override
    public void setData(FirstIndexChannelInfo info) {
        super.setData(info);

        // The background color string goes straight to GradientUtil, so the card is tinted before
        // the title image finishes loading.
        GradientUtil.setTopRoundedGradientBackground(bgView, info.getBackground_color());

        //商品标题
        ImageLoaderHelper2.getInstance().displayFull(info.getTitle_pic(), channelGoodsTopTitleImg, 0, 0, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {

            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                try {
                    // Visibility is set only when loading succeeds, so a failed load leaves the
                    // image's existing visibility unchanged.
                    LogUtils.log(TAG, "imageUri:" + imageUri + " width:" + loadedImage.getWidth() + ",height:" + loadedImage.getHeight());
                    channelGoodsTopTitleImg.setVisibility(View.VISIBLE);
                    channelGoodsTopTitleImg.setScaleType(ImageView.ScaleType.CENTER_CROP);

                    // Width follows the bitmap's aspect ratio at a fixed 15dp height. For example,
                    // if dpToPx(15) yields 45 and the bitmap is 300x100, width = 45 * 300 / 100 =
                    // 135. Multiplying before dividing keeps integer precision. A zero bitmap
                    // height throws ArithmeticException, which the catch absorbs, and the image
                    // keeps its previous layout params.
                    int height = DensityUtil.dpToPx(15);
                    int width = height * loadedImage.getWidth() / loadedImage.getHeight();
                    LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(width, height);
                    channelGoodsTopTitleImg.setLayoutParams(param);
                } catch (Exception e) {

                }
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {

            }
        }, true);

        channelGoodsTopGoodsLayout.removeAllViews();
        // Stops at whichever comes first, the end of the list or four items. A list of six shows
        // only indices 0 to 3, and an empty list leaves the container empty.
        for (int i = 0; i < info.getGoods_list().size() && i < 4; i++) {
            CommodityInfo commodityInfo = info.getGoods_list().get(i);
            FirstIndexChannelGoodsItemView itemView = new FirstIndexChannelGoodsItemView(getContext());
            channelGoodsTopGoodsLayout.addView(itemView);
            itemView.setData(commodityInfo);
        }

        // Each call replaces the previous listener, so a tap always uses the info passed to the
        // latest setData.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtils.log(TAG, "tpl_type:" + info.getTpl_type() + ",tpl_id:" + info.getTpl_id());
                //统计
                StatisticsHelper.getInstance().onEvent(info.getYou_meng());

                // The statistics event is sent before the channel activity is started.
                ChannelHelper.getInstance().startChannelActivity(getContext(), info.getTpl_id(), info.getTpl_type());
            }
        });
    }
}
