/*
 * Shows one category's products in a ViewPager, with one pull-to-refresh list page per sort option
 * and a horizontal RecyclerView of sort tabs above it. initUI reads the intent extras and builds
 * the tab adapter, then getOrderItems parses the sort options cached in preferences and builds the
 * pages (initListView) and the pager (initViewPage). Tab taps and page swipes both update sortID,
 * lastSortID and the selected tab, and changePage starts a page's first load only when its list is
 * empty and idle. Each page's CommodityListAdapter is kept as its list view's tag and holds that
 * page's paging, loading and refresh state. loadData picks the sort direction from sortID and
 * sortOrderType and sends the request, and its callback then replaces or appends the page's items.
 */
package com.lorvitix.ui.activity.eat;

import android.content.Context;
import android.content.Intent;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;

import butterknife.BindView;

import com.lorvitix.R;
import com.lorvitix.activity.ExtraBaseActivity;
import com.lorvitix.adapter.CommodityListAdapter;
import com.lorvitix.adapter.OrderAdapter;
import com.lorvitix.adapter.CommunityMessagePagersAdapter;
import com.lorvitix.adapter.RecyclerAdapter;
import com.lorvitix.entity.AllSortDetails;
import com.lorvitix.entity.IndexHomeDetails;
import com.lorvitix.event.LoginSuccessEvent;
import com.lorvitix.event.LogoutSuccessEvent;
import com.lorvitix.helper.LoadServiceHelper;
import com.lorvitix.helper.CommunityRequestHelper;
import com.lorvitix.helper.StatisticsHelper;
import com.lorvitix.utils.OnDoubleClickListener;
import app.util.JsonUtil;
import com.lorvitix.utils.ListUtils;
import app.util.LogUtils;
import app.util.PreferenceStore;
import app.util.ToastUtil;
import com.lorvitix.utils.ShareStatUtils;
import com.fenlatec.devtool.widget.view.PullRefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 吃货·单品优惠商品界面
 */
public class EatCateActivity extends ExtraBaseActivity {
    @BindView(R.id.category_detail_viewpager)
    ViewPager mViewPager;
    @BindView(R.id.category_detail_order_view)
    RecyclerView mOrderView;

    private OrderAdapter mOrderAdapter;// 上方排序适配器

    /**
     * One page per sort option, at the same index as orderList and the pager position. It stays
     * null until initListView runs, which is why changePage checks it first.
     */
    private View pageViews[];// 中间ListView内容显示

    /**
     * sortID is the key of the sort option now chosen and is sent with every request. lastSortID
     * holds the key chosen before, so a second tap on the price tab can be detected.
     */
    private String sortID = "";
    private String lastSortID = "";
    /**
     * These are bit flags: ASC is 0x01 and DESC is 0x02. LOADED (0x03) covers both bits and serves
     * as the mask that clears either one before the other is set.
     */
    private int SORT_PRICE_ASC = 0x01;// 价格排序，升
    private int SORT_PRICE_DESC = 0x01 << 1;// 价格排序，降
    private int SORT_PRICE_LOADED = 0x03;// 价格排序，加载过数据

    /**
     * Zero means no price direction has been chosen yet. The first price load sets ASC, and each
     * repeat tap on the price tab then toggles between ASC and DESC.
     */
    private int sortOrderType = 0x00;// 价格排序类型，当前加载的是升序还是降序的数据

    private String cateId = "";
    private String cateName = "";
    /**
     * Filled from the cached JSON and passed to OrderAdapter, which is notified after each change.
     */
    private List<AllSortDetails.AllSortDetailInfos> orderList = new ArrayList<AllSortDetails.AllSortDetailInfos>();// 排序类型

    private String cateSecondId = "";
    private String cateSecondName = "";    // 二级类目名称

    @Override
    public int getLayoutID() {
        return R.layout.activity_eat_cate;
    }

