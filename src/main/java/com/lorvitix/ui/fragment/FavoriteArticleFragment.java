/*
 * Shows the user's favorited articles as a paged, pull-to-refresh list inside a ShowView, and
 * fetches the pages with ApiHelper.getArticleFav. onLazyLoad builds the adapter and starts the
 * first load through onRetry. onRetry checks the network and then calls onRefresh. onRefresh and
 * onLoadMore set the adapter's loading and refresh flags and call getData. The getData callback
 * clears the loading flag, merges the page into mItems and advances the page cursor that the
 * adapter holds. Events delivered on the main thread either remove an unfavorited article or
 * reload this tab.
 */
package com.lorvitix.ui.fragment;

import android.os.Bundle;

import butterknife.BindView;

import app.util.JsonUtil;
import app.util.RowGrouper;
import app.util.ToastUtil;
import app.util.CommonUtil;
import app.util.UserUtil;

import com.lorvitix.R;
import com.lorvitix.adapter.FavoriteArticleAdapter;
import com.lorvitix.entity.BaseBean;
import com.lorvitix.entity.FavArticleBean;
import com.lorvitix.event.FavoriteArticleEvent;
import com.lorvitix.event.FavoriteRefreshEvent;
import com.lorvitix.helper.LoadServiceHelper;
import com.lorvitix.helper.ApiHelper;
import com.fenlatec.devtool.widget.view.PullRefreshListView;
import com.lorvitix.widget.ShowView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的收藏-文章
 */
public class FavoriteArticleFragment extends Base2Fragment implements
        PullRefreshListView.IXListViewListener {
    /**
     * Set by FavoriteArticleFragment_ViewBinding. The list, its footer, its pull animation and its
     * scroll position are all driven through this view.
     */
    @BindView(R.id.common_show_view)
    public ShowView mShowView;
    private FavoriteArticleAdapter mAdapter;
    /**
     * Rows handed to the adapter. Every change to this list below is followed by
     * notifyDataSetChanged, so the list on screen stays in step with it.
     */
    private final List<FavArticleBean.Article> mItems = new ArrayList<>();

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FavoriteArticleEvent message) {
        // Only cancel events matter here. The list is walked by index, and a row whose aid equals
        // the event id is removed.
        if (message.isCancelFavorite()) {
            String id = message.getId();
            for (int i = 0; i < mItems.size(); i++) {
                // 找到对应的数据
                if (id.equals(mItems.get(i).getAid())) {
                    mItems.remove(i);
                }
            }
            // The list is redrawn once, after the loop, rather than once per removal.
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_show_view;
    }

    @Override
    public void init(Bundle savedInstanceState) {

    }

    @Override
    public void onLazyLoad() {
        mShowView.setXListViewListener(this);
        mAdapter = new FavoriteArticleAdapter(mItems);
        mShowView.setAdapter(mAdapter);
        //首次进入刷新数据
        onRetry();
    }

    @Override
    public void onLoadMore() {
        // While a request is in flight, the loading flag blocks a second one, and both getData
        // callbacks clear it. A false refresh flag means the stored page number is requested and
        // the results are appended.
        if (!mAdapter.isLoading()) {
            mAdapter.setLoading(true);
            mAdapter.setRefresh(false);
            getData();
        }
    }

    @Override
    public void onRefresh() {
        if (!mAdapter.isLoading()) {
            mAdapter.setLoading(true);
            mAdapter.setRefresh(true);
            // A refresh always requests page 1. The refresh flag makes the next successful
            // response replace the list and reset the page cursor instead of appending to it.
            getData();
        }
    }

    @Override
    public void onRetry() {
        // With no connection, no request is made and the no-network view and a toast are shown
        // instead. With a connection, the loading view is shown before the refresh starts.
        if (CommonUtil.isNetworkConnected()) {
            showLoadingView();
            onRefresh();
        } else {
            showNoWifi();
            ToastUtil.showToastRes(R.string.network_bad);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FavoriteRefreshEvent message) {
        // Only an ARTICLE-tab event scrolls this list to the top and reloads page 1.
        if (message.type == FavoriteRefreshEvent.TabType.ARTICLE) {
            mShowView.gotoTop();
            onRefresh();
        }
    }

    private void getData() {
        ApiHelper.getArticleFav(mAdapter.isRefresh() ? 1 : mAdapter.getPageNum(), new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadSuccess(int requestId, String data) {
                // The loading flag and the pull animation are reset before parsing. Even a null or
                // error response therefore leaves the list able to refresh again.
                showContentView();
                mAdapter.setLoading(false);
                mShowView.stop();
                BaseBean<FavArticleBean.ListBean> baseBean = JsonUtil.parseObject(FavArticleBean.class, data);
                if (baseBean == null) {
                    ToastUtil.showToastRes(R.string.server_response_null);
                    return;
                }
                switch (baseBean.getCode()) {
                    case 0://数据返回成功
                        // The list is cleared before the data null check. A refresh whose data is
                        // null still ends with an empty list after the notify below.
                        if (mAdapter.isRefresh()) {
                            mItems.clear();
                            mAdapter.setPageNum(1);
                        }
                        FavArticleBean.ListBean listBean = baseBean.getData();
                        if (listBean == null) {
                            mAdapter.setRefresh(false);
                            mAdapter.notifyDataSetChanged();
                            ToastUtil.showToastRes(R.string.server_response_null);
                            return;
                        }
                        List<FavArticleBean.Article> list = listBean.getList();
                        if (list != null) {
                            mItems.addAll(list);
                            // getPageNum is the page just loaded. With total_page 3, a refresh
                            // loads page 1 and the cursor becomes 2. Load-more then loads 2 and
                            // the cursor becomes 3. Load-more loads 3, and since 3 >= 3 the footer
                            // shows no more and the cursor stays at 3.
                            if (mAdapter.getPageNum() >= listBean.getTotal_page()) {
                                //已经没有更多的数据了
                                mShowView.setFootNoMore();
                            } else {
                                //当前还需要继续加载数据
                                mAdapter.setPageNum(mAdapter.getPageNum() + 1);
                            }
                        } else {
                            // A null page list also ends paging, without advancing the cursor.
                            mShowView.setFootNoMore();
                        }
                        mAdapter.setRefresh(false);
                        mAdapter.notifyDataSetChanged();
                        // This check runs after appending, so the empty view appears only when no
                        // rows exist at all, not when a later page comes back empty.
                        if (RowGrouper.isEmpty(mItems)) {
                            showEmptyView("您还没有收藏好文哦~");
                        }
                        break;
                    //登录信息失效，清除本地用户数据
                    case 2:
                    // Codes 2, 3, 5 and 6 show the server message and wipe the local user data.
                    // Any other nonzero code only shows the message. In both cases mItems and the
                    // page cursor are left unchanged.
                    case 3:
                    case 5:
                    case 6:
                        ToastUtil.showToast(baseBean.getMsg());
                        UserUtil.clearUserData();
                        break;
                    default:
                        ToastUtil.showToast(baseBean.getMsg());
                }
            }

            @Override
            public void onLoadFail(Throwable throwable, String data) {
                // A failed request clears the loading flag so refresh and load-more work again,
                // and shows the no-network view.
                mShowView.stop();
                mAdapter.setLoading(false);
                ToastUtil.showToastRes(R.string.network_bad);
                showNoWifi();
            }
        });
    }

    public static FavoriteArticleFragment newInstance() {
        return new FavoriteArticleFragment();
    }

    public void deleteAll() {
        // Only shows a fixed toast. No favorites are removed.
        ToastUtil.showToast("暂无接口");
    }
}
