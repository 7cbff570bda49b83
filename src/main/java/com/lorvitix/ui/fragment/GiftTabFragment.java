/*
 * Shows one of three lists in a single ShowView: essence, strategy or commodity. A GiftIndexEvent
 * for this fragment's position picks the list by type. loadData sends the request that matches the
 * type string. The presenter's results come back through updateView, updateStrategyView or
 * updateCommodityView. Each of these, on page 1, clears its own list and installs its own adapter
 * before appending. rtype is parsed from the string argument and sent with every request inside
 * mParamDetail.
 */
package com.lorvitix.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;

import butterknife.BindView;

import com.lorvitix.R;
import com.lorvitix.adapter.GiftFilterCommodityAdapter;
import com.lorvitix.adapter.GiftFilterEssenceAdapter;
import com.lorvitix.adapter.GiftFilterStrategyAdapter;
import com.lorvitix.entity.GiftCommodityInfo;
import com.lorvitix.entity.GiftEssenceDetailInfos;
import com.lorvitix.entity.GiftStrategyInfo;
import com.lorvitix.event.GiftIndexEvent;
import com.lorvitix.model.entity.ParamDetail;
import com.lorvitix.presenter.impl.GiftTabPresenter;
import com.lorvitix.ui.view.GiftTabView;
import app.util.LogUtils;
import app.util2.DensityUtil;
import com.fenlatec.devtool.widget.view.PullRefreshListView;
import com.lorvitix.widget.ShowView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 送礼Fragment
 */
