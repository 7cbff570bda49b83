/*
 * Hosts the user's favorites in a ViewPager with three tabs: goods, 爆料 and 分享赚钱, each a fragment
 * held in tabItems. Callers go through start, which opens the screen only when a token exists and
 * otherwise opens the login screen. The toolbar manager label toggles edit mode for the goods tab
 * only, using its own text as the state. The delete button asks for confirmation before telling
 * the current tab's fragment to delete all. A ResetSelectedEvent turns the goods edit mode off,
 * and a retry posts a refresh event for the current tab.
 */
package com.lorvitix.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import app.calreria.ActivityCleanupHelper;
import app.util.ToastUtil;
import app.util.UserUtil;

import com.base.bean.FragmentParamBean;
import com.base.bean.SortInfo;
import com.base.dialog.TipDialog;
import com.base.fragment.BaseParamFragment;
import com.base.interfaces.IBasePresenter;
import com.base.widget.BaseLoadingView;
import com.lorvitix.R;
import com.lorvitix.adapter.ViewPagerAdapter;
import com.lorvitix.entity.TabItem;
import com.lorvitix.event.FavoriteRefreshEvent;
import com.lorvitix.event.ResetSelectedEvent;
import com.lorvitix.helper.StatisticsHelper;
import com.lorvitix.ui.fragment.FavoriteJYHFragment;
import com.lorvitix.ui.fragment.FavoriteShareRecommendFragment;
import com.lorvitix.user.favorite.FavoriteFragment;
import com.lorvitix.user.favorite.item.FavoriteItemFragment;
import com.lorvitix.widget.ShareRecommendLoadingView;
import com.lorvitix.widget.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 我的收藏页面
 */
public class MineFavoriteActivity extends com.lorvitix.common.activity.ExtraBaseActivity {
    /**
     * Extra key for the tab to show first; start writes it and init reads it.
     */
    private static final String KEY_TAB_INDEX = "key_tab_index";
    @BindView(R.id.favorite_view_pager)
    public ViewPager mViewPager;
    @BindView(R.id.favorite_tab_layout)
    public TabLayout mTabLayout;
    @BindView(R.id.share_commodity_view_layout)
    public RelativeLayout shareCommodityViewLayout;
    @BindView(R.id.favorite_manager_txt)
    public TextView favoriteManagerTxt;
    public List<TabItem> tabItems = new ArrayList<>();

    public static void start(Context context) {
        start(context, 0);
    }

    /**
     * Without a token no favorites screen opens. Tab 2 passes login code 2012 and every other tab
     * passes 2003, and the requested tab is not passed on.
     */
    public static void start(Context context, int currentTabIndex) {
        if (UserUtil.hasToken()) {
            Intent intent = new Intent(context, MineFavoriteActivity.class);
            intent.putExtra(KEY_TAB_INDEX, currentTabIndex);
            context.startActivity(intent);
        } else {
            if (currentTabIndex == 2) {
                //分享推荐tab时
                LoginActivity.start(context, 2012);
            } else {
                LoginActivity.start(context, 2003);
            }
        }
    }

    @Deprecated
    public static void startJYH(Context context) {
        start(context, 1);
    }

