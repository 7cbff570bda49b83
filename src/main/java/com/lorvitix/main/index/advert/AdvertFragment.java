/*
 * Shows one subject's commodity list with an optional banner header and a cart button, paging
 * through results fetched by subject id. init checks the channel parameter and builds the banner
 * and list, then onRetry starts the first request. onRefresh and onLoadMore both lead into
 * getData, whose callback updates mItems, the banner, the footer state and the cart button's
 * visibility. The adapter's loading flag guards requests: it is set before each one and cleared in
 * both callbacks, so a refresh or load-more is ignored while a request is in flight. mCurrPageNum
 * is moved forward before a request and moved back when it fails.
 */
package com.lorvitix.main.index.advert;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.CartHelper2;
import app.util.CommonUtil;
import app.util.FeatureSwitches;
import app.util.JsonUtil;
import app.util.LogUtils;
import app.util.PreferenceStore;
import app.util.RowGrouper;
import app.util.ToastUtil;

import app.config2.AppConfig;

import app.util2.StatusBarHelper;

import com.base.interfaces.IBasePresenter;
import com.lorvitix.R;
import com.lorvitix.adapter.CommodityListAdapter;
import com.lorvitix.common.fragment.ExtraBaseFragment;
import com.lorvitix.dialog.BrowserTipDialog;
import com.lorvitix.entity.BaseDetail;
import com.lorvitix.entity.CommodityInfo;
import com.lorvitix.entity.IndexHomeDetails;
import com.lorvitix.event.CartTipEvent;
import com.lorvitix.event.LoginSuccessEvent;
import com.lorvitix.event.LogoutSuccessEvent;
import com.lorvitix.helper.ApiHelper;
import com.lorvitix.helper.ImageLoaderHelper2;
import com.lorvitix.helper.LoadServiceHelper;
import com.fenlatec.devtool.widget.view.PullRefreshListView;
import com.lorvitix.widget.ShowView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AdvertFragment extends ExtraBaseFragment implements PullRefreshListView.IXListViewListener {
    @BindView(R.id.ad_detail_shopping_cart_img)
    public ImageView mCartImg;//购物车图标
    @BindView(R.id.ad_detail_show_view)
    public ShowView mShowView;//展示view
    /**
     * Subject id taken from the channel parameter; init closes the fragment when it is empty, and
     * every request sends it.
     */
    private String mSubjectNum;//专辑id
    private CommodityListAdapter mAdapter;//适配器
    private ImageView mBannerImg;//头图
    /**
     * Rows of commodities, one array per list row; cleared only when page 1 loads, otherwise
     * appended to.
     */
    private final List<CommodityInfo[]> mItems = new ArrayList<>();//展示的数据
    /**
     * Page to request next; onLoadMore raises it before fetching and the failure paths lower it
     * again, never below 1.
     */
    private int mCurrPageNum = 1;//当前页号


    @Override
    public void init(Bundle savedInstanceState) {
        mSubjectNum = getParamBean().getChannel();
        if (TextUtils.isEmpty(mSubjectNum)) {
            ToastUtil.showToastRes(R.string.parameter_error);
            finish();
            return;
        }
        mBannerImg = new ImageView(self);
        int width = CommonUtil.getScreenWidth();
        // The banner keeps a 640:120 ratio at full screen width; with integer division a 1080 px
        // wide screen gives 1080*120/640 = 202 px.
        int height = width * 120 / 640;
        mBannerImg.setLayoutParams(new AbsListView.LayoutParams(width, height));
        mBannerImg.setScaleType(ImageView.ScaleType.FIT_XY);
        mBannerImg.setVisibility(View.GONE);//先隐藏起来，等加载完后获取到头图之前到时候显示
        // The adapter and this fragment share mItems, so changes to it show up after
        // notifyDataSetChanged.
        mAdapter = new CommodityListAdapter(mItems);
        mShowView.addHeaderView(mBannerImg);
        mShowView.setXListViewListener(this);
        // Load-more stays off until a successful response decides whether more pages exist.
        mShowView.setPullLoadEnable(false);
        mShowView.setAdapter(mAdapter);
        mShowView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Scrolling clears any long-pressed row state held by the adapter.
                if (null != mAdapter) {
                    mAdapter.resetLongClickPosition();
                }
            }

            @Override
            public void onScroll(AbsListView arg0, int arg1, int arg2, int arg3) {
            }
        });
        onRetry();//开始重试一下
    }

    @Override
    public void onRetry() {
        // Without a connection the network-error view is shown and no request is made; otherwise
        // the loading view is shown and either getData callback hides it again.
        if (CommonUtil.isNetworkConnected()) {
            hideNetworkBad();
            showLoading();
            onRefresh();
        } else {
            showNetworkBad();
            ToastUtil.showToastRes(R.string.network_bad);
        }
    }

    /**
     * Login and logout only redraw the current rows and fetch nothing; the null check covers an
     * event that arrives before init has built the adapter.
     */
    @Subscribe
    public void onEvent(LoginSuccessEvent event) {
        LogUtils.debug(TAG, "LoginSuccessEvent=========");
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe
    public void onEvent(LogoutSuccessEvent event) {
        LogUtils.debug(TAG, "LogoutSuccessEvent=========");
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefresh() {
        // Ignored while a request is in flight; otherwise paging restarts from page 1, so the
        // success callback replaces mItems instead of appending to them.
        if (!mAdapter.isLoading()) {
            mAdapter.setIsLoading(true);
            mAdapter.resetLongClickPosition();
            mCurrPageNum = 1;
            getData();
        }
    }

    @Override
    public void onLoadMore() {
        if (!mAdapter.isLoading()) {
            mAdapter.setIsLoading(true);
            // Example: on page 2, load-more requests page 3; if that fails the page drops back to
            // 2, so the next load-more asks for 3 again.
            mCurrPageNum++;
            getData();
        }
    }


    /**
     * 获取数据
     */
    private void getData() {
        ApiHelper.getCategoryShare(mCurrPageNum, mSubjectNum, new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadFail(Throwable throwable, String errMsg) {
                // On failure the banner and cart button are hidden, the pull animation stops and
                // the loading guard is released so the user can try again.
                hideLoading();
                StatusBarHelper.setViewVisible(mBannerImg, false);
                StatusBarHelper.setViewVisible(mCartImg, false);
                if (null != mShowView) {
                    mShowView.stop();
                }
                mAdapter.setIsLoading(false);
                if (mCurrPageNum > 1) {
                    mCurrPageNum--;
                }
            }

            @Override
            public void onLoadSuccess(int methodId, String msgContent) {
                hideLoading();
                if (null != mShowView) {
                    mShowView.stop();
                }
                mAdapter.setIsLoading(false);
                // A null parse result only shows a toast; the loading state was already cleared
                // above.
                BaseDetail<IndexHomeDetails.IndexHomeDetail> baseDetails = JsonUtil.parseObject(IndexHomeDetails.class, msgContent);
                if (baseDetails == null) {
                    ToastUtil.showToastRes(R.string.server_response_null);
                    return;
                }

                // A non-zero error code shows the server's message and rolls the page back, as a
                // network failure does.
                if (baseDetails.getError_code() != 0) {
                    ToastUtil.showToast(baseDetails.getError_message());
                    if (mCurrPageNum > 1) {
                        mCurrPageNum--;
                    }
                } else {
                    IndexHomeDetails.IndexHomeDetail detail = baseDetails.getData();
                    if (detail != null) {
                        // Only page 1 resets the rows and decides the banner: an empty picture URL
                        // hides it, otherwise the image is loaded and the banner shown.
                        if (mCurrPageNum == 1) {
                            //只有第一页才清空
                            mItems.clear();

                            String url = detail.getApp_subject_indexpic();
                            if (TextUtils.isEmpty(url)) {
                                StatusBarHelper.setViewVisible(mBannerImg, false);//不显示
                            } else {
                                ImageLoaderHelper2.getInstance().displayWithLoadingListener(url, mBannerImg);
                                StatusBarHelper.setViewVisible(mBannerImg, true);
                            }
                        }

                        List<CommodityInfo> commodityList = detail.getList();
                        // Groups the returned commodities into row arrays and appends them to
                        // mItems.
                        RowGrouper.pairCommodities(commodityList, mItems); //分列
                        mAdapter.notifyDataSetChanged();
                        if (mShowView != null) {
                            // Fewer than 10 items counts as the last page, so load-more is enabled
                            // in order to show the no-more footer. Example: 7 items gives the
                            // no-more footer; 10 items with more than 2 rows in mItems only
                            // enables load-more; 10 items with 2 or fewer rows leaves it
                            // unchanged.
                            if (commodityList.size() < 10) { //不足一页
                                mShowView.setPullLoadEnable(true);
                                mShowView.setFootNoMore();
                            } else if (mItems.size() > 2) {// 满足两个CommodityInfo[]
                                mShowView.setPullLoadEnable(true);
                            }
                        }
                    } else {
                        // A successful response that carries no data turns load-more off.
                        if (null != mShowView) {
                            mShowView.setPullLoadEnable(false);
                        }
                    }
                    // The cart button appears after any response with error code 0, whether or not
                    // it carried data.
                    StatusBarHelper.setViewVisible(mCartImg, true);
                }

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_advert;
    }

    @Override
    public IBasePresenter initPresenter() {
        return null;
    }

    @OnClick({R.id.ad_detail_shopping_cart_img})
    public void cartClick() {
        // In browse mode only a tip dialog is shown and the cart is not opened.
        if (PreferenceStore.getBoolean(AppConfig.APP_BROWSE_MODE, false)) {
            BrowserTipDialog.showFirstTip(AdvertFragment.this.getContext());
            return;
        }

        // When the feature switch is off a CartTipEvent is posted first; the cart or reminder is
        // still opened afterwards.
        if (FeatureSwitches.isFeatureOff()) {
            EventBus.getDefault().post(new CartTipEvent());
        }

        CartHelper2.openCartOrRemind(self);
    }
}
