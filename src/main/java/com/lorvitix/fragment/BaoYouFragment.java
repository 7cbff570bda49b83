/*
 * Shows a goods listing for one channel, "4" or another id passed as an argument, with a row of
 * sort tabs above a ViewPager that holds one pull-to-refresh product list per tab, plus a
 * slide-down panel of first- and second-level categories. Sort tabs and categories are read as
 * JSON from preferences. init builds the tab bar and category lists, then after a 500 ms delay
 * builds one page per tab and loads tab 0. Every load goes through loadData, which reads the
 * shared sortID, sortOrderType and cagegorySecondID and the page number kept in the
 * CommodityListAdapter stored as each list view's tag. Replies are dropped when loadRequestId has
 * changed since the request was sent, and the first page of tab 0 is cached for use when a later
 * request fails.
 */
package com.lorvitix.fragment;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvitix.R;
import com.lorvitix.adapter.CategoryListAdapter;
import com.lorvitix.adapter.CategorySecondListAdapter;
import com.lorvitix.adapter.CommodityListAdapter;
import com.lorvitix.adapter.Order2Adapter;
import com.lorvitix.adapter.CommunityMessagePagersAdapter;
import app.config2.AppConfig;
import com.lorvitix.entity.AllSortDetails;
import com.lorvitix.entity.CommodityInfo;
import com.lorvitix.entity.IndexHomeDetails;
import com.lorvitix.entity.IndexTypeDetails;
import com.lorvitix.helper.AdDataLoader;
import com.lorvitix.helper.BrowseStatHelper;
import com.lorvitix.helper.LoadServiceHelper;
import com.lorvitix.utils.ClickUtils;
import app.util.JsonUtil;
import app.util.LogUtils;
import com.lorvitix.utils.OnDoubleClickListener;
import app.util.PreferenceStore;
import com.lorvitix.utils.ScreenUtils;
import app.util.ToastUtil;
import com.lorvitix.utils.ViewUtils;
import com.lorvitix.widget.HorizontalListView;
import com.fenlatec.devtool.widget.view.PullRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 9.9和其他包邮的整体UI显示（实际上为“9.9包邮”的内容，9.9和19.9包邮其实是复用的同一套代码）
 */
public class BaoYouFragment extends BaseFragment {
    /**
     * Bundle key under which getInstance stores the channel id and initNavBar reads it back.
     */
    private static final String ARG_CHANNELID_KEY = "BaoYouFragment.ChannelId";
    @BindView(R.id.custom_toolbar_title_text)
    TextView mTitleText;
    @BindView(R.id.custom_toolbar_back_btn)
    ImageButton mBackBtn;
    @BindView(R.id.baoyou_orderItem)
    HorizontalListView mOrderTabListView;// 排序列表
    @BindView(R.id.layoutOrder)
    View layoutOrder;
    @BindView(R.id.baoyou_pages)
    ViewPager mViewPager;//ViewPager
    /**
     * Pager adapter over pageViews, replaced each time the pages are rebuilt.
     */
    private CommunityMessagePagersAdapter mProductPagersAdapter;
    private CategoryListAdapter mCateFirstAdapter;
    /**
     * Horizontal scroll offset in pixels last passed to the sort tab bar by toMiddle; 0 means not
     * yet measured or scrolled back to the start.
     */
    private int toMiddle = 0;
    /**
     * Tab index that toMiddle scrolled to last time, used to step the offset by whole tab widths.
     */
    private int lastIndex = 0;
    /**
     * True once the user has tapped a tab or swiped a page, false again after a category change;
     * countOrderClick reports the recommended-tab event only while it is true.
     */
    private boolean defaultOrderCount = false;
    @BindView(R.id.detail_list)
    ListView mCateFirstListView;
    @BindView(R.id.custom_actionbar_right_btn)
    ImageButton mRightBtn;
    @BindView(R.id.detail_hide_tv)
    TextView mHideTV;
    @BindView(R.id.detail_hide)
    View mRelativeLayout;
    @BindView(R.id.detailsecond_list)
    ListView mCateSecondListView;

    @BindView(R.id.custom_actionbar_subtitle)
    TextView mSubTitleText;

    private CategorySecondListAdapter mCateSecondAdapter;
    /**
     * Stays true until the first successful reply. While it is true, a page-1 reply for tab 0 is
     * saved as the offline copy, and updateBaoYouFragment does nothing.
     */
    private boolean isFirstLoad = true;

    /**
     * Sort id of the selected tab, sent with each request; loadData picks the sort direction from
     * it.
     */
    private String sortID = "";
    /**
     * Sort id of the tab tapped or shown before; a tap on the price tab while this already holds
     * promotion_price flips the price direction.
     */
    private String lastSortID = "";
    /**
     * Bit flags kept in sortOrderType: 1 is ascending and 2 is descending, and 3 has both bits set
     * so it can be used as a mask to clear either one.
     */
    private int SORT_PRICE_ASC = 1;
    private int SORT_PRICE_DESC = 2;
    private int SORT_PRICE_LOADED = 3;
    /**
     * Price direction bits; 0 means none chosen yet, and loadData turns 0 into ascending on the
     * first price request.
     */
    private int sortOrderType = 0;

    /**
     * Channel id sent with each request; it stays "4" when no arguments are set. "4" selects the
     * 9.9 title, cache key and event names, and any other value selects the 19.9 ones.
     */
    private String mChannelID = "4";
    /**
     * True while the category panel is hidden, so the right button opens it; showCategoryView
     * keeps it as the opposite of its argument.
     */
    private boolean flag = true;

    /**
     * 一级分类相关参数
     */
    private String cagegoryID = "all_type_goods";//全部ID
    /**
     * Title of the selected first-level category; the subtitle, MoveToSelected and the fallback
     * check in the fail handler read it.
     */
    private String categoryName = "全部";//一级分类名称

    /**
     * 二级分类相关参数
     */
    private String cagegorySecondID = "all_type_goods";
    /**
     * Shown after the first-level name in the subtitle once a second-level category is chosen.
     */
    private String categorySecondName = "";


