/*
 * Shows one sort tab of a product list, with each list row a CommodityInfo array built by
 * RowGrouper from the server's flat list. newInstance stores the tab settings as arguments and
 * onCreate reads them back into the sort fields. onLazyLoad attaches the adapter and schedules the
 * first refresh. onRefresh and onLoadMore go through loadData, which sends the current page and
 * sort fields and merges the response. EventBus events change the sort type or child category and
 * reload, or just redraw rows. Handlers check mShowView or mAdapter, since events can arrive
 * before onLazyLoad has run.
 */
package com.lorvitix.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.widget.AbsListView;

import butterknife.BindView;

import app.util.JsonUtil;
import app.util.RowGrouper;
import app.util.LogUtils;
import app.util.StringUtil;
import app.util.ToastUtil;
import app.util.CommonUtil;
import app.util.UserUtil;

import com.lorvitix.R;
import com.lorvitix.adapter.CommodityListAdapter;
import com.lorvitix.entity.CommodityInfo;
import com.lorvitix.entity.IndexHomeDetails;
import com.lorvitix.event.CateDoubleClickEvent;
import com.lorvitix.event.CouponRefreshEvent;
import com.lorvitix.event.GoodsSortEvent;
import com.lorvitix.event.LoginSuccessEvent;
import com.lorvitix.event.LogoutSuccessEvent;
import com.lorvitix.event.StringEvent;
import com.lorvitix.helper.LoadServiceHelper;
import com.lorvitix.helper.ApiHelper;
import com.fenlatec.devtool.widget.view.PullRefreshListView;
import com.lorvitix.widget.ShowView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoodsItemFragment extends Base2Fragment implements PullRefreshListView.IXListViewListener {

  @BindView(R.id.goods_item_show_view)
  public ShowView mShowView;

  /**
   * Shared by reference with the adapter and with getItems callers; each element is one displayed
   * row.
   */
  private final List<CommodityInfo[]> mItems = new ArrayList<>();
  private CommodityListAdapter mAdapter;
  /**
   * 排序ID
   */
  private String mSortId = "";
  /**
   * 排序类型
   */
  private String mSortType = "desc";
  /**
   * 排序名称
   */
  private String mSortName = "推荐";
  /**
   * 二级分类ID
   */
  private String cateSecondId = "all_type_goods";

  /**
   * Compared with CouponRefreshEvent's current index to decide whether this tab reloads.
   */
  private int mTabPosition;

  /**
   * The argument keys must match those read in onCreate; tabPosition is the index later compared
   * in the coupon refresh event.
   */
  public static GoodsItemFragment newInstance(int tabPosition, String sortId, String title, String cateSecondId, String sortType) {
    GoodsItemFragment fragment = new GoodsItemFragment();
    Bundle args = new Bundle();
    args.putString("goods_sort_id", sortId);
    args.putString("goods_cate_second_id", cateSecondId);
    args.putString("goods_sort_name", title);
    args.putString("goods_sort_type", sortType);
    args.putInt("goods_tab_position", tabPosition);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The field defaults hold only when no arguments exist; a missing key here yields null, which
    // is why later comparisons go through nullToEmpty.
    if (getArguments() != null) {
      mSortId = getArguments().getString("goods_sort_id");
      cateSecondId = getArguments().getString("goods_cate_second_id");
      mSortName = getArguments().getString("goods_sort_name");
      mTabPosition = getArguments().getInt("goods_tab_position");
      mSortType = getArguments().getString("goods_sort_type");
    }
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_goods_item;
  }

  @Override
  public void init(Bundle savedInstanceState) {

  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(GoodsSortEvent event) {
    LogUtils.d(TAG, "哈哈哈 更改类型后执行：" + event.toString());
    // The event applies only to the tab whose name matches and whose view is bound. A repeat of
    // the current sort type and child id is ignored, e.g. "desc"/"all_type_goods" to
    // "asc"/"all_type_goods" reloads, but the same pair does not.
    if (!mSortName.equals(event.getSortName())) {
      return;
    }
    if (mShowView == null) {
      return;
    }
    if (StringUtil.nullToEmpty(mSortType).equals(event.getSortType()) && StringUtil.nullToEmpty(cateSecondId).equals(event.getChildId())) {
      LogUtils.d(TAG, "条件不变，不再重复请求");
      return;
    }
    mSortType = event.getSortType();
    cateSecondId = event.getChildId();
    onRefresh();
  }

  @Override
  public void onLazyLoad() {
    mShowView.setGotoTopCount(5);
    mAdapter = new CommodityListAdapter(mItems);
    mShowView.setAdapter(mAdapter);
    mShowView.setXListViewListener(this);
    // Any scroll state change clears the adapter's long-click position, so a pressed row does not
    // stay marked while scrolling.
    mShowView.setOnScrollListener(new AbsListView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (mAdapter != null) {
          mAdapter.resetLongClickPosition();
        }
      }

      @Override
      public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
      }
    });

    showLoadingView();
    // The loading view shows at once and the first request follows 500 ms later on a Handler bound
    // to the calling thread's looper.
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        onRefresh();
      }
    }, 500L);

  }

  @Override
  public void onLoadMore() {
    if (!mAdapter.isLoading()) {
      mAdapter.setIsLoading(true);
      mAdapter.setIsRefresh(false);
      loadData();
    }
  }

  @Override
  public void onRefresh() {
    // The pull indicators are reset even when a load is already running; only an idle, existing
    // adapter starts a new page-1 request.
    mShowView.stop();
    mShowView.refreshDefaultValue();
    if (mAdapter != null && !mAdapter.isLoading()) {
      mAdapter.setIsLoading(true);
      mAdapter.setIsRefresh(true);
      mAdapter.setPageNum(1);
      mAdapter.resetLongClickPosition();
      loadData();
    }
  }

  @Override
  public void onRetry() {
    // Offline, only a toast is shown; the current view stays as it is.
    if (CommonUtil.isNetworkConnected()) {
      onRefresh();
    } else {
      ToastUtil.showToastRes(R.string.network_bad);
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(CouponRefreshEvent event) {
    if (mTabPosition == event.getCurrentIndex() && mShowView != null) {
      onRefresh();
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(StringEvent event) {
    if (mShowView != null && event.getMsg().equals("hide_share_and_fav") && mAdapter != null) {
      mAdapter.resetLongClickPosition();
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(CateDoubleClickEvent event) {
    // The child category is applied without comparing it to the current one, so a double click
    // always reloads.
    if (mShowView != null) {
      cateSecondId = event.getChildId();
      onRefresh();
    }
  }

  /**
   * With no thread mode, EventBus delivers on the posting thread; the rows are simply rebound
   * after the login state changes.
   */
  @Subscribe
  public void onEvent(LoginSuccessEvent event) {
    LogUtils.d(TAG, "LoginSuccessEvent=========");
    if (mAdapter != null) {
      mAdapter.notifyDataSetChanged();
    }
  }

  @Subscribe
  public void onEvent(LogoutSuccessEvent event) {
    LogUtils.d(TAG, "LogoutSuccessEvent=========");
    if (mAdapter != null) {
      mAdapter.notifyDataSetChanged();
    }
  }

  /**
   * 加载数据
   */
  private void loadData() {
    // Every request carries the adapter's page cursor plus the current sort id, sort type and
    // child category.
    ApiHelper.getActivityGoods("9999" ,
        mAdapter.getPageNum(), mSortId, mSortType, cateSecondId, new LoadServiceHelper.OnloadDataListener() {
          @Override
          public void onLoadSuccess(int tag, String content) {
            showContentView();
            mShowView.stop();
            mAdapter.setIsLoading(false);
            IndexHomeDetails data = JsonUtil.parseObject(IndexHomeDetails.class, content);
            if (null == data) {
              ToastUtil.showToastRes(R.string.server_response_null);
              return;
            }
            switch (data.getError_code()) {
              case 0:
                IndexHomeDetails.IndexHomeDetail list = data.getData();
                if (null != list) {
                  // A refresh or a first-page response replaces the rows; other pages are appended
                  // through RowGrouper.
                  if (mAdapter.isRefresh() || mAdapter.getPageNum() == 1) {
                    mItems.clear();
                  }
                  RowGrouper.pairCommodities(list.getList(), mItems);
                  mAdapter.notifyDataSetChanged();
                  // A page under 10 items means the end, e.g. 7 items show the no-more footer,
                  // while 10 items with more than 2 rows only keep pull-load enabled.
                  if (list.getList().size() < 10) {
                    mShowView.setPullLoadEnable(true);
                    mShowView.setFootNoMore();
                  } else if (mItems.size() > 2) {
                    mShowView.setPullLoadEnable(true);
                  }
                  // The cursor advances after every successful page, so the next load-more asks
                  // for the following page.
                  mAdapter.setPageNum(mAdapter.getPageNum() + 1);
                  // Only a refresh scrolls back to the top; appended pages keep the scroll
                  // position.
                  if (mAdapter.isRefresh()) {
                    mAdapter.setIsRefresh(false);
                    mShowView.gotoTop();
                  }

                }
                break;
              // Code 100 is handled as the end of the list: the footer changes and the rows stay.
              case 100:
                mShowView.setPullLoadEnable(true);
                mShowView.setFootNoMore();
                break;
              // These codes show the server message and clear the stored user data.
              case 2:
              case 3:
              case 5:
              case 6:
                ToastUtil.showToast(data.getError_message());
                UserUtil.clearUserData();
                break;
              default:
                ToastUtil.showToast(data.getError_message());
                break;
            }
          }

          @Override
          public void onLoadFail(Throwable e, String content) {
            // On failure the loading flag is released so pull or load-more can try again; the rows
            // are kept.
            mShowView.stop();
            mAdapter.setIsLoading(false);
            ToastUtil.showToastRes(R.string.network_bad);
            showNoWifi();
          }
        });
  }

  /**
   * These return the instance's live adapter and list, not snapshots, so callers see later
   * changes.
   */
  public static CommodityListAdapter getAdapter(GoodsItemFragment instance) {
    return instance.mAdapter;
  }

  public static List getItems(GoodsItemFragment instance) {
    return instance.mItems;
  }
}
