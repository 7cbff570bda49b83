/*
 * Builds the home list screen: a header of banners, a category grid, a shortcut strip, hot words,
 * an ad banner and a sort bar sits above a paged product list, and one combined index request
 * fills all of them. Refresh, sort changes, the instation/today switch and pull-up paging all end
 * in loadIndexData, which numbers each request so that only the newest response is applied. A
 * successful first page redraws the header and is cached in preferences. A later failed first-page
 * load with an empty list replays that cache. pageNum, mItems and the adapter's loading flag are
 * the state these paths share; the fragment also shows a one-time guide on the first product, a
 * tip bar built from a stored JSON setting, and reports browse time on pause.
 */
package com.lorvitix.fragment;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvitix.R;
import com.lorvitix.activity.AdvertDetailActivity;
import com.lorvitix.activity.NewbieTaskActivity;
import com.lorvitix.activity.WebTActivity;
import com.lorvitix.adapter.CommodityListAdapter;
import com.lorvitix.adapter.IndexTypeAdapter;
import com.lorvitix.adapter.ShortCut2Adapter;
import com.lorvitix.common.AppConstants;
import com.lorvitix.common.AppSession;
import com.lorvitix.entity.CommodityInfo;
import com.lorvitix.entity.HotWordDetails;
import com.lorvitix.entity.IndexAdBannerDetails;
import com.lorvitix.entity.IndexAllBean;
import com.lorvitix.entity.IndexBannerDetails;
import com.lorvitix.entity.IndexHomeDetails;
import com.lorvitix.entity.IndexTipInfo;
import com.lorvitix.entity.IndexTypeDetails;
import com.lorvitix.entity.ShortCutDetails;
import com.lorvitix.event.CartTipEvent;
import com.lorvitix.event.FilterEvent;
import com.lorvitix.event.IndexTipControlTouchEvent;
import com.lorvitix.event.LogoutSuccessEvent;
import com.lorvitix.event.MakingValueEvent;
import com.lorvitix.goods.jd.index.JdIndexActivity;
import com.lorvitix.helper.BrowseStatHelper;
import com.lorvitix.helper.CommunityRequestHelper;
import com.lorvitix.helper.ImageLoader;
import com.lorvitix.helper.LoadServiceHelper;
import com.lorvitix.helper.StatisticsHelper;
import com.lorvitix.ui.activity.BCWebActivity;
import com.lorvitix.ui.fragment.Base2Fragment;
import com.lorvitix.utils.AccelerationUtils;
import com.lorvitix.utils.AppGoodsModeUtils;
import app.util.JsonUtil;
import com.lorvitix.utils.ListUtils;
import app.util.LogUtils;
import com.lorvitix.utils.OpenUrlUtils;
import com.lorvitix.utils.ScreenUtils;
import com.lorvitix.utils.SearchNavigator;
import com.lorvitix.utils.ShareStatUtils;
import app.util.PreferenceStore;
import app.util.ToastUtil;
import com.lorvitix.widget.AdBannerView;
import com.lorvitix.widget.GoodsView;
import com.lorvitix.widget.HotWordView;
import com.lorvitix.widget.IndexRedPackageView;
import com.lorvitix.widget.IndexTipView;
import com.lorvitix.widget.NoScrollGridView;
import com.fenlatec.devtool.widget.view.PullRefreshListView;
import com.lorvitix.widget.ShowView;
import com.lorvitix.widget.SortView;
import com.lorvitix.widget.banner.BannerAdapter;
import com.lorvitix.widget.banner.BannerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @Description: 首页
 */

public class IndexFragment extends Base2Fragment implements PullRefreshListView.IXListViewListener {

    @BindView(R.id.index_tip_layout)
    LinearLayout indexTipLayout;

    @BindView(R.id.index_listView)
    ShowView mShowView;

    @BindView(R.id.index_tip_img)
    ImageView indexTipImg;

    @BindView(R.id.index_tip_txt)
    TextView indexTipTxt;

    private CommodityListAdapter mAdapter;
    /**
     * Rows of products for the list: showCommodityList groups the flat server list into arrays
     * with ListUtils.appendRows. This is the list handed to the adapter in init, so it is changed
     * in place and then notifyDataSetChanged is called.
     */
    private List<CommodityInfo[]> mItems = new ArrayList<>();

    private View mHeadView;  // 头部
    private BannerView mBannerView;
    private AdBannerView adBannerView;  // 首页广告轮播
    private NoScrollGridView mCateGridView;
    private View mShortCutLayout;
    private RecyclerView mShortCutRecyclerView;
    private SeekBar mShortCutSeekBar;
    private HotWordView mHotWordView;
    private SortView mSortView;
    private View mSecondOrderView;
    private TextView mWithinText;
    private TextView mTodayText;
    private IndexTipView mIndexTipView;

