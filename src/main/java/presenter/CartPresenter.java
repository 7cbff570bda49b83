/*
 * Fetches the cart with one request keyed by a resource string and fills a list that the adapter
 * displays. It then updates the header with the coupon statistics from the same response. Code 0
 * fills the list. Codes 2, 3, 5 and 6 clear the user data and report an expired login, and any
 * other code shows the server message. onRefresh and onLoadMore share the isLoading guard and the
 * page and id resets of the browse history screen.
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
import com.lorvitix.adapter.CartAdapter;
import com.lorvitix.contract.CartContract;
import com.lorvitix.entity.CartDetail;
import com.lorvitix.entity.CartDetails;
import com.lorvitix.entity.CommodityInfo;
import com.lorvitix.helper.ApiHelper;
import com.lorvitix.helper.LoadServiceHelper;
import com.lorvitix.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CartPresenter extends BasePresenter<CartContract.View> implements CartContract.Presenter {

    /**
     * Built over mCommodityInfos, which is changed in place, so the list object must never be
     * replaced.
     */
    public final CartAdapter adapter;
    public int page = 1;
    public boolean isLoading = false;
    public final List<CommodityInfo> mCommodityInfos = new ArrayList<>();

    public final Map<String, String> allredyIds = new HashMap<>();

    public CartPresenter(Activity activity, CartContract.View view) {
        super(activity, view);
        adapter = new CartAdapter(mCommodityInfos);
        this.view.setAdapter(this.adapter);
    }

    @Override
    public void initRequestData(String resource) {
        if (CommonUtil.isNetworkConnected()) {
            allredyIds.clear();
            LogUtils.debug(className, "getCartList===========");
            ApiHelper.submitData(resource, new LoadServiceHelper.OnloadDataListener() {
                @Override
                public void onLoadSuccess(int method, String json) {
                    LogUtils.debug(className, "getCartList:" + json);
                    try {
                        isLoading = false;
                        // Loading state and the view's request indicator are finished before
                        // parsing, so a null or failed response still ends the request.
                        view.requestFinish();
                        final CartDetails cartDetails = JsonUtil.parseObject(CartDetails.class, json);
                        if (null == cartDetails) {
                            ToastUtil.showToastRes(R.string.server_response_null);
                            return;
                        }
                        switch (cartDetails.getError_code()) {
                            case 0:
                                CartDetail cartDetail = cartDetails.getData();
                                if (null == cartDetail) {
                                    ToastUtil.showToastRes(R.string.server_response_null);
                                    return;
                                }
                                List<CommodityInfo> temps = cartDetail.getList();
                                // page is only ever 1 in this class, so each success replaces the
                                // list instead of appending to it.
                                if (1 == page) {
                                    mCommodityInfos.clear();
                                }
                                if (!RowGrouper.isEmpty(temps)) {
                                    // All returned items are appended as they are, without the
                                    // num_iid check.
                                    mCommodityInfos.addAll(temps);
                                    LogUtils.debug(className, "size:" + temps.size());
                                }
                                // Set on every success, as the whole cart comes in one response
                                // and no further page is requested.
                                view.setFootNoMore();
                                if (RowGrouper.isEmpty(mCommodityInfos)) {
                                    view.showEmptyView();
                                } else if (mCommodityInfos.size() >= 100) {
                                    // Stops further loading once 100 items are shown.
                                    view.setNoMoreData();
                                }
                                adapter.notifyDataSetChanged();
                                // Runs after the list refresh, using the coupon statistics of the
                                // same response.
                                view.updateHead(cartDetail.getStat_coupon());
                                break;
                            case 2:
                            case 3:
                            case 5:
                            case 6:
                                ToastUtil.showToast(cartDetails.getError_message());
                                UserUtil.clearUserData();
                                view.userExpired();
                                break;
                            default:
                                ToastUtil.showToast(cartDetails.getError_message());
                        }
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onLoadFail(Throwable error, String errorString) {
                    try {
                        isLoading = false;
                        view.requestFinish();
                        ToastUtil.showToastRes(R.string.network_bad);
                    } catch (Exception e) {
                    }
                }

            });
        } else {
            // Without a network no request is sent and the view shows its no-connection state.
            view.showNoWifi();
        }
    }

    @Override
    public void requestData() {
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore() {
        if (!isLoading) {
            isLoading = true;
            requestData();
        }
    }

    @Override
    public void onRefresh() {
        // Ignored while a request is running; resets page to 1 and clears the seen ids before
        // requesting.
        if (!isLoading) {
            isLoading = true;
            page = 1;
            allredyIds.clear();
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

}
