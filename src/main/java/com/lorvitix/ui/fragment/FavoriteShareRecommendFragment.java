/*
 * Shows the user's favorited share-recommend items as a paged, pull-to-refresh list. The list is
 * filled lazily: onLazyLoad attaches the adapter and calls onRetry. onRetry, onRefresh and
 * onLoadMore all lead to getData, which requests one page and merges the parsed result into
 * mItems. mItems is owned by the fragment and handed to the adapter. The adapter holds the loading
 * flag, the refresh flag and the page cursor that getData reads and updates. EventBus events
 * remove a cancelled favorite or force a refresh of this tab.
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
import com.lorvitix.adapter.ShareRecommendAdapter;
import com.lorvitix.entity.BaseBean;
import com.lorvitix.entity.FavShareRecommendBean;
import com.lorvitix.entity.ShareRecommendInfo;
import com.lorvitix.event.FavoriteJYHEvent;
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
 * @ClassName: FavoriteShareRecommendFragment
 */
public class FavoriteShareRecommendFragment extends Base2Fragment implements PullRefreshListView.IXListViewListener {

  /**
   * Set by the binding class from the layout root and cleared to null on unbind.
   */
  @BindView(R.id.common_show_view)
  public ShowView mShowView;

  /**
   * Passed to the adapter by reference and changed in place, so every change shows only after
   * notifyDataSetChanged.
   */
  private final List<ShareRecommendInfo> mItems = new ArrayList<>();

  /**
   * Created in onLazyLoad; the load, refresh and event paths read its flags and page cursor from
   * then on.
   */
  private ShareRecommendAdapter mAdapter;

  @Override
  public int getLayoutId() {
    return R.layout.common_show_view;
  }

  @Override
  public void init(Bundle savedInstanceState) {

  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(FavoriteJYHEvent event) {
    // Only cancellations change the list; the matching rows are dropped from mItems and the list
    // is redrawn.
    if (event.isCancelFavorite()) {
      String id = event.getId();
      for (int i = 0; i < mItems.size(); i++) {
        if (id.equals(mItems.get(i).getId())) {
          mItems.remove(i);
        }
      }
      mAdapter.notifyDataSetChanged();
    }
  }

  @Override
  public void onLazyLoad() {
    // The adapter must exist before onRetry runs, because onRefresh reads its loading flag.
    mShowView.setXListViewListener(this);
    mAdapter = new ShareRecommendAdapter(mItems);
    mShowView.setAdapter(mAdapter);
    onRetry();
  }

  @Override
  public void onLoadMore() {
    // The loading flag keeps a second request from starting while one is in flight; clearing the
    // refresh flag makes getData use the stored page cursor.
    if (!mAdapter.isLoading()) {
      mAdapter.setIsLoading(true);
      mAdapter.setIsRefresh(false);
      getData();
    }
  }

  @Override
  public void onRefresh() {
    if (!mAdapter.isLoading()) {
      mAdapter.setIsLoading(true);
      mAdapter.setIsRefresh(true);
      // A refresh requests page 1. The old items and the page cursor stay until a successful
      // response clears them.
      getData();
    }
  }

  @Override
  public void onRetry() {
    // When offline, no request is made; the no-network view and a toast are shown instead.
    if (CommonUtil.isNetworkConnected()) {
      showLoadingView();
      onRefresh();
    } else {
      showNoWifi();
      ToastUtil.showToastRes(R.string.network_bad);
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(FavoriteRefreshEvent event) {
    // Only the share-recommend tab reacts; the list scrolls to the top before reloading.
    if (event.type == FavoriteRefreshEvent.TabType.SHARE_RECOMMEND) {
      mShowView.gotoTop();
      onRefresh();
    }
  }

  private void getData() {
    // A refresh asks for page 1 and anything else asks for the stored cursor, e.g. a cursor of 3
    // during load-more requests page 3.
    ApiHelper.getZeroList(mAdapter.isRefresh() ? 1 : mAdapter.getPageNum(), new LoadServiceHelper.OnloadDataListener() {
      @Override
      public void onLoadSuccess(int tag, String content) {
        showContentView();
        // Loading and pull indicators are released before parsing, so a null or error body still
        // lets the user pull again.
        mAdapter.setIsLoading(false);
        mShowView.stop();
        BaseBean<FavShareRecommendBean.ListBean> data = JsonUtil.parseObject(FavShareRecommendBean.class, content);
        if (null == data) {
          ToastUtil.showToastRes(R.string.server_response_null);
          return;
        }
        switch (data.getCode()) {
          case 0:
            FavShareRecommendBean.ListBean listBean = data.getData();
            if (null != listBean) {
              // The old rows and cursor are dropped only now, after a good response, so a failed
              // refresh keeps the previous list.
              if (mAdapter.isRefresh()) {
                mItems.clear();
                mAdapter.setPageNum(1);
              }
              List<ShareRecommendInfo> list = listBean.getList();
              if (!RowGrouper.isEmpty(list)) {
                mItems.addAll(list);
                // The cursor equals the page just received, e.g. cursor 1 of total_page 3 becomes
                // 2, while cursor 3 of 3 stays and shows the no-more footer.
                if (mAdapter.getPageNum() >= listBean.getTotal_page()) {
                  mShowView.setFootNoMore();
                } else {
                  mAdapter.setPageNum(mAdapter.getPageNum() + 1);
                }
              } else {
                mShowView.setFootNoMore();
              }
              // From here on, load-more uses the advanced cursor instead of page 1.
              mAdapter.setIsRefresh(false);
              mAdapter.notifyDataSetChanged();
              // Checked after merging, so the empty view appears only when no rows remain at all.
              if (RowGrouper.isEmpty(mItems)) {
                showEmptyView("您还没有收藏小编推荐哦~");
              }
            } else {
              ToastUtil.showToastRes(R.string.server_response_null);
            }
            break;
          // These codes show the server message and also clear the stored user data; other nonzero
          // codes only show the message.
          case 2:
          case 3:
          case 5:
          case 6:
            ToastUtil.showToast(data.getMsg());
            UserUtil.clearUserData();
            break;
          default:
            ToastUtil.showToast(data.getMsg());
            break;
        }
      }

      @Override
      public void onLoadFail(Throwable e, String content) {
        // The rows and cursor are left as they were, so a later pull retries the same page.
        mShowView.stop();
        mAdapter.setIsLoading(false);
        ToastUtil.showToastRes(R.string.network_bad);
        showNoWifi();
      }
    });
  }

  public static FavoriteShareRecommendFragment newInstance() {
    return new FavoriteShareRecommendFragment();
  }

  public void deleteAll() {
    // Only shows a toast; no request is sent and mItems is unchanged.
    ToastUtil.showToast("暂无接口");
  }
}
