/*
 * Shows a paged list of recent earnings items with pull-to-refresh and load-more, requesting one
 * page at a time through ApiRequest and handling replies in onDataLoaded and onLoadError. The page
 * counter is shared state: refresh resets it to 1, load-more advances it before the request, and a
 * failed request moves it back. A page 1 reply replaces dataList and later pages append to it. A
 * page with fewer than 10 rows puts the footer into its no-more state.
 */
package com.lorvitix.activity;

import android.text.TextUtils;
import android.view.View;

import com.fenlatec.devtool.widget.view.PullRefreshListView;
import com.fenlatec.devtool.widget.view.PullRefreshListener;
import com.lorvitix.R;
import com.lorvitix.adapter.LatestEarnJifenbaoAdapter;
import com.lorvitix.api.ApiRequest;
import com.lorvitix.api.DataResponseListener;
import com.lorvitix.entity.LatestEarnJifenbaoDetails;
import app.util.JsonUtil;
import app.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class LatestEarnJifenbaoActivity extends TitleListActivity implements PullRefreshListener, DataResponseListener {

    int page = 1;

    PullRefreshListView listView;

    private LatestEarnJifenbaoAdapter adapter;
    /**
     * Passed to the adapter when it is created; replies change this list in place and then call
     * notifyDataSetChanged.
     */
    private List<LatestEarnJifenbaoDetails.LatestEarnJifenbaoDetail.LatestEarnJifenbaoDetailInfos> dataList = new ArrayList<>();

    /**
     * 设置列表是否可见
     *
     * @param visible true表示可见，false表示不可见
     */
    private void setListVisible(boolean visible) {
        if (visible) {
            listView.setVisibility(View.VISIBLE);
        } else {
            listView.setVisibility(View.GONE);
        }
    }

    /**
     * 创建子视图
     */
    private void initView() {
        listView = (PullRefreshListView) findViewById(R.id.list_view);
        View view = View.inflate(this, R.layout.latest_earn_jifenbao_header, null);
        // Added before setAdapter and after the list's own refresh header, so it sits beneath that
        // header.
        listView.addHeaderView(view);
        listView.setDividerHeight(0);
        adapter = new LatestEarnJifenbaoAdapter(this, dataList);
        listView.setAdapter(adapter);
        // A page size of 10 matches the short-page test in onDataLoaded.
        setPageSize(10);
        setListView(listView);
        setLoadMoreEnabled(true);
        // Makes the list's pull-down and pull-up gestures call onRefresh and onLoadMore here.
        listView.setXListViewListener(this);
        setRightClickListener(new RightClickListener(this));
        setLeftClickListener(new LeftClickListener(this));
    }

    /**
     * 获取子视图id
     */
    @Override
    protected int getLayoutId() {
        return R.layout.latest_earn_jifanbao;
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore() {
        // Advanced before the request; onLoadError moves it back.
        page++;
        ApiRequest.getLatestEarnJifenbao(this, page, this);
    }

    /**
     * 创建子视图数据
     */
    @Override
    protected void initData() {
        setTitleText("最新动态");
        initView();
        showLoading(R.string.loading_prompt);
        // The first request uses the initial page 1, so its reply replaces the rows.
        ApiRequest.getLatestEarnJifenbao(this, page, this);
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Old rows are cleared when page 1 comes back.
        page = 1; // 页数重置
        ApiRequest.getLatestEarnJifenbao(this, page, this);
    }

    @Override
    protected boolean isBackEnabled() {
        return true;
    }

    /**
     * 数据加载完成之后的回调
     */
    @Override
    public void onDataLoaded(int actionType, String response) {
        setListVisible(true);
        setLoadingVisible(false);
        // Both stops run before parsing, so a failed parse still ends the spinners; the no-more
        // check in stopLoadMore is posted and runs after the adapter update below.
        listView.stopLoadMore();
        listView.stopRefresh();
        if(TextUtils.isEmpty(response)){
            ToastUtil.show(R.string.error_parser_error);
            return;
        }
        LatestEarnJifenbaoDetails vo = JsonUtil.parse(LatestEarnJifenbaoDetails.class, response);
        if (vo == null) {
            ToastUtil.show(R.string.error_parser_error);
            return;
        }
        // Any error_code other than 0 leaves the list unchanged.
        switch (vo.getError_code()) {
            case 0:
                // 赋值给控件
                LatestEarnJifenbaoDetails.LatestEarnJifenbaoDetail data = vo.getData();
                if (data == null) {
                    ToastUtil.show(R.string.error_parser_error);
                    return;
                }
                List<LatestEarnJifenbaoDetails.LatestEarnJifenbaoDetail.LatestEarnJifenbaoDetailInfos> list = data.getList();
                // Page 1 replaces the rows, even when empty, and later pages are appended.
                if (page == 1) {
                    dataList.clear();
                }
                if (list != null && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        dataList.add(list.get(i));
                    }
                }
                // For example, 7 rows marks the last page, while exactly 10 allows another
                // request, whose empty reply then sets no-more.
                if (list == null || list.size() < 10) {
                    listView.setNoMoreState();
                }
                adapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    /**
     * 加载失败的回调
     */
    @Override
    public void onLoadError(Throwable error, String actionType) {
        // If loading page 3 fails, page goes back to 2, so the next load-more asks for 3 again;
        // page 1 never drops below 1.
        if (page > 1) {
            page--;
        }
        // With rows already shown the error is handled with false and the list stays; with none,
        // it is handled with true and the list is hidden.
        if (dataList.size() > 0) {
            dealThrowable(error, false);
        } else {
            dealThrowable(error, true);
            setListVisible(false);
        }
        setLoadingVisible(false);
        listView.stopLoadMore();
        listView.stopRefresh();
    }
}
