/*
 * Shows JD goods search results, a hot keyword panel and a sort bar, and hands loading to
 * SearchJdPresenter. init restores the sort options and search tips saved in PreferenceStore, sets
 * the presenter's sort field and direction, and wires the list to this fragment's refresh and
 * scroll callbacks. Each sort or coupon-filter change writes the new state to the presenter or
 * JumpInfoStore first and then calls onRefresh, so the model reads it on the next request. The hot
 * panel and the results layout swap visibility: a refresh hides the panel, a finished refresh
 * shows the results, and clearKeyword reverses both.
 */
package com.lorvitix.goods.search.jd;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.util.JsonUtil;
import app.util.LogUtils;
import app.util.PreferenceStore;

import com.base.adapter.BaseAdapter;
import com.base.widget.XListView;
import com.lorvitix.R;
import com.lorvitix.adapter.SearchGoodsAdapter;
import com.lorvitix.common.bean.SearchHotInfo;
import com.lorvitix.common.interfaces.OnKeywordClickListener;
import com.lorvitix.entity.AllSortDetails;
import com.lorvitix.entity.SearchTipDetails;
import com.lorvitix.event.SearchHotEvent;
import com.lorvitix.goods.search.ExtraSearchBaseFragment;
import com.lorvitix.goods.search.SearchItemHeadView;
import com.lorvitix.goods.search.SearchSortView;
import com.lorvitix.goods.search.SearchStepHotView;

import app.calreria.JumpInfoStore;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @类名说明: 搜索京东
 */
public class SearchJdFragment extends ExtraSearchBaseFragment<ISearchJdContract.Presenter> implements ISearchJdContract.View {

    //================================ 控件相关===========================================
    /*搜索热门*/
    @BindView(R.id.search_step_hot_view)
    public SearchStepHotView searchStepHotView;
    /*搜索ListView*/
    @BindView(R.id.search_x_list_view)
    public XListView searchXListView;
    /*搜索主体内容布局*/
    @BindView(R.id.search_content_layout)
    public LinearLayout searchContentLayout;
    /*搜索头view*/
    @BindView(R.id.search_item_head_view)
    public SearchItemHeadView searchItemHeadView;
    /*搜索商品排序view*/
    @BindView(R.id.search_sort_view)
    public SearchSortView searchSortView;

    //================================ 数据相关===========================================
    /*商品列表Adapter*/
    private SearchGoodsAdapter goodsAdapter;
    /*商品搜索内容提示库外第一块*/
    private SearchTipDetails.SearchTipDetailInfos searchTipDetailInfosOut1;
    /*商品搜索内容提示库外第二块*/
    private SearchTipDetails.SearchTipDetailInfos searchTipDetailInfosOut2;

    /*****************************view override*****************************/
    @Override
    public void init(Bundle savedInstanceState) {
        //搜索热门
        searchStepHotView.setOnKeywordClickListener(new OnKeywordClickListener() {
            @Override
            public void onKeywordClickListener(String keyword) {
                // A hot keyword is not searched here; it is posted on the default EventBus as a
                // SearchHotEvent for whichever subscriber runs the search.
                EventBus.getDefault().post(new SearchHotEvent(keyword));
            }
        });
        // 排序状态
        String orderItems = PreferenceStore.getString("OrderItems_New_Jd_Search", "");
        LogUtils.log(TAG, "getOrderItems:" + orderItems);
        // With no saved sort options the sort bar gets no data or listener, and this method leaves
        // the presenter's sort and direction unset.
        if (!TextUtils.isEmpty(orderItems)) {
            AllSortDetails.AllSortDetail allSortDetail = JsonUtil.parseObject(AllSortDetails.AllSortDetail.class, orderItems);
            if (allSortDetail != null) {
                searchSortView.setData(allSortDetail.getList());
                // The initial sort is whatever field the sort view selects after setData, always
                // paired with the descending direction string.
                getPresenter().setSort(searchSortView.getSortID());
                getPresenter().setSort_type(getContext().getString(R.string.order_desc));
                //排序监听器
                searchSortView.setOnSearchSortListener(new SearchSortView.OnSearchSortListener() {
                    @Override
                    public void onOnlyCouponListener(boolean isOnlyCoupon) {
                        // The coupon-only flag is kept in JumpInfoStore rather than in the
                        // presenter, because the model reads it from there when it builds the
                        // request.
                        JumpInfoStore.getInstance().setMiniEnabled(isOnlyCoupon);
                        showLoading();
                        onRefresh();
                    }

                    /**
                     * 搜索排序监听器
                     * @param sortId  排序字段
                     * @param sortType 排序方向
                     */
                    @Override
                    public void onSearchSortListener(String sortId, String sortType) {
                        // The price sort reloads on every tap, so a change of direction alone
                        // takes effect; any other field reloads only when it differs from the
                        // current one, so tapping the active field again does nothing.
                        if ("promotion_price".equals(sortId)) {
                            getPresenter().setSort(sortId);
                            getPresenter().setSort_type(sortType);
                            showLoading();
                            onRefresh();
                        } else if (!sortId.equals(getPresenter().getSort())) {
                            getPresenter().setSort(sortId);
                            getPresenter().setSort_type(sortType);
                            showLoading();
                            onRefresh();
                        }
                    }
                });
            }
        }

        // The adapter starts empty; the presenter fills it through setNewData and addData once
        // pages arrive.
        goodsAdapter = new SearchGoodsAdapter(new ArrayList<>());
        searchXListView.setLayoutManager(new LinearLayoutManager(self, LinearLayoutManager.VERTICAL, false));
        searchXListView.setAdapter(goodsAdapter);
        // This fragment is both the pull-to-refresh/load-more listener and the scroll listener,
        // which is how onRefresh and onScrollStateChanged below get called.
        searchXListView.setOnRefreshMoreListener(this);
        searchXListView.setRefreshEnabled(true);
        searchXListView.setOnScrollListener(this);

        // 提示
        String tips = PreferenceStore.getString("SearchTips_Jd","");
        LogUtils.log(TAG, "searchTip:" + tips);
        // If the saved tips cannot be parsed into an object, both tip fields stay null and are
        // still passed to the header view later.
        SearchTipDetails.SearchTipDetail tipDetail = JsonUtil.parseObject(SearchTipDetails.SearchTipDetail.class, tips);
        if (tipDetail != null) {
            searchTipDetailInfosOut1 = tipDetail.getOut_1();
            searchTipDetailInfosOut2 = tipDetail.getOut_2();
        }


    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Any pending long-press state from the old rows is dropped before the list is replaced,
        // and the hot panel is hidden so the results take its place.
        goodsAdapter.resetLongClickPosition();
        searchStepHotView.setVisibility(View.GONE);
    }

