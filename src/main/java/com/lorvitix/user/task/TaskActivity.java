/*
 * Hosts the task center: a ViewPager of task fragments driven by a tab bar that can show red dots
 * on tabs. The static starters put an ActivityParamBean into the intent, and init reads its type
 * to decide whether the third tab and its red-dot callback exist. tabInfoList is shared by the
 * adapter, onActivityResult and onEvent, which all index it by tab position. Activity results and
 * TabMsgEvent messages come in from outside and are routed to the current fragment or to the tab
 * layout.
 */
package com.lorvitix.user.task;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import app.util.LogUtils;
import app.util.PreferenceStore;

import com.base.adapter.ViewPagerAdapter;
import com.base.bean.ActivityParamBean;
import com.base.bean.FragmentParamBean;
import com.base.bean.SortInfo;
import com.base.bean.TabInfo;
import com.base.fragment.BaseParamFragment;
import com.base.interfaces.IBasePresenter;
import com.lorvitix.R;
import com.lorvitix.common.activity.ExtraBaseActivity;
import com.lorvitix.event.TabMsgEvent;
import com.lorvitix.helper.DoTaskHelper;
import com.lorvitix.user.task.everyDay.TaskEveryDayFragment;
import com.lorvitix.user.task.newbie.TaskNewbieFragment;
import com.lorvitix.user.task.small.TaskSmallFragment;
import com.lorvitix.widget.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 任务中心
 */
public class TaskActivity extends ExtraBaseActivity {

    @BindView(R.id.navbar_task_tab_layout)
    public TabLayout navBarTaskTabLayout;
    @BindView(R.id.task_view_pager)
    public ViewPager taskViewPager;

    /**
     * Tab fragments in page order; an index here equals the ViewPager position and the tab-layout
     * index used for dots.
     */
    private List<TabInfo> tabInfoList;

    /**
     * Opens the three-tab variant (type 1).
     */
    public static void startTaskActivity(Context context) {
        startTaskActivity(context, 1);
    }

    /**
     * The type travels under the "activity_param" key; 1 adds the small-task tab and its red dot,
     * and any other value, such as 0, gives two tabs.
     */
    public static void startTaskActivity(Context context, int TYPE) {
        ActivityParamBean paramBean = new ActivityParamBean();
        paramBean.setType(TYPE);
        Intent intent = new Intent(context, TaskActivity.class);
        intent.putExtra("activity_param", paramBean);
        context.startActivity(intent);
    }

    public static void startTaskNoSmallActivity(Context context) {
        startTaskActivity(context, 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_task;
    }

    @Override
    public int getNavBarLayoutId() {
        return R.layout.navbar_task;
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
    public boolean isStatusBarBlackFont() {
        return true;
    }

    @Override
    public boolean isStatusBarLight() {
        return false;
    }

    @Override
    public IBasePresenter initPresenter() {
        return null;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Builds the list in a fixed order: daily tasks at 0, newbie tasks at 1, small tasks at 2
        // when present; the dot indices used below rely on this order.
        tabInfoList = new ArrayList<>();

        SortInfo sortInfo = new SortInfo();
        sortInfo.setTitle("每日任务");
        TaskEveryDayFragment everyDayFragment = BaseParamFragment.newFragment(TaskEveryDayFragment.class, new FragmentParamBean());
        tabInfoList.add(new TabInfo(everyDayFragment, sortInfo));

        SortInfo sortInfo2 = new SortInfo();
        sortInfo2.setTitle("新手任务");
        TaskNewbieFragment newbieFragment = BaseParamFragment.newFragment(TaskNewbieFragment.class, new FragmentParamBean());
        tabInfoList.add(new TabInfo(newbieFragment, sortInfo2));

        if (getParamBean().getType() == 1) {
            SortInfo sortInfo3 = new SortInfo();
            sortInfo3.setTitle("做小任务");
            TaskSmallFragment smallFragment = BaseParamFragment.newFragment(TaskSmallFragment.class, new FragmentParamBean());
            tabInfoList.add(new TabInfo(smallFragment, sortInfo3));
        }

        taskViewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), tabInfoList));
        navBarTaskTabLayout.setViewPager(taskViewPager);
        // Retains every page on both sides of the current one (limit 2 or 3), so no tab's fragment
        // is torn down while the user swipes.
        taskViewPager.setOffscreenPageLimit(tabInfoList.size());

        // All three callbacks are empty, so this listener has no effect on paging.
        taskViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Only type 1 has a tab at index 2, so the helper's dot callbacks are registered only
        // then.
        if (getParamBean().getType() == 1) {
            DoTaskHelper.getInstance().updateRedPoint(new DoTaskHelper.OnShowUnreadListener() {
                @Override
                public void showRedPoint() {
                    try {
                        // The callback may arrive after the screen has started closing; in that
                        // case it leaves the tab bar alone, and any exception thrown while
                        // updating it is swallowed.
                        if (self.isFinishing()) {
                            return;
                        }

                        LogUtils.d(TAG, "showRedPoint");
                        navBarTaskTabLayout.showDot(2);
                    } catch (Exception e) {

                    }
                }

                @Override
                public void hideRedPoint() {
                    try {
                        if (self.isFinishing()) {
                            return;
                        }

                        navBarTaskTabLayout.hideMsg(2);
                        LogUtils.d(TAG, "hideRedPoint");
                    } catch (Exception e) {

                    }
                }
            });
        }

        // Shows the newbie tab's dot (index 1) while the stored counter under this key is below 1;
        // it reads 0 when the key is unset.
        int isClickNewbieTab = PreferenceStore.getInt("first_installation_update_mine_newbietask", 0);
        if (isClickNewbieTab < 1) {
            navBarTaskTabLayout.showDot(1);
        }
    }

    /**
     * The framework dispatches the result first. The fragment of the tab now on screen also gets
     * it directly if it extends ExtraTaskBaseFragment.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The pager's current page is the index into tabInfoList, so only the visible tab's
        // fragment gets the result this way.
        int currPos = getCurrentTab();
        BaseParamFragment baseParamFragment = tabInfoList.get(currPos).getFragment();
        if (baseParamFragment instanceof ExtraTaskBaseFragment) {
            ((ExtraTaskBaseFragment) baseParamFragment).onActivityResult(requestCode, resultCode, data);
        }
    }

    public int getCurrentTab() {
        return taskViewPager.getCurrentItem();
    }

    /**
     * Delivered through EventBus; hides the message dot of the given tab. Example: with type 0
     * there are two tabs, so position 2 fails the size check and nothing changes.
     */
    @Subscribe
    public void onEvent(TabMsgEvent event) {
        if (null == event) {
            return;
        }

        int position = event.getPosition();
        if (tabInfoList.size() > position) {
            navBarTaskTabLayout.hideMsg(position);
        }
    }
}