public class GiftTabFragment extends Base2Fragment implements
        GiftTabView,
        PullRefreshListView.IXListViewListener {
    private static final String ARG_PARAM2_POS = "param2_pos";
    /**
     * Bundle key for the string that init parses into rtype.
     */
    private static final String ARG_PARAM2 = "param2";

    @BindView(R.id.gift_tab_recycler_view)
    ShowView mShowView;

    private ParamDetail mParamDetail;
    /**
     * Created in init; loadData picks one of its three list requests.
     */
    private GiftTabPresenter mPresenter;
    private int mPosition;

    /**
     * Each list backs its own adapter, and only one adapter is set on mShowView at a time.
     */
    private List<GiftEssenceDetailInfos> mListData = new ArrayList<>();
    private List<GiftStrategyInfo> mListStrategyData = new ArrayList<>();
    private List<GiftCommodityInfo[]> mListCommodityData = new ArrayList<>();

    private GiftFilterEssenceAdapter mEssenceAdapter;
    private GiftFilterStrategyAdapter mStrategyAdapter;
    private GiftFilterCommodityAdapter mCommodityAdapter;
    private View mTopDividerView;

    public static GiftTabFragment newInstance(int position, String param2) {
        GiftTabFragment fragment = new GiftTabFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM2, param2);
        args.putInt(ARG_PARAM2_POS, position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        mParamDetail = new ParamDetail();
        mPresenter = new GiftTabPresenter(this);
        if (getArguments() != null) {
            mPosition = getArguments().getInt(ARG_PARAM2_POS);

            // Integer.valueOf throws on a null or non-numeric string, and the catch then leaves
            // rtype at 0. Example: "3" gives 3 and "abc" gives 0.
            int rtype = 0;
            try {
                String appName = getArguments().getString(ARG_PARAM2);
                rtype = Integer.valueOf(appName);
            } catch (Exception e) {}

            // rtype is set only when arguments exist.
            mParamDetail.setRtype(rtype);
        }
        mShowView.setXListViewListener(this);
        mTopDividerView = new View(self);
        mTopDividerView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(12.0F)));
        // A 12dp spacer header, as wide as the list, is shared by all three
        // adapters.
        mShowView.addHeaderView(mTopDividerView);
        // The header is added once, before any adapter is set, so it stays while the adapters are
        // swapped.
        mEssenceAdapter = new GiftFilterEssenceAdapter(mListData); // 默认为精华列表,使用数据即可
        mStrategyAdapter = new GiftFilterStrategyAdapter(mListStrategyData);
        mCommodityAdapter = new GiftFilterCommodityAdapter(mListCommodityData);

        // The essence adapter is shown first. An update method swaps it out only when a page-1
        // result arrives.
        mShowView.setAdapter(mEssenceAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_gift_tab;
    }

    @Override
    public void showLoading() {
        showProgressBar();
    }

    @Override
    public void hideLoading() {
        hideProgressBar();
    }

    @Subscribe //订阅事件方法
    public void onEvent(GiftIndexEvent event) {
        LogUtils.debug(TAG, "onEvent");
        if (event == null) return;
        if (event.position != mPosition) return;

        LogUtils.debug(TAG, "onEvent event type:" + event.type + "," + mParamDetail.getType() + ",position:"
                + event.position + "," + mPosition + ",rtype:" + mParamDetail.getRtype());
        // The int type is compared as a string. Example: the stored type is "0" and event.type is
        // 1, so "1" differs; the type becomes "1" and the refresh calls getStrategyList with a
        // progress bar.
        if (!mParamDetail.getType().equals(event.type + "")) {// 清除数据重新设置数据，并且刷新第一页
            mParamDetail.setType(event.type + "");

            showProgressBar();
            onRefresh();
            return;
        } else {
            // When the type is unchanged, the existing rows are kept and a request goes out only
            // if that type's list is empty.
            boolean isLoadData = true;// 是否已有数据
            switch (event.type) {
                case 0:// 精华
                    if (mListData.size() <= 0) {
                        isLoadData = false;
                    }
                    break;
                case 1:// 攻略
                    if (mListStrategyData.size() <= 0) {
                        isLoadData = false;
                    }
                    break;
                case 2:// 商品
                    if (mListCommodityData.size() <= 0) {
                        isLoadData = false;
                    }
                    break;
                default:
                    // A type outside 0 to 2 reaches onRefresh, but loadData matches none of its
                    // cases, so no request is sent.
                    isLoadData = false;
                    break;
            }
            // This path reloads without showing the progress bar.
            if (!isLoadData) {// 无数据才加载，否则用原有数据
                mParamDetail.setType(event.type + "");
                onRefresh();
            }
        }
    }

    @Override
    public void noMoreData() {
        mShowView.setFootNoMore();
    }

    @Override
    public void updateView(List data) {
        LogUtils.debug(TAG, "updateView");
        mShowView.stop();
        if (data == null) return;

        // On page 1 the essence rows are replaced and the essence adapter is put back on the view.
        // Example: 10 rows on page 1 and 10 on page 2 leave 20 shown.
        if (mParamDetail.getPage() == 1) {
            mListData.clear();
            mShowView.setAdapter(mEssenceAdapter);
        }
        mListData.addAll(data);
        mEssenceAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateStrategyView(List data) {
        LogUtils.debug(TAG, "updateStrategyView");
        mShowView.stop();
        if (data == null) return;

        // On page 1 the strategy rows are replaced and the strategy adapter takes over the view.
        if (mParamDetail.getPage() == 1) {
            mListStrategyData.clear();
            mShowView.setAdapter(mStrategyAdapter);
        }
        mListStrategyData.addAll(data);
        mStrategyAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateCommodityView(List data) {
        LogUtils.debug(TAG, "updateCommodityView");

        mShowView.stop();
        if (data == null) return;

        // On page 1 the commodity rows are replaced and the commodity adapter takes over the view.
        if (mParamDetail.getPage() == 1) {
            mListCommodityData.clear();
            mShowView.setAdapter(mCommodityAdapter);
        }
        mListCommodityData.addAll(data);
        mCommodityAdapter.notifyDataSetChanged();
    }

    @Override
    public List getList() {
        // Returns the live essence list only, whatever type is showing.
        return mListData;
    }

    @Override
    public void onRefresh() {
        // Page 1 makes the matching update method clear its list and switch adapters.
        mParamDetail.setPage(1);
        loadData();
    }

    @Override
    public void onLoadMore() {
        loadData();
    }

    /**
     * Dispatches on the current type string; for any value other than "0", "1" or "2" nothing is
     * requested.
     */
    private void loadData() {
        String type = mParamDetail.getType();
        if ("0".equals(type)) {
            mPresenter.getList(mParamDetail);
        } else if ("1".equals(type)) {
            mPresenter.getStrategyList(mParamDetail);
        } else if ("2".equals(type)) {
            mPresenter.getCommodityList(mParamDetail);
        }
    }

}
