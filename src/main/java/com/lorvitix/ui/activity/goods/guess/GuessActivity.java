/*
 * Shows a paged list of recommended commodities, titled from the launching intent; each page comes
 * from ApiHelper.getPageByPage and is turned into rows by RowGrouper.pairCommodities. init wires
 * up the list, starts the first load through onRetry and makes a toolbar double-tap scroll to the
 * top and refresh. Pull-to-refresh and load-more also go through getData. The adapter carries the
 * page number and loading flag shared by these entry points and the callbacks. hashMap records
 * num_iid values already shown, so repeated commodities are dropped.
 */
package com.lorvitix.ui.activity.goods.guess;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.AbsListView;

import butterknife.BindView;

import app.util.CommonUtil;
import app.util.JsonUtil;
import app.util.LogUtils;
import app.util.RowGrouper;
import app.util.ToastUtil;

import com.lorvitix.R;
import com.lorvitix.activity.ExtraBase2Activity;
import com.lorvitix.adapter.GuessAdapter;
import com.lorvitix.entity.CommodityInfo;
import com.lorvitix.entity.GuessDetail;
import com.lorvitix.entity.GuessDetails;
import com.lorvitix.event.LoginSuccessEvent;
import com.lorvitix.event.LogoutSuccessEvent;
import com.lorvitix.helper.ApiHelper;
import com.lorvitix.helper.LoadServiceHelper;
import com.lorvitix.utils.OnDoubleClickListener;
import com.fenlatec.devtool.widget.view.PullRefreshListView;
import com.lorvitix.widget.ShowView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 猜你喜欢
 */

public class GuessActivity extends ExtraBase2Activity implements PullRefreshListView.IXListViewListener {
    @BindView(R.id.guess_show_view)
    public ShowView mShowView;
    /**
     * Each entry is one row holding a group of commodities, not a single item;
     * RowGrouper.pairCommodities appends to this list.
     */
    private final List<CommodityInfo[]> mItems = new ArrayList<>();
    private final HashMap<String,String> hashMap = new HashMap();
    private GuessAdapter mAdapter;

