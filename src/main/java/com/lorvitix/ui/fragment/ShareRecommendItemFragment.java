/*
 * Shows one category's share-recommend list with a horizontal row of sort options above it, and
 * drives a presenter that loads pages into the ShowView. The category id cid and the mode come
 * from the arguments. The sort id sid changes when a sort option is tapped. The first load happens
 * in onLazyLoad through initRequestData(cid, sid). A sort tap, a login event or the parent's
 * doRefresh scrolls to the top, calls refreshDefaultValue and asks the presenter to refresh. The
 * presenter reports back through contract callbacks such as setAdapter, requestFinish and
 * firstPageSuccess.
 */
package com.lorvitix.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.util.JsonUtil;
import app.util.LogUtils;
import app.util.PreferenceStore;

import com.lorvitix.R;
import com.lorvitix.adapter.RecyclerAdapter;
import com.lorvitix.adapter.ShareRecommendAdapter;
import com.lorvitix.adapter.ShareRecommendOrderAdapter;
import com.lorvitix.contract.ShareRecommendContract;
import com.lorvitix.entity.ShareRecommendSortInfo;
import com.lorvitix.event.LoginSuccessEvent;
import com.lorvitix.event.LogoutSuccessEvent;
import com.fenlatec.devtool.widget.view.PullRefreshListView;
import com.lorvitix.widget.ShowView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import presenter.ShareRecommendPresenter;

/**
 * Share Recommend Item Fragment
 */
public class ShareRecommendItemFragment extends MVPFragment<ShareRecommendContract.Presenter> implements ShareRecommendContract.View, PullRefreshListView.IXListViewListener {
    @BindView(R.id.common_show_view)
    public ShowView mShowView;
    @BindView(R.id.share_recommend_order_recycler_view)
    public RecyclerView shareRecommendOrderRecyclerView;
    private ShareRecommendOrderAdapter mOrderAdapter;
    private final List<ShareRecommendSortInfo> orderList = new ArrayList<>();
    private int cid = 0;     // 分类ID
    /**
     * Starts at 0 and is replaced by the tapped option's id; every request sends it together with
     * cid.
     */
    private int sid = 0;     // 排序ID
    private int mode = 0;     // non-zero enables pull-to-refresh

    public static ShareRecommendItemFragment getInstance() {
        return getInstance(0);
    }

    /**
     * This form keeps mode 0, so list pull-to-refresh stays off; ShareRecommendFragment builds its
     * tabs through it with the category id.
     */
    public static ShareRecommendItemFragment getInstance(int type) {
        return getInstance(type, 0);
    }

