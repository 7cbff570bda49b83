/*
 * Shows Suning search results as a sortable, pull-to-refresh goods list, with a hot-keyword panel
 * in place of the list while no search is shown. init restores the sort options and header tips
 * from saved JSON preferences, pushes the initial sort into the presenter, and registers this
 * fragment for the list's refresh and scroll callbacks. A refresh hides the hot panel, a finished
 * load reveals the content layout, and clearKeyword flips both back. The presenter holds the sort
 * state; this class only sets it and then triggers onRefresh.
 */
package com.lorvitix.goods.search.suning;

import android.os.Bundle;
import android.text.TextUtils;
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

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchSuningFragment extends ExtraSearchBaseFragment<ISearchSuningContract.Presenter> implements ISearchSuningContract.View {
    @BindView(R.id.search_step_hot_view)
    public SearchStepHotView searchStepHotView;
    @BindView(R.id.search_x_list_view)
    public XListView searchXListView;
    @BindView(R.id.search_content_layout)
    public LinearLayout searchContentLayout;
    @BindView(R.id.search_item_head_view)
    public SearchItemHeadView searchItemHeadView;
    @BindView(R.id.search_sort_view)
    public SearchSortView searchSortView;

    private SearchGoodsAdapter goodsAdapter;
    /**
     * Header tips read from preferences in init; they stay null when nothing parses and are passed
     * as they are to the header view on each update.
     */
    private SearchTipDetails.SearchTipDetailInfos searchTipDetailInfosOut1;
    private SearchTipDetails.SearchTipDetailInfos searchTipDetailInfosOut2;

    @Override
    public void init(Bundle bundle) {
        // A tap on a hot keyword only posts a SearchHotEvent on the default EventBus; this
        // fragment does not start a search itself.
        searchStepHotView.setOnKeywordClickListener(new OnKeywordClickListener() {
            @Override
            public void onKeywordClickListener(String keyword) {
                EventBus.getDefault().post(new SearchHotEvent(keyword));
            }
        });
        // The sort options come from JSON saved under this key. With nothing stored or nothing
        // parsed, the sort bar gets no data, no sort listener is attached, and init sets no sort
        // on the presenter.
        String orderresult = PreferenceStore.getString("OrderItems_New_Suning", "");
        LogUtils.info(TAG, "getOrderItems:" + orderresult);
        if (!TextUtils.isEmpty(orderresult)) {
            AllSortDetails.AllSortDetail allSortDetail = JsonUtil.parseObject(AllSortDetails.AllSortDetail.class, orderresult);
            if (allSortDetail != null) {
                searchSortView.setData(allSortDetail.getList());
                // The presenter starts with whatever sort ID the view currently reports, in
                // descending order.
                getPresenter().setSort(searchSortView.getSortID());
                getPresenter().setSort_type(getContext().getString(R.string.order_desc));
                searchSortView.setOnSearchSortListener(new SearchSortView.OnSearchSortListener() {
                    @Override
                    public void onSearchSortListener(String sort, String sort_type) {
                        // The price sort reloads on every tap, even when it is already selected,
                        // so a repeated tap can apply a new sort_type. Any other sort reloads only
                        // when it differs from the presenter's current sort, so tapping the active
                        // one again does nothing.
                        if ("promotion_price".equals(sort)) {
                            getPresenter().setSort(sort);
                            getPresenter().setSort_type(sort_type);
                            // showLoading comes before onRefresh so the loading state is visible
                            // while the new request runs.
                            showLoading();
                            onRefresh();
                        } else if (!sort.equals(getPresenter().getSort())) {
                            getPresenter().setSort(sort);
                            getPresenter().setSort_type(sort_type);
                            showLoading();
                            onRefresh();
                        }
                    }

                    @Override
                    public void onOnlyCouponListener(boolean isOnlyCoupon) {

                    }
                });
            }
        }
        // The adapter starts with an empty list and is handed to the base class through
        // getAdapter.
        goodsAdapter = new SearchGoodsAdapter(new ArrayList<>());
        searchXListView.setLayoutManager(new LinearLayoutManager(self, RecyclerView.VERTICAL, false));
        searchXListView.setAdapter(goodsAdapter);
        // The fragment itself receives refresh and scroll events, so they pass through the
        // overrides below.
        searchXListView.setOnRefreshMoreListener(this);
        searchXListView.setRefreshEnabled(true);
        searchXListView.setOnScrollListener(this);

        // The tips are parsed even when nothing is stored; only a non-null result sets the two tip
        // fields.
        String searchTip = PreferenceStore.getString("SearchTips_Suning", "");
        LogUtils.info(TAG, "searchTip:" + searchTip);
        SearchTipDetails.SearchTipDetail searchTipDetail = JsonUtil.parseObject(SearchTipDetails.SearchTipDetail.class, searchTip);
        if (searchTipDetail != null) {
            searchTipDetailInfosOut1 = searchTipDetail.getOut_1();
            searchTipDetailInfosOut2 = searchTipDetail.getOut_2();
        }
    }

    @Override
    public void onRefresh() {
        // The base refresh runs first, then any long-press highlight is cleared and the hot panel
        // is hidden so the list area takes over.
        super.onRefresh();
        goodsAdapter.resetLongClickPosition();
        searchStepHotView.setVisibility(android.view.View.GONE);
    }

    @Override
    public void onRefreshFinish(int loadMode, int resultSize) {
        super.onRefreshFinish(loadMode, resultSize);
        searchContentLayout.setVisibility(android.view.View.VISIBLE);
        // Only a positive load mode refreshes the header and starts the coupon animation; zero or
        // a negative value only reveals the content layout.
        if (loadMode > 0) {
            updateHead(true);
            searchSortView.startCouponAnimation();
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        try {
            // With a LinearLayoutManager, every scroll state change redraws the header. The
            // long-press highlight is cleared whatever the layout manager, and any exception here
            // is swallowed.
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
            getPresenter().setSort(searchSortView.getSortID());
            getPresenter().setSort_type(getContext().getString(R.string.order_desc));
        } catch (Exception e) {

        }
    }

    @Override
    public void clearKeyword() {
        try {
            // Makes no view changes when there is no host activity or it is finishing.
            if (null == self || self.isFinishing()) return;
            // Shows the hot panel and hides both the results and the empty view, the reverse of
            // onRefresh and onRefreshFinish.
            searchStepHotView.setVisibility(android.view.View.VISIBLE);
            searchContentLayout.setVisibility(android.view.View.GONE);
            hideEmpty();
        } catch (Exception e) {
        }
    }

    public void updateHot(List<SearchHotInfo> hotInfos) {
        if (null == self || self.isFinishing()) return;
        // Guarded by the same finishing check as clearKeyword before passing 5 and the keywords to
        // the hot view.
        searchStepHotView.setData(5, hotInfos);
    }

    @Override
    public ISearchSuningContract.Presenter initPresenter() {
        // Each call creates a new presenter bound to this view.
        return new SearchSuningPresenter(this);
    }

    private void updateHead(boolean isAnimation) {
        searchItemHeadView.setSearch(4, searchTipDetailInfosOut1, searchTipDetailInfosOut2, true);
    }

    @Override
    public BaseAdapter getAdapter() {
        return goodsAdapter;
    }

    @Override
    public int getEmptyImgResId() {
        return R.drawable.icon_search_no_result;
    }

    @Override
    public CharSequence getEmptyTitleText() {
        return getString(R.string.empty_search);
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
    public boolean isShowList() {
        // The list counts as shown exactly when the content layout is visible, which
        // onRefreshFinish and clearKeyword toggle.
        return searchContentLayout.getVisibility() == android.view.View.VISIBLE;
    }
}
