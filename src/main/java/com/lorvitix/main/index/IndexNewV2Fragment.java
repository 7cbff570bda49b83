/*
 * Index fragment with a single "精选" tab that hosts FirstIndexFragment in a ViewPager, with the
 * TabLayout bound to that pager. Init builds the tab list, sets the pager adapter and then gives
 * the tab strip its title nodes. onViewClicked sends the search and sign-in nav buttons to their
 * screens. The three view fields are used in init, so they must be assigned before it runs.
 */
package com.lorvitix.main.index;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import androidx.viewpager.widget.ViewPager;
import com.base.adapter.ViewPagerAdapter;
import com.base.bean.FragmentParamBean;
import com.base.bean.SortInfo;
import com.base.bean.TabInfo;
import com.base.fragment.BaseParamFragment;
import com.base.interfaces.IBasePresenter;
import com.lorvitix.R;
import com.lorvitix.goods.search.SearchNewActivity;
import com.lorvitix.main.BaseMainFragment;
import com.lorvitix.main.index.first.FirstIndexFragment;
import com.lorvitix.user.signin.SignInNewActivity;
import com.lorvitix.widget.TabLayout;
import java.util.ArrayList;
import java.util.List;

/**
 * 首页 V2：导航栏在页面内（搜索、签到），只有精选一个标签。仅由 TestDebounceActivity 承载。
 */
public class IndexNewV2Fragment extends BaseMainFragment {
    public TabLayout indexSlidingTabLayout;
    public ViewPager indexViewPager;
    public LinearLayout navBarIndexNewLayout;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_index_new_v2;
    }

    @Override
    public IBasePresenter initPresenter() {
        return null;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        List<TabInfo> tabInfoList = new ArrayList<>();
        SortInfo firstInfo = new SortInfo();
        firstInfo.setTitle("精选");
        // The fragment gets an empty FragmentParamBean, so FirstIndexFragment starts with no
        // parameters.
        tabInfoList.add(new TabInfo(BaseParamFragment.newFragment(FirstIndexFragment.class, new FragmentParamBean()), firstInfo));
        indexViewPager.setAdapter(new ViewPagerAdapter(getChildFragmentManager(), tabInfoList));
        ArrayList<TabLayout.Node> titles = new ArrayList<>();
        // Node index 0 points at pager page 0. Titles and tabInfoList must keep the same order and
        // size for each title to select its own page.
        titles.add(new TabLayout.Node(firstInfo.getTitle(), 0));
        indexSlidingTabLayout.setViewPager(indexViewPager, titles);
    }

    public void onViewClicked(View view) {
        // Clicks from any other view id are ignored.
        switch (view.getId()) {
            case R.id.navbar_index_new_search_layout:
                start(SearchNewActivity.class);
                break;
            case R.id.navbar_index_new_signin_layout:
                SignInNewActivity.start(self);
                break;
        }
    }
}