    public static ShareRecommendItemFragment getInstance(int type, int mode) {
        ShareRecommendItemFragment fragment = new ShareRecommendItemFragment();
        Bundle args = new Bundle();
        args.putInt("share_recommend_type", type);    // 分类ID
        args.putInt("mode", mode);    // non-zero enables pull-to-refresh
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public ShareRecommendContract.Presenter getPresenter() {
        // Returns a new presenter tied to this view and the host self on every call.
        return new ShareRecommendPresenter(self, this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_share_recommend_item;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Without arguments, cid and mode stay 0.
        if (getArguments() != null) {
            cid = getArguments().getInt("share_recommend_type");
            mode = getArguments().getInt("mode");
        }
        setEmptyView(R.layout.view_empty_search_share_recommend);
        mOrderAdapter = new ShareRecommendOrderAdapter(self, orderList);
        // Sort options are read from share_recommend_sort_data; an empty stored value falls back
        // to the built-in four-entry JSON.
        String jsonString = PreferenceStore.getString("share_recommend_sort_data", "");
        if (TextUtils.isEmpty(jsonString)) {
            jsonString = "[{\"id\":0,\"name\":\"推荐\"},{\"id\":1,\"name\":\"返利\"},{\"id\":2,\"name\":\"分享数\"},{\"id\":3,\"name\":\"收藏数\"}]";
        }
        LogUtils.debug(TAG, "sort json:" + jsonString);
        List<ShareRecommendSortInfo> sortInfoList = JsonUtil.parseArray(ShareRecommendSortInfo[].class, jsonString);
        // Clearing before addAll means a repeated init replaces the options rather than appending
        // a second copy.
        orderList.clear();
        orderList.addAll(sortInfoList);
        mOrderAdapter.notifyDataSetChanged();
        mOrderAdapter.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int postion) {
                // Marks the tapped option, sets sid to its id and reloads from the top. Any
                // exception, such as a position outside orderList, is caught, and the tap then has
                // no further effect.
                try {
                    mOrderAdapter.setSelectedPosition(postion);
                    sid = orderList.get(postion).getId();
                    onRefresh();
                } catch (Exception e) {
                }
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(self);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        shareRecommendOrderRecyclerView.setLayoutManager(linearLayoutManager);
        shareRecommendOrderRecyclerView.setAdapter(mOrderAdapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginSuccessEvent event) {
        LogUtils.debug(TAG, "LoginSuccessEvent");
        // After login the list scrolls to the top and reloads; the null check covers a login while
        // the views are unbound.
        if (mShowView != null) {
            mShowView.gotoTop();
        }
        onRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LogoutSuccessEvent event) {
        LogUtils.debug(TAG, "LogoutSuccessEvent");
        // On logout the current rows are only redrawn through the presenter's adapter, not fetched
        // again.
        if (mPresenter.getAdapter() != null) {
            mPresenter.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void onLazyLoad() {
        // The list is set up here, just before the first request. Pull-to-refresh is on only when
        // mode is non-zero, so tabs built by ShareRecommendFragment rely on its refresh layout
        // calling doRefresh.
        mShowView.setGotoTopCount(5);
        mShowView.setDividerHeight(0);
        mShowView.setPullRefreshEnable(mode != 0);
        mShowView.setXListViewListener(this);
        showLoadingView();
        mPresenter.initRequestData(cid, sid);
    }

    @Override
    public void requestFinish() {
        // Called by the presenter when a request ends; stops the list and swaps the loading view
        // for the content.
        mShowView.stop();
        showContentView();
    }

    @Override
    public void finish() {
        // getActivity() returns null once the fragment is detached, so this needs an attached
        // fragment.
        getActivity().finish();
    }

    @Override
    public void setAdapter(ShareRecommendAdapter adapter) {
        mShowView.setAdapter(adapter);
    }

    @Override
    public void setNoMoreData() {
        mShowView.setNoMoreData();
    }

    @Override
    public void setFootNoMore() {
        mShowView.setFootNoMore();
    }

    @Override
    public void userExpired() {
        // An expired user gets the whole list hidden.
        mShowView.setVisibility(View.GONE);
    }

    @Override
    public void firstPageSuccess() {
        // The sort row becomes visible only after the first page loads.
        shareRecommendOrderRecyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void enableNestedScrolling(RelativeLayout view) {
        // The passed view is not used; nested scrolling is switched on for the ShowView's inner
        // list instead.
        ViewCompat.setNestedScrollingEnabled(mShowView.getListView(), true);
    }

    /**
     * Runs the same three steps as doRefresh: scroll to the top, refreshDefaultValue, then the
     * presenter's onRefresh with the current cid and sid.
     */
    @Override
    public void onRefresh() {
        mShowView.gotoTop();
        mShowView.refreshDefaultValue();
        mPresenter.onRefresh(cid, sid);
    }

    /**
     * Public entry used by ShareRecommendFragment.refreshCurrentItem.
     */
    public void doRefresh() {
        mShowView.gotoTop();
        mShowView.refreshDefaultValue();
        mPresenter.onRefresh(cid, sid);
    }

    @Override
    public void onLoadMore() {
        mPresenter.onLoadMore();
    }

    /**
     * Unlike onRefresh, this calls initRequestData, the same call onLazyLoad makes for the first
     * load.
     */
    @Override
    public void onToolbarDoubleClick() {
        mShowView.gotoTop();
        mShowView.refreshDefaultValue();
        mPresenter.initRequestData(cid, sid);
    }

    @Override
    public void onRetry() {
        mPresenter.onRetry();
    }
}
