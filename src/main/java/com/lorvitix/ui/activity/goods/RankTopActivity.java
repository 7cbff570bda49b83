/*
 * Shows a paged TOP sales-ranking list of commodities for one channel number. start passes the
 * title and channel. init reads them back, sets the header text for the channel, wires the adapter
 * and list listeners, and loads page 1. The page number, loading flag and refresh flag all live on
 * the adapter. onRefresh and onLoadMore set them, and both getData callbacks clear the loading
 * flag. Login and logout events only redraw the rows.
 */
package com.lorvitix.ui.activity.goods;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.AbsListView;

import butterknife.BindView;

import com.lorvitix.R;
import com.lorvitix.activity.ExtraBase2Activity;
import com.lorvitix.adapter.RankTopAdapter;
import com.lorvitix.entity.CommodityInfo;
import com.lorvitix.entity.CouponListBean;
import com.lorvitix.event.LoginSuccessEvent;
import com.lorvitix.event.LogoutSuccessEvent;
import com.lorvitix.helper.CommunityRequestHelper;
import com.lorvitix.helper.LoadServiceHelper;
import app.util.JsonUtil;
import com.lorvitix.utils.ListUtils;
import app.util.LogUtils;
import com.lorvitix.utils.ScreenUtils;
import app.util.ToastUtil;
import com.fenlatec.devtool.widget.view.PullRefreshListView;
import com.lorvitix.widget.RankTopView;
import com.lorvitix.widget.ShowView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 类的介绍: TOP榜
 */

public class RankTopActivity extends ExtraBase2Activity implements PullRefreshListView.IXListViewListener {

  @BindView(R.id.rank_top_show_view) ShowView mShowView;
  @BindView(R.id.rank_top_rank_top_view) RankTopView rankTopRankTopView;
  /**
   * The adapter is built on this list, so getData adds to it and then calls notifyDataSetChanged
   * to show the change.
   */
  private List<CommodityInfo> mItems = new ArrayList<>(); // 数据
  private RankTopAdapter mAdapter;
  private String mTitle; // 标题
  private int mChannelNum; // 渠道

  /**
   * 启动活动
   *
   * @param context  上下文
   * @param title    标题
   * @param channelNum 渠道
   */
  public static void start(Context context, String title, int channelNum) {
    Intent intent = new Intent(context, RankTopActivity.class);
    intent.putExtra("channel_title", title); // 标题
    intent.putExtra("channel_num", channelNum); // 渠道
    context.startActivity(intent);
  }