    /**
     * Sort tab models read from preferences; they drive the tab adapter, the number of pages and
     * the sort id lookup.
     */
    private List<AllSortDetails.AllSortDetailInfos> mOrderItemLists = new ArrayList<AllSortDetails.AllSortDetailInfos>();// 排序Tab列表
    /**
     * First-level categories as shown, with a synthetic "全部" entry at index 0, so shown entry i
     * matches entry i - 1 of mCateInfos.
     */
    private List<IndexTypeDetails.IndexTypeDetailInfos> mCateFirstLists = new ArrayList<IndexTypeDetails.IndexTypeDetailInfos>();
    private List<IndexTypeDetails.IndexTypeDetailInfo> mCateSecondLists = new ArrayList<IndexTypeDetails.IndexTypeDetailInfo>();
    /**
     * Adapter for the sort tab bar, replaced on each initOrderItem call.
     */
    private Order2Adapter mOrderAdapter;
    /**
     * One inflated page per sort tab, in tab order; each page's list view carries its
     * CommodityListAdapter as its tag.
     */
    private View[] pageViews; //Viewpager的页面
    /**
     * Wall-clock time of the last onResume, used by onPause to measure browsing time.
     */
    private long startTime;
    /**
     * Main-thread handler created in initCategoryList and used for the 500 ms delay after a
     * category tap.
     */
    private Handler handler;

    /**
     * Set once a page numbered 3 or higher has loaded; onPause needs it before reporting a browse
     * stat.
     */
    private boolean isLoadThreePage = false;
    private int loadRequestId = 0; // 最近一次重置的编号，重置前发出的请求的返回被忽略

    /**
     * When true, onPause measures and may report browsing time; otherwise it only logs.
     */
    private boolean onPauseBySelf = false;

    /**
     * Only channel "4" takes the value here; for channel "5" onResume sets the flag to true.
     */
    public void setOnPauseBySelf(boolean onPauseBySelf) {
        if (mChannelID.equals("4")){
            this.onPauseBySelf = onPauseBySelf;
        }
    }

    /**
     * Creates the fragment with the channel id in its arguments for initNavBar to read; a fragment
     * built without arguments keeps channel "4".
     */
    public static BaoYouFragment getInstance(String channelId) {
        BaoYouFragment frag = new BaoYouFragment();
        Bundle args = new Bundle();
        args.putString(ARG_CHANNELID_KEY, channelId);
        frag.setArguments(args);
        return frag;
    }

    @Override
    protected int getToolbarLayoutId() {
        return R.layout.custom_category_layout;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_baoyou;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Order matters: the tab adapter and both category adapters must exist before
        // getCategoryInfoFromSP notifies the first-level adapter and before the delayed task fills
        // the tab list. initCategoryList also creates handler, which the second-level click
        // listener uses.
        initNavBar();
        initOrderItem();
        initCategorySecondList();// 二级分类
        initCategoryList();// 一级分类
        delayToLoadData();// 延时显示数据
        getCategoryInfoFromSP();// 获取分类列表
    }

    @Override
    protected void onToolbarDoubleClick() {

    }

    @Override
    protected boolean isHardwareAccelerated() {
        // Below API 16 this reports false without asking ViewUtils.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN ?
                ViewUtils.isHardwareAccelerated(self) : false;
    }

    @OnClick(R.id.custom_toolbar_back_btn)
    void backBtnClick() {
        // ClickUtils filters out a second tap that arrives soon after the first, so finish runs
        // once.
        if (!ClickUtils.isFastDoubleClick())
            getActivity().finish();
    }

    /**
     * 修改导航栏文字
     */
    private void initNavBar() {
        // Without arguments, mChannelID keeps its previous value, which is "4" on first use.
        if (getArguments() != null) {
            mChannelID = getArguments().getString(ARG_CHANNELID_KEY);
        } else {
            LogUtils.w(TAG, "参数出错，请检查");
            ToastUtil.showShort("参数出错，请检查");
        }
        // Channel "4" is the 9.9 view and has no back button; any other id shows 19.9 and a back
        // button.
        if (mChannelID.equals("4")) {// 9.9包邮默认显示
            mTitleText.setText("9.9包邮");
            mBackBtn.setVisibility(View.GONE);// 隐藏返回按钮
        } else {// 19.9包邮默认显示
            mTitleText.setText("19.9包邮");
            mBackBtn.setVisibility(View.VISIBLE);
        }
        mSubTitleText.setVisibility(View.VISIBLE);
        mSubTitleText.setText(R.string.category_all);
    }

