/*
 * Runs a goods search screen that switches between a history and hot keywords panel and a sorted,
 * paged results list. init sends keyword taps out as SearchHotEvent posts on EventBus. It fills
 * the sort bar from saved JSON and seeds the presenter's sort and sort type from it. It also sets
 * up the list and reads two saved tip infos for the results header. A refresh hides the hot panel,
 * and when the refresh finishes the content layout is shown; clearKeyword swaps the two back. The
 * presenter comes from initPresenter, and its sort fields drive each request.
 */
package com.lorvitix.goods.search.wph;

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

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述：Wph搜索
 */
public class SearchWphFragment extends ExtraSearchBaseFragment<ISearchWphContract.Presenter> implements ISearchWphContract.View {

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
    /**
     * Tip infos read from the "SearchTips_Wph" preference in init and handed to the header on
     * every update; they stay null when that preference yields no parsed object.
     */
    private SearchTipDetails.SearchTipDetailInfos searchTipDetailInfosOut1;
    private SearchTipDetails.SearchTipDetailInfos searchTipDetailInfosOut2;

    private SearchGoodsAdapter goodsAdapter;

    @Override
    public void clearKeyword() {
        try {
            // Returns early when the host activity is gone or finishing; any exception from the
            // view calls below is swallowed.
            if (self == null || self.isFinishing()) return;
            // Showing the hot panel and hiding the content layout makes isShowList return false
            // until the next refresh finishes.
            searchStepHotView.setVisibility(View.VISIBLE);
            searchContentLayout.setVisibility(View.GONE);
            hideEmpty();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        //历史搜索&热门搜索页：搜索词点击监听回调
        searchStepHotView.setOnKeywordClickListener(new OnKeywordClickListener() {
            @Override
            public void onKeywordClickListener(String keyword) {
                EventBus.getDefault().post(new SearchHotEvent(keyword));
            }
        });
        // When this preference is empty or does not parse, the sort bar gets no data, the
        // presenter's sort is not seeded here, and no sort listener is registered.
        String orderItems = PreferenceStore.getString("OrderItems_New_Wph", "");
        LogUtils.log(TAG, "getOrderItems:" + orderItems);
        if (!TextUtils.isEmpty(orderItems)) {
            AllSortDetails.AllSortDetail allSortDetail = JsonUtil.parseObject(AllSortDetails.AllSortDetail.class, orderItems);
            if (allSortDetail != null) {
                // Seeds the presenter with the sort bar's current sort ID and the descending order
                // string before any load, so the first request already carries a sort.
                searchSortView.setData(allSortDetail.getList(), getParamBean().getTitle());
                getPresenter().setSort(searchSortView.getSortID());
                getPresenter().setSort_type(getContext().getString(R.string.order_desc));
                searchSortView.setOnSearchSortListener(new SearchSortView.OnSearchSortListener() {
                    @Override
                    public void onSearchSortListener(String sortID, String orderDesc) {
                        // A price sort always reloads, even if its ID matches the current sort,
                        // because repeating it can bring a different orderDesc. Any other ID
                        // reloads only when it differs from the presenter's current sort, so
                        // tapping the active non-price sort again does nothing.
                        if ("promotion_price".equals(sortID)) {
                            //价格排序补充
                            getPresenter().setSort(sortID);
                            getPresenter().setSort_type(orderDesc);
                            // showLoading comes before onRefresh so the spinner covers the reload
                            // that uses the new sort values.
                            showLoading();
                            onRefresh();
                        } else if (!sortID.equals(getPresenter().getSort())) {
                            getPresenter().setSort(sortID);
                            getPresenter().setSort_type(orderDesc);
                            showLoading();
                            onRefresh();
                        }
                    }

                    @Override
                    public void onOnlyCouponListener(boolean onlyCoupon) {
                        //Do nothing
                    }
                });
            }
        }
        // The adapter starts with an empty list.
        goodsAdapter = new SearchGoodsAdapter(new ArrayList<>());
        searchXListView.setLayoutManager(new LinearLayoutManager(self, LinearLayoutManager.VERTICAL, false));
        searchXListView.setAdapter(goodsAdapter);
        // The fragment itself handles refresh and load-more, and scroll events, which reach the
        // onRefresh and onScrollStateChanged overrides below.
        searchXListView.setOnRefreshMoreListener(this);
        searchXListView.setRefreshEnabled(true);
        searchXListView.setOnScrollListener(this);
        String searchTip = PreferenceStore.getString("SearchTips_Wph", "");
        LogUtils.log(TAG, "searchTip:" + searchTip);
        SearchTipDetails.SearchTipDetail searchTipDetail = JsonUtil.parseObject(SearchTipDetails.SearchTipDetail.class, searchTip);
        // If parsing yields null, both tip fields keep their current values and the header is
        // given whatever they hold.
        if (searchTipDetail != null) {
            searchTipDetailInfosOut1 = searchTipDetail.getOut_1();
            searchTipDetailInfosOut2 = searchTipDetail.getOut_2();
        }
    }

    @Override
    public void onRefresh() {
        // The base refresh runs first; then any long-press state in the adapter is cleared and the
        // hot panel is hidden so only the results area remains.
        super.onRefresh();
        goodsAdapter.resetLongClickPosition();
        searchStepHotView.setVisibility(View.GONE);
    }

    @Override
    public void onRefreshFinish(int statusCode, int statusMsgId) {
        super.onRefreshFinish(statusCode, statusMsgId);
        // The content layout becomes visible whatever the status; the header update and coupon
        // animation happen only when statusCode is positive.
        searchContentLayout.setVisibility(View.VISIBLE);
        if (statusCode > 0) {
            updateHead(true);
            searchSortView.startCouponAnimation();
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        try {
            // The header is refreshed only while the list uses a LinearLayoutManager, as set in
            // init; the long-press position is cleared on every scroll state change.
            if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                updateHead(false);
            }
            goodsAdapter.resetLongClickPosition();
        } catch (Exception ignored) {
        }
    }

    /**
     * 重置
     */
    @Override
    public void resetSort() {
        try {
            // Resets the sort bar, then copies its sort ID and the descending order string into
            // the presenter, as init does; no reload is started here.
            searchSortView.reset();
            getPresenter().setSort(searchSortView.getSortID());
            getPresenter().setSort_type(getContext().getString(R.string.order_desc));
        } catch (Exception ignored) {
        }
    }

    /**
     * 更新历史搜索&热门搜索
     */
    public void updateHot(List<SearchHotInfo> searchHotInfos) {
        // Uses the same guard as clearKeyword before handing the keyword list to the hot panel.
        if (self == null || self.isFinishing()) return;
        searchStepHotView.setData(4, searchHotInfos);
    }

    @Override
    public boolean isShowList() {
        // True only after a refresh has finished and before clearKeyword hides the content layout
        // again.
        return searchContentLayout.getVisibility() == View.VISIBLE;
    }

    @Override
    public ISearchWphContract.Presenter initPresenter() {
        // The presenter created here builds a SearchWphModel, which reads page and sort values
        // back from it.
        return new SearchWphPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_pdd;
    }

    private void updateHead(boolean force) {
        // Gives the header the two tip infos loaded in init; this is called after a successful
        // refresh and on scroll state changes.
        searchItemHeadView.setSearch(3, searchTipDetailInfosOut1, searchTipDetailInfosOut2, true);
    }

    @Override
    public XListView getListView() {
        // The list and adapter returned here are the ones configured in init.
        return searchXListView;
    }

    @Override
    public BaseAdapter getAdapter() {
        return goodsAdapter;
    }

    @Override
    public CharSequence getEmptyTitleText() {
        // Title and image shown in the empty state when a search returns nothing.
        return getString(R.string.empty_search);
    }

    @Override
    public int getEmptyImgResId() {
        return R.drawable.icon_search_no_result;
    }
}
