/*
 * Shows a banner of ads sized to the screen width, and hides itself when there are no ads. Each
 * setData builds a new banner adapter. Its items load their logo image, and a tap logs a
 * statistics event and hands the item to the shared ad handler.
 */
package com.lorvitix.goods.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import app.util.CommonUtil;

import com.lorvitix.widget.BaseLayout;
import com.lorvitix.R;
import com.lorvitix.entity.InnerADDetails;
import com.lorvitix.helper.ImageLoaderHelper2;
import com.lorvitix.helper.StatisticsHelper;
import com.lorvitix.widget.banner.BannerAdapter;
import com.lorvitix.widget.banner.BannerView;

import java.util.List;

import app.util2.DeviceUtil;

/**
 * desc : 商品详情广告View
 */
public class GoodsDetailAdView extends BaseLayout<List<InnerADDetails.InnerADDetailInfos>> {

    @BindView(R.id.goods_detail_ad_banner_view)
    public BannerView goodsDetailAdBannerView;

    public GoodsDetailAdView(Context context) {
        super(context);
    }

    public GoodsDetailAdView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_goods_detail_ad;
    }

    @Override
    public void initView(@Nullable AttributeSet attrs) {
        ViewGroup.LayoutParams params = goodsDetailAdBannerView.getLayoutParams();
        // Keeps a 61:375 height-to-width ratio against the screen width, changing the existing
        // params object in place. For example, a 1080px width gives 1080 * 61 / 375 = 175px after
        // integer division.
        params.height = DeviceUtil.getScreenWidth() * 61 / 375;
    }

    @Override
    public void setData(List<InnerADDetails.InnerADDetailInfos> data) {
        super.setData(data);
        // Null or empty data hides the whole view, and the base setData receives the data first
        // either way.
        if (data == null || data.isEmpty()) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);

            // A new adapter is set on every call, replacing the previous items.
            goodsDetailAdBannerView.setAdapter(new BannerAdapter<InnerADDetails.InnerADDetailInfos>(data) {
                @Override
                public void bindImage(ImageView imageView, InnerADDetails.InnerADDetailInfos infos) {
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    // Center crop fills the fixed-ratio banner, trimming logos whose ratio
                    // differs.
                    ImageLoaderHelper2.getInstance().displaySized(infos.getLogo(), imageView, 0, R.drawable.default_banner_index);
                }

                @Override
                public void onItemClicked(int position, InnerADDetails.InnerADDetailInfos infos) {
                    // The event name comes from the item's you_meng field. The item is then passed
                    // to the inner-ad handler with this view's context.
                    StatisticsHelper.getInstance().onEvent(infos.getYou_meng());
                    CommonUtil.handleInnerAd(GoodsDetailAdView.this.getContext(), infos, 0);
                }
            });
        }
    }
}
