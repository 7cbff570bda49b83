/*
 * Shows browsing history in four store tabs, one BrowseFragment per sort code "1" to "4", all
 * built in init and kept in tabInfoList. The manage label toggles edit mode on the visible
 * fragment. Page changes and ResetSelectedEvent take a fragment back out of edit mode and reset
 * the label. The toolbar delete button asks for confirmation, then has the fragment of the tab
 * shown when the dialog opened delete everything.
 */
package com.lorvitix.user.browse;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import app.calreria.ActivityCleanupHelper;

import app.util.LogUtils;
import app.util.ToastUtil;
import app.util.UserUtil;

import com.base.adapter.ViewPagerAdapter;
import com.base.bean.FragmentParamBean;
import com.base.bean.SortInfo;
import com.base.bean.TabInfo;
import com.base.dialog.TipDialog;
import com.base.fragment.BaseParamFragment;
import com.base.interfaces.IBasePresenter;
import com.lorvitix.R;
import com.lorvitix.activity.LoginActivity;
import com.lorvitix.common.activity.ExtraBaseActivity;
import com.lorvitix.event.ResetSelectedEvent;
import com.lorvitix.helper.StatisticsHelper;
import com.lorvitix.widget.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 浏览记录
 */

public class BrowseActivity extends ExtraBaseActivity {

    @BindView(R.id.browse_tab_layout)
    public TabLayout browseTabLayout;
    @BindView(R.id.browse_view_pager)
    public ViewPager browseViewPager;
    @BindView(R.id.browse_manager_txt)
    public TextView managerTxt;

    /**
     * Tabs in display order; an index here equals the ViewPager position, which every handler
     * below uses to find the tab's fragment.
     */
    private List<TabInfo> tabInfoList;
    /**
     * Page that was shown before the latest selection, so onPageSelected can reset the fragment
     * being left; starts at 0, the first tab.
     */
    private int curPosition = 0;

