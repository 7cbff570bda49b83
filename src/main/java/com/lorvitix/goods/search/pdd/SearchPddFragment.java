/*
 * Shows the goods search screen: a hot-keyword panel until a search runs, then a sorted, paged
 * result list with a header and a sort bar. In init, the sort options and header tips are read
 * from stored JSON. Sort choices go into the presenter, while the coupon-only toggle goes into the
 * shared JumpInfoStore, which the model reads when it builds each request. A refresh hides the hot
 * panel and a finished refresh shows the result layout, so the two panels swap as searches start
 * and are cleared.
 */
package com.lorvitix.goods.search.pdd;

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

public class SearchPddFragment extends ExtraSearchBaseFragment<ISearchPddContract.Presenter> implements ISearchPddContract.View {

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
     * Header tip data parsed from stored JSON in init; both stay null when that JSON is missing or
     * fails to parse, and updateHead passes them on as they are.
     */
    private SearchTipDetails.SearchTipDetailInfos searchTipDetailInfosOut1, searchTipDetailInfosOut2;


    @Override
    public boolean isShowList() {
        // The result list counts as shown only while the content layout is visible, which
        // onRefreshFinish sets and clearKeyword undoes.
        return searchContentLayout.getVisibility() == View.VISIBLE;
    }

    @Override
    public void clearKeyword() {
        try {
            // Skips the view changes once the host activity is gone or finishing; any exception in
            // this method is swallowed.
            if (self == null || self.isFinishing()) {
                return;
            }
            searchStepHotView.setVisibility(View.VISIBLE);
            searchContentLayout.setVisibility(View.GONE);
            hideEmpty();
        } catch (Exception e) {
            // do nothing
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        searchStepHotView.setOnKeywordClickListener(new OnKeywordClickListener() {
            @Override
            public void onKeywordClickListener(String keyword) {
                // No search runs here; tapping a hot keyword only posts a SearchHotEvent carrying
                // the keyword.
                EventBus.getDefault().post(new SearchHotEvent(keyword));
            }
        });

        String orderItems = PreferenceStore.getString("OrderItems_New_Pdd_Search", "");
        LogUtils.log(TAG, "getOrderItems:" + orderItems);
        // Without stored sort options the sort bar gets no data or listener, and the presenter's
        // sort fields are not set here.
        if (!TextUtils.isEmpty(orderItems)) {
            AllSortDetails.AllSortDetail allSortDetail = JsonUtil.parseObject(AllSortDetails.AllSortDetail.class, orderItems);
            if (allSortDetail != null) {
                searchSortView.setData(allSortDetail.getList());
                // The default sort is read back from the view after setData, so this order
                // matters; the default direction is the order_desc string.
                getPresenter().setSort(searchSortView.getSortID());
                getPresenter().setSort_type(getContext().getString(R.string.order_desc));
                searchSortView.setOnSearchSortListener(new SearchSortView.OnSearchSortListener() {
                    @Override
                    public void onSearchSortListener(String sort, String sort_type) {
                        // The promotion_price sort refreshes on every tap, even when already
                        // selected, taking the new sort_type; any other sort refreshes only when
                        // it differs from the presenter's current sort, so re-tapping it does
                        // nothing.
                        if ("promotion_price".equals(sort)) {
                            getPresenter().setSort(sort);
                            getPresenter().setSort_type(sort_type);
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
                    public void onOnlyCouponListener(boolean isOnly) {
                        // The flag lives in the JumpInfoStore singleton, not the presenter;
                        // SearchPddModel reads isWebEnabled() from there when building each
                        // request, so it is set before onRefresh.
                        JumpInfoStore.getInstance().setWebEnabled(isOnly);
                        showLoading();
                        onRefresh();
                    }
                });
            }
        }

        goodsAdapter = new SearchGoodsAdapter(new ArrayList<>());
        searchXListView.setLayoutManager(new LinearLayoutManager(self, LinearLayoutManager.VERTICAL, false));
        searchXListView.setAdapter(goodsAdapter);
        // The fragment itself receives the list's refresh, load-more and scroll callbacks.
        searchXListView.setOnRefreshMoreListener(this);
        searchXListView.setRefreshEnabled(true);
        searchXListView.setOnScrollListener(this);


        String searchTip = PreferenceStore.getString("SearchTips_Pdd", "");
        LogUtils.log(TAG, "searchTip:" + searchTip);
        SearchTipDetails.SearchTipDetail searchTipDetail = JsonUtil.parseObject(SearchTipDetails.SearchTipDetail.class, searchTip);
        if (searchTipDetail != null) {
            searchTipDetailInfosOut1 = searchTipDetail.getOut_1();
            searchTipDetailInfosOut2 = searchTipDetail.getOut_2();
        }
    }

    @Override
    public void onRefresh() {
        // The base refresh runs first, then any long-press highlight is cleared and the hot panel
        // hidden so only results show.
        super.onRefresh();
        goodsAdapter.resetLongClickPosition();
        searchStepHotView.setVisibility(View.GONE);
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        try {
            if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                // The header is rebuilt from the tip data on each scroll state change when the
                // list uses a linear layout; any failure is ignored.
                updateHead(false);
            }
            goodsAdapter.resetLongClickPosition();
        } catch (Exception e) {
            // do nothing
        }
    }

    @Override
    public void onRefreshFinish(int curPage, int pageTotal) {
        super.onRefreshFinish(curPage, pageTotal);
        searchContentLayout.setVisibility(View.VISIBLE);
        // The header and coupon animation are refreshed only for a positive page number; with
        // curPage 0 only the content layout is made visible.
        if (curPage > 0) {
            updateHead(true);
            searchSortView.startCouponAnimation();
        }
    }

    @Override
    public void resetSort() {
        try {
            // The sort bar is reset first so getSortID returns its default, which is then stored
            // with the descending direction.
            searchSortView.reset();
            getPresenter().setSort(searchSortView.getSortID());
            getPresenter().setSort_type(getContext().getString(R.string.order_desc));
        } catch (Exception e) {
            // do nothing
        }
    }

    public void updateHot(List<SearchHotInfo> searchHotInfos) {
        // Ignored once the activity is finishing, so late hot-keyword data does not touch a dead
        // view.
        if (self == null || self.isFinishing()) {
            return;
        }
        searchStepHotView.setData(3, searchHotInfos);
    }

    @Override
    public ISearchPddContract.Presenter initPresenter() {
        return new SearchPddPresenter(this);
    }

    private void updateHead(boolean onSearch) {
        searchItemHeadView.setSearch(2, searchTipDetailInfosOut1, searchTipDetailInfosOut2, true);
    }

    @Override
    public BaseAdapter getAdapter() {
        return goodsAdapter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_pdd;
    }

    @Override
    public XListView getListView() {
        return searchXListView;
    }

    @Override
    public int getEmptyImgResId() {
        return R.drawable.icon_search_no_result;
    }

    @Override
    public CharSequence getEmptyTitleText() {
        return getString(R.string.empty_search);
    }
}