    /**
     * The page the next loadIndexData call requests. onRefresh and updateIndexFragment reset it to
     * 1, and showCommodityList advances it only after a full page of at least 10 items.
     */
    private int pageNum = 1;
    private int loadRequestId = 0; // 最近一次请求的编号，旧请求的返回被忽略
    /**
     * Sort key sent to the server and used in the cache key; empty means the default sort, which
     * updateIndexFragment restores.
     */
    private String mSortId = "";
    private String secondSortType = "instation"; // 站内和今日切换，instation站内，today今日
    /**
     * Direction string from the sort bar, sent with the request and part of the cache key.
     */
    private String mSortType = "desc";
    /**
     * Only reset to 0 here, but it is part of the first-page cache key, so a different value would
     * read and write a different cache entry.
     */
    private int sortOrderType = 0;  // 默认升序或降序

    /**
     * Set once the third page has been shown; onPause needs it, together with at least 15 seconds
     * on screen, before it reports a browse.
     */
    private boolean isLoadThreePage = false;  // 判断首页加载是否加载3页及以上
    /**
     * Taken in onResume; onPause subtracts it from the current time to get the visit length.
     */
    private long startTime;
    /**
     * onPause是否由本页面自己触发，为true时统计首页浏览时间
     */
    private boolean onPauseBySelf = false;
    private boolean isShowGuide = false; // 是否显示过首个商品的操作提示
    /**
     * Cleared after the first list is shown, so the sort bar's coupon animation runs once per
     * fragment instance.
     */
    private boolean isCouponAnimation = true;   // 第一次加载使用优惠券动画


    /**
     * Cleared when the user closes the tip bar. showTip runs after every successful load, and this
     * flag keeps the bar hidden for the rest of this fragment's life.
     */
    private boolean isShowTip = true;

    /**
     * Optional callback run on onStart and on every sort selection.
     */
    private OnUpdateFirstInstallationTipLayoutListener onTipListener;


