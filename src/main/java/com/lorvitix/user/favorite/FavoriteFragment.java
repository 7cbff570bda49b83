/*
 * Hosts the favorites screen as five ViewPager tabs, each a FavoriteItemFragment built with the
 * same sort and a channel equal to its tab title. A price-reduction filter flag is toggled here
 * and stored in ActivityCleanupHelper, while each page remembers in its own price-low cache the
 * flag it last loaded with. Switching pages ends edit mode and clears selections on the page being
 * left, then reloads the new page only if its cache differs from the stored flag. The host
 * activity must be a MineFavoriteActivity, since getActivity() is cast to it on every page change.
 */
package com.lorvitix.user.favorite;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import app.calreria.ActivityCleanupHelper;
import app.util.LogUtils;

import com.base.adapter.BaseAdapter;
import com.base.bean.FragmentParamBean;
import com.base.bean.SortInfo;
import com.base.fragment.BaseParamFragment;
import com.base.widget.XListView;
import com.lorvitix.R;
import com.lorvitix.activity.MineFavoriteActivity;
import com.lorvitix.adapter.ViewPagerAdapter;
import com.lorvitix.common.fragment.ExtraListBaseFragment;
import com.lorvitix.entity.TabItem;
import com.lorvitix.event.ResetSelectedEvent;
import com.lorvitix.helper.StatisticsHelper;
import com.lorvitix.user.favorite.item.FavoriteItemFragment;
import com.lorvitix.widget.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 收藏fragment
 */
public class FavoriteFragment extends ExtraListBaseFragment<IFavoriteContract.Presenter>
        implements IFavoriteContract.View {

    @BindView(R.id.goods_tab_layout)
    public TabLayout mTabLayout;
    @BindView(R.id.goods_view_pager)
    public ViewPager mViewPager;

    @BindView(R.id.favorite_price_low_img)
    public ImageView priceLowImg;
    @BindView(R.id.favorite_price_low_layout)
    public LinearLayout priceLowLayout;

    /**
     * Index of the page shown before the latest change; onPageSelected supplies only the new
     * index, so this is how the page being left is found.
     */
    private int curPosition = 0;
    /**
     * Starts false for each fragment instance; every tap flips it and copies it into
     * ActivityCleanupHelper.
     */
    private boolean isPriceLow = false;
    public List<TabItem> tabItems = new ArrayList<>();//标签集合

    @Override
    public int getLayoutId() {
        return R.layout.fragment_favorite;
    }

    @Override
    public XListView getListView() {
        // No list or adapter of its own; rows are shown by the FavoriteItemFragment pages.
        return null;
    }

    @Override
    public BaseAdapter getAdapter() {
        return null;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        ((FavoritePresenter) presenter).setSort(getParamBean().getSort());

        // Each title is used both as tab text and as the channel parameter, so changing a title
        // also changes the channel its page loads.
        List<SortInfo> items = new ArrayList<>();
        SortInfo info = new SortInfo();
        info.setTitle("全网");
        items.add(info);

        info = new SortInfo();
        info.setTitle("淘宝");
        items.add(info);

        info = new SortInfo();
        info.setTitle("京东");
        items.add(info);

        info = new SortInfo();
        info.setTitle("拼多多");
        items.add(info);

        info = new SortInfo();
        info.setTitle("唯品会");
        items.add(info);

        for (int i = 0; i < items.size(); i++) {
            info = items.get(i);
            FragmentParamBean paramBean = new FragmentParamBean();
            paramBean.setSort(getParamBean().getSort());
            paramBean.setChannel(info.getTitle());
            FavoriteItemFragment fragment = BaseParamFragment.newFragment(FavoriteItemFragment.class, paramBean);

            tabItems.add(new TabItem(info.getTitle(), fragment));
        }

        mViewPager.setAdapter(new ViewPagerAdapter(getChildFragmentManager(), tabItems));
        // With the limit equal to the tab count, five here, every page is kept alive while the
        // user switches tabs.
        mViewPager.setOffscreenPageLimit(tabItems.size());

        mTabLayout.setViewPager(mViewPager);

        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                LogUtils.info(TAG, "onPageSelected position:" + position + ",curPosition:" + curPosition);

                //上一页，切换编辑栏状态，且清空选择数据
                FavoriteItemFragment curFragment = (FavoriteItemFragment) tabItems.get(curPosition).getFragment();
                // The old page is handled before curPosition is overwritten; moving the assignment
                // earlier would reset the new page instead.
                curFragment.setEditStatus(false);
                //重置管理视图状态
                ((MineFavoriteActivity) getActivity()).resetManager();
                //清空选择数据
                curFragment.clearSelected();
                curPosition = position;

                //当前页，根据降价缓存判断是否需要刷新
                FavoriteItemFragment fragment = (FavoriteItemFragment) tabItems.get(position).getFragment();
                // Example: the filter is turned on while page 0 shows, so page 0's cache and the
                // stored flag become true; selecting page 1, whose cache is still false, sets it
                // true and reloads it, while returning to page 0 finds true equal to true and does
                // not reload.
                boolean cache = fragment.isPriceLowCache();
                if (cache != ActivityCleanupHelper.getInstance().isPriceLow()) {//缓存不同，刷新
                    fragment.setPriceLowCache(ActivityCleanupHelper.getInstance().isPriceLow());
                    fragment.showLoading();
                    fragment.onRefresh();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        //刷新降价识别图标
        updatePriceLow();
        //降价筛选点击事件
        priceLowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //统计
                StatisticsHelper.getInstance().onEvent("wshoucgoods_jiangjia");
                // The stored flag is written before the refresh so the reload sees the new value,
                // and the current page's cache is updated so switching back to it later does not
                // reload it again.
                isPriceLow = !isPriceLow;
                ActivityCleanupHelper.getInstance().setPriceLow(isPriceLow);
                //切换图标
                updatePriceLow();
                EventBus.getDefault().post(new ResetSelectedEvent());

                //刷新数据
                FavoriteItemFragment fragment = getCurrentFragment();
                fragment.setPriceLowCache(isPriceLow);
                fragment.showLoading();
                fragment.onRefresh();
            }
        });
    }

    /**
     * 更新降价标识图标
     */
    private void updatePriceLow() {
        if (isPriceLow) {
            priceLowImg.setImageResource(R.mipmap.icon_search_coupon_selected);
        } else {
            priceLowImg.setImageResource(R.mipmap.icon_search_coupon_select_not);
        }
    }

    @Override
    public void deleteAllSuccess() {

    }

    @Override
    public IFavoriteContract.Presenter initPresenter() {
        return new FavoritePresenter(this);
    }

    @Override
    public void loadedFinish() {

    }

    @Override
    public void initLazyLoad() {
        super.initLazyLoad();

    }

    public FavoriteItemFragment getCurrentFragment() {
        // Reads the pager's current index rather than curPosition; each index maps to the tabItems
        // entry built for it in init.
        return (FavoriteItemFragment) tabItems.get(mViewPager.getCurrentItem()).getFragment();
    }

    public String getTabTitle() {
        // This title is also the channel string given to that page.
        return tabItems.get(mViewPager.getCurrentItem()).getTitle();
    }
}