    @Override
    public void initUI() {
        // getStringExtra returns null for a missing key, which replaces the empty-string defaults.
        // cateSecondId is the category sent with each request, and cateSecondName is the bar
        // title.
        cateId =  getIntent().getStringExtra("cateId");
        cateName =  getIntent().getStringExtra("cateName");
        cateSecondId =  getIntent().getStringExtra("cateSecondId");
        cateSecondName = getIntent().getStringExtra("cateSecondName");
        LogUtils.log(TAG, "cateId:" + cateId + ",cateName:" + cateName + "cateSecondId:" + cateSecondId + ",cateSecondName:" + cateSecondName);
        setBarTitle(cateSecondName);
        LinearLayoutManager layoutManager = new LinearLayoutManager(self);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mOrderView.setLayoutManager(layoutManager);
        // initOrderItem must run first, because it creates mOrderAdapter and getOrderItems calls
        // notifyDataSetChanged on it.
        initOrderItem();
        getOrderItems();
    }

    /**
     * Puts the four values under the same keys that initUI reads back, so the key names in both
     * places must match.
     */
    public static void startActivity(Context context, String cateId, String CateName, String CateTwo, String CateTwoName) {
        Intent intent = new Intent(context, EatCateActivity.class);
        intent.putExtra("cateId", cateId);
        intent.putExtra("cateName", CateName);
        intent.putExtra("cateSecondId", CateTwo);
        intent.putExtra("cateSecondName", CateTwoName);
        context.startActivity(intent);
    }

