/*
 * Shows one tab of paged search results for a keyword, sort id and sort order in a pull-to-refresh
 * list. onLazyLoad sets up the adapter and starts loading through onRetry. onRefresh and
 * onLoadMore both go through getData, and the adapter holds the page number plus the loading and
 * refresh flags. Those flags keep one request running at a time and decide whether a response
 * replaces or extends mItems. Event handlers, filtered by tab position, reload the list when the
 * sort order changes or a coupon refresh is posted.
 */
package com.lorvitix.ui.fragment;

import android.os.Bundle;
import android.widget.AbsListView;

import butterknife.BindView;

import app.util.JsonUtil;
import app.util.LogUtils;
import app.util.RowGrouper;
import app.util.CommonUtil;
import app.util.StringUtil;
import app.util.ToastUtil;

import com.lorvitix.R;
import com.lorvitix.activity.Base2Activity;
import com.lorvitix.adapter.SearchCouponAdapter;
import com.lorvitix.entity.CommodityInfo;
import com.lorvitix.entity.IndexHomeDetails;
import com.lorvitix.event.CouponRefreshEvent;
import com.lorvitix.event.SearchCouponEvent;
import com.lorvitix.event.StringEvent;
import com.lorvitix.helper.ApiHelper;
import com.lorvitix.helper.LoadServiceHelper;
import com.lorvitix.ui.activity.coupon.SearchCouponActivity;
import com.fenlatec.devtool.widget.view.PullRefreshListView;
import com.lorvitix.widget.ShowView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商品结果列表界面
 */

public class SearchCouponFragment extends Base2Fragment implements PullRefreshListView.IXListViewListener{

	private static final String KEY_SORT_ID = "goods_sort_id";
	private static final String KEY_SORT_NAME = "goods_sort_name";
	private static final String KEY_SORT_TYPE = "goods_sort_type";
	private static final String KEY_KEYWORD = "goods_keyword";
	private static final String KEY_TABPOSITION = "goods_tab_position";
	@BindView(R.id.common_show_view)
	public ShowView mShowView;
	private SearchCouponAdapter mAdapter;
	private String mKeyword = "";
	private String mSortId = "";
	private int mTabPosition;
	/**
	 * These defaults apply only when no arguments are set; otherwise init overwrites all of them,
	 * possibly with null.
	 */
	private String mSortType = "desc";
	private String mSortName = "推荐";
	private final List<CommodityInfo> mItems = new ArrayList<>();

	@Override
	public int getLayoutId() {
		return R.layout.common_show_view;
	}

	public static SearchCouponFragment newInstance(String keyword, String sortName,
			String sortId, String sortType, int position) {
		SearchCouponFragment fragment = new SearchCouponFragment();
		Bundle bundle = new Bundle();
		bundle.putString(KEY_KEYWORD, keyword);
		bundle.putString(KEY_SORT_NAME, sortName);
		bundle.putString(KEY_SORT_ID, sortId);
		bundle.putString(KEY_SORT_TYPE, sortType);
		bundle.putInt(KEY_TABPOSITION, position);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void init(Bundle savedInstanceState) {
		if (getArguments() != null) {
			mKeyword = getArguments().getString(KEY_KEYWORD);
			mSortId = getArguments().getString(KEY_SORT_ID);
			mSortName = getArguments().getString(KEY_SORT_NAME);
			mSortType = getArguments().getString(KEY_SORT_TYPE);
			mTabPosition = getArguments().getInt(KEY_TABPOSITION);
		}
	}

	/**
	 * 刷新数据
	 **/
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(SearchCouponEvent event) {
		// Ignores events for other tabs or sort names; the view check skips events that arrive
		// before the views are bound.
		if (mTabPosition != event.getPostion() || !mSortName.equals(event.getSortName())) {
			return;
		}
		if (mShowView != null) {
			// nullToEmpty lets a null current order match an empty one, so repeating the same
			// order sends no request.
			if (StringUtil.nullToEmpty(mSortType).equals(event.getSortType())) {
				LogUtils.d(TAG, "条件不变，不再重复请求");
				return;
			}
			mSortType = event.getSortType();
			onRefresh();
		}
	}

	@Override
	public void onLazyLoad() {
		mShowView.setGotoTopCount(5);
		mShowView.setXListViewListener(this);
		mAdapter = new SearchCouponAdapter(mItems);
		mShowView.setAdapter(mAdapter);
		// Any scroll state change clears the adapter's long-click position.
		mShowView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				if (mAdapter != null) {
					mAdapter.resetLongClickPosition();
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
					int totalItemCount) {

			}
		});