    /**
     * Opens this screen only when a token is stored; otherwise the login screen is started with
     * the value 2011 and this screen is not opened.
     */
    public static void start(Context context) {
        if (UserUtil.hasToken()) {
            Intent intent = new Intent(context, BrowseActivity.class);
            context.startActivity(intent);
        } else {
            LoginActivity.start(context, 2011);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_browse;
    }

    @Override
    public int getNavBarLayoutId() {
        return R.layout.navbar_browse;
    }

    /**
     * Each tab is built the same way: a title, a FragmentParamBean carrying a sort code, and a
     * BrowseFragment made from it. Insertion order fixes the tab index, so index 0 gets sort "1"
     * and index 3 gets sort "4".
     */
    @Override
    public void init(Bundle savedInstanceState) {
        tabInfoList = new ArrayList<>();
        SortInfo taobao = new SortInfo();
        taobao.setTitle("淘宝");
        FragmentParamBean taobaoParam = new FragmentParamBean();
        taobaoParam.setSort("1");
        BrowseFragment taobaoFragment = BaseParamFragment.newFragment(BrowseFragment.class,taobaoParam);
        TabInfo taobaoTab = new TabInfo(taobaoFragment, taobao);
        tabInfoList.add(taobaoTab);

        SortInfo jingDong = new SortInfo();
        jingDong.setTitle("京东");
        FragmentParamBean jingdongParam = new FragmentParamBean();
        jingdongParam.setSort("2");
        BrowseFragment jingDongFragment = BaseParamFragment.newFragment(BrowseFragment.class,jingdongParam);
        TabInfo jingdongTabInfo = new TabInfo(jingDongFragment, jingDong);
        tabInfoList.add(jingdongTabInfo);

        SortInfo pdd = new SortInfo();
        pdd.setTitle("拼多多");
        FragmentParamBean pddParal = new FragmentParamBean();
        pddParal.setSort("3");
        BrowseFragment pddFragment = BaseParamFragment.newFragment(BrowseFragment.class, pddParal);
        TabInfo pddTabInfo = new TabInfo(pddFragment, pdd);
        tabInfoList.add(pddTabInfo);

        SortInfo wph = new SortInfo();
        wph.setTitle("唯品会");
        FragmentParamBean wphParam = new FragmentParamBean();
        wphParam.setSort("4");
        BrowseFragment wphFragment = BaseParamFragment.newFragment(BrowseFragment.class, wphParam);
        TabInfo wphTabInfo = new TabInfo(wphFragment, wph);
        tabInfoList.add(wphTabInfo);

        // With four tabs the limit is 3, so pages up to three away from the current one are
        // retained, which covers every tab.
        browseViewPager.setOffscreenPageLimit(tabInfoList.size() - 1);
        LogUtils.i(TAG, "viewpager size:" + tabInfoList.size());

        browseViewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), tabInfoList));
        browseTabLayout.setViewPager(browseViewPager);
        browseViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Runs before curPosition is updated, so it resets the page being left: swiping from
            // tab 0 to tab 2 ends edit mode on fragment 0, restores the label, clears its
            // selections, then sets curPosition to 2.
            @Override
            public void onPageSelected(int position) {
                BrowseFragment browseFragment = (BrowseFragment) tabInfoList.get(curPosition).getFragment();
                browseFragment.setEditStatus(false);
                resetManager();
                browseFragment.clearSelected();
                curPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    public IBasePresenter initPresenter() {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ActivityCleanupHelper.getInstance().release();
    }

    /**
     * Ends edit mode on the fragment now shown and restores the label, but unlike a page change it
     * does not clear selections.
     */
    @Subscribe
    public void onEvent(ResetSelectedEvent event) {
        BrowseFragment browseFragment = (BrowseFragment) tabInfoList.get(browseViewPager.getCurrentItem()).getFragment();
        browseFragment.setEditStatus(false);
        managerTxt.setText("管理");
    }

    /**
     * Uses the label text itself as the mode state: "完成" means editing is on, so a tap turns it
     * off; any other text turns it on.
     */
    @OnClick(R.id.browse_manager_txt)
    public void onManagerClicked() {
        StatisticsHelper.getInstance().onEvent("wdliulanjilu_admin");
        BrowseFragment browseFragment = (BrowseFragment) tabInfoList.get(browseViewPager.getCurrentItem()).getFragment();
        // An empty list shows a toast and leaves the mode unchanged; if the adapter is still null
        // this check passes and the toggle proceeds.
        if (browseFragment.getAdapter() != null && browseFragment.getAdapter().getData().size() <= 0) {
            ToastUtil.show("暂无浏览记录");
            return;
        }
        if ("完成".equals(managerTxt.getText())) {
            //完成
            browseFragment.setEditStatus(false);
            managerTxt.setText("管理");
        } else {
            //管理
            browseFragment.setEditStatus(true);
            managerTxt.setText("完成");
        }
    }

    /**
     * Changes only the label; the fragment's edit state is left as it is.
     */
    public void resetManager() {
        managerTxt.setText("管理");
    }

    @OnClick(R.id.browse_delete_toolbar_btn)
    public void onViewClicked() {
        // Captured once so the confirm handler clears the tab that was shown when the dialog
        // opened, even if the pager moves while the dialog is up.
        final int tabIndex = browseViewPager.getCurrentItem();
        String message;
        // Picks the confirmation text by tab index, falling back to a generic message for any
        // index not listed.
        if (tabIndex == 0) {
            message = "确定清空淘宝商品的浏览记录吗？";
        }  else if (tabIndex == 1) {
            message = "确定清空京东商品的浏览记录吗？";
        } else if (tabIndex == 2) {
            message = "确定清空拼多多商品的浏览记录吗？";
        } else if (tabIndex == 3) {
            message = "确定清空唯品会商品的浏览记录吗？";
        } else if (tabIndex == 4) {
            message = "确定清空苏宁商品的浏览记录吗？";
        } else {
            message = "确定清空商品的浏览记录吗？";
        }
        final TipDialog tipDialog = new TipDialog(self);
        tipDialog.setContent(message)
                .setConfirmText("确定")
                .setCancelText("取消")
                .show().setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tipDialog.dismiss();
                // The dialog closes first, then deleteAll runs on the captured tab's fragment.
                BrowseFragment browseFragment = (BrowseFragment) tabInfoList.get(tabIndex).getFragment();
                browseFragment.deleteAll();
            }
        });
    }
}
