/*
 * Shows the gift channel: a pager whose tabs come from the categories the presenter loads, plus a
 * type indicator and a category panel that edits which tabs are used. init gives the presenter a
 * fresh ParamDetail and starts the request. The presenter answers through initTabView, which
 * stores the categories in mCateView and builds the pager from them. Page swipes, panel picks and
 * type changes all write into one shared GiftIndexEvent and post it on the default EventBus, so
 * subscribers see the latest position and type together. Rebuilding the pager reads the used tabs
 * back from mCateView, so they must be saved there first.
 */
package com.lorvitix.ui.activity.gift;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.lorvitix.R;
import com.lorvitix.adapter.ViewPagerAdapter;
import com.lorvitix.entity.GiftCateBean;
import com.lorvitix.entity.GiftCateInfo;
import com.lorvitix.entity.TabItem;
import com.lorvitix.event.GiftIndexEvent;
import com.lorvitix.event.GiftIndexListEvent;
import com.lorvitix.helper.StatisticsHelper;
import com.lorvitix.model.entity.ParamDetail;
import com.lorvitix.presenter.GiftPresenter;
import com.lorvitix.presenter.impl.GiftPresenterImpl;
import com.lorvitix.ui.activity.base.MVPGiftActivity;
import com.lorvitix.ui.fragment.GiftIndexFragment;
import com.lorvitix.ui.fragment.GiftTabFragment;
import com.lorvitix.ui.view.GiftView;
import com.lorvitix.widget.MultiStateView;
import app.util.LogUtils;
import com.lorvitix.widget.gift.GiftCateView;
import com.lorvitix.widget.gift.TypeIndicator;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Function : 礼物频道页面
 */
public class GiftActivity extends MVPGiftActivity<GiftPresenter> implements GiftView {

    //标题栏切换的tab
    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout mTab2Layout;

    @BindView(R.id.gift_viewpager)
    ViewPager mViewPager;

    @BindView(R.id.gift_toolbar_indicator)
    TypeIndicator mTypeIndicator;

    @BindView(R.id.gift_cate_view)
    GiftCateView mCateView;

    @BindView(R.id.custom_toolbar_right_img)
    ImageView mRightImg;

    /**
     * Request parameters shared with the presenter in init and sent again unchanged by onRetry.
     */
    private ParamDetail mParamDetail;

    /**
     * Index of the selected tab. It outlives pager rebuilds and is reapplied only while it is
     * below the current tab count.
     */
    private int mCurrentPosition = 0;

    /**
     * Pages of the current adapter, cleared and refilled on every initViewPager call.
     */
    private List<TabItem> mTabItems = new ArrayList<>();

    /**
     * One event object is reused for every post, so a post caused by a page change also carries
     * the last type index, and the other way round.
     */
    private GiftIndexEvent mEvent = new GiftIndexEvent();

