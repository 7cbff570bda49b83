/*
 * Shows a pull-to-refresh, paged list of bought commodities for community sharing. initUI sets up
 * the toolbar and list, then sends the first request. onRefresh, onLoadMore and the reload button
 * all go through loadData, which asks for the adapter's current page. The adapter holds the paging
 * state: the page number, a loading flag used as a lock, and a refresh flag. Each callback
 * releases the lock, then replaces or appends rows in mInfos, or shows empty, no-network or toast
 * feedback.
 */
package com.lorvitix.activity.community;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvitix.R;
import com.lorvitix.activity.ExtraBaseActivity;
import com.lorvitix.adapter.CommunityShareBoughtCommodityAdapter;
import com.lorvitix.entity.CommodityInfo;
import com.lorvitix.entity.CommunityShareBoughtCommodityDetails;
import com.lorvitix.helper.CommunityRequestHelper;
import com.lorvitix.helper.LoadServiceHelper;
import app.util.JsonUtil;
import app.util.LogUtils;
import app.util.ToastUtil;
import app.util.UserUtil;
import com.fenlatec.devtool.widget.view.PullRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 社区已买分享商品
 */

public class CommunityShareBoughtCommodityActivity extends ExtraBaseActivity implements PullRefreshListView.IXListViewListener {
    @BindView(R.id.shareboughtcommodity_listview)
    PullRefreshListView mListView;
    @BindView(R.id.none_layout)
    LinearLayout noneLayout;
    @BindView(R.id.custom_toolbar_cancel_txt)
    TextView mCancelText;
    /**
     * Rows given to the adapter in initListView; loadData clears or appends to this same list
     * before calling notifyDataSetChanged.
     */
    private List<CommodityInfo> mInfos = new ArrayList<>();
    private CommunityShareBoughtCommodityAdapter mAdapter;
    public static void start(Context context){
        context.startActivity(new Intent(context,CommunityShareBoughtCommodityActivity.class));
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_shareboughtcommodity;
    }

    @Override
    public void initUI() {
        setBarTitle(R.string.communityshareboughtcommodity_title);//标题
        initNavBar();
        // Must run before loadData, because loadData reads the page from mAdapter.
        initListView();
        initNone();
        showProgressBar();
        loadData();
    }

    @Override
    public int getToolbarLayoutId() {
        return R.layout.custom_community_share_bought_commodity_toolbar_layout;
    }

    @Override
    public boolean hasBackBtn() {
        return false;
    }

    private void initNone(){
        noneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * 初始化
     */
    private void initNavBar(){
        mCancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initListView() {
        mAdapter = new CommunityShareBoughtCommodityAdapter(self, mInfos);
        mListView.setAdapter(mAdapter);
        mListView.setPullRefreshEnable(true);
        // Load-more stays off until the first reply; both loadData callbacks switch it on.
        mListView.setPullLoadEnable(false);
        setBtnTopCountView(5);
        setPRListViewAutoLoadMore(mListView);


        setBtnTopVisible(true);
        setOnBtnTopClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListView.setSelection(0);
                showBtnTop(false);
            }
        });
        mListView.setXListViewListener(this);// 设置监听回调

        // Retry from the full-screen no-network view: resets to a page-1 refresh like onRefresh,
        // but sets the loading flag without checking it first.
        setOnBtnReload2ClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNoWifi2(false);
                showProgressBar();

                mListView.setPullLoadEnable(false);
                mAdapter.setIsLoading(true);// 加锁
                mAdapter.setIsRefresh(true);
                mAdapter.setPage(1);
                loadData();
            }
        });
    }

    /**
     * 加载数据
     */
    private void loadData(){
        LogUtils.d(TAG, "loadData");
        // Requests whatever page the adapter holds; a refresh sets page 1 first, while load-more
        // keeps the page the last reply advanced.
        CommunityRequestHelper.getCommunityShareBoughtCommodity(mAdapter.getPage(), new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadSuccess(int statusCode, String jsonStr) {
                LogUtils.d(TAG, "getCommunityShareBoughtCommodity onLoadSuccess" + jsonStr);
                hideProgressBar();
                mListView.stopRefresh();
                mListView.stopLoadMore();
                mListView.setPullLoadEnable(true);
                // Releases the lock before parsing, so even an unparseable reply lets the next
                // pull through.
                mAdapter.setIsLoading(false);

                CommunityShareBoughtCommodityDetails details = JsonUtil.fromJson(CommunityShareBoughtCommodityDetails.class, jsonStr);
                if (details == null) {
                    ToastUtil.showToast(R.string.server_response_null);
                    return;
                }
                final  CommunityShareBoughtCommodityDetails.CommunityShareBoughtCommodityDetail data = details.getData();
                // Missing data counts as empty only with code 0; with any other code the switch
                // reports the server's message instead.
                if (data == null && details.getError_code() == 0) {
                    ToastUtil.showToast(R.string.server_response_null);
                    return;
                }

                switch (details.getError_code()) {
                    // These four codes show the server message and also clear the stored user
                    // through UserUtil.clearUser.
                    case 2:
                    case 3:
                    case 5:
                    case 6:
                        ToastUtil.showToast(details.getError_message());
                        UserUtil.clearUser();
                        break;
                    case 0:
                        List<CommodityInfo> infos = data.getData();
                        // The refresh flag makes this reply replace the rows instead of appending;
                        // it is cleared so later pages append.
                        if (mAdapter.isRefresh()) {
                            mInfos.clear();
                            mAdapter.setIsRefresh(false);
                        }

                        LogUtils.d(TAG, "size:" + infos.size());
                        mInfos.addAll(infos);// 追加
                        // Example: page 1 returns 10 rows with next_count 5, so page becomes 2 and
                        // the next onLoadMore asks for page 2; next_count 0 keeps the page and
                        // shows the no-more footer.
                        if (data.getNext_count() > 0) {
                            // 下页计数器
                            mAdapter.setPage(mAdapter.getPage() + 1);
                        } else {
                            mListView.setFootNoMore();
                        }
                        mAdapter.notifyDataSetChanged();

                        // The empty view shows only when page 1 returned no rows and no further
                        // page was counted; otherwise it is hidden.
                        if (mAdapter.getPage() == 1 && infos.size() == 0) {
                            noneLayout.setVisibility(View.VISIBLE);
                        } else {
                            noneLayout.setVisibility(View.GONE);
                        }

                        break;
                    default:
                        ToastUtil.showToast(details.getError_message());
                        break;
                }
            }

            @Override
            public void onLoadFail(Throwable error, String content) {
                LogUtils.d(TAG, "getCommunityShareBoughtCommodity onLoadFail" + error.getMessage());
                hideProgressBar();
                mListView.stopRefresh();
                mListView.stopLoadMore();
                mListView.setPullLoadEnable(true);
                mAdapter.setIsLoading(false);

                // With nothing loaded yet, the whole screen switches to the no-network view with
                // its reload button; otherwise the rows stay and only a toast appears.
                if (mAdapter.getPage() == 1 && mInfos.size() == 0) {
                    showNoWifi2(true);
                } else {
                    ToastUtil.showToast(R.string.network_bad);
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // A pull while a request is in flight is ignored rather than sending a second request.
        if (!mAdapter.isLoading()) {
            mAdapter.setIsLoading(true);// 加锁
            mAdapter.setIsRefresh(true);
            mAdapter.setPage(1);
            loadData();
        }
    }

    @Override
    public void onLoadMore() {
        if (!mAdapter.isLoading()) {
            mAdapter.setIsLoading(true);// 加锁
            mAdapter.setIsRefresh(false);
            loadData();
        }
    }
}