    /**
     * Reads the page's list and its adapter from the tag. A first load starts only when the
     * adapter is idle and empty; otherwise any no-network view is hidden. It then sets the
     * back-to-top button from the current scroll position and rebinds the button and the toolbar
     * double-click, so that both scroll the page now shown.
     */
    private void changePage(int index) {
        if (pageViews != null && index < pageViews.length) {
            final PullRefreshListView pullRefreshListView = (PullRefreshListView) pageViews[index].findViewById(R.id.baoyou_listView);
            final CommodityListAdapter commodityListAdapter = (CommodityListAdapter) pullRefreshListView.getTag();

            if (commodityListAdapter != null && !commodityListAdapter.isLoading() && commodityListAdapter.getCount() < 1) {
                //加载数据
                showProgressBar();
                commodityListAdapter.setIsLoading(true);
                // Records the page index, so that onLoadFail can tell whether the failed page is
                // still on screen.
                commodityListAdapter.setPositionNum(index);
                loadData(pullRefreshListView);
            } else {
                showNoWifi(false);
            }
            if (pullRefreshListView.getFirstVisiblePosition() == 0) {
                EatCateActivity.this.showBtnTop(false);
            } else {
                EatCateActivity.this.showBtnTop(true);
            }

            setOnBtnTopClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StatisticsHelper.getInstance().onEvent(self, "back_top");
                    pullRefreshListView.setSelection(0);

                    showBtnTop(false);
                }
            });

            setToolbarDoubleClickListener(new OnDoubleClickListener.DoubleClickCallback() {
                @Override
                public void onDoubleClick() {
                    pullRefreshListView.setSelection(0);

                    EatCateActivity.this.showBtnTop(false);
                }
            });
        }
    }

    /**
     * 获取排序条目
     */
    private void getOrderItems() {
        // Sort options come from JSON cached under "OrderItems_New". When nothing is cached, or
        // the JSON doesn't parse, no pages or pager are built.
        String orderItems = PreferenceStore.getString("OrderItems_New", "");
        if (!TextUtils.isEmpty(orderItems)) {
            AllSortDetails.AllSortDetail orderItemsInfo = JsonUtil.fromJson(AllSortDetails.AllSortDetail.class, orderItems);
            if (orderItemsInfo != null) {
                orderList.clear();
                orderList.addAll(orderItemsInfo.getList());
                mOrderAdapter.notifyDataSetChanged();
                if (orderList.size() > 0) {
                    // The first option's key becomes the initial sortID, because initViewPage ends
                    // by loading page 0 with it.
                    sortID = orderList.get(0).getSort_id();
                }
                // initListView must run before initViewPage, because the pager adapter is built
                // from pageViews.
                initListView();
                initViewPage();
            }
        }
    }

    /**
     * 初始化listview
     */
    private void initListView() {
        if (orderList != null && orderList.size() > 0) {
            // One inflated page per option: with 4 options, pageViews has length 4 and the pager
            // has 4 pages.
            pageViews = new View[orderList.size()];
            for (int i = 0; i < orderList.size(); i++) {
                View pageView = View.inflate(self, R.layout.productpagers, null);

                pageViews[i] = pageView;
                ArrayList commoditys = new ArrayList<>();
                final CommodityListAdapter commodityListAdapter = new CommodityListAdapter(commoditys);
                final PullRefreshListView pullRefreshListView = (PullRefreshListView) pageView.findViewById(R.id.baoyou_listView);
                // The adapter is stored as the tag, and every handler reads it back through getTag
                // instead of holding its own reference.
                pullRefreshListView.setTag(commodityListAdapter);
                // Load-more stays off until a successful load turns it on in onLoadSuccess.
                pullRefreshListView.setPullLoadEnable(false);
                pullRefreshListView.setAdapter(commodityListAdapter);

                setBtnTopVisible(true);
                pullRefreshListView.setOnScrollListener(new AbsListView.OnScrollListener() {

                    @Override
                    public void onScrollStateChanged(AbsListView arg0, int arg1) {
                        if (commodityListAdapter != null) {
                            commodityListAdapter.resetLongClickPosition();
                        }
                    }

                    @Override
                    public void onScroll(AbsListView arg0, int arg1, int arg2, int arg3) {
                        // Shows back-to-top only when isBtnTopShow is set and the first visible
                        // row is past btnTopCountView.
                        showBtnTop(isBtnTopShow && pullRefreshListView.getFirstVisiblePosition() > btnTopCountView);
                    }
                });
                pullRefreshListView.setXListViewListener(new PullRefreshListView.IXListViewListener() {

                    @Override
                    public void onRefresh() {
                        // Refresh goes back to page 1 and sets the refresh flag, so onLoadSuccess
                        // clears the old items before adding new ones. It is skipped while a load
                        // is pending, so no second request starts.
                        CommodityListAdapter adapter = (CommodityListAdapter) pullRefreshListView.getTag();
                        hideProgressBar();
                        if (adapter != null && !adapter.isLoading()) {
                            adapter.setIsRefresh(true);
                            adapter.resetLongClickPosition();

                            adapter.setPageNum(1);

                            loadData(pullRefreshListView);
                        }
                    }

                    @Override
                    public void onLoadMore() {
                        // Keeps the page number that the last success advanced, so the next page
                        // is requested and appended.
                        CommodityListAdapter adapter = (CommodityListAdapter) pullRefreshListView.getTag();
                        if (adapter != null && !adapter.isLoading()) {
                            adapter.setIsRefresh(false);
                            loadData(pullRefreshListView);
                        }
                    }
                });
            }
        }
    }

    /**
     * 初始化排序分类条目
     */
    private void initOrderItem() {
        //重试按钮
        setOnBtnReloadClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retries the current page through changePage, which loads only if that page's
                // list is still empty.
                showNoWifi(false);
                int currentIndex = mViewPager.getCurrentItem();
                mOrderAdapter.setCurrentItem(currentIndex);
                mViewPager.setCurrentItem(currentIndex);
                changePage(currentIndex);
            }
        });

        mOrderAdapter = new OrderAdapter(self, orderList);
        mOrderView.setAdapter(mOrderAdapter);

        mOrderAdapter.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int pos) {
                // An out-of-range position leaves the previous sortID unchanged.
                if (pos >= 0 && pos < orderList.size()) {
                    sortID = orderList.get(pos).getSort_id();
                }
                LogUtils.log(TAG, "sortID:" + sortID + ",lastSortID:" + lastSortID);
                // 如果上次也是价格，且不是初始排序，重新刷新
                if (sortID.equals("promotion_price") && lastSortID.equals(sortID) && !isPageLoading(pos)) {
                    setSortPriceOrderType();
                    showProgressBar();

                    PullRefreshListView listView = (PullRefreshListView) pageViews[pos].findViewById(R.id.baoyou_listView);
                    CommodityListAdapter adapter = (CommodityListAdapter) listView.getTag();

                    listView.setSelection(0); //将listview设为最上
                    listView.refreshDefaultValue(); // listview的各种状态

                    adapter.setPageNum(1); //加载第一页
                    adapter.resetLongClickPosition();
                    adapter.setIsRefresh(true);

                    EatCateActivity.this.showBtnTop(false);
                    loadData(listView);
                }
                lastSortID = sortID;

                showNoWifi(false);
                mOrderAdapter.setCurrentItem(pos);
                // Jumps without animation. When pos is already the current item, ViewPager reports
                // no page change, which is why the price re-sort above starts its own load.
                mViewPager.setCurrentItem(pos, false);
            }
        });
    }

    private boolean isPageLoading(int pos) {
        CommodityListAdapter adapter = (CommodityListAdapter) pageViews[pos].findViewById(R.id.baoyou_listView).getTag();
        // Returns false when the page has no adapter tag.
        return adapter != null && adapter.isLoading();
    }

    private void setSortPriceOrderType() {
        // Toggles direction, e.g. 0x01 & ~0x03 gives 0 and | 0x02 gives 0x02, so ASC becomes DESC.
        // A value of 0 matches neither branch and stays 0.
        if ((sortOrderType & SORT_PRICE_ASC) == SORT_PRICE_ASC) {
            sortOrderType &= ~SORT_PRICE_LOADED;
            sortOrderType |= SORT_PRICE_DESC;
        } else if ((sortOrderType & SORT_PRICE_DESC) == SORT_PRICE_DESC) {
            sortOrderType &= ~SORT_PRICE_LOADED;
            sortOrderType |= SORT_PRICE_ASC;
        }
    }

    private void initViewPage() {
        mViewPager.setAdapter(new CommunityMessagePagersAdapter(pageViews));

        if (orderList.size() > 0) {
            // Keeps every page alive so its list and loaded items survive swipes; with 5 options
            // the limit is 4.
            mViewPager.setOffscreenPageLimit(orderList.size() - 1);
        }
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int pos) {
                if (pos >= 0 && pos < orderList.size()) {
                    sortID = orderList.get(pos).getSort_id();
                }
                // Set on swipe as well, so a tap on the price tab after swiping to it counts as a
                // repeat and flips the direction.
                lastSortID = sortID;

                showNoWifi(false);
                mOrderAdapter.setCurrentItem(pos);
                if (pos < orderList.size()) {
                    ShareStatUtils.setChannelName(self, orderList.get(pos).getSort_name());
                }

                PullRefreshListView commodityListView = (PullRefreshListView) pageViews[pos].findViewById(R.id.baoyou_listView);

                if (commodityListView != null && commodityListView.getTag() != null) {
                    CommodityListAdapter commodityListAdapter = (CommodityListAdapter) commodityListView.getTag();
                    if (commodityListAdapter != null) {
                        commodityListAdapter.resetLongClickPosition();
                    }
                }

                changePage(pos);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
        // Loads the first page directly, since onPageSelected is not called for the page shown at
        // start.
        changePage(0);
    }

    /**
     * 加载listview的数据
     */
    private void loadData(final PullRefreshListView pullRefreshListView) {
        CommodityListAdapter adapter = (CommodityListAdapter) pullRefreshListView.getTag();

        // Descending by default and ascending for discount and promotion_price. For price, the
        // DESC bit switches it back to descending, and a first price load (sortOrderType 0)
        // records ASC. Example: 0x02 gives descending, while 0 gives ascending and becomes 0x01.
        // The chosen direction is also written onto the price tab item.
        String orderBy = getString(R.string.order_desc);
        if (sortID.equals("discount") || sortID.equals("promotion_price")) {
            orderBy = getString(R.string.order_asc);
            if (sortID.equals("promotion_price")) {
                if ((sortOrderType & SORT_PRICE_DESC) == SORT_PRICE_DESC) {
                    orderBy = getString(R.string.order_desc);
                } else if (sortOrderType == 0x00) {
                    sortOrderType |= SORT_PRICE_ASC;
                }
                setPriceOrderList(orderBy);
            }
        }

        // Defaults to page 1 when the list has no adapter. The loading flag stays set until one of
        // the callbacks clears it.
        int pageNum = 1;
        if (adapter != null) {
            adapter.setIsLoading(true);
            pageNum = adapter.getPageNum();
        }



        LoadServiceHelper.OnloadDataListener onloadDataListener = new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadFail(Throwable throwable, String msg) {
                LogUtils.log(TAG, "onloadDataListener onLoadFail:" + msg);

                pullRefreshListView.stopLoadMore();
                hideProgressBar();
                showBtnCart(true);

                // Clears the loading flag so a later refresh or retry can run.
                CommodityListAdapter commodityListAdapter = (CommodityListAdapter) pullRefreshListView.getTag();
                List commoditys = null;

                if (commodityListAdapter != null) {
                    commodityListAdapter.setIsLoading(false);
                    commoditys = commodityListAdapter.getItems();
                }

                if (commoditys != null) {
                    // Reports the error only when the failed page is the one on screen; the second
                    // argument is true only when that page has no items, and the cart button is
                    // then hidden.
                    if (commodityListAdapter.getPositionNum() == mViewPager.getCurrentItem()) {
                        dealThrowable(throwable, commoditys.size() >= 1 ? false : true);
                        if (commoditys.size() <= 0) {
                            showBtnCart(false);
                        }
                    }
                } else {
                    dealThrowable(throwable, false);
                }
                pullRefreshListView.stopRefresh();
            }

            @Override
            public void onLoadSuccess(int code, String msg) {
                LogUtils.log(TAG, "onloadDataListener onLoadSuccess:" + msg);

                pullRefreshListView.stopRefresh();
                pullRefreshListView.stopLoadMore();
                hideProgressBar();
                showBtnCart(true);
                CommodityListAdapter loadingAdapter = (CommodityListAdapter) pullRefreshListView.getTag();
                if (loadingAdapter != null) {
                    loadingAdapter.setIsLoading(false);
                }

                // An empty or unparsable body shows a toast. Spinners and the loading flag were
                // already cleared above.
                if (TextUtils.isEmpty(msg)) {
                    ToastUtil.show(R.string.server_response_null);
                    return;
                }
                IndexHomeDetails indexHomeDetails = JsonUtil.fromJson(IndexHomeDetails.class, msg);
                if (indexHomeDetails == null) {
                    ToastUtil.show(R.string.server_response_null);
                    return;
                }
                int errorCode = indexHomeDetails.getError_code();
                if (errorCode != 0) {
                    String errorMsg = indexHomeDetails.getError_message();
                    ToastUtil.showMessage(errorMsg);
                } else {
                    IndexHomeDetails.IndexHomeDetail indexHomeDetail = indexHomeDetails.getData();
                    CommodityListAdapter commodityListAdapter = (CommodityListAdapter) pullRefreshListView.getTag();
                    List commoditys = null;
                    if (commodityListAdapter != null) {
                        commodityListAdapter.setIsLoading(false);
                        commoditys = commodityListAdapter.getItems();
                    }
                    if (indexHomeDetail != null && pullRefreshListView != null) {
                        if (commoditys != null) {
                            // The refresh flag means the new items replace the list instead of
                            // being appended.
                            if (commodityListAdapter.isRefresh()) {    // 判断是否是刷新数据
                                commoditys.clear();
                            }
                            ListUtils.addAll(indexHomeDetail.getList(), commoditys);
                            commodityListAdapter.notifyDataSetChanged();
                            pullRefreshListView.setFastScrollEnabled(false);

                            // Fewer than 10 new items enables pull loading but shows the no-more
                            // footer. Otherwise load-more is enabled once the list holds more than
                            // 2 items; e.g. 7 returned shows the footer, and 10 returned with 10
                            // in total enables load-more.
                            if (indexHomeDetail.getList().size() < 10) {
                                pullRefreshListView.setPullLoadEnable(true);
                                pullRefreshListView.setFootNoMore();
                            } else if (commoditys.size() > 2) {
                                pullRefreshListView.setPullLoadEnable(true);
                            }
                            // 只在首次加载成功时播放优惠动画
                            if (isCouponAnimation) {
                                isCouponAnimation = false;
                                mOrderAdapter.startCouponAnimation();
                            }

                            // The page number advances after every success so load-more fetches
                            // the next page. After a refresh the flag is cleared and the list
                            // returns to the top.
                            commodityListAdapter.setPageNum(commodityListAdapter.getPageNum() + 1);
                            if (commodityListAdapter.isRefresh()) {
                                commodityListAdapter.setIsRefresh(false);
                                pullRefreshListView.setSelection(0);
                            }
                        }
                    } else {
                        // When there is no data, or no list, load-more is turned off.
                        pullRefreshListView.setPullLoadEnable(false);
                    }
                }
            }
        };
        // The request carries the category, the page number, the sort key and the direction worked
        // out above.
        CommunityRequestHelper.requestCateList(cateSecondId, pageNum, sortID, orderBy, onloadDataListener);
    }

    /**
     * 重置价格排序
     */
    private void resetPriceOrder() {
        // Clearing lastSortID and both price bits makes the next price tap only switch pages, and
        // the next price load start ascending again.
        lastSortID = "";
        sortOrderType &= ~SORT_PRICE_LOADED;
        setPriceOrderList(getString(R.string.order_asc));
    }

    /**
     * 修改数据，实现显示升序还是降序
     */
    private void setPriceOrderList(String orderBy) {
        // Finds the price option by comparing its display name with the order_item_price string
        // and stops at the first match. With no match, nothing changes.
        int pos = -1;
        for (AllSortDetails.AllSortDetailInfos orderItem : orderList) {
            if (orderItem.getSort_name().equals(getString(R.string.order_item_price))) {
                pos = orderList.indexOf(orderItem);
                break;
            }
        }
        if (pos != -1) {
            orderList.get(pos).setSort(orderBy);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Login and logout both redraw every page's list through updateAdater.
     */
    @Subscribe
    public void onEvent(LoginSuccessEvent loginSuccessEvent) {
        LogUtils.log(TAG, "LoginSuccessEvent=========");
        updateAdater();
    }

    @Subscribe
    public void onEvent(LogoutSuccessEvent loginSuccessEvent) {
        LogUtils.log(TAG, "LogoutSuccessEvent=========");
        updateAdater();
    }

    /**
     * 更新登录状态
     */
    private void updateAdater() {
        // Any exception thrown while redrawing, e.g. when pageViews is still null, is caught and
        // ignored.
        try {
            //更新每个list页面的适配器
            for (int i = 0; i < pageViews.length; i++) {
                PullRefreshListView pullRefreshListView = (PullRefreshListView) pageViews[i].findViewById(R.id.baoyou_listView);
                if (pullRefreshListView != null) {
                    CommodityListAdapter commodityListAdapter = (CommodityListAdapter) pullRefreshListView.getTag();
                    if (commodityListAdapter != null) {
                        commodityListAdapter.notifyDataSetChanged();
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Stays true until the first successful load plays the tab animation.
     */
    protected boolean isCouponAnimation = true;
}