  @Override
  public void init(Bundle savedInstanceState) {
    mTitle = getIntent().getStringExtra("channel_title");
    // A missing extra falls back to channel 5, the "实时发现今日爆款" header.
    mChannelNum = getIntent().getIntExtra("channel_num", 5);
    LogUtils.d(TAG, "mTitle:" + mTitle + ",mChannelNum:" + mChannelNum);
    setBarTitle(mTitle);
    // 渠道变化
    switch (mChannelNum) {
      case 6: // 最近2小时销量
        rankTopRankTopView.setData(R.drawable.icon_rank_top, "TOP榜", "最近2小时销量排行");
        break;
      case 7: // 今日商品
        rankTopRankTopView.setData(R.drawable.icon_rank_top, "TOP榜", "今日商品销量排行");
        break;
      case 8: // 昨日商品
        rankTopRankTopView.setData(R.drawable.icon_rank_top, "TOP榜", "昨日商品销量排行");
        break;
      case 5: // TOP榜
        rankTopRankTopView.setData(R.drawable.coupon_baokuan, "TOP榜", "实时发现今日爆款");
        break;
      // Channel numbers other than 5 to 8 leave the header as the view already has it.
      default:
        break;
    }
    mAdapter = new RankTopAdapter(mItems);
    mAdapter.setChannel(mChannelNum);
    mShowView.setAdapter(mAdapter);
    mShowView.setXListViewListener(this);
    mShowView.setOnRefreshMoveListener(new PullRefreshListView.OnRefreshMoveListener() {
      @Override
      public void onRefreshMove(boolean isMove) {

      }
    });
    mShowView.setOnScrollListener(new AbsListView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(AbsListView view, int scrollState) {
        LogUtils.d(TAG, "scrollState:" + scrollState);
        // The long-click position resets only once scrolling
        // stops.
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
          if (mAdapter != null) {
            mAdapter.resetLongClickPosition();
          }
        }
      }

      @Override
      public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

      }
    });
    // The loading view stays until the first response, when onLoadSuccess calls showContentView.
    showLoadingView();
    onRefresh();
  }

  @Override
  public void onToolbarDoubleClick() {
    mShowView.gotoTop();
    // Refreshes 200 ms after jumping to the top, not at the same time.
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        onRefresh();
      }
    }, 200);
  }

  /**
   * 获取数据
   */
  private void getData() {
    // Requests the page number the adapter holds now. onRefresh sets it to 1, and each successful
    // page moves it on by one.
    CommunityRequestHelper.getRankTopList(mChannelNum, mAdapter.getPageNum(), new LoadServiceHelper.OnloadDataListener() {
      @Override
      public void onLoadSuccess(int code, String response) {
        // Stopping the list and clearing the loading flag first means every response, even an
        // unparsable one, lets later refreshes and load-mores through.
        showContentView();
        mShowView.stop();
        mAdapter.setIsLoading(false);
        CouponListBean couponListBean = JsonUtil.fromJson(CouponListBean.class, response);
        if (couponListBean == null) {
          ToastUtil.show(R.string.server_response_null);
          return;
        }
        if (couponListBean.getError_code() != 0) {
          ToastUtil.showMessage(couponListBean.getError_message());
        } else {
          CouponListBean.ListBean listBean = couponListBean.getData();
          if (listBean == null) {
            ToastUtil.show(R.string.server_response_null);
            return;
          }
          try {
            // isRefresh is cleared here, so only the first response after a pull-to-refresh
            // empties the list before adding.
            if (mAdapter.isRefresh()) { // 下拉刷新的时候
              mAdapter.setIsRefresh(false);
              mItems.clear();
            }
            List<CommodityInfo> commodityInfos = listBean.getList();
            if (commodityInfos == null) {
              commodityInfos = new ArrayList<>();
            }
            mItems.addAll(commodityInfos);
            mAdapter.notifyDataSetChanged();
            // A page of fewer than 10 items counts as the last page. For example, 7 items show the
            // no-more footer, while 10 items leave load-more enabled.
            if (commodityInfos.size() < 10) {
              mShowView.setPullLoadEnable(true);
              mShowView.setFootNoMore();
            } else {
              // After a full page is added, mItems holds at least 10 items, so this condition
              // holds.
              if (mItems.size() > 2) {
                mShowView.setPullLoadEnable(true);
              }
            }
            // Reached when a refresh returns no items and the list stays empty.
            if (ListUtils.isEmpty(mItems)) { // 如果为数据为空
              showEmptyView("暂无内容哦~");
            }
            // The page number advances only here, after a successful merge. For example, a refresh
            // sets 1, its success makes it 2, and the next onLoadMore asks for page 2.
            mAdapter.setPageNum(mAdapter.getPageNum() + 1);
          } catch (Exception e) {

          }
        }
      }

      @Override
      public void onLoadFail(Throwable error, String content) {
        // On failure the page number is left unchanged, so the next attempt asks for the same
        // page.
        mShowView.stop();
        mAdapter.setIsLoading(false);
        showNoWifi();
      }
    });
  }

  @Override
  public void onRetry() {
    // Retries only when the device reports a network connection, otherwise it shows a toast and
    // does nothing else.
    if (ScreenUtils.isNetworkConnected()) {
      showLoadingView();
      onRefresh();
    } else {
      ToastUtil.show(R.string.network_bad);
    }
  }

  @Override
  public void onRefresh() {
    // While a request is in flight, refresh calls are dropped rather than queued.
    if (!mAdapter.isLoading()) {
      mShowView.refreshDefaultValue();
      mAdapter.setIsLoading(true);
      mAdapter.setIsRefresh(true);
      mAdapter.setPageNum(1);
      getData();
    }
  }

  @Override
  public void onLoadMore() {
    // Keeps the current page number, which the last successful response already advanced.
    if (!mAdapter.isLoading()) {
      mAdapter.setIsLoading(true);
      mAdapter.setIsRefresh(false);
      getData();
    }
  }

  @Subscribe
  public void onEvent(LoginSuccessEvent event) {
    LogUtils.d(TAG, "LoginSuccessEvent=========");
    if (mAdapter != null) {
      mAdapter.notifyDataSetChanged();
    }
  }

  @Subscribe public void onEvent(LogoutSuccessEvent event) {
    LogUtils.d(TAG, "LogoutSuccessEvent=========");
    if (mAdapter != null) {
      mAdapter.notifyDataSetChanged();
    }

  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_rank_top;
  }
}
