/*
 * Shows the user's received coupons in four titled tabs, each backed by its own
 * ReceivedCouponFragment. The static start entry point checks for a login token first and opens
 * the login screen when there is none. init builds the tab list, hands it to a pager adapter and
 * links the tab strip to the pager. Tab titles and fragments therefore come from the same TabInfo
 * entries, in the same order.
 */
package com.lorvitix.user.receivedCoupon;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import app.util.LogUtils;
import app.util.UserUtil;

import com.base.adapter.ViewPagerAdapter;
import com.base.bean.FragmentParamBean;
import com.base.bean.SortInfo;
import com.base.bean.TabInfo;
import com.base.fragment.BaseParamFragment;
import com.base.interfaces.IBasePresenter;
import com.lorvitix.R;
import com.lorvitix.activity.LoginActivity;
import com.lorvitix.common.activity.ExtraBaseActivity;
import com.lorvitix.widget.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 已领的优惠券
 */
public class ReceivedCouponActivity extends ExtraBaseActivity {
    @BindView(R.id.received_coupon_tab_layout)
    public TabLayout receivedCouponTabLayout;
    @BindView(R.id.received_coupon_view_pager)
    public ViewPager receivedCouponViewPager;

    private List<TabInfo> tabInfoList;

    /**
     * Without a token the activity is not started; LoginActivity is launched with the code 2014
     * instead.
     */
    public static void start(Context context) {
        if (UserUtil.hasToken()) {
            context.startActivity(new Intent(context, ReceivedCouponActivity.class));
        } else {
            LoginActivity.start(context, 2014);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_received_coupon;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        tabInfoList = new ArrayList<>();

        // Each tab pairs a SortInfo carrying the title with a fragment whose parameter bean
        // carries a sort code. The fragment passes that code to its presenter, and the model sends
        // it with every request, so codes 1 to 4 choose what each tab loads.
        SortInfo sortInfo = new SortInfo();
        sortInfo.setTitle("淘宝");
        FragmentParamBean paramBean = new FragmentParamBean();
        paramBean.setSort("1");
        ReceivedCouponFragment fragment = BaseParamFragment.newFragment(ReceivedCouponFragment.class, paramBean);
        tabInfoList.add(new TabInfo(fragment, sortInfo));

        // sortInfo, paramBean and fragment get fresh objects for every tab; reusing one instance
        // and calling its setter again would also change the title or sort code of an earlier tab.
        sortInfo = new SortInfo();
        sortInfo.setTitle("京东");
        paramBean = new FragmentParamBean();
        paramBean.setSort("2");
        fragment = BaseParamFragment.newFragment(ReceivedCouponFragment.class, paramBean);
        tabInfoList.add(new TabInfo(fragment, sortInfo));

        sortInfo = new SortInfo();
        sortInfo.setTitle("拼多多");
        paramBean = new FragmentParamBean();
        paramBean.setSort("3");
        fragment = BaseParamFragment.newFragment(ReceivedCouponFragment.class, paramBean);
        tabInfoList.add(new TabInfo(fragment, sortInfo));

        sortInfo = new SortInfo();
        sortInfo.setTitle("唯品会");
        paramBean = new FragmentParamBean();
        paramBean.setSort("4");
        fragment = BaseParamFragment.newFragment(ReceivedCouponFragment.class, paramBean);
        tabInfoList.add(new TabInfo(fragment, sortInfo));

        // With four tabs the limit is 4 - 1 = 3, so every page stays retained and no tab's list is
        // rebuilt when swiping between them.
        receivedCouponViewPager.setOffscreenPageLimit(tabInfoList.size() - 1);
        LogUtils.log(TAG, "viewpager size:" + tabInfoList.size());
        // The same tabInfoList feeds the adapter, so page index i matches the i-th TabInfo added
        // above.
        receivedCouponViewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), tabInfoList));
        receivedCouponTabLayout.setViewPager(receivedCouponViewPager);
    }

    @Override
    public IBasePresenter initPresenter() {
        return null;
    }
}