    @Deprecated
    public static void startShareRecommend(Context context) {
        start(context, 2);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        // Stays 0, the goods tab, when the activity was started without extras.
        int currentTabIndex = 0;
        if (bundle != null) {
            currentTabIndex = bundle.getInt(KEY_TAB_INDEX);
        } else {
            Log.e(TAG, "onCreate:请检查传单参数");
        }
        SortInfo firstSortInfo = new SortInfo();
        firstSortInfo.setTitle("商品");
        FragmentParamBean fragmentParamBean = new FragmentParamBean();
        fragmentParamBean.setSort("1");
        // The goods tab (sort "1") is tab 0; startJYH and startShareRecommend open tabs 1 and 2.
        FavoriteFragment favoriteFragment = BaseParamFragment.newFragment(FavoriteFragment.class, fragmentParamBean);
        tabItems.add(new TabItem("商品", favoriteFragment));
        tabItems.add(new TabItem("爆料", FavoriteJYHFragment.newInstance()));
        tabItems.add(new TabItem("分享赚钱", FavoriteShareRecommendFragment.newInstance()));

        mViewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), tabItems));
        // An off-screen limit equal to the tab count keeps all three pages retained once they are
        // created.
        mViewPager.setOffscreenPageLimit(tabItems.size());
        mTabLayout.setViewPager(mViewPager);

        //设置默认选项
        if (currentTabIndex != 0) {
            // An index of 3 or more is ignored, and the pager stays on tab 0.
            if (tabItems.size() > currentTabIndex) {
                mViewPager.setCurrentItem(currentTabIndex);
            }
        }
        // With the three tabs added above this is always true, so the tab strip is shown.
        if (tabItems.size() > 1) {
            mTabLayout.setVisibility(View.VISIBLE);
        } else {
            mTabLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_favorite;
    }

    @Override
    public int getNavBarLayoutId() {
        return R.layout.navbar_favorite;
    }

    @Override
    public boolean hasTopShadow() {
        return false;
    }

    @Override
    public boolean isStatusBarTransparent() {
        return true;
    }

    @Override
    public boolean isStatusBarLight() {
        return false;
    }

    @Override
    public BaseLoadingView newExtraLoadingView() {
        return new ShareRecommendLoadingView(self);
    }

    @Override
    public IBasePresenter initPresenter() {
        return null;
    }

    @Override
    public void onRetry() {
        // The event carries the current page index, 0 to 2.
        EventBus.getDefault().post(new FavoriteRefreshEvent(mViewPager.getCurrentItem()));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the shared ActivityCleanupHelper instance after the base class has finished its
        // own destroy.
        ActivityCleanupHelper.getInstance().release();
    }

    @Subscribe
    public void onEvent(ResetSelectedEvent event) {
        // Only the goods tab has an edit mode; on other tabs the event is ignored and the label is
        // left as it is.
        if (mViewPager.getCurrentItem() == 0) {
            FavoriteFragment favoriteFragment = (FavoriteFragment) tabItems.get(mViewPager.getCurrentItem()).getFragment();
            FavoriteItemFragment favoriteItemFragment = favoriteFragment.getCurrentFragment();
            favoriteItemFragment.setEditStatus(false);
            favoriteManagerTxt.setText("管理");
        }
    }

    /**
     * 全部清空点击
     */
    @OnClick(R.id.favorite_delete_toolbar_btn)
    public void onViewClicked() {
        // Captured as final so the confirm handler clears the tab that was shown when the dialog
        // opened, even if the user swipes before confirming.
        final int tabIndex = mViewPager.getCurrentItem();
        String title;
        // The goods title includes the title of the goods fragment's current inner tab. Indexes
        // above 2 fall to the last message, and confirming them deletes nothing.
        if (tabIndex == 0) {
            FavoriteFragment favoriteFragment = (FavoriteFragment) tabItems.get(tabIndex).getFragment();
            title = "确定清空收藏的" + favoriteFragment.getTabTitle() + "商品吗？";
        } else if (tabIndex == 1) {
            title = "确定清空收藏的爆料吗？";
        } else if (tabIndex == 2) {
            title = "确定清空收藏的分享赚钱吗？";
        } else {
            title = "确定清空收藏的淘宝商品吗？";
        }
        final TipDialog dialog = new TipDialog(self);
        dialog.setContent(title).setConfirmText("确定").setCancelText("取消").show().setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes first, then the matching fragment's deleteAll runs.
                dialog.dismiss();
                if (tabIndex == 0) {
                    FavoriteFragment favoriteFragment = (FavoriteFragment) tabItems.get(tabIndex).getFragment();
                    favoriteFragment.getCurrentFragment().deleteAll();
                } else if (tabIndex == 1) {
                    FavoriteJYHFragment favoriteFragment = (FavoriteJYHFragment) tabItems.get(tabIndex).getFragment();
                    favoriteFragment.deleteAll();
                } else if (tabIndex == 2) {
                    FavoriteShareRecommendFragment favoriteFragment = (FavoriteShareRecommendFragment) tabItems.get(tabIndex).getFragment();
                    favoriteFragment.deleteAll();
                }
            }
        });
    }

    @Override
    public RelativeLayout getShareCommodityViewLayout() {
        return shareCommodityViewLayout;
    }

    /**
     * 切换编辑状态
     */
    @OnClick(R.id.favorite_manager_txt)
    public void onManagerClicked() {
        StatisticsHelper.getInstance().onEvent("wshoucgoods_admin");
        int tabIndex = mViewPager.getCurrentItem();
        if (tabIndex == 0) {
            FavoriteFragment favoriteFragment = (FavoriteFragment) tabItems.get(tabIndex).getFragment();
            FavoriteItemFragment fragment = favoriteFragment.getCurrentFragment();
            // A null adapter skips the empty check and still toggles; an adapter with no items
            // shows a toast and leaves edit mode unchanged.
            if (fragment.getAdapter() != null) {
                if (fragment.getAdapter().getData().size() <= 0) {
                    ToastUtil.showToast("暂无收藏");
                    return;
                }
            }
            //切换状态
            if ("完成".equals(favoriteManagerTxt.getText())) {
                fragment.setEditStatus(false);
                favoriteManagerTxt.setText("管理");
            } else {
                fragment.setEditStatus(true);
                favoriteManagerTxt.setText("完成");
            }
        }
    }

    public void resetManager() {
        // Only the label is reset; the fragment's edit status is not touched here.
        favoriteManagerTxt.setText("管理");
    }
}