    /**
     * @param position 页码
     */
    private void changePage(int position) {
        // Needs pageViews from initListView; an index past the last page is ignored. A page is
        // loaded only when its adapter is idle and holds no rows, so returning to a loaded tab
        // shows its existing rows; otherwise the no-network view is hidden and the sort bar shown.
        if (pageViews != null && position < pageViews.length) {
            final PullRefreshListView listView = (PullRefreshListView) pageViews[position].findViewById(R.id.baoyou_listView);
            final CommodityListAdapter adapter = (CommodityListAdapter) listView.getTag();
            if (adapter != null && !adapter.isLoading() && adapter.getLists().size() < 1) {// 子页面有一个未加载 就加载
                showProgressBar();// 显示
                adapter.setIsLoading(true);
                // positionNum records the tab index; the fail handler compares it with 0 and with
                // the page on screen.
                adapter.setPositionNum(position);
                loadData(listView);// 加载数据列表
            } else {
                showNoWifi(false);
                layoutOrder.setVisibility(View.VISIBLE);// 显示
                mRightBtn.setEnabled(true);
            }
            // The back-to-top button is shown only when the list has scrolled past its first row.
            if (listView.getFirstVisiblePosition() == 0)
                showBtnTop(false);
            else
                showBtnTop(true);
            // Rebinding on every call means the back-to-top button and the toolbar double-click
            // always scroll the list of the page last passed here.
            setOnBtnTopClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    countEvent("back_top");
                    listView.setSelection(0);
                    showBtnTop(false);
                }
            });
            setToolbarDoubleClickListener(new OnDoubleClickListener.DoubleClickCallback() {
                @Override
                public void onDoubleClick() {
                    listView.setSelection(0);
                    showBtnTop(false);
                }
            });
        }
    }

    /**
     * 按两个变成一排
     *
     * @param list     新的列表
     * @param odd_list 原始列表
     */
    private void dealData(List<CommodityInfo[]> list, List<CommodityInfo> odd_list) {
        // Packs items two per row and appends the rows to list. For example, 5 items give rows
        // (0,1), (2,3) and (4,null), so for an odd count the last row's second cell is null; an
        // empty input adds nothing.
        for (int i = 0; i < odd_list.size(); i += 2) { // 默认一行两个显示
            CommodityInfo[] datas = new CommodityInfo[2];
            datas[0] = odd_list.get(i);
            if (i + 1 < odd_list.size())
                datas[1] = odd_list.get(i + 1);
            list.add(datas);
        }
    }

    /**
     * 延时加载数据
     */
    private void delayToLoadData() {
        // The progress bar shown here is hidden by the load handlers; the tabs are read only after
        // a 500 ms wait.
        showProgressBar();// ProgressBar显示
        Handler handler = new Handler();
        Runnable runnable = new Runnable() {
            public void run() {
                getOrderItems();// 获取顶部排序的索引
            }
        };
        handler.postDelayed(runnable, 500);
    }

    /**
     * 给列表添加分类信息
     */
    private void getCategoryInfoFromSP() {
        // The stored category JSON is parsed into mCateInfos, and a synthetic "全部" entry with id
        // all_type_goods is put in front of its list. Empty or unparseable data is only logged,
        // and mCateInfos keeps its previous value.
        String strCategorys = PreferenceStore.getString("Categorys", "");
        if (!TextUtils.isEmpty(strCategorys)) {
            IndexTypeDetails.IndexTypeDetail details = JsonUtil.parseObject(IndexTypeDetails.IndexTypeDetail.class, strCategorys);
            if (details != null) {
                mCateInfos = details;
                IndexTypeDetails.IndexTypeDetailInfos f = new IndexTypeDetails.IndexTypeDetailInfos();
                f.setTitle("全部");
                f.setId("all_type_goods");
                f.setApp_picurl("");
                mCateFirstLists.clear();
                mCateFirstLists.add(f);
                List<IndexTypeDetails.IndexTypeDetailInfos> list = mCateInfos.getList();
                mCateFirstLists.addAll(list);
                mCateFirstAdapter.notifyDataSetChanged();
                // Highlights the entry whose title matches categoryName and scrolls to it.
                MoveToSelected(categoryName);
            } else {
                LogUtils.w(TAG, "解析分类信息错误");
            }
        } else {
            LogUtils.w(TAG, "本地SP获取分类信息失败");
        }
    }

    /**
     * 获取HorizontalGridView的索引
     */
    private void getOrderItems() {
        /*根据之前保存的SP传值*/
        String strAllSortDetal = PreferenceStore.getString("OrderItems", "");
        // Tabs come only from the preferences key OrderItems; when that value is empty, no tabs or
        // pages are rebuilt.
        if (!TextUtils.isEmpty(strAllSortDetal)) {
            showCategoryInfo(strAllSortDetal);
        } else {
            LogUtils.w(TAG, "获取排序信息失败");
        }
    }

    /**
     * 解析获得的排序信息json并设置
     *
     * @param strJson json
     */
    private void showCategoryInfo(String strJson) {
        // Replaces the tab list, makes the first tab's sort id current, then rebuilds every page
        // and the pager; initViewPage ends by loading tab 0. A parse failure leaves the old tabs
        // and pages in place.
        AllSortDetails.AllSortDetail details = JsonUtil.parseObject(AllSortDetails.AllSortDetail.class, strJson);
        if (details != null) {
            mOrderItemLists.clear();
            mOrderItemLists.addAll(details.getList());
            mOrderAdapter.notifyDataSetChanged();
            if (mOrderItemLists.size() > 0) {
                AllSortDetails.AllSortDetailInfos detailInfos = mOrderItemLists.get(0);
                sortID = detailInfos.getSort_id();
            }
            initListView(); //初始化列表
            initViewPage(); //初始化viewPager
        } else {
            LogUtils.w(TAG, "解析错误");
        }
    }

    /**
     * 把view中的listView所绑定的adapter中的currentPage获得
     */
    private int getPageNum(PullRefreshListView listView) {
        CommodityListAdapter adapter = (CommodityListAdapter) listView.getTag();
        // Returns -1 when the list has no adapter tag.
        return adapter != null ? adapter.getPageNum() : -1;
    }

    /**
     * 初始化二级分类列表
     */
    private void initCategorySecondList() {
        // A tap closes the panel and, 500 ms later, applies the chosen second-level category if
        // its id differs from the current one. Price order is reset, the subtitle becomes
        // "first-second", and the tab bar and pages are rebuilt, which reloads tab 0 with the new
        // id.
        mCateSecondAdapter = new CategorySecondListAdapter(self, mCateSecondLists);
        mCateSecondListView.setAdapter(mCateSecondAdapter);
        mCateSecondListView.setDividerHeight(0);
        mCateSecondListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                showCategoryView(false);
                defaultOrderCount = false;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The position is checked again inside the delayed task because the
                        // second-level list can be cleared or refilled during the wait.
                        if (position >= 0 && position < mCateSecondLists.size()) {
                            IndexTypeDetails.IndexTypeDetailInfo secondInfos = mCateSecondLists.get(position);
                            if (!cagegorySecondID.equals(secondInfos.getId())) {
                                resetPriceOrder();
                                cagegorySecondID = secondInfos.getId();
                                categorySecondName = secondInfos.getTitle();
                                LogUtils.d(TAG, "cagegoryID:" + cagegoryID + ",categoryName:" + categoryName);
                                mSubTitleText.setText(categoryName + "-" + categorySecondName);
                                MoveSecondToSelected(cagegorySecondID);
                                initOrderItem();
                                getOrderItems();
                            }
                        }
                    }
                }, 500);
            }
        });

    }

    /**
     * 初始化一级分类列表
     */
    private void initCategoryList() {
        // handler is created here and shared with the second-level listener.
        handler = new Handler();
        mCateFirstAdapter = new CategoryListAdapter(self, mCateFirstLists);
        mCateFirstListView.setAdapter(mCateFirstAdapter);
        mCateFirstAdapter.setHasAll(true);
        mCateFirstListView.setDividerHeight(0);
        mCateFirstListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // Index 0 is the synthetic "全部" entry. Choosing it closes the panel and, after 500
                // ms, clears the second-level selection and reloads with an empty second-level id.
                // Other entries only change the highlighted first-level category and fill the
                // second-level list; nothing loads until a second-level entry is picked.
                if (position == 0) {
                    showCategoryView(false);
                    defaultOrderCount = false;
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (position >= 0 && position < mCateFirstLists.size()) {
                                IndexTypeDetails.IndexTypeDetailInfos fInfos = mCateFirstLists.get(position);
                                if (!cagegoryID.equals(fInfos.getId())) {
                                    resetPriceOrder();
                                    cagegoryID = fInfos.getId();
                                    categoryName = fInfos.getTitle();
                                    LogUtils.d(TAG, "cagegoryID:" + cagegoryID + ",categoryName:" + categoryName);
                                    mSubTitleText.setText(categoryName);
                                    MoveToSelected(categoryName);
                                    categorySecondName = "";
                                    cagegorySecondID = "";
                                    mCateSecondLists.clear();
                                    mCateSecondAdapter.update(cagegorySecondID);
                                    initOrderItem();
                                    getOrderItems();
                                }
                            }
                        }
                    }, 500);
                } else {
                    // position - 1 maps the shown index back to mCateInfos, which lacks the
                    // synthetic first entry. The second-level list is refilled even when the same
                    // category is tapped again.
                    if (position >= 0 && position < mCateFirstLists.size()) {
                        IndexTypeDetails.IndexTypeDetailInfos fInfos = mCateFirstLists.get(position);
                        if (!cagegoryID.equals(fInfos.getId())) {
                            resetPriceOrder();
                            cagegoryID = fInfos.getId();
                            categoryName = fInfos.getTitle();
                            countCategoryClick(categoryName);
                            MoveToSelected(categoryName);
                        }
                    }
                    /**
                     * 刷新二级列表
                     */
                    updateCategorySecond(position - 1);
                }
            }
        });
        /*分类列表显示按钮*/
        mRightBtn.setVisibility(View.VISIBLE);
        // The button toggles the panel using flag. While no categories have been parsed, it shows
        // a toast and retries reading them from preferences.
        mRightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCateInfos != null) {
                    if (flag)
                        showCategoryView(true);
                    else
                        showCategoryView(false);
                } else {
                    ToastUtil.showShort("未找到分类信息\n请稍后重试");
                    getCategoryInfoFromSP();
                }
            }
        });
        mHideTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCategoryView(false);
            }
        });
    }

    /**
     * 列表逻辑
     */
    private void initListView() {
        // Builds one page per sort tab, each with its own empty row list and adapter, stored as
        // the list view's tag so every handler can reach the adapter from the view. Load-more
        // stays off until loadSuccessList enables it after a reply. When there are no tabs,
        // pageViews keeps its old value.
        if (mOrderItemLists != null && mOrderItemLists.size() > 0) {
            pageViews = new View[mOrderItemLists.size()]; // 排序View
            for (int i = 0; i < mOrderItemLists.size(); i++) {
                View view = LayoutInflater.from(self).inflate(R.layout.productpagers2, mViewPager, false);
                pageViews[i] = view; // 商品详情viewPage
                final List<CommodityInfo[]> productlist = new ArrayList<CommodityInfo[]>();
                CommodityListAdapter adapter = new CommodityListAdapter(productlist); // 列表数据显示
                final PullRefreshListView listView = (PullRefreshListView) view.findViewById(R.id.baoyou_listView);
                listView.setTag(adapter);
                listView.setPullLoadEnable(false);
                listView.setAdapter(adapter);
                setPRListViewAutoLoadMore(listView);
                setBtnTopVisible(true);
                listView.setXListViewListener(new PullRefreshListView.IXListViewListener() {
                    @Override
                    public void onLoadMore() { // 加载更过
                        CommodityListAdapter adapter = (CommodityListAdapter) listView.getTag();
                        if (adapter != null && !adapter.isLoading()) {
                            adapter.setIsRefresh(false);
                            loadData(listView);
                        }
                    }

                    @Override
                    public void onRefresh() { // 刷新数据
                        hideProgressBar();
                        CommodityListAdapter adapter = (CommodityListAdapter) listView.getTag();
                        if (adapter != null && !adapter.isLoading()) {
                            adapter.setIsRefresh(true);
                            //页码重置1
                            adapter.setPageNum(1);
                            loadData(listView);
                        }
                    }

                });

            }
        }
    }

    /**
     * 排序列表初始化
     */
    private void initOrderItem() {
        // Reload marks the current tab again and runs changePage on it, which loads only if that
        // page is still empty.
        setOnBtnReloadClickListener(new View.OnClickListener() { // 重新加载
            @Override
            public void onClick(View v) {
                showNoWifi(false); // 不显示
                int currentItem = mViewPager.getCurrentItem();
                mOrderAdapter.update(currentItem); // 排序项目更新
                mViewPager.setCurrentItem(currentItem);
                changePage(currentItem); // 刷新
            }
        });
        // This runs again after each category change, creating a fresh adapter over the same tab
        // list; the sort bar stays hidden until a page shows data.
        mOrderAdapter = new Order2Adapter(self, mOrderItemLists);
        layoutOrder.setVisibility(View.GONE);
        mOrderTabListView.setAdapter(mOrderAdapter);
        mOrderTabListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) { // 点击效果
                defaultOrderCount = true;
                if (position >= 0 && position < mOrderItemLists.size()) {
                    AllSortDetails.AllSortDetailInfos detailInfos = mOrderItemLists.get(position);
                    sortID = detailInfos.getSort_id();
                }
                String orderStr = mOrderItemLists.get(position).getSort_name();
                // Only the price tab shows a direction mark.
                if (orderStr.equals(getString(R.string.order_item_price)))
                    mOrderAdapter.setDisplayOrder(true);
                else
                    mOrderAdapter.setDisplayOrder(false);

                // A repeat tap on the price tab flips the direction and reloads that page from
                // page 1, scrolled to the top. Example: the first tap on price stores
                // promotion_price in lastSortID, so the next tap flips sortOrderType from 1
                // (ascending) to 2 (descending), and a third tap flips it back to 1.
                if (sortID.equals("promotion_price") && lastSortID.equals(sortID)) {
                    setSortPriceOrderType();
                    showProgressBar();
                    // Tab index and page index are the same, so the tapped tab's page is
                    // pageViews[position].
                    final PullRefreshListView listView = (PullRefreshListView) pageViews[position].findViewById(R.id.baoyou_listView);
                    final CommodityListAdapter adapter = (CommodityListAdapter) listView.getTag();
                    listView.setSelection(0);
                    listView.refreshDefaultValue();
                    adapter.setPageNum(1);
                    adapter.setIsRefresh(true);
                    showBtnTop(false);
                    loadData(listView);
                }

                lastSortID = sortID;
                showNoWifi(false);
                mOrderAdapter.update(position);
                toMiddle(position);
                // Switching without animation still fires onPageSelected when the page changes,
                // and that runs changePage.
                mViewPager.setCurrentItem(position, false);
            }
        });
    }

    /**
     * 用ViewPager实现效果
     */
    private void initViewPage() {
        // The offscreen limit of count - 1 keeps every page alive, so each tab's rows and page
        // number survive switching between tabs.
        mProductPagersAdapter = new CommunityMessagePagersAdapter(pageViews);
        mViewPager.setAdapter(mProductPagersAdapter);
        if (mOrderItemLists.size() > 0) {
            mViewPager.setOffscreenPageLimit(mOrderItemLists.size() - 1);// 设置缓存的页数
        }
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) { // 点击效果
                // A swipe updates sortID, lastSortID and the tab mark, centres the tab, records
                // the event and loads the page if it is empty. Unlike a repeat tap on the price
                // tab, selecting a page never flips the price direction.
                defaultOrderCount = true;
                LogUtils.d(TAG, "onPageSelected:" + position);
                if (position >= 0 && position < mOrderItemLists.size()) {
                    AllSortDetails.AllSortDetailInfos detailInfos = mOrderItemLists.get(position);
                    sortID = detailInfos.getSort_id();
                }
                lastSortID = sortID;
                if (mOrderItemLists.get(position).getSort_name().equals(getString(R.string.order_item_price))) {
                    mOrderAdapter.setDisplayOrder(true);
                } else {
                    mOrderAdapter.setDisplayOrder(false);
                }
                showNoWifi(false);
                mOrderAdapter.update(position);
                toMiddle(position);
                countOrderClick(position);
                changePage(position); //页码处理
            }
        });
        // Tab 0 is loaded right away. defaultOrderCount is false after start-up and after a
        // category change, so a recommended first tab is not counted on these paths.
        changePage(0);
        countOrderClick(0);
    }

    /**
     * 加载数据
     *
     * @param listView 当前页面的View
     */
    private void loadData(PullRefreshListView listView) {
        final CommodityListAdapter adapter = (CommodityListAdapter) listView.getTag();
        String sortType;
        // Descending is the default, and discount and price use ascending. Price switches to
        // descending only when the descending bit is set, and an unset state is stored as
        // ascending. Example: the first price load finds sortOrderType 0, sends ascending and
        // stores 1; after a flip to 2 it sends descending.
        sortType = getString(R.string.order_desc);
        if (sortID.equals("discount") || sortID.equals("promotion_price")) { // 折扣这里是从小到大
            sortType = getString(R.string.order_asc);
            if (sortID.equals("promotion_price")) {
                if ((sortOrderType & SORT_PRICE_DESC) == SORT_PRICE_DESC) { // 从大到小
                    sortType = getString(R.string.order_desc);
                } else {
                    if (sortOrderType == 0) {
                        sortOrderType |= SORT_PRICE_ASC;// 从小到大
                    }
                }
                // The price tab's shown direction is set to the direction just chosen.
                setPriceOrderList(sortType);
            }
        }

        // Without an adapter, page 1 is requested.
        int pageNum = 1;
        if (adapter != null) {
            // The loading flag keeps pull-to-refresh, load-more and changePage from starting a
            // second request for the same page. It is cleared in onLoadSuccess, also for an
            // empty body, in onLoadFail, and by the reset in updateOrderData, after which the
            // replies of earlier requests are ignored.
            adapter.setIsLoading(true);
            pageNum = adapter.getPageNum();
        }
        // The current reset number is captured so the reply can tell whether updateOrderData ran
        // after this request was sent.
        final int requestId = loadRequestId;
        LogUtils.d(TAG, "sortType:" + sortType);
        LoadServiceHelper.OnloadDataListener onloadDataListener = new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadFail(Throwable e, String error_message) {
                // Stale failure replies return without touching any view.
                if (requestId != loadRequestId) return;
                LogUtils.d(TAG, "onloadDataListener onLoadFail:" + error_message);
                // Any exception while updating the views here only hides the cart button.
                try {
                    listView.stopRefresh();  // 停止刷新
                    listView.stopLoadMore();// 停止加载更多
                    hideProgressBar(); // 隐藏
                    showBtnCart(true);
                    mRightBtn.setEnabled(true);
                    List<CommodityInfo[]> data = null; // 获取页的数据
                    CommodityListAdapter adapter = (CommodityListAdapter) listView.getTag();
                    if (adapter != null) {
                        adapter.setIsLoading(false);
                        data = adapter.getLists();
                    }
                    if (data != null) {
                        int pageNumber = getPageNum(listView);
                        boolean dataNullDone = true;
                        // On page 1 of tab 0, when categoryName matches the category_all string,
                        // the cached first page for this channel is shown instead of an error. If
                        // that cache is empty or unreadable, loadSuccessList returns false and the
                        // generic error handling below runs. A failed later page only shows a
                        // network toast and keeps its rows.
                        if (adapter.getPositionNum() == 0) { // 当前页
                            if (pageNumber == 1) {
                                if (categoryName.equals(getResources().getString(R.string.category_all))) {
                                    if (mChannelID.equals("4")) { // 选择了9.9
                                        dataNullDone = loadSuccessList(listView, ScreenUtils.readCache(AppConfig.CACHE_DIR, "cache9_9default"));
                                    } else {
                                        dataNullDone = loadSuccessList(listView, ScreenUtils.readCache(AppConfig.CACHE_DIR, "cache19_9default"));
                                    }
                                    ToastUtil.showShort(R.string.network_bad);
                                } else {
                                    dealThrowable(e, true);
                                    mRightBtn.setEnabled(false);
                                    showBtnCart(false);
                                }
                            } else {
                                ToastUtil.showShort(R.string.network_bad);
                            }
                        } else {
                            // For any other tab, the error is shown only when the failed tab is
                            // the one on screen, and the sort bar stays visible if that tab
                            // already has rows.
                            if (adapter.getPositionNum() == mViewPager.getCurrentItem()) {
                                dealThrowable(e, data.size() < 1);
                                if (data.size() > 0)
                                    layoutOrder.setVisibility(View.VISIBLE);
                                else {
                                    layoutOrder.setVisibility(View.INVISIBLE);
                                    mRightBtn.setEnabled(false);
                                    showBtnCart(false);
                                }
                                dataNullDone = true;
                            } else
                                dataNullDone = true;
                        }
                        if (!dataNullDone) {
                            dealThrowable(e, data.size() < 1);
                            if (data.size() > 0)
                                layoutOrder.setVisibility(View.VISIBLE);
                            else {
                                layoutOrder.setVisibility(View.INVISIBLE);
                                mRightBtn.setEnabled(false);
                                showBtnCart(false);
                            }
                        }
                    } else {
                        dealThrowable(e, true);
                        showBtnCart(false);
                        mRightBtn.setEnabled(false);
                    }
                } catch (Exception ex) {
                    showBtnCart(false);
                }
            }

            @Override
            public void onLoadSuccess(int statusCode, String rawData) {
                if (requestId != loadRequestId) return;
                LogUtils.d(TAG, "onloadDataListener onLoadSuccess:" + rawData);
                listView.stopRefresh();
                listView.stopLoadMore();
                hideProgressBar();
                showNoWifi(false);
                showBtnCart(true);
                mRightBtn.setEnabled(true);
                // isFirstLoad is cleared after every success, so only the first successful reply
                // can be saved, and only when it is page 1 of tab 0. The page number is read
                // before loadSuccessList advances it.
                if (isFirstLoad && getPageNum(listView) == 1 && adapter.getPositionNum() == 0) { //第一页数据的网上缓存
                    if (mChannelID.equals("4")) {
                        ScreenUtils.saveCache(AppConfig.CACHE_DIR, "cache9_9default", rawData);
                    } else {
                        ScreenUtils.saveCache(AppConfig.CACHE_DIR, "cache19_9default", rawData);
                    }
                }
                if (adapter != null)
                    adapter.setIsLoading(false);
                loadSuccessList(listView, rawData);
                isFirstLoad = false;
            }
        };
        LogUtils.d(TAG, "mChannelID:" + mChannelID + ",sortID:" + sortID + ",sortType:" + sortType + ",cagegorySecondID:" + cagegorySecondID);
        // Only the second-level id is sent as the category filter; the request uses the page
        // number read above.
        AdDataLoader.loadData(mChannelID, pageNum, sortID, sortType, cagegorySecondID, onloadDataListener);
    }

    /**
     * Parses a reply into the list's rows and returns false only for empty text or unparseable
     * JSON, which lets the fail handler fall through to its error path. On error code 0, a refresh
     * clears the rows first, new items are paired by dealData, and the page number is advanced. A
     * non-zero code shows the server message and still returns true.
     */
    private boolean loadSuccessList(final PullRefreshListView listView, String rawData) {
        boolean isDone = true;
        if (!TextUtils.isEmpty(rawData)) {
            List<CommodityInfo[]> data = null;
            final IndexHomeDetails responseObj = JsonUtil.parseObject(IndexHomeDetails.class, rawData);
            CommodityListAdapter adapter = (CommodityListAdapter) listView.getTag();
            if (adapter != null) {
                adapter.setIsLoading(false);
                data = adapter.getLists();
            }
            if (responseObj != null) {
                switch (responseObj.getError_code()) {
                    case 0:
                        IndexHomeDetails.IndexHomeDetail webObj = null;
                        webObj = responseObj.getData();
                        if (webObj != null && listView != null) {
                            if (data != null) {
                                if (adapter.isRefresh()) {
                                    data.clear();
                                }
                                dealData(data, webObj.getList());
                                adapter.notifyDataSetChanged();
                                listView.setFastScrollEnabled(false);
                                // Fewer than 10 items is taken as the last page, and load-more is
                                // enabled only so that the no-more footer shows. Otherwise
                                // load-more is enabled once more than 2 rows exist. Example: 9
                                // items on page 1 give 5 rows and the footer.
                                if (webObj.getList().size() < 10) { // 加载结束要告知
                                    listView.setPullLoadEnable(true);
                                    listView.setFootNoMore();
                                } else if (data.size() > 2) {
                                    listView.setPullLoadEnable(true);
                                }
                                // Checked before the increment, so the reply to page 3 sets the
                                // flag: pageNum is 3, the flag is set, then pageNum becomes 4.
                                if (adapter.getPageNum() >= 3) {
                                    isLoadThreePage = true;
                                }
                                adapter.setPageNum(adapter.getPageNum() + 1);
                                // The sort bar is shown whenever the page has rows and hidden when
                                // it has none.
                                if (data.size() > 0)
                                    layoutOrder.setVisibility(View.VISIBLE);
                                else
                                    layoutOrder.setVisibility(View.GONE);
                            }
                        } else {
                            listView.setPullLoadEnable(false);
                        }
                        break;
                    default:
                        ToastUtil.showShort(responseObj.getError_message());
                }
            } else {
                isDone = false;
                ToastUtil.showShort(R.string.server_response_null);
            }
        } else {
            isDone = false;
        }
        return isDone;
    }

    /**
     * 处理一级分类
     *
     * @param title 名字
     */
    private void MoveToSelected(final String title) {
        // The adapter highlight uses categoryName, while the scroll target is found by title. The
        // last entry with that title wins, and 0 is used when none matches. An empty list skips
        // the scroll because 0 is not below a size of 0.
        if (categoryName != null) {
            mCateFirstAdapter.update(categoryName);
            int firstPosition = 0;
            for (int i = 0; i < mCateFirstLists.size(); i++) {
                String categoryName = mCateFirstLists.get(i).getTitle();
                if (title.equals(categoryName)) {
                    firstPosition = i;
                }
            }
            if (firstPosition < mCateFirstLists.size()) {
                mCateFirstListView.requestFocus();
                mCateFirstListView.setSelection(firstPosition);
                mCateFirstListView.smoothScrollToPosition(firstPosition);
            }
        }
    }

    /**
     * 处理二级分类
     */
    private void MoveSecondToSelected(final String secondID) {
        // Same scheme as MoveToSelected, matched by id: the last matching entry wins, 0 is the
        // default, and an empty list is not scrolled.
        if (cagegorySecondID != null) {
            mCateSecondAdapter.update(cagegorySecondID);
            int secondPosition = 0;
            for (int i = 0; i < mCateSecondLists.size(); i++) {
                IndexTypeDetails.IndexTypeDetailInfo infos = mCateSecondLists.get(i);
                String secondIndex = infos.getId();
                if (secondID.equals(secondIndex)) {
                    secondPosition = i;
                }
            }
            if (secondPosition < mCateSecondLists.size()) {
                mCateSecondListView.requestFocus();
                mCateSecondListView.setSelection(secondPosition);
                mCateSecondListView.smoothScrollToPosition(secondPosition);
            }
        }

    }

    /**
     * 重置价格
     */
    private void resetPriceOrder() {
        // Clearing lastSortID means the next tap on the price tab does not flip the direction.
        // Masking with 3 clears both direction bits, so the next price load starts ascending.
        lastSortID = "";
        sortOrderType &= ~SORT_PRICE_LOADED;
        setPriceOrderList(getString(R.string.order_asc));
    }

    /**
     * 设置价格项的排序方向
     */
    private void setPriceOrderList(String sortPrice) {
        // Finds the first tab whose name equals the price string and stores the direction on it;
        // if no such tab exists, nothing changes.
        int priceIndex = -1;
        for (AllSortDetails.AllSortDetailInfos orderInfos : mOrderItemLists) {
            if (orderInfos.getSort_name().equals(getString(R.string.order_item_price))) {
                priceIndex = mOrderItemLists.indexOf(orderInfos);
                break;
            }
        }
        if (priceIndex != -1)
            mOrderItemLists.get(priceIndex).setSort(sortPrice);
    }

    /**
     * 切换排序标记
     */
    private void setSortPriceOrderType() {
        // Flips the direction bits: 1 becomes 2 and 2 becomes 1. A value of 0 stays 0, and
        // loadData then turns it into 1.
        if ((sortOrderType & SORT_PRICE_ASC) == SORT_PRICE_ASC) {
            sortOrderType &= ~SORT_PRICE_LOADED;
            sortOrderType |= SORT_PRICE_DESC;// 从大到小
        } else {
            if ((sortOrderType & SORT_PRICE_DESC) == SORT_PRICE_DESC) {
                sortOrderType &= ~SORT_PRICE_LOADED;
                sortOrderType |= SORT_PRICE_ASC;// 从小到大
            }
        }
    }

    /**
     * 显示或隐藏分类列表
     */
    private void showCategoryView(boolean show) {
        // flag becomes the opposite of show, so the right button's next press reverses this call.
        flag = show ? false : true;
        int[] location = new int[2];

        mRelativeLayout.getLocationOnScreen(location);
        TranslateAnimation translateAnimation;
        AlphaAnimation alphaAnimation;
        if (show) {
            // Both cases animate over 500 ms: the panel slides in vertically while mHideTV fades
            // in, or slides away upward while it fades out. Visibility is set before the
            // animations start.
            translateAnimation = new TranslateAnimation(0, 0, -ScreenUtils.getScreenHeight() * 3 / 4, location[0]);
            alphaAnimation = new AlphaAnimation(0f, 1f);
            mRelativeLayout.setVisibility(View.VISIBLE);
            mHideTV.setVisibility(View.VISIBLE);
        } else {
            translateAnimation = new TranslateAnimation(0, 0, location[0], -ScreenUtils.getScreenHeight());
            alphaAnimation = new AlphaAnimation(1f, 0f);
            mRelativeLayout.setVisibility(View.GONE);
            mHideTV.setVisibility(View.GONE);
        }
        translateAnimation.setDuration(500);
        mRelativeLayout.startAnimation(translateAnimation);

        alphaAnimation.setDuration(500);
        mHideTV.startAnimation(alphaAnimation);
    }

    /**
     * 重置位置居中
     */
    private void toMiddle(int position) {
        // Scrolls the tab bar to keep the chosen tab near the middle, and acts only when more than
        // 4 tab views exist. It steps by the first tab's width. The first offset puts the third
        // tab in the middle: its screen x minus half the bar width plus half a tab width.
        int myWidth = 0;
        ViewGroup listview = mOrderTabListView;
        if (listview != null && listview.getChildCount() > 4) {
            View view1 = listview.getChildAt(0);// 获取其中的某一个
            myWidth = view1.getWidth();

            if (toMiddle == 0) {
                View view2 = listview.getChildAt(2);// 获取第三个
                int[] location = new int[2];
                view2.getLocationOnScreen(location);
                toMiddle = location[0] - listview.getWidth() / 2 + myWidth / 2;
            }

            // Moving right is counted from tab 2 at the lowest, so with a tab width of 100, going
            // from tab 0 to tab 4 adds 2 × 100. Moving left subtracts, and tabs 0 and 1 scroll
            // back to 0.
            if (position > 1) {
                if (position > lastIndex) {
                    if (lastIndex < 2) {
                        lastIndex = 2;
                    }
                    toMiddle += (position - lastIndex) * myWidth;
                } else {
                    toMiddle -= (lastIndex - position) * myWidth;
                }
            } else {
                toMiddle = 0;
            }

            lastIndex = position;  // 重置
            mOrderTabListView.scrollTo(toMiddle);
        }
    }

    /**
     * Parsed category tree from preferences; it stays null until a read succeeds, and the right
     * button will not open the panel while it is null.
     */
    private IndexTypeDetails.IndexTypeDetail mCateInfos;//分类信息

    /**
     * 更新二级分类
     */
    private void updateCategorySecond(int position) {
        // position indexes mCateInfos directly, which is the shown index minus the synthetic
        // entry. With no parsed tree, nothing changes.
        if (mCateInfos != null) {
            IndexTypeDetails.IndexTypeDetailInfos cateFirst = mCateInfos.getList().get(position);
            LogUtils.d(TAG, "first category:" + cateFirst.getTitle() + ",id:" + cateFirst.getId());
            List<IndexTypeDetails.IndexTypeDetailInfo> cateSecondList = cateFirst.getSecond_cat();
            mCateSecondLists.clear();
            for (IndexTypeDetails.IndexTypeDetailInfo cateSecond : cateSecondList) {
                LogUtils.d(TAG, "second category:" + cateSecond.getTitle() + ",id:" + cateSecond.getId());
                mCateSecondLists.add(cateSecond);
            }
            mCateSecondAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Records one analytics event for the first keyword found in the category title, checked in
     * the order shown. Channel "4" uses the 9.9 event names and any other channel the 19.9 names;
     * a title with no keyword records nothing.
     */
    private void countCategoryClick(String categoryStr) {
        if (mChannelID.equals("4")) {// 9.9
            if (categoryStr.contains("全部")) {
                countEvent(getString(R.string.category_9_9_all));
            } else if (categoryStr.contains("女装")) {
                countEvent(getString(R.string.category_9_9_womandress));
            } else if (categoryStr.contains("美食")) {
                countEvent(getString(R.string.category_9_9_cate));
            } else if (categoryStr.contains("母婴")) {
                countEvent(getString(R.string.category_9_9_infantmon));
            } else if (categoryStr.contains("鞋包")) {
                countEvent(getString(R.string.category_9_9_shoesbag));
            } else if (categoryStr.contains("美妆")) {
                countEvent(getString(R.string.category_9_9_beauty));
            } else if (categoryStr.contains("家居")) {
                countEvent(getString(R.string.category_9_9_househome));
            } else if (categoryStr.contains("数码")) {
                countEvent(getString(R.string.category_9_9_digital));
            } else if (categoryStr.contains("配饰")) {
                countEvent(getString(R.string.category_9_9_acc));
            } else if (categoryStr.contains("文体")) {
                countEvent(getResources().getString(R.string.category_9_9_style));
            } else if (categoryStr.contains("男装")) {
                countEvent(getString(R.string.category_9_9_manwear));
            } else if (categoryStr.contains("中老年")) {
                countEvent(getString(R.string.category_9_9_middleaged));
            }
        } else {// 19.9
            if (categoryStr.contains("全部")) {
                countEvent(getString(R.string.category_19_9_all));
            } else if (categoryStr.contains("女装")) {
                countEvent(getString(R.string.category_19_9_womandress));
            } else if (categoryStr.contains("美食")) {
                countEvent(getResources().getString(R.string.category_19_9_cate));
            } else if (categoryStr.contains("母婴")) {
                countEvent(getString(R.string.category_19_9_infantmon));
            } else if (categoryStr.contains("鞋包")) {
                countEvent(getString(R.string.category_19_9_shoesbag));
            } else if (categoryStr.contains("美妆")) {
                countEvent(getString(R.string.category_19_9_beauty));
            } else if (categoryStr.contains("家居")) {
                countEvent(getString(R.string.category_19_9_househome));
            } else if (categoryStr.contains("数码")) {
                countEvent(getString(R.string.category_19_9_digital));
            } else if (categoryStr.contains("配饰")) {
                countEvent(getString(R.string.category_19_9_acc));
            } else if (categoryStr.contains("文体")) {
                countEvent(getString(R.string.category_19_9_style));
            } else if (categoryStr.contains("男装")) {
                countEvent(getString(R.string.category_19_9_manwear));
            } else if (categoryStr.contains("中老年")) {
                countEvent(getString(R.string.category_19_9_middleaged));
            }
        }
    }

    /**
     * An index past the end gives an empty name and no event. The recommended event also needs
     * defaultOrderCount; without it, a recommended name falls through to the later checks.
     */
    private void countOrderClick(int index) {
        String orderStr = "";
        if (index < mOrderItemLists.size()) orderStr = mOrderItemLists.get(index).getSort_name();
        if (orderStr.contains("推荐") && defaultOrderCount) {
            countEvent("scre_mor");
        } else if (orderStr.contains("销量")) {
            countEvent("scre_xiaol");
        } else if (orderStr.contains("价格")) {
            countEvent("scre_jiag");
        } else if (orderStr.contains("折扣")) {
            countEvent("scre_zhek");
        } else if (orderStr.contains("浏览量")) {
            countEvent("scre_liulanl");
        } else if (orderStr.contains("时间")) {
            countEvent("scre_shij");
        } else if (orderStr.contains("最新")) {
            countEvent("scre_new");
        }
    }

    /**
     * 更新
     */
    public void updateBaoYouFragment() {
        // Does nothing before the first successful load. With the default second-level id it
        // resets only once a sort id is set; with any other second-level id, including the empty
        // one left after choosing "全部", it always resets.
        LogUtils.d(TAG, "updateBaoYouFragment");
        if (!isFirstLoad) {
            if ("all_type_goods".equals(cagegorySecondID)) {
                if (!TextUtils.isEmpty(sortID))
                    updateOrderData();
            } else {
                updateOrderData();
            }
        }
    }

    private void updateOrderData() {
        // Resets category, sort and price state to their defaults, re-reads categories, selects
        // tab 0 and clears every page. pageViews must exist; the caller runs this only after a
        // load has succeeded, and pages are built before any load.
        initNavBar();//标题栏
        cagegoryID = "all_type_goods";
        categoryName = "全部";
        cagegorySecondID = "all_type_goods";
        categorySecondName = "";
        sortID = "";
        lastSortID = "";
        sortOrderType = 0;
        getCategoryInfoFromSP();
        mCateSecondLists.clear();
        mCateSecondAdapter.update(cagegorySecondID);
        mOrderAdapter.update(0);
        mViewPager.setCurrentItem(0, false);
        // Incrementing loadRequestId here makes every reply still in flight return early in both
        // handlers.
        loadRequestId++;
        final PullRefreshListView listView = (PullRefreshListView) pageViews[0].findViewById(R.id.baoyou_listView);
        final CommodityListAdapter adapter = (CommodityListAdapter) listView.getTag();
        adapter.getLists().clear();
        adapter.notifyDataSetChanged();
        adapter.setPageNum(1);
        adapter.setIsRefresh(true);
        listView.refreshDefaultValue();
        // Other pages are also marked idle, because replies to their in-flight requests are now
        // ignored and can no longer clear the flag.
        for (int i = 1; i < pageViews.length; i++) {
            PullRefreshListView otherListView = (PullRefreshListView) pageViews[i].findViewById(R.id.baoyou_listView);
            CommodityListAdapter otherAdapter = (CommodityListAdapter) otherListView.getTag();
            if (otherAdapter != null) {
                otherAdapter.getLists().clear();
                otherAdapter.notifyDataSetChanged();
                otherAdapter.setPageNum(1);
                otherAdapter.setIsRefresh(true);
                otherAdapter.setIsLoading(false);
                otherListView.stopRefresh();
                otherListView.refreshDefaultValue();
            }
        }
        // Only tab 0 is reloaded here, even while a request is in flight. Other tabs are emptied
        // and load again when they are shown. Replies to requests sent before this reset are
        // ignored.
        if (adapter != null && adapter.getLists().size() < 1) {// 子页面有一个未加载 就加载
            showProgressBar();// 显示
            adapter.setIsLoading(true);
            adapter.setPositionNum(0);
            loadData(listView);// 加载数据列表
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Browse time counts from the last onResume. A report needs a page numbered 3 or higher to
        // have loaded and at least 15 whole seconds, so 14999 ms, which divides down to 14, is not
        // enough.
        if (onPauseBySelf) {
            long pauseTime = System.currentTimeMillis() - startTime;
            LogUtils.d(TAG,("onPause" + (mChannelID.equals("4") ? "9.9" : "19.9") + "包邮浏览时间" + pauseTime / 1000 + "秒"));
            if (isLoadThreePage && pauseTime / 1000 >= 15) {
                BrowseStatHelper.getInstance().report(mChannelID.equals("4"));
            }
        } else {
            LogUtils.d(TAG, "onPause被父类调用");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Channel "5" always measures its own pauses; for channel "4" the flag comes from
        // setOnPauseBySelf.
        if (mChannelID.equals("5"))
            onPauseBySelf = true;
        startTime = System.currentTimeMillis();
        LogUtils.d(TAG, "onResume被调用");
    }
}
