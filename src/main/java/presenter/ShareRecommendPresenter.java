/*
 * Runs the paged share-recommend list. A single loading flag lets only one request run at a time,
 * and the last category and sort are kept for retry and load-more. onRefresh resets to page 1 and
 * forgets seen ids. requestData's callback parses the JSON and clears the list when page 1
 * arrives, storing the category and sort options in PreferenceStore at that point. It then appends
 * only items with unseen ids and advances the page while more is 1. Every response or failure
 * posts SwipeRefreshFinishEvent and clears loading. Codes 2, 3, 5 and 6 clear user data and report
 * an expired login.
 */
package presenter;

import android.app.Activity;

import app.util.CommonUtil;
import app.util.JsonUtil;
import app.util.LogUtils;
import app.util.PreferenceStore;
import app.util.RowGrouper;
import app.util.ToastUtil;
import app.util.UserUtil;

import com.lorvitix.R;
import com.lorvitix.adapter.ShareRecommendAdapter;
import com.lorvitix.contract.ShareRecommendContract;
import com.lorvitix.entity.ShareRecommendDetail;
import com.lorvitix.entity.ShareRecommendDetails;
import com.lorvitix.entity.ShareRecommendInfo;
import com.lorvitix.event.SwipeRefreshFinishEvent;
import com.lorvitix.helper.ApiHelper;
import com.lorvitix.helper.LoadServiceHelper;
import com.lorvitix.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * description：推荐 -- 分享推荐
 */
public class ShareRecommendPresenter extends BasePresenter<ShareRecommendContract.View> implements ShareRecommendContract.Presenter {

    /**
     * Page to request next. While it is 1, the next successful response replaces the list instead
     * of appending to it.
     */
    private int page = 1;
    /**
     * Set by onLoadMore and onRefresh, and cleared only in the request callbacks, so a call made
     * while it is true is dropped.
     */
    private boolean loading;

    /**
     * Handed to the adapter at construction. The callback changes this list and then calls
     * notifyDataSetChanged.
     */
    private final List<ShareRecommendInfo> infos = new ArrayList<>();// 显示的数据集
    /**
     * Used as a set of ids already added. Values are always "".
     */
    private final Map<String, String> seenIds = new HashMap<>();// 已经显示了的商品id，去除重复数据

    private final ShareRecommendAdapter adapter = new ShareRecommendAdapter(infos);

    /**
     * The latest filter, read by requestData and reused by onRetry.
     */
    private int categoryId;
    private int sortId;

    public ShareRecommendPresenter(Activity context, ShareRecommendContract.View view) {
        super(context, view);

        loading = false;

        view.setAdapter(adapter);
    }

    /**
     * Stores the filter before the network check, so onRetry can reuse it even when the first load
     * was skipped.
     */
    @Override
    public void initRequestData(int id, int sort) {
        categoryId = id;
        sortId = sort;

        if (CommonUtil.isNetworkConnected()) {
            onRefresh(id, sort);
        } else {
            view.showNoWifi();
        }
    }

    /**
     * The page was already advanced by the previous success, so this fetches the following page.
     */
    @Override
    public void onLoadMore() {
        if (!loading) {
            loading = true;
            requestData();
        }
    }

    @Override
    public void onRefresh(int id, int sort) {
        categoryId = id;
        sortId = sort;

        // Clearing seenIds allows items shown earlier to come back. infos is cleared only once
        // page 1 arrives, so the old list stays visible until then.
        if (!loading) {
            loading = true;
            page = 1;
            seenIds.clear();
            requestData();
        }
    }

    @Override
    public void onRetry() {
        if (CommonUtil.isNetworkConnected()) {
            view.showLoadingView();
            onRefresh(categoryId, sortId);
        } else {
            view.showNoWifi();
            ToastUtil.showToastRes(R.string.network_bad);
        }
    }

    @Override
    public ShareRecommendAdapter getAdapter() {
        return adapter;
    }

    /**
     * page, categoryId and sortId are read when the call is made, so values changed later do not
     * affect a request already sent.
     */
    @Override
    public void requestData() {
        ApiHelper.getCategoryChannelList(page, categoryId, sortId, new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadSuccess(int statusCode, String result) {

                // Posted before parsing, so the swipe indicator stops even for responses that
                // cannot be parsed.
                EventBus.getDefault().post(new SwipeRefreshFinishEvent());

                LogUtils.info(className, "getShareRecommend:" + result);
                // Cleared before the early returns below, so a null or bad response still allows
                // the next request.
                loading = false;
                view.requestFinish();
                ShareRecommendDetails all = JsonUtil.parseObject(ShareRecommendDetails.class, result);
                if (all == null) {
                    ToastUtil.showToastRes(R.string.server_response_null);
                    return;
                }

                int error_code = all.getCode();
                switch (error_code) {
                    case 0:
                        // 成功时
                        final ShareRecommendDetail data = all.getData();
                        if (data == null) {
                            ToastUtil.showToastRes(R.string.server_response_null);
                            return;
                        }
                        List<ShareRecommendInfo> dataList = data.getList();
                        // 第一页，清空之前的数据源，保存筛选项内容
                        if (1 == page) {
                            infos.clear();
                            adapter.notifyDataSetChanged();
                            // The filter options are saved as JSON under fixed keys, and only from
                            // page-1 responses.
                            PreferenceStore.putString("share_recommend_category_data", JsonUtil.toJson(data.getCategory()));
                            PreferenceStore.putString("share_recommend_sort_data", JsonUtil.toJson(data.getSort()));
                            view.firstPageSuccess();
                        }

                        if (!RowGrouper.isEmpty(dataList)) {
                            // 进行去重处理
                            for (int i = 0; i < dataList.size(); i++) {
                                final ShareRecommendInfo item = dataList.get(i);
                                final String id = item.getId() + "";
                                if (!seenIds.containsKey(id)) {
                                    infos.add(item);
                                    seenIds.put(id, "");
                                }
                            }

                            adapter.notifyDataSetChanged();
                            LogUtils.info(className, "size:" + dataList.size());
                        }

                        // When the list is null, the page and footer stay unchanged. When more is
                        // 1, page goes from 1 to 2, for instance.
                        if (dataList != null) {
                            if (data.getMore() == 1) {
                                page++;
                            } else {
                                view.setFootNoMore();
                            }
                        }

                        // Checked after merging, so a page that adds nothing to an empty list
                        // still shows the empty view.
                        if (RowGrouper.isEmpty(infos)) {
                            view.showEmptyView("暂时没有推荐哦~");
                        }
                        break;
                    case 2:
                    case 3:
                    case 5:
                    case 6:
                        // 登录失效时，清除用户数据并通知界面
                        ToastUtil.showToast(all.getMsg());
                        UserUtil.clearUserData();
                        view.userExpired();
                        break;
                    // Other codes only show the server message and leave the list and page as they
                    // are.
                    default:
                        ToastUtil.showToast(all.getMsg());
                        break;
                }

            }


            @Override
            public void onLoadFail(Throwable e, String result) {
                EventBus.getDefault().post(new SwipeRefreshFinishEvent());
                loading = false;
                view.requestFinish();
                ToastUtil.showToastRes(R.string.network_bad);
            }
        });
    }

}
