/*
 * Shows one category's paged list of JYHDetail entries in a ShowView, fetching pages through
 * ApiHelper.getJyhNewList and falling back to a file cache when a first-page request fails.
 * newInstance stores the category id and pull-refresh flag in the arguments, init reads them back,
 * and onLazyLoad builds the adapter and starts the first refresh. onRefresh and onLoadMore both go
 * through loadData. The adapter holds the loading flag, refresh flag, page number and a
 * duplicate-key map that both load callbacks read and update. EventBus subscribers reload on login
 * and redraw rows on logout and on other events.
 */
package com.lorvitix.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.AbsListView;
import android.widget.RelativeLayout;

import androidx.core.view.ViewCompat;

import butterknife.BindView;

import app.util.CommonUtil;
import app.util.JsonUtil;
import app.util.LogUtils;
import app.util.ToastUtil;
import app.util.UserUtil;

import app.config2.AppConfig;

import com.lorvitix.R;
import com.lorvitix.adapter.JYHAdapter;
import com.lorvitix.entity.JYHDetail;
import com.lorvitix.entity.JYHDetails;
import com.lorvitix.event.GotoTopEvent;
import com.lorvitix.event.JYHPageEvent;
import com.lorvitix.event.LoginSuccessEvent;
import com.lorvitix.event.LogoutSuccessEvent;
import com.lorvitix.event.MakingValueEvent;
import com.lorvitix.event.StringEvent;
import com.lorvitix.event.SwipeRefreshFinishEvent;
import com.lorvitix.helper.LoadServiceHelper;
import com.lorvitix.helper.ApiHelper;
import com.fenlatec.devtool.widget.view.PullRefreshListView;
import com.lorvitix.widget.ShowView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JYHItemFragment extends Base2Fragment implements PullRefreshListView.IXListViewListener {
    /**
     * Argument keys written by newInstance(int, boolean) and read back in init; both sides must
     * use the same constants.
     */
    private static final String CATE_ID_KEY = "jyh_cate_id";
    private static final String REFRESH_KEY = "jyh_refresh";

    @BindView(R.id.jyh_show_view)
    public ShowView mShowView;
    private JYHAdapter mAdapter;
    /**
     * Backing list handed to the adapter in onLazyLoad; refreshes clear it in place instead of
     * replacing it.
     */
    private final List<JYHDetail> mItems = new ArrayList<>();

    /**
     * Category id sent with every request and used in the cache file name; stays 0 when the
     * arguments are missing.
     */
    private int mId;
    private boolean refresh = false;

    public static JYHItemFragment newInstance(int cateId) {
        return newInstance(cateId, false);
    }

    /**
     * Scrolls to the top before reloading page 1; mShowView must already be bound here.
     */
    public void doRefresh() {
        mShowView.gotoTop();
        onRefresh();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Without arguments the fragment still runs, with category 0 and pull-refresh off, after
        // logging and showing an error toast.
        if (getArguments() != null) {
            mId = getArguments().getInt(CATE_ID_KEY);
            refresh = getArguments().getBoolean(REFRESH_KEY);
        } else {
            LogUtils.e(TAG, "参数出错，请检查");
            ToastUtil.showToast("参数出错，请检查");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginSuccessEvent event) {
        LogUtils.log(TAG, "LoginSuccessEvent");
        if (mShowView != null) {
            mShowView.gotoTop();
        }
        // onRefresh returns early until onLazyLoad has created the adapter, so a login seen before
        // then reloads nothing.
        onRefresh();
    }

    @Override
    public void onLazyLoad() {
        // All of this setup must run before the onRefresh call at the end, because onRefresh and
        // onLoadMore do nothing while mAdapter is null.
        mShowView.setGotoTopCount(5);
        mAdapter = new JYHAdapter(mItems);
        mShowView.setAdapter(mAdapter);
        mShowView.setXListViewListener(this);
        // Pull-to-refresh follows the flag passed to newInstance; load-more is only enabled later,
        // once a page has been shown.
        mShowView.setPullRefreshEnable(refresh);
        mShowView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Any change of scroll state clears the adapter's long-click position.
                if (mAdapter != null) {
                    mAdapter.resetLongClickPosition();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        mShowView.setOnGotoTopListener(new ShowView.OnGotoTopListener() {
            @Override
            public void onGotoTopClick() {
                // Taps on the go-to-top control are rebroadcast as a GotoTopEvent tagged for this
                // list.
                EventBus.getDefault().post(new GotoTopEvent("jyh_goto_top"));
            }
        });
        showLoadingView();
        onRefresh();
    }

    @Override
    public void onLoadMore() {
        if (mAdapter == null) {
            return;
        }
        // The adapter's loading flag blocks a second request while one is in flight; both loadData
        // callbacks clear it.
        if (!mAdapter.isLoading()) {
            mAdapter.setIsLoading(true);
            mAdapter.setIsRefresh(false);
            loadData();
        }
    }

    @Override
    public void onRefresh() {
        if (mAdapter == null) {
            return;
        }
        if (!mAdapter.isLoading()) {
            // Page goes back to 1 and isRefresh is set, but the old rows stay visible until a
            // callback clears them.
            mShowView.refreshDefaultValue();
            mAdapter.setIsLoading(true);
            mAdapter.setIsRefresh(true);
            mAdapter.setPage(1);
            loadData();
        }
    }

    @Override
    public void onRetry() {
        // Retries only when a network is connected; otherwise only a toast is shown and nothing is
        // requested.
        if (CommonUtil.isNetworkConnected()) {
            onRefresh();
        } else {
            ToastUtil.showToastRes(R.string.network_bad);
        }
    }

    public static JYHItemFragment newInstance(int cateId, boolean refresh) {
        JYHItemFragment fragment = new JYHItemFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(CATE_ID_KEY, cateId);
        bundle.putBoolean(REFRESH_KEY, refresh);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LogoutSuccessEvent event) {
        LogUtils.log(TAG, "LogoutSuccessEvent");
        if (mAdapter != null) {
            // Rows are redrawn without reloading, so views that depend on login state update in
            // place.
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_jyh_item;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StringEvent event) {
        if (mShowView != null) {
            // Only the hide_share_and_fav message is acted on, and only once the view is bound.
            if (event.getMsg().equals("hide_share_and_fav")) {
                if (mAdapter != null) {
                    mAdapter.resetLongClickPosition();
                }
            }
        }
    }

    /**
     * With no thread mode given, EventBus delivers this on the posting thread.
     */
    @Subscribe
    public void onEvent(MakingValueEvent event) {
        LogUtils.log(TAG, "MakingValueEvent=========");
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    private void loadData() {
        // Requests the adapter's current page for mId; both callbacks first end the swipe-refresh,
        // show content, clear the loading flag and stop the list's pull state.
        ApiHelper.getJyhNewList(mId, mAdapter.getPage(), new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadFail(Throwable throwable, String errorMsg) {
                EventBus.getDefault().post(new SwipeRefreshFinishEvent());
                showContentView();
                mAdapter.setIsLoading(false);
                mShowView.stop();
                ToastUtil.showToastRes(R.string.network_bad);
                // When later pages are already shown, a failed load-more just keeps them;
                // otherwise the page-1 cache is tried.
                if (mAdapter.getPage() > 1 && !mItems.isEmpty()) {
                    return;
                }

                // 加载缓存数据
                String cache = CommonUtil.readFileOrEmpty(AppConfig.CACHE_ROOT_DIR
                        , "cache_jyh_index_" + mId);
                LogUtils.log(TAG, "使用缓存数据:" + cache);
                if (TextUtils.isEmpty(cache)) {
                    showNoWifi();
                } else {
                    // 设置分页为1，则使用缓存数据
                    if (mAdapter.getPage() == 1) {
                        JYHDetails jyhDetails = JsonUtil.parseObject(JYHDetails.class, cache);
                        if (jyhDetails != null) {
                            // 根据errorCode判断获取数据是否成功
                            if (jyhDetails.getError_code() == 0) {
                                List<JYHDetail> itemDescs = jyhDetails.getData();

                                // 刷新的话，则先清空数据
                                if (mAdapter.isRefresh()) {
                                    mItems.clear();
                                    mAdapter.setIsRefresh(false);
                                    mAdapter.getRemoveDuplicateMap().clear();
                                }

                                // 添加数据
                                for (JYHDetail itemDesc : itemDescs) {
                                    // Keys are added without a duplicate check here, so later
                                    // pages are deduplicated against the cached rows.
                                    mAdapter.getRemoveDuplicateMap().put("id:" + itemDesc.getId()
                                            + "type:" + itemDesc.getType(), "");
                                }
                                mItems.addAll(itemDescs);
                                mShowView.setPullLoadEnable(true);
                                // 设置“没有更多”...
                                if (mItems.size() < 10) {
                                    mShowView.setFootNoMore();
                                } else {
                                    mAdapter.setPage(mAdapter.getPage() + 1);
                                }

                                mAdapter.notifyDataSetChanged();
                            } else {
                                showNoWifi();
                            }
                        } else {
                            showNoWifi();
                        }
                    } else {
                        showNoWifi();
                    }
                }
            }

            @Override
            public void onLoadSuccess(int errorCode, String responseString) {
                EventBus.getDefault().post(new SwipeRefreshFinishEvent());
                showContentView();
                mAdapter.setIsLoading(false);
                mShowView.stop();

                JYHDetails jyhDetails = JsonUtil.parseObject(JYHDetails.class,
                        responseString);
                // A response that does not parse only shows a toast; list and page stay as they
                // were.
                if (jyhDetails == null) {
                    ToastUtil.showToastRes(R.string.server_response_null);
                    return;
                }

                switch (jyhDetails.getError_code()) {
                    case 0:
                        List<JYHDetail> itemDescs = jyhDetails.getData();
                        // Null data returns before the cache write, so the old cache file is kept.
                        if (itemDescs == null) {
                            return;
                        }

                        // 设置分页为1，则缓存数据
                        if (mAdapter.getPage() == 1) {
                            // Only page-1 responses overwrite the cache file that onLoadFail reads
                            // back.
                            CommonUtil.writeFileContent(AppConfig.CACHE_ROOT_DIR
                                    , "cache_jyh_index_" + mId, responseString);
                        }

                        // From the third page on, each successful page posts a JYHPageEvent.
                        if (mAdapter.getPage() >= 3) {
                            EventBus.getDefault().post(new JYHPageEvent());
                        }

                        // 刷新的话，则先清空数据
                        if (mAdapter.isRefresh()) {
                            mItems.clear();
                            mAdapter.setIsRefresh(false);
                            mAdapter.getRemoveDuplicateMap().clear();
                        }

                        // 去重
                        int size = itemDescs.size();
                        for (int i = 0; i < size; i++) {
                            JYHDetail itemDesc = itemDescs.get(i);
                            String key = "id:" + itemDesc.getId() + "type:"
                                    + itemDesc.getType();
                            // Entries are keyed by id and type; one already present, from this or
                            // an earlier page, is skipped. Example: page 2 returning 10 rows, 2 of
                            // which repeat page 1, adds 8 rows.
                            if (!mAdapter.getRemoveDuplicateMap().containsKey(key)) {
                                mAdapter.getRemoveDuplicateMap().put(key, "");
                                mAdapter.getItems().add(itemDesc);
                            }
                        }

                        mShowView.setPullLoadEnable(true);
                        // 设置“没有更多”...
                        if (size < 10) {
                            mShowView.setFootNoMore();
                        } else {
                            mAdapter.setPage(mAdapter.getPage() + 1);
                        }

                        mAdapter.notifyDataSetChanged();
                        break;
                    // These codes show the server message and clear stored user data; the list is
                    // left as it was.
                    case 2:
                    case 3:
                    case 5:
                    case 6:
                        ToastUtil.showToast(jyhDetails.getError_message());
                        UserUtil.clearUserData();
                        break;
                    // Code 100 keeps the current rows and only shows the no-more footer.
                    case 100:
                        mShowView.setPullLoadEnable(true);
                        // 设置“没有更多”...
                        mShowView.setFootNoMore();
                        break;
                    default:
                        ToastUtil.showToast(jyhDetails.getError_message());
                        break;
                }
            }
        });
    }

    @Override
    public void enableNestedScrolling(RelativeLayout rootView) {
        // rootView is not used; nested scrolling is turned on for the list inside ShowView.
        ViewCompat.setNestedScrollingEnabled(mShowView.getListView(), true);
    }
}
