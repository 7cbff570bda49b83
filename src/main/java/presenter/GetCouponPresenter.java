/*
 * Loads pages of claimed-coupon items from the server into a list that the adapter displays.
 * Initial load, retry, refresh and load-more all end in requestData. They share three pieces of
 * state with its response callback: the loading flag, the page cursor and the seen-id map. Refresh
 * resets the cursor and the map, while load-more keeps them so new items are appended. A
 * successful response is merged with de-duplication for two platforms, and the next cursor is
 * taken from the response's max value. Codes 2, 3, 5 and 6 clear user data and send the view to
 * its expired-user path.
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
import com.lorvitix.adapter.GetCouponAdapter;
import com.lorvitix.contract.GetCouponContract;
import com.lorvitix.entity.CommodityInfo;
import com.lorvitix.entity.GetCouponDetail;
import com.lorvitix.entity.GetCouponDetails;
import com.lorvitix.helper.ApiHelper;
import com.lorvitix.helper.LoadServiceHelper;
import com.lorvitix.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 领券优惠
 */
public class GetCouponPresenter
        extends BasePresenter<GetCouponContract.View>
        implements GetCouponContract.Presenter {
    /**
     * 请求参数
     */
    // 页数
    private int page = 0;
    // 是否正在加载
    private boolean loading = false;

    /**
     * 列表数据
     */
    private final List<CommodityInfo> commodities = new ArrayList<>();
    // 淘宝、天猫商品去重集合
    private final Map<String, String> seenIds = new HashMap<>();
    // 适配器
    private final GetCouponAdapter adapter;

    /**
     * The adapter wraps the same commodities list that requestData later mutates, so changes
     * become visible only after notifyDataSetChanged. The adapter is handed to the view before any
     * data arrives.
     */
    public GetCouponPresenter(Activity activity, GetCouponContract.View view) {
        super(activity, view);
        adapter = new GetCouponAdapter(commodities);
        this.view.setAdapter(adapter);
        // 列表变化监听器
        adapter.setOnChangeListener(new GetCouponAdapter.OnChangeListener() {
            @Override
            public void onChanged(boolean isEmpty) {
                // 列表为空时显示空视图
                if (isEmpty) {
                    // This path and the check after each merge both show the same empty-state
                    // text, so changing the message means editing both places.
                    view.showEmptyView("你暂时没有已领优惠券~");
                }
            }
        });
    }

    @Override
    public void initRequestData() {
        // The network check happens only at this entry point. With no connection, no request is
        // sent and loading stays false, so a later retry can still start one.
        if (CommonUtil.isNetworkConnected()) {
            onRefresh();
        } else {
            view.showNoWifi();
        }
    }

    @Override
    public void onLoadMore() {
        // While a request is in flight, further load-more calls are dropped rather than queued.
        // The flag is cleared only in the two response callbacks.
        if (!loading) {
            loading = true;
            requestData();
        }
    }

    @Override
    public void onRefresh() {
        if (!loading) {
            loading = true;
            // Page 0 marks a refresh; the success handler clears the list only when it sees page
            // 0. The list itself is not cleared here, so old items stay visible until the response
            // arrives. Clearing seenIds lets items seen before the refresh be added again.
            page = 0;
            seenIds.clear();
            requestData();
        }
    }

    @Override
    public void onRetry() {
        if (CommonUtil.isNetworkConnected()) {
            // The loading view is shown before onRefresh. If a request is already running,
            // onRefresh does nothing and the view waits for that request to finish.
            view.showLoadingView();
            onRefresh();
        } else {
            view.showNoWifi();
            ToastUtil.showToastRes(R.string.network_bad);
        }
    }

    @Override
    public void requestData() {
        // The cursor is sent as-is: 0 for the first page, otherwise the max value from the
        // previous response.
        ApiHelper.getMaxList(page, new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadSuccess(int id, String res) {
                LogUtils.debug(className, "getBrowseHistory:" + res);
                // 加载结束
                loading = false;

                // requestFinish runs before any parsing, so the view's refresh and load-more
                // indicators stop whatever the response contains.
                view.requestFinish();
                // When parsing yields null, control goes to the outer else branch, which only
                // shows the server-empty toast and leaves the list and cursor unchanged.
                GetCouponDetails getCouponDetails = JsonUtil.parseObject(GetCouponDetails.class, res);
                if (getCouponDetails != null) {
                    int code = getCouponDetails.getCode();
                    switch (code) {
                        // 正常
                        case 0:
                            // 获取详情
                            GetCouponDetail detail = getCouponDetails.getData();
                            if (detail != null) {
                                List<CommodityInfo> couponCommodities = detail.getList();
                                // 刷新
                                if (page == 0) {
                                    // Clearing happens only here, after a response for page 0. A
                                    // failed refresh therefore keeps the previous items.
                                    commodities.clear();
                                }
                                // When the returned list is reported empty, the merge, the no-more
                                // footer and the cursor update are all skipped, so the page stays
                                // at its old value.
                                if (!RowGrouper.isEmpty(couponCommodities)) {
                                    // 遍历
                                    for (int i = 0; i < couponCommodities.size(); i++) {
                                        // Null entries in the returned list are skipped.
                                        CommodityInfo commodityInfo = couponCommodities.get(i);
                                        if (commodityInfo != null) {
                                            // 平台
                                            String site = commodityInfo.getSite();
                                            // 淘宝、天猫需去重
                                            if ("淘宝".equals(site) || "天猫".equals(site)) {
                                                // id
                                                String numIid = commodityInfo.getNum_iid();
                                                // 是否需要去重
                                                if (!seenIds.containsKey(numIid)) {
                                                    // 添加
                                                    commodities.add(commodityInfo);
                                                    // Items whose site is 淘宝 or 天猫 are keyed by num_iid;
                                                    // the map values are only placeholders. An id
                                                    // already seen since the last refresh, in this page
                                                    // or an earlier one, is skipped. For example, if
                                                    // page one brings ids A and B and the next page
                                                    // brings B and C, only C is appended. Items from any
                                                    // other site, or with a null site, are always
                                                    // appended.
                                                    seenIds.put(commodityInfo.getNum_iid(), "");
                                                }
                                            } else {
                                                // 其他平台不需要去重
                                                commodities.add(commodityInfo);
                                            }
                                        }
                                    }
                                    LogUtils.debug(GetCouponPresenter.this.className, "size:" + couponCommodities.size());
                                    // 没有更多数据
                                    if (detail.getMax() <= 0) {
                                        // A max of zero or less ends paging. The page field keeps
                                        // its last value, so a further load-more sends the same
                                        // cursor again.
                                        view.setFootNoMore();
                                    } else {
                                        // The next cursor is the server's max value, not page plus
                                        // one. For example, a response with max 20 makes the next
                                        // request send page 20.
                                        page = detail.getMax();
                                    }
                                }
                                // 列表为空
                                if (RowGrouper.isEmpty(commodities)) {
                                    // This check runs on the merged list, so only an empty first
                                    // page, or a list that is still empty, shows the empty view.
                                    view.showEmptyView("你暂时没有已领优惠券~");
                                }
                                // 刷新
                                adapter.notifyDataSetChanged();
                            } else {
                                // 服务器返回数据为空
                                ToastUtil.showToastRes(R.string.server_response_null);
                            }
                            break;
                        // 账号失效
                        case 2:
                        // Codes 2, 3, 5 and 6 all count as an expired account: the server message
                        // is shown, stored user data is cleared, and the view is told.
                        case 3:
                        case 5:
                        case 6:
                            ToastUtil.showToast(getCouponDetails.getMsg());
                            // 清除用户数据
                            UserUtil.clearUserData();
                            view.userExpired();
                            break;
                        // Any other code only shows the server message; the list, the cursor and
                        // the adapter are left untouched.
                        default:
                            ToastUtil.showToast(getCouponDetails.getMsg());
                            break;
                    }
                } else {
                    // 空！
                    ToastUtil.showToastRes(R.string.server_response_null);
                }
            }

            @Override
            public void onLoadFail(Throwable error, String content) {
                // 加载结束
                loading = false;

                // A failure clears loading and leaves page unchanged, so the next load-more asks
                // for the same cursor again.
                view.requestFinish();
                ToastUtil.showToastRes(R.string.network_bad);
            }
        });
    }
}
