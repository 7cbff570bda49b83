/*
 * Shows a ranked coupon list for one channel, whose title and channel number arrive in the intent
 * extras set by start. init builds the adapter over mItems, wires the pull-to-refresh, load-more
 * and scroll listeners, and then starts the first refresh. onRefresh and onLoadMore both pass
 * through the adapter's loading flag and page number into getData, and getData's success callback
 * rebuilds or extends mItems from the server's JSON. checkCurrentItem rewrites the header above
 * the list as it scrolls, and login or logout events only redraw the rows already loaded.
 */
package com.lorvitix.ui.activity.coupon;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import app.util.JsonUtil;
import app.util.RowGrouper;
import app.util.LogUtils;
import app.util.ToastUtil;
import app.util.CommonUtil;

import com.lorvitix.R;
import com.lorvitix.activity.ExtraBase2Activity;
import com.lorvitix.adapter.CouponChannelAdapter;
import com.lorvitix.entity.BaseDetail;
import com.lorvitix.entity.CommodityInfo;
import com.lorvitix.entity.CouponListBean;
import com.lorvitix.event.LoginSuccessEvent;
import com.lorvitix.event.LogoutSuccessEvent;
import com.lorvitix.helper.LoadServiceHelper;
import com.lorvitix.helper.ApiHelper;
import com.fenlatec.devtool.widget.view.PullRefreshListView;
import com.lorvitix.widget.ShowView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class CouponChannelActivity extends ExtraBase2Activity implements PullRefreshListView.IXListViewListener {

    /**
     * Adapter rows, each an array of CommodityInfo produced by RowGrouper.pairCommodities. The
     * adapter is given this same list, so it sees every change made to it.
     */
    private final List<CommodityInfo[]> mItems = new ArrayList<>();
    private CouponChannelAdapter mAdapter;

    private String mChannelNum;
    private String mTitle;

    @BindView(R.id.coupon_channel_show_view)
    public ShowView mShowView;
    @BindView(R.id.coupon_channel_head_img)
    public ImageView mHeadLogo;
    @BindView(R.id.coupon_channel_head_title_text)
    public TextView mHeadTitleText;
    @BindView(R.id.coupon_channel_head_hint_text)
    public TextView mHeadHintText;
    @BindView(R.id.coupon_channel_head_view)
    public View mHeadView;

    /**
     * The two extra keys must match the ones init reads back.
     */
    public static void start(Context context, String title, String channelNum) {
        Intent intent = new Intent(context, CouponChannelActivity.class);
        intent.putExtra("channel_title", title);
        intent.putExtra("channel_num", channelNum);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_coupon_channel;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        mTitle = getIntent().getStringExtra("channel_title");
        mChannelNum = getIntent().getStringExtra("channel_num");
        LogUtils.log(TAG, "mTitle:" + mTitle + ",mChannelNum:" + mChannelNum);
        setBarTitle(mTitle);
        // Sets the header for the top of the list before any data or scroll event arrives.
        checkCurrentItem(0);

        mAdapter = new CouponChannelAdapter(mItems, mChannelNum);
        mShowView.setAdapter(mAdapter);
        mShowView.setXListViewListener(this);
        // Hides the header while a pull gesture is moving the list and shows it again when the
        // gesture ends.
        mShowView.setOnRefreshMoveListener(new PullRefreshListView.OnRefreshMoveListener() {
            @Override
            public void onRefreshMove(boolean isMove) {
                if (isMove) {
                    mHeadView.setVisibility(View.GONE);
                } else {
                    mHeadView.setVisibility(View.VISIBLE);
                }
            }
        });
        mShowView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                checkCurrentItem(firstVisibleItem);
            }
        });

        // Shows the loading view first, so onRefresh's request replaces it with the content view
        // on success or the no-network view on failure.
        showLoadingView();
        onRefresh();
    }

    /**
     * 监听eventBus
     */
    @Subscribe
    public void onEvent(LoginSuccessEvent event) {
        LogUtils.log(TAG, "LoginSuccessEvent=========");
        if (null != mAdapter) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 监听eventBus
     */
    @Subscribe
    public void onEvent(LogoutSuccessEvent event) {
        LogUtils.log(TAG, "LogoutSuccessEvent=========");
        if (null != mAdapter) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Leaves the page number as it is, so getData fetches the next page. The loading flag stops a
     * second request while one is still running.
     */
    @Override
    public void onLoadMore() {
        if (!mAdapter.isLoading()) {
            mAdapter.setIsLoading(true);
            mAdapter.setIsRefresh(false);
            getData();
        }
    }

    /**
     * Resets to page 1 and sets the refresh flag, which tells the success callback to clear mItems
     * before adding rows.
     */
    @Override
    public void onRefresh() {
        if (!mAdapter.isLoading()) {
            mAdapter.setIsLoading(true);
            mAdapter.setIsRefresh(true);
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
            ToastUtil.showToastRes(R.string.network_bad);
        }
    }

    @Override
    public void onToolbarDoubleClick() {
        mShowView.gotoTop();
        // Refreshes 200 ms after jumping to the top, which gives the scroll time to settle first.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                onRefresh();
            }
        }, 200);
    }


    /**
     * Channel "5" always shows the real-time header, whatever the scroll position. Other channels
     * show the rising header while the first visible index is below 4, and TOP100 from index 4 on.
     * For example, channel "2" at index 6 shows TOP100 with the two-hour sales ranking hint.
     * Channel "4" gets the same hint in both headers.
     */
    private void checkCurrentItem(int firstVisibleItem) {
        if ("5".equals(mChannelNum)) {
            mHeadLogo.setImageResource(R.drawable.coupon_baokuan);
            mHeadTitleText.setText("实时爆款");
            mHeadHintText.setText("实时发现真实爆款");
        } else if (firstVisibleItem < 4) {
            mHeadLogo.setImageResource(R.drawable.coupon_baokuan);
            mHeadTitleText.setText("飙升爆款");
            if (mChannelNum.equals("1")) {
                mHeadHintText.setText("15分钟内最强爆款");
            } else if (mChannelNum.equals("2")) {
                mHeadHintText.setText("15分钟内最强爆款");
            } else if (mChannelNum.equals("3")) {
                mHeadHintText.setText("15分钟内最强爆款");
            } else if (mChannelNum.equals("4")) {
                mHeadHintText.setText("1小时领券、销量综合排名");
            } else {
                mHeadHintText.setText("15分钟内最强爆款");
            }
        } else {
            mHeadLogo.setImageResource(R.drawable.coupon_paiming);
            mHeadTitleText.setText("TOP100");
            if (mChannelNum.equals("1")) {
                mHeadHintText.setText("最近两小时领券排名");
            } else if (mChannelNum.equals("2")) {
                mHeadHintText.setText("最近两小时销量排名");
            } else if (mChannelNum.equals("3")) {
                mHeadHintText.setText("最近两小时转化率排名");
            } else if (mChannelNum.equals("4")) {
                mHeadHintText.setText("1小时领券、销量综合排名");
            } else {
                mHeadHintText.setText("最近两小时销量排名");
            }
        }
    }

    private void getData() {
        // Requests the adapter's current page with a page size of 10. The same size is used below
        // to decide when there are no more pages.
        ApiHelper.getCouponRankList(mChannelNum, mAdapter.getPageNum(), 10, new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadFail(Throwable ex, String errMsg) {
                // Stops the refresh or load-more indicator and clears the loading flag, so the
                // next pull can start a new request.
                mShowView.stop();
                mAdapter.setIsLoading(false);
                showNoWifi();
            }

            @Override
            public void onLoadSuccess(int datatype, String result) {
                showContentView();
                mShowView.stop();
                // The loading flag is cleared before parsing, so a parse failure still allows the
                // next refresh or load-more.
                mAdapter.setIsLoading(false);

                BaseDetail<CouponListBean.ListBean> baseDetail = JsonUtil.parseObject(CouponListBean.class, result);
                if (null == baseDetail) {
                    ToastUtil.showToastRes(R.string.server_response_null);
                } else if (0 == baseDetail.getError_code()) {
                    CouponListBean.ListBean listBean = baseDetail.getData();
                    if (null != listBean) {
                        try {
                            // On a refresh, the list is cleared and the header_list rows are added
                            // first, so pinned items stay above the ranked list.
                            if (mAdapter.isRefresh()) {
                                mAdapter.setIsRefresh(false);
                                mItems.clear();
                                // 置顶数据 header_list
                                RowGrouper.pairCommodities(listBean.getHeader_list(), mItems);
                            }

                            List<CommodityInfo> commodityInfos = listBean.getList();
                            // A missing list is treated as an empty page, which adds no rows and
                            // marks the end of the list.
                            if (commodityInfos == null) {
                                commodityInfos = new ArrayList<>();
                            }
                            RowGrouper.pairCommodities(commodityInfos, mItems);
                            mAdapter.notifyDataSetChanged();

                            // A page with fewer than 10 items is the last one. For example, 7
                            // items shows the no-more footer. A full page turns on load-more only
                            // once there are more than 2 rows.
                            if (commodityInfos.size() < 10) {
                                mShowView.setPullLoadEnable(true);
                                mShowView.setFootNoMore();
                            } else if (mItems.size() > 2) {
                                mShowView.setPullLoadEnable(true);
                            }

                            if (RowGrouper.isEmpty(mItems)) {
                                showEmptyView("暂无内容哦~");
                            }

                            // The page number advances only when the merge succeeds. After an
                            // exception, the next load-more asks for the same page again.
                            mAdapter.setPageNum(mAdapter.getPageNum() + 1);
                        } catch (Exception e) {
                            LogUtils.log(TAG, "getCouponRankList merge error:" + e);
                            ToastUtil.showToastRes(R.string.server_response_null);
                        }
                    } else {
                        ToastUtil.showToastRes(R.string.server_response_null);
                    }
                } else {
                    ToastUtil.showToast(baseDetail.getError_message());
                }

            }
        });
    }
}
