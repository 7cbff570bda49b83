/*
 * Hosts the goods detail top banner: a `ViewPager` of banner pages over one shared list, plus a
 * separate placeholder image. `initView` creates the list and adapter once. `setData` then
 * replaces the list's contents in place and notifies the adapter, so pager, adapter and view keep
 * the same list object. The placeholder loads only on the first `setData` call with a non-empty
 * URL. When the first entry is a video, selecting the second page posts a stop event on the
 * default EventBus.
 */
package com.lorvitix.goods.detail;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.lorvitix.widget.BaseLayout;
import com.lorvitix.R;
import com.lorvitix.common.bean.GoodsDetailBannerInfo;
import com.lorvitix.event.GoodsDetailVideoStopEvent;
import com.lorvitix.helper.ImageLoaderHelper2;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 商品详情顶部banner
 */
public class GoodsDetailBannerView extends BaseLayout<List<GoodsDetailBannerInfo>> {
    @BindView(R.id.goods_detail_banner_view_pager)
    public ViewPager goodsDetailBannerViewPager; // 商品详情顶部banner的Viewpager
    @BindView(R.id.goods_detail_banner_img)
    public ImageView goodsDetailBannerImg; // 商品详情顶部banner的占位图
    public GoodsDetailBannerAdapter adapter; // 商品详情顶部Banner的Viewpager的适配器
    public List<GoodsDetailBannerInfo> list; // 商品详情顶部Banner的Viewpager的数据源
    private boolean bannerImgLoaded; // banner占位图是否加载了
    public GoodsDetailBannerView(Context context) {
        super(context);
    }

    public GoodsDetailBannerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GoodsDetailBannerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_goods_detail_banner;
    }

    @Override
    public void initView(@Nullable AttributeSet attrs) {
        list = new ArrayList<>();
        adapter = new GoodsDetailBannerAdapter(getContext(), list);
        goodsDetailBannerViewPager.setAdapter(adapter);
        // Up to 10 pages on each side of the current one are kept rather than destroyed, so short
        // swipes do not re-inflate pages.
        goodsDetailBannerViewPager.setOffscreenPageLimit(10);
        goodsDetailBannerViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only the move to position 1 posts the stop event; jumping from the video page
                // straight to a later page does not post it.
                if (!TextUtils.isEmpty(list.get(0).getVideo_url())) { // 第一条是视频
                    if (position == 1) { // 切换到第二个位置的时候，要暂停视频播放
                        EventBus.getDefault().post(new GoodsDetailVideoStopEvent());
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Cleared here, so the first `setData` carrying a URL loads the placeholder.
        bannerImgLoaded = false;
    }

    public void setData(List<GoodsDetailBannerInfo> entity, String bannerImgUrl) {
        super.setData(entity);

        if(!TextUtils.isEmpty(bannerImgUrl)){
            // The flag keeps later `setData` calls from reloading the placeholder, even when they
            // pass a different URL.
            if(!bannerImgLoaded){
                ImageLoaderHelper2.getInstance().displayWithLoadingListener(bannerImgUrl, goodsDetailBannerImg);
                bannerImgLoaded = true;
            }
        }

        // The list is cleared and refilled, not replaced, because the adapter was built over this
        // same list object.
        list.clear();
        list.addAll(entity);
        adapter.notifyDataSetChanged();
    }
}