		onRetry();
	}

	@Override
	public void onLoadMore() {
		// The adapter's loading flag drops a load-more while a request is running; both getData
		// callbacks clear the flag.
		if (mAdapter.isLoading()) {
			return;
		}
		mAdapter.setIsLoading(true);
		mAdapter.setIsRefresh(false);
		getData();
	}

	@Override
	public void onRefresh() {
		if (mAdapter.isLoading()) {
			return;
		}
		// Refresh restarts at page 1 and marks the request as a refresh, so its response clears
		// the old rows.
		mShowView.refreshDefaultValue();
		mAdapter.setIsLoading(true);
		mAdapter.setIsRefresh(true);
		mAdapter.setPageNum(1);
		getData();
	}

	@Override
	public void onRetry() {
		if (CommonUtil.isNetworkConnected()) {
			showLoadingView();
			onRefresh();
		} else {
			// When offline with rows shown, this only shows a toast; with no rows it asks a
			// SearchCouponActivity host to hide the sort view, and the catch covers any other
			// host.
			if (mItems != null && mItems.size() > 0) {
				ToastUtil.showToastRes(R.string.network_bad);
			} else {
				try {
					((SearchCouponActivity) getActivity()).showSortView(false);
				} catch (Exception e) {
					// ignore
				}
			}
		}
	}

	private void getData() {
		// The page number comes from the adapter: onRefresh sets it to 1, and it advances only
		// after a success that reports more pages.
		ApiHelper.getSortedGoods(mKeyword, mSortId, mSortType, mAdapter.getPageNum(),
				new LoadServiceHelper.OnloadDataListener() {
			@Override
			public void onLoadFail(Throwable cause, String msg) {
				mShowView.stop();
				mAdapter.setIsLoading(false);
				if (mItems != null && mItems.size() > 0) {
					ToastUtil.showToastRes(R.string.network_bad);
				} else {
					try {
						((SearchCouponActivity) getActivity()).showSortView(false);
					} catch (Exception e) {
						// ignore
					}
				}
			}

			@Override
			public void onLoadSuccess(int page, String json) {
				showContentView();
				mAdapter.setIsLoading(false);
				mShowView.stop();
				IndexHomeDetails detail = JsonUtil.parseObject(IndexHomeDetails.class, json);
				if (detail == null) {
					ToastUtil.showToastRes(R.string.server_response_null);
					return;
				}
				switch (detail.getError_code()) {
				case 0:
					if (mAdapter.isRefresh()) {
						mShowView.gotoTop();
						mItems.clear();
						mAdapter.notifyDataSetChanged();
					}
					IndexHomeDetails.IndexHomeDetail data = detail.getData();
					if (data == null) {
						ToastUtil.showToastRes(R.string.server_response_null);
						return;
					}
					List<CommodityInfo> mHotList = data.getList();
					// Rows are appended. For example, page 1 with nextpage 1 moves the adapter to
					// page 2, while nextpage 0 or a missing list shows the no-more footer and
					// keeps the page number.
					if (mHotList != null) {
						mItems.addAll(mHotList);
						if (data.getNextpage() == 0) {
							mShowView.setFootNoMore();
						} else {
							mAdapter.setPageNum(mAdapter.getPageNum() + 1);
						}
					} else {
						mShowView.setFootNoMore();
					}
					mAdapter.notifyDataSetChanged();
					if (mAdapter.isRefresh()) {
						mShowView.gotoTop();
					}
					// Cleared here so that the next load-more appends instead of replacing.
					mAdapter.setIsRefresh(false);

					// If no rows remain after this response, the host activity is asked to show
					// its empty view.
					if (RowGrouper.isEmpty(mItems)) {

						try {
							((Base2Activity) getActivity()).showEmptyView();
						} catch (Exception e) {
							// ignore
						}
					}
					break;
				default:
					ToastUtil.showToast(detail.getError_message());
					break;
				}
			}
		});
	}

	/**
	 * 单个优惠券刷新数据
	 **/
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(CouponRefreshEvent event) {
		// A coupon refresh for this tab reloads from page 1; it is ignored if the views are not
		// bound yet.
		if (mTabPosition != event.getCurrentIndex()) {
			return;
		}
		if (mShowView != null) {
			onRefresh();
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(StringEvent event) {
		// Only this message clears the long-click position; other string events are ignored.
		if (mShowView != null && event.getMsg().equals("hide_share_and_fav")) {
			if (mAdapter != null) {
				mAdapter.resetLongClickPosition();
			}
		}
	}

}
