/*
 * Shows goods search results with a keyword hot panel, a sort bar and a head view whose tip texts
 * change once the list reaches a flagged item. init wires everything: keyword clicks go out on the
 * EventBus as SearchHotEvent, sort choices read from a JSON preference set the presenter's sort
 * and sort_type and then reload, and tip texts from another JSON preference fill four fields. The
 * presenter stores in the adapter the head position, the index of the first item with a non-empty
 * is_tbk_first. onRefreshFinish, onScrollStateChanged and onTopListener read that position and
 * call updateHead to choose between the In and Out tip pairs. clearKeyword and onRefresh switch
 * between the hot panel and the result layout.
 */
package com.lorvitix.goods.search.taobao;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.calreria.JumpInfoStore;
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
import com.lorvitix.entity.CommodityInfo;
import com.lorvitix.entity.SearchTipDetails;
import com.lorvitix.event.SearchHotEvent;
import com.lorvitix.goods.search.ExtraSearchBaseFragment;
import com.lorvitix.goods.search.SearchItemHeadView;
import com.lorvitix.goods.search.SearchSortView;
import com.lorvitix.goods.search.SearchStepHotView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchTaobaoFragment extends ExtraSearchBaseFragment<ISearchTaobaoContract.Presenter> implements
        ISearchTaobaoContract.View, XListView.OnTopListener {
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
     * Created in init, so getAdapter returns null until then; while it is null, the presenter's
     * instanceof check in updateCouponPosition fails and no head position is recorded.
     */
    private SearchGoodsAdapter goodsAdapter;
    /**
     * The In pair is shown while the flagged item has not been reached, and the Out pair once it
     * has; all four stay null when the SearchTips preference parses to null.
     */
    private SearchTipDetails.SearchTipDetailInfos searchTipDetailInfosIn1;
    private SearchTipDetails.SearchTipDetailInfos searchTipDetailInfosIn2;
    private SearchTipDetails.SearchTipDetailInfos searchTipDetailInfosOut1;
    private SearchTipDetails.SearchTipDetailInfos searchTipDetailInfosOut2;

    @Override
    public ISearchTaobaoContract.Presenter initPresenter() {
        return new SearchTaobaoPresenter(this);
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
        return R.layout.fragment_search_taobao;
    }

    @Override
    public XListView getListView() {
        return searchXListView;
    }

    @Override
    public boolean isShowList() {
        // Becomes true only after onRefreshFinish shows the content layout, and false again after
        // clearKeyword hides it.
        return searchContentLayout.getVisibility() == View.VISIBLE;
    }

    @Override
    public void clearKeyword() {
        try {
            // Skips the view changes when the host is gone; any exception thrown by the views is
            // swallowed here.
            if (self != null && !self.isFinishing()) {
                //显示关键字热词布局
                searchStepHotView.setVisibility(View.VISIBLE);
                searchContentLayout.setVisibility(View.GONE);
                //隐藏空图
                hideEmpty();
            }
        } catch (Exception e) { }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        //设置关键字热词回调
        searchStepHotView.setOnKeywordClickListener(new OnKeywordClickListener() {
            @Override
            public void onKeywordClickListener(String keyword) {
                // The click is not searched here; the keyword is posted on the default EventBus
                // for whichever subscriber handles SearchHotEvent.
                EventBus.getDefault().post(new SearchHotEvent(keyword));
            }
        });
        //排序条件
        String orderItems = PreferenceStore.getString("OrderItems_New_Search", "");
        LogUtils.info(TAG, "getOrderItems:" + orderItems);
        // Sorting is set up only when the OrderItems_New_Search preference is non-empty and
        // parses; otherwise the sort view gets no data or listener, and the presenter's sort
        // fields keep their previous values.
        if (!TextUtils.isEmpty(orderItems)) {
            AllSortDetails.AllSortDetail allSortDetail = JsonUtil.parseObject(AllSortDetails.AllSortDetail.class, orderItems);
            if (allSortDetail != null) {
                searchSortView.setData(allSortDetail.getList());
                // The starting sort is the sort view's current ID, paired with the descending
                // order string from resources.
                getPresenter().setSort(searchSortView.getSortID());
                getPresenter().setSort_type(getContext().getString(R.string.order_desc));
                //搜索排序监听
                searchSortView.setOnSearchSortListener(new SearchSortView.OnSearchSortListener() {
                    @Override
                    public void onOnlyCouponListener(boolean isOnlyCoupon) {
                        //是否仅显示优惠券
                        JumpInfoStore.getInstance().setJumpEnabled(isOnlyCoupon);
                        //显示loading
                        showLoading();
                        //刷新数据
                        onRefresh();
                    }

                    @Override
                    public void onSearchSortListener(String sort, String sort_type) {
                        // The price sort reloads even when it is already selected, so a new
                        // sort_type for the same sort still triggers a reload; any other sort
                        // reloads only when it differs from the current one, so tapping the active
                        // one does nothing.
                        if ("promotion_price".equals(sort)) {
                            //类型参数
                            getPresenter().setSort(sort);
                            getPresenter().setSort_type(sort_type);
                            //显示loading
                            showLoading();
                            //刷新数据
                            onRefresh();
                        } else if (!sort.equals(getPresenter().getSort())) {
                            //类型参数
                            getPresenter().setSort(sort);
                            getPresenter().setSort_type(sort_type);
                            //显示loading
                            showLoading();
                            //刷新数据
                            onRefresh();
                        }
                    }
                });
            }
        }
        //实例化适配器
        goodsAdapter = new SearchGoodsAdapter(new ArrayList<CommodityInfo>());
        searchXListView.setLayoutManager(
                new LinearLayoutManager(self, OrientationHelper.VERTICAL, false));
        //设置适配器
        searchXListView.setAdapter(goodsAdapter);
        // The fragment itself handles refresh and more, cart, scroll and top events;
        // onScrollStateChanged and onTopListener below are two of those callbacks.
        searchXListView.setOnRefreshMoreListener(this);
        searchXListView.setRefreshEnabled(true);
        searchXListView.setOnCartListener(this);
        searchXListView.setOnScrollListener(this);
        searchXListView.setOnTopListener(this);
        //tips取出来
        String searchTips = PreferenceStore.getString("SearchTips", "");
        LogUtils.info(TAG, "searchTip:" + searchTips);
        // Unlike the sort items, the tips string is parsed even when empty; a null result leaves
        // all four tip fields null, and updateHead then passes nulls to the head view.
        SearchTipDetails.SearchTipDetail searchTipDetail = JsonUtil.parseObject(SearchTipDetails.SearchTipDetail.class, searchTips);
        if (searchTipDetail != null) {
            searchTipDetailInfosIn1 = searchTipDetail.getIn_1();
            searchTipDetailInfosIn2 = searchTipDetail.getIn_2();
            searchTipDetailInfosOut1 = searchTipDetail.getOut_1();
            searchTipDetailInfosOut2 = searchTipDetail.getOut_2();
        }
    }

    @Override
    public void onRefresh() {
        // After the base refresh, the stale long-press index from the old list is cleared and the
        // hot panel is hidden.
        super.onRefresh();
        //重置长按时item的位置置空
        goodsAdapter.resetLongClickPosition();
        //隐藏关键字热词布局
        searchStepHotView.setVisibility(View.GONE);
    }

    @Override
    public void onRefreshFinish(int size, int total) {
        super.onRefreshFinish(size, total);

        //显示搜索列表布局
        searchContentLayout.setVisibility(View.VISIBLE);

        // size above 0 is taken to mean the adapter holds data, so item 0 exists; the head gets
        // the Out tips if that item is flagged, otherwise the In tips.
        if (size > 0) {
            //更新头布局
            updateHead(!TextUtils.isEmpty(goodsAdapter.getData().get(0).getIs_tbk_first()));

            searchSortView.startCouponAnimation();
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        try {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                int lastItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                int lastCompletelyPosition = ((LinearLayoutManager) layoutManager).
                        findLastCompletelyVisibleItemPosition();
                int completelyPosition = ((LinearLayoutManager) layoutManager).
                        findFirstCompletelyVisibleItemPosition();
                int firstItemPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                // Example with head at 5: if the first fully visible item is 4, then 3 < 5 and the
                // In tips show; if it is 6, then 5 < 5 is false and the Out tips show. If no item
                // is fully visible, the position is -1, which gives -2 and so the In tips.
                if (goodsAdapter.getHeadPosition() == 0) {
                    //优惠券位置在首位
                    updateHead(true);
                } else if (goodsAdapter.getHeadPosition() == -1 ||
                        completelyPosition - 1 < goodsAdapter.getHeadPosition()) {
                    //没有优惠券位置或尚未滚动到优惠券位置
                    if (goodsAdapter.getData().size() > 0) {
                        //更新头布局
                        updateHead(false);
                    }
                } else {
                    //已滚动到优惠券位置
                    updateHead(true);
                }

            }
            //重置长按时item的位置置空
            goodsAdapter.resetLongClickPosition();
        } catch (Exception e) { }
    }

    @Override
    public void resetSort() {
        // The sort view is reset first, so the presenter receives the sort view's default ID
        // together with descending order; any exception is swallowed.
        try {
            searchSortView.reset();
            getPresenter().setSort(searchSortView.getSortID());
            getPresenter().setSort_type(getContext().getString(R.string.order_desc));
        } catch (Exception e) { }
    }

    /**
     * 更新关键字热词
     *
     * @param keywords 关键字
     */
    public void updateHot(List<SearchHotInfo> keywords) {
        if (self == null || self.isFinishing()) return;
        // Skips the update when the host activity is gone or finishing.
        searchStepHotView.setData(1, keywords);
    }

    @Override
    public void onTopListener() {
        // At the top of the list, the Out tips show only when the flagged item is first.
        updateHead(goodsAdapter.getHeadPosition() == 0);
    }

    /**
     * true passes the Out pair plus an extra true flag to the head view; false passes the In pair
     * without it.
     */
    private void updateHead(boolean isCoupon) {
        if (isCoupon) {
            searchItemHeadView.setSearch(0, searchTipDetailInfosOut1,
                    searchTipDetailInfosOut2, true);
        } else {
            searchItemHeadView.setSearch(0, searchTipDetailInfosIn1,
                    searchTipDetailInfosIn2);
        }

    }
}