    @Override
    public void onRefreshFinish(int total, int old) {
        super.onRefreshFinish(total, old);
        // The results layout is shown even when nothing came back; the header is refreshed and the
        // coupon animation started only when total is above zero.
        searchContentLayout.setVisibility(View.VISIBLE);
        if (total > 0) {
            updateHead(true);
            searchSortView.startCouponAnimation();
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int state) {
        super.onScrollStateChanged(recyclerView, state);
        try {

            // The header is redrawn on every scroll state change while a linear layout manager is
            // in use, and the long-press position is cleared so it does not stay on a scrolled
            // row.
            if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                updateHead(true);
            }
            goodsAdapter.resetLongClickPosition();
        } catch (Exception e) {
        }
    }


    @Override
    public void resetSort() {
        try {
            searchSortView.reset();
            // After the reset, the presenter gets the sort view's default field and the descending
            // direction, matching the state that init sets up.
            getPresenter().setSort(searchSortView.getSortID());
            getPresenter().setSort_type(getContext().getString(R.string.order_desc));
        } catch (Exception e) {
        }
    }

    @Override
    public boolean isShowList() {
        // Results count as shown exactly when the content layout is visible, which onRefreshFinish
        // and clearKeyword toggle.
        return searchContentLayout.getVisibility() == View.VISIBLE;
    }

    /*****************************data*****************************/
    public void updateHot(List<SearchHotInfo> infos) {
        Activity self = this.self;
        // Updates are dropped when the host activity is null or finishing, so late hot-keyword
        // results do not touch a closing screen.
        if (null != self && !self.isFinishing()) {
            searchStepHotView.setData(2, infos);
        }
    }


    @Override
    public ISearchJdContract.Presenter initPresenter() {
        return new SearchJdPresenter(this);
    }


    @Override
    public BaseAdapter getAdapter() {
        return goodsAdapter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_jd;
    }

    @Override
    public XListView getListView() {
        return searchXListView;
    }

    @Override
    public void clearKeyword() {
        try {
            Activity self = this.self;
            if (null != self && !self.isFinishing()) {
                // Returns the screen to the hot keyword panel, with the results hidden and any
                // empty-state view removed.
                searchStepHotView.setVisibility(View.VISIBLE);
                searchContentLayout.setVisibility(View.GONE);
                hideEmpty();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public int getEmptyImgResId() {
        return R.drawable.icon_search_no_result;
    }

    @Override
    public CharSequence getEmptyTitleText() {
        return getString(R.string.empty_search);
    }

    /*****************************private api*****************************/
    /**
     * 更新头样式
     */
    private void updateHead(boolean notErase) {
        // The header always uses the two out-of-store tip blocks read in init, together with the
        // same fixed type and flag.
        searchItemHeadView.setSearch(1, searchTipDetailInfosOut1, searchTipDetailInfosOut2, true);
    }
}