    public static void start(Context context) {
        Intent intent = new Intent(context, GiftActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getToolbarLayoutId() {
        return R.layout.custom_gift_toolbar_layout;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_gift;
    }

    @Override
    public GiftPresenter getPresenter() {
        return new GiftPresenterImpl(this);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        initNavBar();
        // The parameters are handed over before requestData so the request uses them; onRetry
        // later resends this same object.
        mParamDetail = new ParamDetail();
        ((GiftPresenterImpl) mPresenter).setParamDetail(mParamDetail);
        ((GiftPresenterImpl) mPresenter).requestData();

    }

    private void initNavBar() {
        mRightImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(self, GiftSearchActivity.class));
            }
        });
    }

    @Override
    public void showLoading() {
        mLoadingDialog.show();
    }

    @Override
    public void hideLoading() {
        mLoadingDialog.cancel();
    }

    @OnClick(R.id.gift_tab_more_view)
    public void onMoreClick() {
        // Toggles the category panel, passing it the currently selected index.
        mCateView.changeShow(mCurrentPosition);
    }

    @Subscribe
    public void onEvent(String event) {
        // Any other String posted on the bus is ignored; only this key rebuilds the tabs from the
        // panel's saved list.
        if (event.equals("gift_category_changed")) {
            initViewPager();
        }
    }

    @Override
    public void showContentView() {
        mStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
    }

    @Override
    public void showLoadingView() {
        mStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
    }

    @Override
    public void showErrorView() {
        mStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
    }

    @Override
    public void showNetView() {
        mStateView.setViewState(MultiStateView.VIEW_STATE_NO_NETWORK);
    }

    @Override
    public void initView() {

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the remembered index and the shared event in step with swipes before
                // posting.
                mCurrentPosition = position;
                mEvent.position = mCurrentPosition;
                EventBus.getDefault().post(mEvent);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        List<String> titles = new ArrayList<>();
        titles.add("精选");
        titles.add("攻略");
        titles.add("礼物");
        mTypeIndicator.setTitles(titles);

        mTypeIndicator.setOnTabChangeListener(new TypeIndicator.OnTabChangeListener() {
            @Override
            public void onTabChange(int index) {
                LogUtils.log(TAG, "setOnTabChangeListener:" + index);
                // Only the type field changes here; the position from the last page change goes
                // out with it.
                mEvent.type = index;
                EventBus.getDefault().post(mEvent);
                // Index 0 sends no statistics event; 1 and 2 each report their own key.
                if (index == 1) {
                    StatisticsHelper.getInstance().onEvent(self, "lwgl");
                } else if (index == 2) {
                    StatisticsHelper.getInstance().onEvent(self, "lwspin");
                }
            }
        });

        mCateView.setOnSelectedChangeListener(new GiftCateView.OnChangeListener() {
            @Override
            public void onSelectedChange(int currentIndex) {
                LogUtils.log(TAG, "onSelectedChange currentIndex:" + currentIndex);
                mCurrentPosition = currentIndex;
                // A pick beyond the pager's tab count updates mCurrentPosition but moves nothing
                // and posts nothing, so index 4 with 3 used tabs is only remembered.
                int tabCount = mCateView.getUsedTabItems().size();
                if (mCurrentPosition < tabCount) {
                    mViewPager.setCurrentItem(mCurrentPosition);
                    mEvent.position = mCurrentPosition;
                    EventBus.getDefault().post(mEvent);
                }
            }

            @Override
            public void onDataSetChanged() {
                LogUtils.log(TAG, "onDataSetChanged");
            }

            @Override
            public void onHideAndDataChanged() {
                LogUtils.log(TAG, "onHideAndDataChanged");
                // The panel closed after its tab set changed, so the pager is rebuilt from the new
                // used list and the shared event is sent again.
                initViewPager();

                // The repeat post runs 300 ms later on this thread's looper, after the rebuild
                // above has returned.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        EventBus.getDefault().post(mEvent);
                    }
                }, 300);



            }
        });
    }

    @Override
    public void initTabView(List<GiftCateInfo> tabs) {
        // tabs must not be null, because its size is read before anything else.
        LogUtils.log(TAG, "initTabView size:" + tabs.size());

        // The tabs are saved into the panel first, because initViewPager reads the tab list from
        // mCateView, not from this parameter.
        mCateView.saveUsedTabItems(tabs);

        initViewPager();

        // After 300 ms the presenter's list data and role list go out as a GiftIndexListEvent; the
        // null check skips the post if the presenter is gone by then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(mPresenter != null){
                    EventBus.getDefault().post(new GiftIndexListEvent(mPresenter.getListData(), mPresenter.getRoleList()));
                }
            }
        }, 300);
    }


    @Override
    public void setCateViewOtherView(List<GiftCateBean.FatherCateInfo> fatherCates) {
        mCateView.setOtherTabItems(fatherCates);
    }

    /**
     * 初始化头部Tab
     */
    public void initViewPager() {

        // The panel's used list is the only source of tabs, and its order fixes both the page
        // order and the titles.
        List<GiftCateInfo> toMergeL1List = mCateView.getUsedTabItems();

        mTabItems.clear();

        // Titles are kept parallel to mTabItems so the strip gets exactly one label per page; an
        // empty list gives an empty pager and no tabs.
        String[] tabTypes = new String[toMergeL1List.size()];

        //构造对应fragment 和 title
        for (int i = 0, len = toMergeL1List.size(); i < len; i++) {
            GiftCateInfo tempItem = toMergeL1List.get(i);
            if (i == 0) {//第一个Fragment为礼物首页，其他都为GiftTabFragment
                mTabItems.add(new TabItem(tempItem.getTitle(), GiftIndexFragment.newInstance()));
            } else {
                // Each later page gets its list index and category id, so the third entry becomes
                // GiftTabFragment.newInstance(2, its id).
                mTabItems.add(new TabItem(tempItem.getTitle(), GiftTabFragment.newInstance(i, tempItem.getId())));
            }
            tabTypes[i] = tempItem.getTitle();
        }

        // A new adapter is installed on each rebuild instead of updating the old one.
        mViewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), mTabItems));
        mTab2Layout.setViewPager(mViewPager, tabTypes);

        //初始化时，切到相应的页面
        int tabCount = mCateView.getUsedTabItems().size();
        // With a remembered index of 5 and only 3 tabs the jump is skipped, while index 1 selects
        // the second page.
        if (mCurrentPosition < tabCount) {
            mViewPager.setCurrentItem(mCurrentPosition);
        }


    }


    @Override
    public void onRetry() {
        // Resends the request with the same parameters handed to the presenter in init.
        mPresenter.retryRequest(mParamDetail);
    }

    @Override
    public void onCustomBackPressed() {
        // Back first closes an open category panel; only when the panel is hidden does the usual
        // back handling run.
        if (mCateView.isShowing()) {
            mCateView.hideView();
        } else {
            super.onCustomBackPressed();
        }
    }
}