    /**
     * Shows the tip bar described by the JSON stored under "control_index_tip". The bar is hidden
     * when that setting is empty, when the user closed it earlier, when it fails to parse, or when
     * it has no tip text.
     */
    private void showTip() {
        String tip = PreferenceStore.get("control_index_tip", "");
        LogUtils.debug(TAG, "showTip tip:" + tip);
        if (TextUtils.isEmpty(tip) || !isShowTip) {
            indexTipLayout.setVisibility(View.GONE);
            return;
        }
        // The info object is captured by the click listener below, so a later call to showTip
        // replaces both listeners with ones bound to the newest stored tip.
        final IndexTipInfo info = JsonUtil.fromJson(IndexTipInfo.class, tip);
        if (info == null) {
            indexTipLayout.setVisibility(View.GONE);
            return;
        }
        if (!TextUtils.isEmpty(info.getTips())) {
            indexTipLayout.setVisibility(View.VISIBLE);
            // The tip text is HTML and is rendered through Html.fromHtml, so markup in the stored
            // setting shows as styled text.
            indexTipTxt.setText(Html.fromHtml(info.getTips()));
            // Closing hides the bar and also sets isShowTip, so the next successful load does not
            // bring the bar back.
            indexTipImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    indexTipLayout.setVisibility(View.GONE);
                    isShowTip = false;
                }
            });
            // Tapping the bar opens the tip's URL in a web page with an empty title; a tip without
            // a URL does nothing.
            indexTipLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(info.getUrl())) return;
                    WebTActivity.startActivity(self, "", info.getUrl());
                }
            });
        } else {
            indexTipLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the first-product guide and the action menu on the first left product. It does nothing
     * when the list has no first left item yet.
     */
    public void closeTip() {
        LogUtils.debug(TAG, "closeTip");
        GoodsView view = mAdapter.getFirstLeftItem();
        if(null == view) return;
        mIndexTipView.show(false);
        view.showMenuView(false);
    }

    /**
     * Callback for the host to refresh its own install-tip layout; it is called from onStart and
     * from the sort listener.
     */
    public interface OnUpdateFirstInstallationTipLayoutListener {
        void onUpdateInstallationTipLayoutListener();
    }

    /**
     * Set by the host before it pauses this screen itself. Only then does onPause count the visit
     * toward browse statistics.
     */
    public void setOnPauseBySelf(boolean onPauseBySelf) {
        this.onPauseBySelf = onPauseBySelf;
    }

    @Override
    public boolean hasToolBar() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_index;
    }

    @Override
    public int getToolbarLayoutId() {
        return R.layout.custom_index_toolbar_layout;
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one, and null turns the
     * callbacks off.
     */
    public void setOnUpdateFirstInstallationTipLayoutListener(OnUpdateFirstInstallationTipLayoutListener listener) {
        this.onTipListener = listener;
    }

    @Override
    public void onToolbarDoubleClick() {
        // Double-tapping the toolbar scrolls the product list back to the top.
        mShowView.gotoTop();
    }

    @Override
    public boolean isHardwareAccelerated() {
        // Hardware acceleration is requested only on API 16 and higher and only when
        // AccelerationUtils reports support for this device.
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && AccelerationUtils.isSupported(self));
    }

    /**
     * initView must run first, because the header view it inflates is added to the list here. The
     * first refresh is then started while a progress bar shows.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        setToolBarSmart();
        initView();
        mAdapter = new CommodityListAdapter(mItems);
        mShowView.setPullLoadEnable(false); // 这里加载false，是因为数据加载出来后再上拉加载
        mShowView.addHeaderView(mHeadView);
        mShowView.setAdapter(mAdapter);
        mShowView.setXListViewListener(this);

        // The progress bar stays up until one of the loadIndexData callbacks hides it.
        showProgressBar();
        onRefresh();
        // The guide flag is read after onRefresh is called, but the request is asynchronous and
        // the scroll listener is attached below, so the flag is in place before any rows can
        // appear.
        isShowGuide = PreferenceStore.get("is_first_show_guide", false);

        mShowView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Once the guide has been shown, any change in scroll state clears the
                // long-pressed product and hides the guide tip.
                if (isShowGuide && mAdapter != null) {
                    mAdapter.resetLongClickPosition();
                    mIndexTipView.show(false);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The guide shows the first time the second list row after the headers becomes the
                // last visible row. With one header, that is position 2.
                if (view.getLastVisiblePosition() == mShowView.getHeaderViewsCount() + 1 && !isShowGuide) {
                    GoodsView view1 = mAdapter.getFirstLeftItem();
                    if(null == view1) return;
                    view1.showMenuView(true);
                    mIndexTipView.setWidth(view1.getWidth());
                    mIndexTipView.show(true);

                    // Touch control is announced as taken here and released 500 ms later. Only
                    // then is the guide marked as seen, both in this instance and in preferences,
                    // so it never appears again after that.
                    EventBus.getDefault().post(new IndexTipControlTouchEvent(true));
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            EventBus.getDefault().post(new IndexTipControlTouchEvent(false));
                            isShowGuide = true;
                            PreferenceStore.put("is_first_show_guide", true);
                        }
                    }, 500);
                }
            }
        });
    }

    /**
     * Returns from the error view to the content view and reloads from page 1.
     */
    @Override
    public void onRetry() {
        showContentView();
        showProgressBar();
        onRefresh();
    }

    /**
     * Logs the search tap as a statistics event, then opens search.
     */
    @OnClick(R.id.toolbar_right_search_img)
    void searchClick() {
        StatisticsHelper.getInstance().onEvent(self, "tab1_search");
        SearchNavigator.open(self);
    }

    @OnClick(R.id.toolbar_right_sign_in)
    void signInClick() {
        StatisticsHelper.getInstance().onEvent(self, "tab1_qianyao");
        start(JdIndexActivity.class);
    }

    /**
     * Inflates the list header and looks up its child views. The header stays hidden until
     * showAllData has first-page data, so an empty header never shows above the list.
     */
    private void initView() {
        mHeadView = View.inflate(self, R.layout.index_head, null);
        mHeadView.setVisibility(View.GONE);
        mBannerView = (BannerView) mHeadView.findViewById(R.id.index_head_banner_view);
        // The banner height keeps a 180:640 ratio to the screen width. For example, a
        // 1080-pixel-wide screen gives 1080 * 180 / 640 = 303 pixels.
        mBannerView.getLayoutParams().height = ScreenUtils.getScreenWidth() * 180 / 640;
        mCateGridView = (NoScrollGridView) mHeadView.findViewById(R.id.index_head_category_girdView);
        mShortCutLayout = mHeadView.findViewById(R.id.index_head_shortcut_layout);
        mShortCutRecyclerView = (RecyclerView) mHeadView.findViewById(R.id.index_head_shortcut_recyceler_view);
        mShortCutSeekBar = (SeekBar) mHeadView.findViewById(R.id.index_head_shortcut_seek_bar);
        mIndexTipView = (IndexTipView) mHeadView.findViewById(R.id.indexTipView);

        IndexRedPackageView redPackageView = (IndexRedPackageView) mHeadView.findViewById(R.id.indexRedPackageView);
        // The red-package entry is hidden once the stored click flag is 1; otherwise it shows only
        // to a logged-in user. The check runs once, when the view is built, so a login made later
        // does not show it.
        int click = PreferenceStore.get("index_redpackage_click", 0);
        LogUtils.debug(TAG, "click:" + click);
        if (click == 1) {
            redPackageView.setVisibility(View.GONE);
        } else if (AppSession.isLogin()) {
            redPackageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NewbieTaskActivity.start(self);
                }
            });
            redPackageView.setVisibility(View.VISIBLE);
        } else {
            redPackageView.setVisibility(View.GONE);
        }

        adBannerView = (AdBannerView) mHeadView.findViewById(R.id.index_ad_banner_view);
        mHotWordView = (HotWordView) mHeadView.findViewById(R.id.index_head_hot_word_view);
        mSortView = (SortView) mHeadView.findViewById(R.id.index_head_sort_view);
        mSecondOrderView = mHeadView.findViewById(R.id.index_second_order_view);
        mWithinText = (TextView) mHeadView.findViewById(R.id.index_second_order_within_txt);
        mTodayText = (TextView) mHeadView.findViewById(R.id.index_second_order_today_txt);

        // Arguments are passed as they stand to SortView.initData; their meaning lives in
        // SortView.
        mSortView.initData(true, false);
        mSortView.setOnSortListener(new SortView.OnSortListener() {
            @Override
            public void onSelectResult(int position, String sortId, String sortName, String sortType) {
                LogUtils.debug(TAG, "position:" + position + "  sortId:" + sortId + " sortName:" + sortName + " sortType:" + sortType);

                if (null != onTipListener) {
                    onTipListener.onUpdateInstallationTipLayoutListener();
                }

                ShareStatUtils.onSortClick(self, "" + sortName);
                // Picking the same sort again is ignored, except for the price sort, which is let
                // through so the direction can change. For example, tapping "volume" twice reloads
                // once, while tapping price twice reloads twice with the new sortType.
                if (sortId.equals(mSortId) && !"promotion_price".equals(sortId) && !"价格".equals(sortName)) {  // 排序方式不变
                    LogUtils.debug(TAG, "和最后一次点击排序一样，不执行下面代码");
                    return;
                }

                // The switch goes back to "instation" when moving to any other sort. For price,
                // this happens only when coming from a different sort, so that a repeated price
                // tap keeps the "today" choice.
                if ("promotion_price".equals(sortId)) {
                    if (!"instation".equals(secondSortType) && !"promotion_price".equals(mSortId)) {
                        updateSecondSortTxt(false);
                    }
                } else {
                    if (!"instation".equals(secondSortType)) {
                        updateSecondSortTxt(false);
                    }
                }
                // mSortId is updated only after the checks above, because they compare against the
                // previous sort.
                mSortId = sortId;
                mSortType = sortType;
                updateSecondSortTitle();
                // The instation/today switch appears only for the discount, volume, price and
                // coupon sorts; any other sort hides it.
                if ("discount".equals(sortId) ||
                        "volume".equals(sortId) ||
                        "promotion_price".equals(sortId) ||
                        "coupon".equals(sortId)) {
                    mSecondOrderView.setVisibility(View.VISIBLE);
                } else {
                    mSecondOrderView.setVisibility(View.GONE);
                }
                // Any long-pressed product is cleared before reloading, so the list does not keep
                // a stale pressed row.
                mAdapter.resetLongClickPosition();
                showProgressBar();
                onRefresh();
            }
        });


        // Switches to instation ranking and reloads only if it is not already selected. Repeated
        // taps do nothing apart from clearing the long press.
        mWithinText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAdapter.resetLongClickPosition();
                if (!"instation".equals(secondSortType)) {
                    updateSecondSortTxt(false);
                    showProgressBar();
                    onRefresh();
                }
            }
        });

        // Same as the instation button, but for "today". updateSecondSortTxt changes
        // secondSortType before onRefresh reads it.
        mTodayText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAdapter.resetLongClickPosition();
                if (!"today".equals(secondSortType)) {
                    updateSecondSortTxt(true);
                    showProgressBar();
                    onRefresh();
                }
            }
        });
    }

    /**
     * Requests the page in pageNum with the current sort settings. Both callbacks first drop
     * responses whose id is not the newest, then clear the loading flag, stop the pull view and
     * hide the progress bar.
     */
    private void loadIndexData() {
        final int requestId = ++loadRequestId;

        // pageNum is read when the request is sent. The success path later passes the field's
        // current value to showAllData.
        CommunityRequestHelper.requestIndexAll(mSortId, mSortType, secondSortType, pageNum, new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadSuccess(int requestCode, String data) {
                if (requestId != loadRequestId) return;
                LogUtils.debug(TAG, "获取首页数据成功:" + data);
                mAdapter.setIsLoading(false);
                if (null != mShowView) {
                    mShowView.stop();
                }
                hideProgressBar();
                mShowView.setCartImg(true);
                mShowView.setOpenCartTip(true);
                IndexAllBean bean = JsonUtil.fromJson(IndexAllBean.class, data);
                if (bean != null) {
                    // A non-zero error code is only logged. The list keeps whatever it already
                    // shows, with loading already ended.
                    if (bean.getError_code() != 0) {
                        LogUtils.error(TAG, "" + bean.getError_message());
                    } else {
                        if (pageNum == 1) { // 为第一页时缓存，加载失败时使用这缓存
                            // The key joins sort id, direction and order type. For example, volume
                            // sorting descending with order type 0 is stored as
                            // cache_index_all_volume_desc_0.
                            ScreenUtils.saveCache(AppConstants.SP_CACHE, "cache_index_all_" + mSortId + "_" + mSortType + "_" + sortOrderType, data);
                        }

                        showAllData(bean, pageNum);
                        mShowView.setVisibility(View.VISIBLE);
                        showTip();
                    }
                } else {
                    LogUtils.error(TAG, "解析失败");
                    ToastUtil.show(R.string.server_response_null);
                }
            }

            @Override
            public void onLoadFail(Throwable error, String data) {
                if (requestId != loadRequestId) return;
                LogUtils.error(TAG, "获取首页数据失败:" + data);
                mAdapter.setIsLoading(false);
                if (null != mShowView) {
                    mShowView.stop();
                }
                hideProgressBar();
                mShowView.setCartImg(true);
                mShowView.setOpenCartTip(true);

                // With rows already on screen, a failure only shows a toast, whatever the page.
                // The cache is tried only when the list is empty and page 1 was asked for.
                if (mItems.size() > 0 && pageNum != 1) { // 不是第1页并且已经有数据了
                    ToastUtil.show(R.string.network_bad);
                } else if (mItems.size() > 0) {
                    ToastUtil.show(R.string.network_bad);
                } else if (pageNum == 1) {
                    // 网络不可用时，从缓存里面获取已经保存的data数据并展示
                    String cache = ScreenUtils.readCache(AppConstants.SP_CACHE, "cache_index_all_" + mSortId + "_" + mSortType + "_" + sortOrderType);
                    // A cached first page for the same key is shown as if it were a live response.
                    // Without one, the no-network view replaces the list and the cart icon and tip
                    // are turned off.
                    if (!TextUtils.isEmpty(cache)) {
                        IndexAllBean bean = JsonUtil.fromJson(IndexAllBean.class, cache);
                        showAllData(bean, pageNum);
                        mShowView.setVisibility(View.VISIBLE);
                        showTip();
                    } else {
                        showNoWifi();
                        mShowView.setCartImg(false);
                        mShowView.setOpenCartTip(false);
                    }
                } else {
                    // Reached only when the list is empty and the request was for a page after the
                    // first.
                    showNoWifi();
                    mShowView.setCartImg(false);
                    mShowView.setOpenCartTip(false);
                }
            }
        });
    }

    /**
     * 将首页的所有数据结合起来，判断展示
     */
    private void showAllData(IndexAllBean bean, int pageNum) {
        // Header sections are rebuilt only for page 1; later pages only append products, so the
        // header stays as the first page set it.
        IndexAllBean.IndexAll indexAll = bean.getData();
        IndexHomeDetails.IndexHomeDetail homeDetails = indexAll.getIndex_home();
        if (pageNum == 1) {
            showBannerData(indexAll.getIndex_banner());
            showCategoryView(indexAll.getIndex_type());
            showShortCutView(indexAll.getIndex_channel());
            showHotWord(indexAll.getGet_hot_word());
            showAdBanner(indexAll.getIndex_ad());
            // The header becomes visible here, after all its sections have been filled or hidden.
            mHeadView.setVisibility(View.VISIBLE);
        }
        showCommodityList(homeDetails, pageNum);
    }

    /**
     * The hot-word row is hidden when the section is missing or its list is empty.
     */
    private void showHotWord(HotWordDetails.HotWordDetail detail) {
        if (detail == null || ListUtils.isEmpty(detail.getList())) {
            mHotWordView.setVisibility(View.GONE);
        } else {
            mHotWordView.setData(detail.getList());
            mHotWordView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills the horizontal shortcut strip and keeps the seek bar below it in step with the strip's
     * scroll position. The strip is hidden when the section is missing or its list is empty.
     */
    private void showShortCutView(ShortCutDetails detail) {
        if (detail == null || ListUtils.isEmpty(detail.getList())) {
            mShortCutLayout.setVisibility(View.GONE);
        } else {
            // The listener is added again on every first-page load, so the old one is cleared
            // first to avoid running two per scroll.
            mShortCutRecyclerView.clearOnScrollListeners();
            mShortCutRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    //可见区域的宽度
                    int horizontalOffSet = mShortCutRecyclerView.computeHorizontalScrollExtent();

                    //可以滑动的内容范围
                    int horizontalRange = mShortCutRecyclerView.computeHorizontalScrollRange();
                    //已经滑动的距离
                    int horizontalScroll = mShortCutRecyclerView.computeHorizontalScrollOffset();

                    LogUtils.debug(TAG, "extent:" + horizontalOffSet + ",range:" + horizontalRange + ",offset:" + horizontalScroll);
                    // The seek bar's range is the distance the strip can scroll. For example, a
                    // range of 2000 with a visible extent of 1080 gives a maximum of 920, and an
                    // offset of 460 puts the thumb halfway.
                    mShortCutSeekBar.setMax(horizontalRange - horizontalOffSet);
                    // RecyclerView reports a dx of 0 after a layout pass, which moves the thumb
                    // back to the start. Scrolling in either direction copies the current offset.
                    if (dx == 0) {
                        mShortCutSeekBar.setProgress(0);
                    } else if (dx > 0) {
                        mShortCutSeekBar.setProgress(horizontalScroll);
                    } else if (dx < 0) {
                        mShortCutSeekBar.setProgress(horizontalScroll);
                    }
                }
            });
            LinearLayoutManager manager = new LinearLayoutManager(getContext());
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mShortCutRecyclerView.setLayoutManager(manager);
            // The flat shortcut list is grouped by ListUtils.appendGroups into the raw list that
            // ShortCut2Adapter shows.
            List infoList = new ArrayList<>();
            ListUtils.appendGroups(detail.getList(), infoList);
            mShortCutRecyclerView.setAdapter(new ShortCut2Adapter(infoList));
            mShortCutLayout.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Picks the banner list and binds it to the banner view, which is hidden when no banners are
     * left. While the "first_installation_indexbanner" preference is true or unset, list_first is
     * used; otherwise list is used, falling back to list_first when list is empty.
     */
    private void showBannerData(IndexBannerDetails.IndexBannerDetail banner) {
        List<IndexBannerDetails.IndexBannerDetailInfos> banners = new ArrayList<IndexBannerDetails.IndexBannerDetailInfos>();
        if (banner != null) {
            if (PreferenceStore.get("first_installation_indexbanner", true)) {
                banners = banner.getList_first();
            } else {
                banners = banner.getList();
            }

            if (ListUtils.isEmpty(banners)) {
                banners = banner.getList_first();
            }
        }
        if (!ListUtils.isEmpty(banners)) {
            mBannerView.setVisibility(View.VISIBLE);
            mBannerView.setAdapter(new BannerAdapter(banners) {
                @Override
                public void bindImage(ImageView imageView, Object itemData) {
                    loadBannerImage(imageView, (IndexBannerDetails.IndexBannerDetailInfos) itemData);
                }

                @Override
                public void onItemClicked(int position, Object itemData) {
                    onBannerClick(position, (IndexBannerDetails.IndexBannerDetailInfos) itemData);
                }

                public void loadBannerImage(ImageView imageView, IndexBannerDetails.IndexBannerDetailInfos info) {
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    ImageLoader.getInstance().load(info.getApp_subject_indexpic(), imageView);
                }

                public void onBannerClick(int position, IndexBannerDetails.IndexBannerDetailInfos info) {
                    // Statistics use a 1-based position, so the first banner logs "tab1_banner_1".
                    StatisticsHelper.getInstance().onEvent(IndexFragment.this.self, "tab1_banner_" + (position + 1));
                    LogUtils.debug(IndexFragment.this.TAG, "banner type：" + info.getType());
                    // The banner type chooses the target: 100 opens a local screen, 3 a BC web
                    // page, 1 an ad detail or a goods page, and 2 a plain URL. Any other type
                    // ignores the tap.
                    switch (info.getType()) {
                        case 100:
                            ScreenUtils.openLocal(IndexFragment.this.self, info);
                            if ("todaybk".equals(info.getLocal_url())) {
                                StatisticsHelper.getInstance().onEvent(IndexFragment.this.self, "banner_jinribaokuang");
                            }
                            break;
                        case 3:
                            BCWebActivity.startActivity(IndexFragment.this.self, info.getTitle(), info.getAndroid_subject_url());
                            break;
                        case 1:
                            String url = info.getAndroid_subject_url();
                            if (TextUtils.isEmpty(url) || url.equals("null") || url.length() < 6) {
                                AdvertDetailActivity.startActivity(IndexFragment.this.self, info.getTitle(), info.getId());
                            } else {
                                if (!url.startsWith("http")) {
                                    url = "http://" + url;
                                }
                                LogUtils.debug(IndexFragment.this.TAG, "info.getTitle()=" + info.getTitle());
                                AppGoodsModeUtils.open(IndexFragment.this.self, info.getTitle(), url, false);

                            }
                            break;
                        case 2:
                            OpenUrlUtils.open(IndexFragment.this.self, info.getAndroid_subject_url());
                            break;
                        default:
                            break;
                    }
                }
            });
        } else {
            mBannerView.setVisibility(View.GONE);
        }
    }

    /**
     * The ad banner shows whenever the section exists, even if its list is empty.
     */
    private void showAdBanner(IndexAdBannerDetails.IndexAdBannerDetail ad) {
        if (ad != null) {
            adBannerView.setVisibility(View.VISIBLE);
            adBannerView.setAdBanner(ad.getList());
        } else {
            adBannerView.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the category grid. A missing or empty list hides it.
     */
    private void showCategoryView(IndexTypeDetails.IndexTypeDetail indexType) {
        if (indexType != null) {
            List<IndexTypeDetails.IndexTypeDetailInfos> infoses = indexType.getList();
            if (ListUtils.isEmpty(infoses)) {
                mCateGridView.setVisibility(View.GONE);
            } else {
                // An empty entry is appended to the server's list before it is bound, so the grid
                // shows one more cell than the server sent.
                infoses.add(new IndexTypeDetails.IndexTypeDetailInfos());
                mCateGridView.setAdapter(new IndexTypeAdapter(infoses));
                mCateGridView.setVisibility(View.VISIBLE);
            }
        } else {
            mCateGridView.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the rows on page 1 and appends on later pages. It then decides whether paging can
     * go on and moves pageNum forward.
     */
    private void showCommodityList(IndexHomeDetails.IndexHomeDetail homeDetails, int pageNum) {
        if (homeDetails != null) {
            // A missing product list counts as an empty one, which ends paging below.
            List<CommodityInfo> commodityInfos = homeDetails.getList() != null ? homeDetails.getList() : new ArrayList<CommodityInfo>();
            if (pageNum == 1) {
                mItems.clear();
                // 第一页取到数据
                if (!ListUtils.isEmpty(commodityInfos)) {
                    CommodityInfo commodityInfo = commodityInfos.get(0);
                    if (null != commodityInfo) {
                        // The first product carries the server's display modes. show_mode is reset
                        // to 0 when the goods mode changes, or, in mode 2, when the bai chuan mode
                        // changes; the new modes are then stored for other screens.
                        if (commodityInfo.getApp_goods_mode() != PreferenceStore.get("app_goods_mode", 0)) {
                            PreferenceStore.put("show_mode", 0);
                        } else {
                            if (commodityInfo.getApp_goods_mode() == 2 &&
                                    commodityInfo.getBai_chuan_mode() != PreferenceStore.get("bai_chuan_mode", 0)) {
                                PreferenceStore.put("show_mode", 0);
                            }
                        }

                        PreferenceStore.put("app_goods_mode", commodityInfo.getApp_goods_mode());
                        PreferenceStore.put("bai_chuan_mode", commodityInfo.getBai_chuan_mode());
                        PreferenceStore.put("commodity_show_mode", commodityInfo.getShow_mode());
                        PreferenceStore.put("call_taobao_app", commodityInfo.getShoutao_mode());
                        PreferenceStore.put("jfb_show", commodityInfo.getShow_mode());
                    }
                }
            }
            // On page 1 the rows were cleared above, so this replaces the list; on later pages it
            // adds new rows after the existing ones.
            ListUtils.appendRows(commodityInfos, mItems);
            mAdapter.notifyDataSetChanged();

            if (isCouponAnimation) {
                isCouponAnimation = false;
                mSortView.startCouponAnimation();
            }

            // This runs before pageNum advances, so it is true on the third page shown. Page 1
            // moves pageNum to 2, page 2 moves it to 3, and page 3 sets the flag.
            if (this.pageNum >= 3) {
                isLoadThreePage = true;
            } // 只要首页加载有3页，那么isLoadThreePage=true，就是加载3页以上

            // Fewer than 10 items means this was the last page: pageNum stays put and the footer
            // reports no more data. For example, a page of 7 items ends paging.
            if (commodityInfos.size() < 10) { // 获取到的数据不足10条，上拉加载不再响应
                mShowView.setFootNoMore();
            } else {
                this.pageNum++;
            }
            // Pull-up loading, turned off in init, is turned on once there is at least one row.
            if (mItems.size() > 0) {
                mShowView.setPullLoadEnable(true);
            }
        }
    }


    /**
     * Notifies the host listener each time the fragment starts.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (null != onTipListener) {
            onTipListener.onUpdateInstallationTipLayoutListener();
        }
    }

    /**
     * Paging is skipped while a load is running. The loading flag is cleared in both callbacks of
     * loadIndexData.
     */
    @Override
    public void onLoadMore() {
        if (!mAdapter.isLoading()) {
            mAdapter.setIsLoading(true);
            loadIndexData();
        }
    }

    @Override
    public void onRefresh() {
        // A refresh always starts a new first-page request, even while a load is in flight. The
        // response of any earlier request is then ignored.
        mShowView.refreshDefaultValue();
        // The current rows stay until the response arrives, because showCommodityList clears
        // mItems only when page 1 data is shown.
        this.pageNum = 1;
        mAdapter.setIsLoading(true);
        loadIndexData();
    }

    /**
     * Returns the list to the default sort and reloads page 1 from the top. It does nothing when
     * the default sort is already active; mSortType and secondSortType keep their current values.
     */
    public void updateIndexFragment() {
        LogUtils.debug(TAG, "updateIndexFragment");
        if (TextUtils.isEmpty(mSortId)) {
            return;
        }
        mSortId = "";
        sortOrderType = 0;
        if ("discount".equals(mSortId) ||
                "volume".equals(mSortId) ||
                "promotion_price".equals(mSortId) ||
                "coupon".equals(mSortId)) {
            mSecondOrderView.setVisibility(View.VISIBLE);
        } else {
            mSecondOrderView.setVisibility(View.GONE);
        }
        this.pageNum = 1;
        // This sets the loading flag directly, without the isLoading check used by onLoadMore.
        mAdapter.setIsLoading(true);
        // The sort bar is moved back to its first position to match the cleared mSortId.
        mSortView.setCurrentPosition(0);
        showProgressBar();
        loadIndexData();
        mShowView.gotoTop();
    }

    /**
     * Sets the second-level ranking mode and swaps the focused styling between the two buttons. It
     * does not reload; callers call onRefresh themselves.
     */
    public void updateSecondSortTxt(boolean isToday) {
        if (isToday) {
            secondSortType = "today";
            mWithinText.setBackgroundResource(R.drawable.bg_btn_within_nofocus);
            mWithinText.setTextColor(Color.parseColor("#ea5246"));
            mTodayText.setBackgroundResource(R.drawable.bg_btn_today_focused);
            mTodayText.setTextColor(Color.WHITE);
        } else {
            secondSortType = "instation";
            mWithinText.setBackgroundResource(R.drawable.bg_btn_within_focused);
            mTodayText.setBackgroundResource(R.drawable.bg_btn_today_nofocus);
            mWithinText.setTextColor(Color.WHITE);
            mTodayText.setTextColor(Color.parseColor("#ea5246"));
        }
    }

    /**
     * Sets the button labels for the four sorts that show the switch. Any other sort leaves the
     * old labels, but the switch is hidden for those sorts.
     */
    public void updateSecondSortTitle() {
        if ("volume".equals(mSortId)) {
            mWithinText.setText("站内商品销量排行");
            mTodayText.setText("今日商品销量排行");
        } else if ("promotion_price".equals(mSortId)) {
            mWithinText.setText("站内商品价格排行");
            mTodayText.setText("今日商品价格排行");
        } else if ("discount".equals(mSortId)) {
            mWithinText.setText("站内商品折扣排行");
            mTodayText.setText("今日商品折扣排行");
        } else if ("coupon".equals(mSortId)) {
            mWithinText.setText("站内商品优惠券排行");
            mTodayText.setText("今日商品优惠券排行");
        }
    }

    /**
     * Only a pause started by this screen counts. The visit is reported when at least three pages
     * were shown and it lasted at least 15 whole seconds.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (onPauseBySelf) {
            long time = System.currentTimeMillis() - startTime;
            // Integer division drops the remainder, so 14,999 ms gives 14 seconds and does not
            // reach the 15-second limit.
            long second = time / 1000;
            LogUtils.debug(TAG, "首页浏览时间" + second + "秒");
            if (isLoadThreePage && second >= 15) {
                BrowseStatHelper.getInstance().reportBrowse();
            }
        } else {
            LogUtils.debug(TAG, "onPause被父类调用");
        }
    }

    @Override
    public void onResume() {
        // The visit timer restarts each time the fragment resumes.
        super.onResume();
        startTime = System.currentTimeMillis();
    }

    /**
     * Selects the "time" sort when it exists and scrolls so that list position 3 sits just below
     * the sort bar's height. getPositionBySortId returns a negative value when that sort is
     * missing, and then nothing happens.
     */
    @Subscribe
    public void onEvent(FilterEvent event) {
        int timeSortViewPosition = mSortView.getPositionBySortId("time");
        if (timeSortViewPosition >= 0) {
            mSortView.setCurrentPosition(timeSortViewPosition);
            mShowView.setSelectionFromTop(3, mSortView.getHeight());
        }
    }


    /**
     * Refreshes the cart tip on the list, if the view still exists.
     */
    @Subscribe
    public void onEvent(CartTipEvent event) {
        LogUtils.debug(TAG, "CartTipEvent=========");
        if (mShowView != null) {
            mShowView.updateCartTip();
        }
    }

    /**
     * Redraws the product rows when this event arrives.
     */
    @Subscribe
    public void onEvent(MakingValueEvent event) {
        LogUtils.debug(TAG, "MakingValueEvent=========");
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Redraws the rows after logout so that the items are drawn again for the logged-out state.
     */
    @Subscribe
    public void onEvent(LogoutSuccessEvent event) {
        LogUtils.debug(TAG, "LogoutSuccessEvent=========");
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }


}
