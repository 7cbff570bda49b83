/*
 * Loads the user's browse history page by page into a list that the adapter displays, and handles
 * refresh, load more, retry and clearing. isLoading keeps one request in flight: onRefresh and
 * onLoadMore set it and both request callbacks clear it. A successful response appends its items,
 * skipping repeated items from two site values by num_iid. It advances page only while more pages
 * remain. Expired-login codes clear the user data and tell the view.
 */
package presenter;

import android.app.Activity;

import app.util.CommonUtil;
import app.util.JsonUtil;
import app.util.LogUtils;
import app.util.RowGrouper;
import app.util.ToastUtil;
import app.util.UserUtil;

import com.lorvitix.R;
import com.lorvitix.adapter.BrowseRecordAdapter;
import com.lorvitix.contract.BrowseRecordContract;
import com.lorvitix.entity.BrowseHistoryBean;
import com.lorvitix.entity.CommodityInfo;
import com.lorvitix.entity.StateBean;
import com.lorvitix.helper.ApiHelper;
import com.lorvitix.helper.LoadServiceHelper;
import com.lorvitix.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的浏览记录
 */
public class BrowseRecordPresenter extends BasePresenter<BrowseRecordContract.View> implements BrowseRecordContract.Presenter {

    /**
     * Built over mCommodityInfos, which is changed in place and followed by notifyDataSetChanged,
     * so the list object must never be replaced.
     */
    public final BrowseRecordAdapter adapter;
    public int page = 1;
    public boolean isLoading = false;
    public final List<CommodityInfo> mCommodityInfos = new ArrayList<>();

    /**
     * Used as a set of num_iid values already added since the last refresh; the values are always
     * empty strings.
     */
    public final Map<String, String> allredyIds = new HashMap<>();

    public BrowseRecordPresenter(Activity activity, BrowseRecordContract.View view) {
        super(activity, view);
        adapter = new BrowseRecordAdapter(mCommodityInfos);
        this.view.setAdapter(this.adapter);
        // Shows the empty-history message whenever the adapter reports that it has become empty.
        this.adapter.setOnChangeListener(new BrowseRecordAdapter.OnChangeListener() {
            @Override
            public void onChanged(boolean isEmpty) {
                if (isEmpty) {
                    view.showEmptyView("你暂时没有浏览记录哦~");
                }
            }
        });
    }

    @Override
    public void initRequestData() {
        if (CommonUtil.isNetworkConnected()) {
            onRefresh();
        } else {
            view.showNoWifi();
        }
    }

    /**
     * Ignored while a request is running, so a refresh during a load more is dropped, not queued;
     * page and the seen ids reset before the request.
     */
    @Override
    public void onRefresh() {

        if (!isLoading) {
            isLoading = true;
            page = 1;
            allredyIds.clear();
            requestData();
        }
    }


    /**
     * 加载更多
     */
    @Override
    public void onLoadMore() {
        // Requests the current page, which the previous success has already advanced.
        if (!isLoading) {
            isLoading = true;
            requestData();
        }

    }

    @Override
    public void onRetry() {
        // Shows the loading view before refreshing so the retry has visible feedback.
        if (CommonUtil.isNetworkConnected()) {
            view.showLoadingView();
            onRefresh();
        } else {
            view.showNoWifi();
            ToastUtil.showToastRes(R.string.network_bad);
        }
    }

    @Override
    public void clearBrowseRecord() {
        // A null parse shows the generic empty-response toast; otherwise a non-zero error_code
        // shows the server message and 0 shows success and the empty view.
        ApiHelper.getMessages(new LoadServiceHelper.OnloadDataListener() {

            @Override
            public void onLoadSuccess(int method, final String json) {
                LogUtils.debug(className, "json" + json);
                StateBean entity = JsonUtil.parseObject(StateBean.class, json);
                if (null == entity) {
                    ToastUtil.showToastRes(R.string.server_response_null);
                    return;
                }
                if (entity.getError_code() != 0) {
                    ToastUtil.showToast(entity.getError_message());
                } else {
                    ToastUtil.showToast("删除成功");
                    view.showEmptyView("你暂时没有浏览记录哦~");
                }

            }

            @Override
            public void onLoadFail(Throwable error, String errorString) {
                LogUtils.error(className, "json" + errorString);
                ToastUtil.showToastRes(R.string.network_bad);
            }

        });

    }