    /**
     * init reads the title extra back as the toolbar title.
     */
    public static void start(Context context, String title) {
        Intent intent = new Intent(context, GuessActivity.class);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_guess;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setBarTitle(getIntent().getStringExtra("title"));
        mAdapter = new GuessAdapter(mItems);
        mShowView.setXListViewListener(this);
        // Load-more stays off until a response turns it on, so no page-2 request can start before
        // page 1 arrives.
        mShowView.setPullLoadEnable(false);
        mShowView.setAdapter(mAdapter);
        mShowView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (mAdapter != null) {
                    // Any change of scroll state clears the adapter's long-click position.
                    mAdapter.resetLongClickPosition();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        // The first load goes through onRetry, so starting offline shows the no-network view
        // instead of a loading view that never ends.
        onRetry();
        setToolbarDoubleClickListener(new OnDoubleClickListener.DoubleClickCallback() {
            @Override
            public void onDoubleClick() {
                // Unlike the Burst screen, refresh runs right after jumping to row 0, with no
                // delay.
                mShowView.setSelection(0);
                onRefresh();
            }
        });
    }

    @Subscribe
    public void onEvent(LoginSuccessEvent event){
        LogUtils.log(TAG,"LoginSuccessEvent=========");
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe
    public void onEvent(LogoutSuccessEvent event)
    {
        LogUtils.log(TAG,"LogoutSuccessEvent=========");
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLoadMore() {
        // Load-more leaves pageNum alone and requests whatever page the last successful response
        // advanced to.
        if (!mAdapter.isLoading()) {
            mAdapter.setIsLoading(true);
            getData();
        }
    }

    @Override
    public void onRefresh() {
        // Resets to page 1. The success handler clears the adapter and the seen-set only when that
        // page arrives, so a failed refresh keeps the old rows.
        if (!mAdapter.isLoading()) {
            mAdapter.setIsLoading(true);
            mAdapter.resetLongClickPosition();
            mAdapter.setPageNum(1);
            getData();
        }
    }

    @Override
    public void onRetry() {
        if (CommonUtil.isNetworkConnected()) {
            showLoadingView();
            onRefresh();
        } else {
            showNoWifi();
            ToastUtil.showToastRes(R.string.network_bad);
        }
    }

    private void getData() {
        ApiHelper.getPageByPage(mAdapter.getPageNum(), new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadFail(Throwable throwable, String resultDesc) {
                // If the callback arrives after the activity has started finishing, it returns
                // early and touches no views.
                if (self.isFinishing()) return;
                showContentView();
                mShowView.stop();
                mAdapter.setIsLoading(false);
                // The no-network view replaces the list only when page 1 fails and nothing is
                // displayed. A failed refresh over existing rows, or a failed later page, only
                // shows a toast.
                if (mAdapter.getPageNum() == 1 && mAdapter.getCount() == 0) {
                    showNoWifi();
                } else {
                    ToastUtil.showToastRes(R.string.network_bad);
                }
            }

            @Override
            public void onLoadSuccess(int retTag, String response) {
                LogUtils.log(TAG,"getGuessList:"+response);
                if (self.isFinishing()) return;
                showContentView();
                mShowView.stop();
                mAdapter.setIsLoading(false);
                GuessDetails details = JsonUtil.parseObject(GuessDetails.class, response);
                if (details == null) {
                    ToastUtil.showToastRes(R.string.server_response_null);
                } else {
                    if (details.getError_code() != 0) {
                        ToastUtil.showToast(details.getError_message());
                    } else {
                        GuessDetail detail = details.getData();
                        if (detail != null) {
                            List<CommodityInfo> newItems = detail.getList();
                            LogUtils.log(TAG,"size:===========" + newItems.size());
                            // Checked on the raw server list before deduplication. The code then
                            // continues and still clears the old rows.
                            if (mAdapter.getPageNum() == 1 && newItems.size() == 0) {
                                showEmptyView("暂无猜你喜欢的商品");
                            }
                            if (mAdapter.getPageNum() == 1) {
                                mAdapter.clear();
                                hashMap.clear();
                            }
                            //去重处理
                            List<CommodityInfo> nNewList = new ArrayList<>();
                            for (int i=0;i<newItems.size();i++) {
                                CommodityInfo commodityInfo = newItems.get(i);
                                // The seen-set covers every page since the last page-1 response:
                                // if page 2 repeats a num_iid from page 1, that commodity is left
                                // out of nNewList and never grouped into a row.
                                if (!hashMap.containsKey(commodityInfo.getNum_iid())) {
                                    hashMap.put(commodityInfo.getNum_iid(), "");
                                    nNewList.add(commodityInfo);
                                }
                            }
                            // Only the new, deduplicated commodities are grouped and appended, so
                            // existing rows are not regrouped.
                            RowGrouper.pairCommodities(nNewList, mItems);
                            mAdapter.notifyDataSetChanged();
                            if (mAdapter.getPageNum() == 1) {
                                mShowView.setSelection(0);
                            }
                            // more == 0 marks the last page: load-more is switched on, the footer
                            // is set to no-more, and pageNum is not advanced.
                            if (detail.getMore() == 0) {
                                mShowView.setPullLoadEnable(true);
                                mShowView.setFootNoMore();
                            } else {
                                //当成功的时候才累加nextPage
                                mAdapter.setPageNum(mAdapter.getPageNum() + 1);

                                /**
                                 * 容错处理，列表已有多于2行时才开启上拉加载，使得用户可以继续上拉加载
                                 */
                                if (mItems.size() > 2) {
                                    // With 2 rows or fewer, load-more keeps its previous state,
                                    // which is still off after the first load; for example, 2 rows
                                    // after page 1 leave no way to pull for page 2.
                                    mShowView.setPullLoadEnable(true);
                                }
                            }
                        }else{
                            // A missing data object turns load-more off without showing any
                            // message.
                            mShowView.setPullLoadEnable(false);
                        }

                    }
                }
            }
        });
    }
}
