/*
 * Shows the user's saved items in a paged, pull-to-refresh list fetched through
 * CommunityRequestHelper.getFavoriteHWSList. onLazyLoad wires the list and adapter, then calls
 * onRetry, which checks the network before the first load. onRefresh and onLoadMore set the
 * adapter's loading and refresh flags, and getData reads them to pick the page and to replace or
 * append items. One event removes an item whose favourite was cancelled; another reloads from the
 * top for the HWS tab type.
 */
package com.lorvitix.ui.fragment;

import android.os.Bundle;

import butterknife.BindView;

import com.lorvitix.R;
import com.lorvitix.adapter.FavoriteHWSAdapter;
import com.lorvitix.entity.FavHWSBean;
import com.lorvitix.entity.HWSDetail;
import com.lorvitix.event.FavoriteHWSEvent;
import com.lorvitix.event.FavoriteRefreshEvent;
import com.lorvitix.helper.LoadServiceHelper;
import com.lorvitix.helper.CommunityRequestHelper;
import app.util.JsonUtil;
import com.lorvitix.utils.ListUtils;
import app.util.ToastUtil;
import app.util.UserUtil;
import com.lorvitix.utils.ScreenUtils;
import com.fenlatec.devtool.widget.view.PullRefreshListView;
import com.lorvitix.widget.ShowView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述:好物说模块-收藏的好物说
 */
public class FavoriteHWSFragment extends Base2Fragment implements PullRefreshListView.IXListViewListener {
    @BindView(R.id.common_show_view)
    ShowView mShowView;

    private List<HWSDetail> mItems = new ArrayList<>();
    private FavoriteHWSAdapter mAdapter;

    public FavoriteHWSFragment() {
    }

    public static FavoriteHWSFragment newInstance() {
        return new FavoriteHWSFragment();
    }

    @Override
    public void init(Bundle savedInstanceState) {

    }

    @Override
    public void onLazyLoad() {
        mShowView.setGotoTopCount(5);
        mShowView.setXListViewListener(this);
        mAdapter = new FavoriteHWSAdapter(mItems);
        mShowView.setAdapter(mAdapter);
        onRetry();
    }

    /**
     * Without a network it shows the no-connection view and a toast instead of sending a request,
     * so the list keeps its current contents.
     */
    @Override
    public void onRetry() {
        if (ScreenUtils.isNetworkAvailable()) {
            showLoadingView();
            onRefresh();
        } else {
            showNoWifi();
            ToastUtil.showToast(R.string.network_bad);
        }
    }

    @Override
    public void onLoadMore() {
        if (mAdapter.isLoading()) return;
        mAdapter.setLoading(true);
        mAdapter.setRefresh(false);
        getData();
    }

    @Override
    public void onRefresh() {
        if (mAdapter.isLoading()) return;
        mAdapter.setLoading(true);
        mAdapter.setRefresh(true);
        getData();
    }

    private void getData() {
        // A refresh always asks for page 1; a load more asks for the adapter's current page
        // number, which the success path advances.
        CommunityRequestHelper.getFavoriteHWSList(mAdapter.isRefresh() ? 1 : mAdapter.getPageNum(), new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadSuccess(int action, String result) {
                showContentView();
                mAdapter.setLoading(false);
                mShowView.stop();
                FavHWSBean bean = JsonUtil.fromJson(FavHWSBean.class, result);
                if (null == bean) {
                    ToastUtil.showToast(R.string.server_response_null);
                    return;
                }
                switch (bean.getCode()) {
                    case 0:
                        FavHWSBean.ListBean data = bean.getData();
                        if (null == data) {
                            ToastUtil.showToast(R.string.server_response_null);
                            return;
                        }
                        // Resetting pageNum to 1 here keeps it matched to the page just fetched
                        // before the next-page check below.
                        if (mAdapter.isRefresh()) {
                            mItems.clear();
                            mAdapter.setPageNum(1);
                        }
                        List<HWSDetail> list = data.getList();
                        if (!ListUtils.isEmpty(list)) {
                            mItems.addAll(list);
                            // Example with total_page 3: a refresh fetches page 1 and stores 2,
                            // and a load more fetches 2 and stores 3. The next fetches 3 and,
                            // since 3 >= 3, shows the no-more footer without advancing.
                            if (mAdapter.getPageNum() >= data.getTotal_page()) {
                                mShowView.setFootNoMore();
                            } else {
                                mAdapter.setPageNum(mAdapter.getPageNum() + 1);
                            }
                        } else {
                            // An empty page also ends paging, whatever total_page reports.
                            mShowView.setFootNoMore();
                        }
                        mAdapter.setRefresh(false);
                        mAdapter.notifyDataSetChanged();
                        // The empty view appears only when no items are held at all, such as after
                        // a refresh that returned none.
                        if (ListUtils.isEmpty(mItems)) {
                            showEmptyView("您还没有收藏好物说哦~");
                        }
                        break;
                    case 2:
                    case 3:
                    case 5:
                    case 6:
                        ToastUtil.showToast(bean.getMsg());
                        UserUtil.clearUser();
                        break;
                    default:
                        ToastUtil.showToast(bean.getMsg());
                        break;
                }
            }

            // Clearing the loading flag lets a later refresh or retry start again after the
            // no-connection view is shown.
            @Override
            public void onLoadFail(Throwable error, String content) {
                mShowView.stop();
                mAdapter.setLoading(false);
                ToastUtil.showToast(R.string.network_bad);
                showNoWifi();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FavoriteHWSEvent event) {
        // Only cancellations change the list. The event id must be non-null, and matching items
        // are removed before a single redraw.
        if (event.isCancelFavorite()) {
            String id = event.getId();
            for (int i = 0; i < mItems.size(); i++) {
                if(id.equals(mItems.get(i).getId())){
                    mItems.remove(i);
                }
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FavoriteRefreshEvent event){
        // The same event type carries other tab types; only HWS scrolls this list to the top and
        // reloads it.
        if(event.type == FavoriteRefreshEvent.TabType.HWS){
            mShowView.gotoTop();
            onRefresh();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_show_view;
    }

}