    @Override
    public void requestData() {
        ApiHelper.getMyList(page, new LoadServiceHelper.OnloadDataListener() {

            @Override
            public void onLoadSuccess(int method, final String json) {
                LogUtils.debug(className, "getBrowseHistory:" + json);
                // Cleared before parsing, so even an unparsable response lets the next request
                // start.
                isLoading = false;
                view.requestFinish();
                final BrowseHistoryBean mBrowseHistoryBean = JsonUtil.parseObject(BrowseHistoryBean.class, json);
                if (null == mBrowseHistoryBean) {
                    ToastUtil.showToastRes(R.string.server_response_null);
                    return;
                }
                // 0 is success; 2, 3, 5 and 6 are treated as an expired login; any other code only
                // shows the server message.
                switch (mBrowseHistoryBean.getCode()) {
                    case 0:
                        BrowseHistoryBean.BrowseHistoryInfo mBrowseHistoryInfo = mBrowseHistoryBean.getData();
                        if (null == mBrowseHistoryInfo) {
                            ToastUtil.showToastRes(R.string.server_response_null);
                            return;
                        }
                        List<CommodityInfo> mList = mBrowseHistoryInfo.getList();
                        // The list is cleared only once page 1 has arrived, so old items stay
                        // visible while a refresh is in flight.
                        if (1 == page) {
                            mCommodityInfos.clear();
                        }
                        if (!RowGrouper.isEmpty(mList)) {
                            for (int i = 0; i < mList.size(); i++) {
                                CommodityInfo mCommodityInfo = mList.get(i);
                                if (mCommodityInfo == null) {
                                    continue;
                                }
                                String site = mCommodityInfo.getSite();
                                // Only items from these two site values are deduplicated: if page
                                // 1 holds num_iid X and page 2 repeats X, the second one is
                                // skipped. Items from other sites are always appended.
                                if ("淘宝".equals(site) || "天猫".equals(site)) {
                                    String mNum_iid = mCommodityInfo.getNum_iid();
                                    if (allredyIds.containsKey(mNum_iid)) {
                                        continue;
                                    }
                                    mCommodityInfos.add(mCommodityInfo);
                                    allredyIds.put(mCommodityInfo.getNum_iid(), "");
                                } else {
                                    mCommodityInfos.add(mCommodityInfo);
                                }
                            }
                            LogUtils.debug(className, "size:" + mList.size());
                        }
                        if (mList != null) {
                            // With total_page 3, page 3 shows the no-more footer while page 2
                            // advances page to 3; a null list changes neither.
                            if (mBrowseHistoryInfo.getTotal_page() <= page) {
                                view.setFootNoMore();
                            } else {
                                page++;
                            }
                        }
                        // Stops further loading once 100 items have been collected.
                        if (RowGrouper.isEmpty(mCommodityInfos)) {
                            view.showEmptyView("你暂时没有浏览记录哦~");
                        } else if (mCommodityInfos.size() >= 100) {
                            view.setNoMoreData();
                        }
                        adapter.notifyDataSetChanged();

                        break;
                    case 2:
                    case 3:
                    case 5:
                    case 6:
                        ToastUtil.showToast(mBrowseHistoryBean.getMsg());
                        UserUtil.clearUserData();
                        view.userExpired();
                        break;
                    default:
                        ToastUtil.showToast(mBrowseHistoryBean.getMsg());
                }
            }

            @Override
            public void onLoadFail(Throwable error, String errorString) {
                // page is left unchanged, so the next load more asks for the same page again.
                isLoading = false;
                view.requestFinish();
                ToastUtil.showToastRes(R.string.network_bad);
            }

        });
    }

}
