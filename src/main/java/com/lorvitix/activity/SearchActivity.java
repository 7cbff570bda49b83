/*
 * Runs the product search screen. A text box drives debounced keyword suggestions, and hot words,
 * history, clipboard text and launch keywords each offer a one-tap search that ends in
 * startSearch. startSearch rebuilds one ViewPager page per cached sort option. Each page holds a
 * PullRefreshListView whose tag carries its own SearchResultAdapter, and a page loads through
 * changePage and loadSearchData only when it is first shown or refreshed. Shared fields hold the
 * keyword, the selected sort id, a bit-flag price direction and the coupon-type and price filter,
 * and they must be set before loadSearchData reads them. Once results arrive, the top button
 * switches to opening the filter panel, and confirming the filter empties every page and reloads
 * the current one.
 */
package com.lorvitix.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import app.config2.AppState;
import app.util.ClipboardUtil;
import app.util.CommonUtil;
import app.util.JsonUtil;
import app.util.KeyboardUtil;
import app.util.LogUtils;
import app.util.PreferenceStore;
import app.util.RowGrouper;
import app.util.ToastUtil;
import app.util.TrackingHelper;

import com.lorvitix.R;
import com.lorvitix.adapter.HotSearchAdapter;
import com.lorvitix.adapter.OrderAdapter;
import com.lorvitix.adapter.CommunityMessagePagersAdapter;
import com.lorvitix.adapter.RecyclerAdapter;
import com.lorvitix.adapter.SearchResultAdapter;
import com.lorvitix.adapter.SimpleStringAdapter;
import com.lorvitix.entity.AllSortDetails;
import com.lorvitix.entity.BaseDetail;
import com.lorvitix.entity.CommodityInfo;
import com.lorvitix.entity.HintSearchDetails;
import com.lorvitix.entity.IndexHomeDetails;
import com.lorvitix.entity.SearchTipDetails;
import com.lorvitix.entity.TopSearchDetails;
import com.lorvitix.event.CopyTipEvent;
import com.lorvitix.event.LoginSuccessEvent;
import com.lorvitix.event.LogoutSuccessEvent;
import com.lorvitix.event.SearchCopyTipEvent;
import com.lorvitix.helper.ApiHelper;
import com.lorvitix.helper.DailyTaskHelper;
import com.lorvitix.helper.LoadServiceHelper;
import com.lorvitix.helper.SearchHistory;
import com.lorvitix.helper.UrlConfig;
import com.fenlatec.devtool.widget.view.PullRefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/*
** 搜索界面
 */
public class SearchActivity extends ExtraBaseActivity {

    /**
     * The input box. Its text changes drive the suggestion debounce through mTextWatcher, and most
     * search paths copy its text into mKeyWord before searching.
     */
    @BindView(R.id.search_edit)             public EditText mInputEdit;
    /**
     * Its label doubles as a mode flag: onSearchBtnClick reads the text to choose between closing
     * the screen, toggling the filter panel or running a search.
     */
    @BindView(R.id.search_icon)             public Button mSearchBtn;
    @BindView(R.id.search_clean)            public ImageView mDeleteBtn;
    /**
     * Row offering the clipboard text as a one-tap search. checkPaste shows it only when the
     * clipboard has content.
     */
    @BindView(R.id.search_paste_view)       public View mPasteView;
    @BindView(R.id.search_paste_text)       public TextView mPasteText;
    @BindView(R.id.search_result_empty_view) public View mEmptyView;
    @BindView(R.id.search_result_view)      public View mResultView;
    /**
     * Holds one page per sort option, and each pager position matches the same index in mSortLists
     * and pageViews.
     */
    @BindView(R.id.search_viewpager)        public ViewPager mViewPager;
    /**
     * Horizontal strip of sort tabs backed by mOrderAdapter. loadSearchData makes it visible, and
     * the load callbacks hide it when a page has nothing to show.
     */
    @BindView(R.id.search_tab_recycler_view)public RecyclerView mRecyclerView;
    /**
     * Suggestion list backed by mHintAdapter. It is filled by onHintSearchListener and opened by
     * DelayTask or onInputEditClick.
     */
    @BindView(R.id.search_hint_listview)    public ListView mHintListView;
    @BindView(R.id.hot_search_view)         public View mHotSearchView;
    @BindView(R.id.hot_search_gridview)     public GridView mGridView;
    @BindView(R.id.search_history_view)                    public View mHistoryView;
    @BindView(R.id.search_history_listview)                public ListView mHistoryListView;
    @BindView(R.id.search_history_content_view)            public View mHistoryContentView;

    /**
     * Filter panel for coupon type and price range. The search button toggles it once the button
     * shows the filter label.
     */
    @BindView(R.id.search_filter)           public LinearLayout searchFilterLayout;
    @BindView(R.id.search_filter_typeall)   public TextView searchFilterTypeAllTxt;
    @BindView(R.id.search_filter_typemall)  public TextView searchFilterTypeMallTxt;
    @BindView(R.id.search_filter_pricedefault)public TextView searchFilterPriceDefaultTxt;
    @BindView(R.id.search_filter_startprice)  public EditText searchFilterStartPriceEdt;
    @BindView(R.id.search_filter_endprice)    public EditText searchFilterEndPriceEdt;

    /**
     * Cleared after the first successful result load, so the coupon animation on the tab strip
     * plays once per activity instance.
     */
    public boolean isCouponAnimation=true;
    /**
     * One inflated page per sort option, rebuilt by initListView on every getOrderItems call. Each
     * page's list view tag holds that page's adapter.
     */
    private View[] pageViews;
    /**
     * Sort id sent with each search. It defaults to the first option and is updated by tab taps
     * and page swipes; a position outside the list leaves it unchanged.
     */
    private String sortID="";
    /**
     * Sort id of the tab selected before. A tap on the price tab flips the price direction only
     * when this equals sortID, meaning the price tab was already selected.
     */
    private String lastSortID="";
    /**
     * Bit flags for sortOrderType: 1 means ascending and 2 means descending. SORT_PRICE_LOADED is
     * their union (1 | 2 = 3) and serves as a mask that clears both direction bits at once.
     */
    private final int SORT_PRICE_ASC = 1;
    private final int SORT_PRICE_DESC = 2;
    private final int SORT_PRICE_LOADED = 3;
    private int sortOrderType = 0;//标识当前价格排序状态 0 未排序 1 升 2 降
    /**
     * True until the first initViewPage call, which skips loading page 0. Later calls load it at
     * once.
     */
    private boolean isFirstLoaded = true;
    private final List<AllSortDetails.AllSortDetailInfos> mSortLists = new ArrayList<>();
    /**
     * mHintAdapter is built on this same list, so clearing or filling it and then calling
     * notifyDataSetChanged updates the suggestion list.
     */
    private final List<String> mHintLists = new ArrayList<>();
    /**
     * When true, the next DelayTask run with non-empty text leaves the suggestion list hidden and
     * then clears the flag. Only the Enter-key search sets it.
     */
    private boolean redRiceKey = false;
    private final List<String> mHotSearchLists =  new ArrayList<>();
    /**
     * Keyword used by loadSearchData and saved to history. Every search path assigns it before
     * startSearch, and an empty value makes loadSearchData send nothing.
     */
    private String mKeyWord = "";
    /**
     * Created when the activity is constructed and used only to post and cancel the debounced
     * DelayTask.
     */
    private final Handler handler = new Handler();
    private boolean mHintAble = true;//false联想词无效
    /**
     * Backing list for mHistoryAdapter, refilled from SearchHistory by refreshHistoryView.
     */
    private final List<String> historyLists = new ArrayList<>();
    /**
     * Debounce delay in milliseconds between the last non-blank edit and the suggestion request.
     */
    private final int DELAY_OPERATE = 500;
    private HotSearchAdapter mHotSearchAdapter;
    private SimpleStringAdapter mHistoryAdapter;
    private SimpleStringAdapter mHintAdapter;
    private OrderAdapter mOrderAdapter;
    /**
     * Tip entries parsed by initSeachTip. The Out pair is handed to each SearchResultAdapter and
     * shown by updateHead(true); the In pair is shown by updateHead(false).
     */
    private SearchTipDetails.SearchTipDetailInfos searchTipDetailInfosOut1;
    private SearchTipDetails.SearchTipDetailInfos searchTipDetailInfosOut2;
    private SearchTipDetails.SearchTipDetailInfos searchTipDetailInfosIn1;
    private SearchTipDetails.SearchTipDetailInfos searchTipDetailInfosIn2;

    /**
     * Reads the cached tip JSON stored under SearchTips and keeps its four entries. If the cache
     * is empty or fails to parse, all four fields keep their previous values, which are null on
     * the first run.
     */
    private void initSeachTip(){
        String  searchTip  =  PreferenceStore.getString("SearchTips", "");
        LogUtils.log(TAG, "searchTip:" + searchTip);
        SearchTipDetails.SearchTipDetail searchTipDetail  =  JsonUtil.parseObject(SearchTipDetails.SearchTipDetail. class, searchTip);
        if  (searchTipDetail  ==  null ) {
            return ;
        }
        searchTipDetailInfosIn1  = searchTipDetail.getIn_1();
        searchTipDetailInfosIn2  = searchTipDetail.getIn_2();
        searchTipDetailInfosOut1  = searchTipDetail.getOut_1();
        searchTipDetailInfosOut2  = searchTipDetail.getOut_2();
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_search;
    }

    @Override
    public int getToolbarLayoutId() {
        return R.layout.custom_search_toolbar_layout;
    }

    //KEYCODE_ENTER：66 KEYCODE_DEL:67 KEYCODE_BACK:4
    public void initView(){
        // Makes the box focusable, routes the Enter key to a search and attaches the debounce
        // watcher. The history panel starts hidden until the box is emptied or tapped.
        mInputEdit.setFocusable(true);
        mInputEdit.setFocusableInTouchMode(true);
        mInputEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                LogUtils.log(TAG, "keyCode:" + keyCode);
                // Only the key-down of Enter searches. The event is consumed even for empty text,
                // so Enter never falls through; every other key returns false and reaches the box
                // normally.
                if (KeyEvent.KEYCODE_ENTER == keyCode && event.getAction() == KeyEvent.ACTION_DOWN){
                    mKeyWord = mInputEdit.getText().toString();
                    if (!TextUtils.isEmpty(mKeyWord)){
                        // Keeps the next debounced hint run from reopening the suggestion list
                        // over the results.
                        redRiceKey = true;
                        // A typed search always starts with the price direction reset, so a
                        // descending price sort from an earlier keyword does not carry over.
                        resetPriceOrder();
                        LogUtils.log(TAG, "associateListView gone");
                        mHintListView.setVisibility(View.GONE);
                        startSearch();
                        KeyboardUtil.hideSoftInput(self, mInputEdit);
                    }
                    return true;
                }
                return false;
            }
        });
        mInputEdit.addTextChangedListener(mTextWatcher);
        mHistoryView.setVisibility(View.GONE);
    }

    /**
     * Order matters here. initOrderItem creates mOrderAdapter before getOrderItems notifies it,
     * and initHintListView creates mHintAdapter before hotwordSearchAction sets text that reaches
     * the watcher. getOrderItems runs before initSeachTip, so pages built here get the tip fields
     * as they stood then; a later startSearch rebuilds the pages with the parsed tips.
     */
    @Override
    public void initUI() {
        initView();
        // The sort tabs scroll sideways.
        LinearLayoutManager linearLayoutManager  =  new LinearLayoutManager(self);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        initOrderItem();
        initHintListView();
        initTopSearch();
        getOrderItems();
        initSeachTip();
        initFilter();

        hotwordSearchAction();
        initHistory();
    }

    //热词进入搜索并且跳转到相应的商品
    private void hotwordSearchAction(){
        // Entry point for start(context, keyword). A non-empty keyword is searched immediately and
        // the box is made non-focusable; onInputEditClick restores focusability when the user taps
        // the box while it has text.
        Intent intent  =  getIntent();
        String searchKeyWord = intent.getStringExtra( "search_keyword");
        LogUtils.log(TAG, "searchKeyWord:" + searchKeyWord);
        if (!TextUtils.isEmpty(searchKeyWord)){
            mSearchBtn.setText("搜索");
            mKeyWord =  searchKeyWord ;
            mInputEdit.setText(mKeyWord);
            mInputEdit.setFocusable(false);
            resetPriceOrder();
            startSearch();
        }
    }

    //初始化调取历史记录
    private void initHistory(){
        // A history tap fills the box, turns suggestions off and searches that entry. The text
        // change still posts DelayTask, which startSearch cancels.
        mHistoryAdapter = new SimpleStringAdapter(historyLists);
        mHistoryListView.setAdapter(mHistoryAdapter);
        mHistoryListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mInputEdit.setText(mHistoryAdapter.getItem(position));
                mHintAble = false;
                mKeyWord = mHistoryAdapter.getItem(position);
                KeyboardUtil.hideSoftInput(self, mInputEdit);
                resetPriceOrder();
                startSearch();
            }
        });
    }

    /**
     * setOnClickListener marks a view clickable even with a null listener, so taps on the panel
     * are consumed instead of reaching the results behind it.
     */
    private void initFilter(){
        searchFilterLayout.setOnClickListener(null);
        // Focusing either price box means a custom range is being typed, so the default-price chip
        // is drawn unselected.
        searchFilterStartPriceEdt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean focusState) {
                if (focusState){
                    updateFilterPriceData(false);
                }
            }
        });
        // Enter only hides the keyboard and is consumed. The range takes effect only in
        // filterConfirmClick.
        searchFilterStartPriceEdt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                    LogUtils.log(TAG, "keyCode:" + keyCode);
                    if (KeyEvent.KEYCODE_ENTER == keyCode && event.getAction() == KeyEvent.ACTION_DOWN) {
                        KeyboardUtil.hideSoftInput(self, searchFilterStartPriceEdt);
                        return true;
                    }
                return false;
            }
        });

        searchFilterEndPriceEdt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean focusState) {
                if (focusState){
                    updateFilterPriceData(false);
                }
            }
        });
        searchFilterEndPriceEdt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                LogUtils.log(TAG, "keyCode:" + keyCode);
                if (KeyEvent.KEYCODE_ENTER == keyCode && event.getAction() == KeyEvent.ACTION_DOWN) {
                    KeyboardUtil.hideSoftInput(self, searchFilterEndPriceEdt);
                    return true;
                }
                return false;
            }
        });
    }

    private void initOrderItem(){
        // The base screen's reload button repeats the search with the box's current text and
        // ignores an empty box. initOrderItem runs again on every startSearch, so this listener
        // and the tab adapter are replaced each time.
        setOnBtnReloadClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mKeyWord = mInputEdit.getText().toString();
                if (!TextUtils.isEmpty(mKeyWord)){
                    resetPriceOrder();
                    startSearch();
                }
            }
        });
        mOrderAdapter = new OrderAdapter(this, mSortLists);
        mRecyclerView.setAdapter(mOrderAdapter);
        mOrderAdapter.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A position outside mSortLists leaves sortID as it was, and the rest of the
                // handler then uses that older id.
                if (position >= 0 && position < mSortLists.size()) {
                    sortID = mSortLists.get(position).getSort_id();
                }
                LogUtils.log(TAG, "sortID:" + sortID + ",lastSortID:" + lastSortID);
                // A second tap on an already selected price tab flips the direction and reloads
                // that page from page 1, scrolled to the top. A first tap on it only switches
                // pages.
                if (sortID.equals("promotion_price") && lastSortID.equals(sortID)) {//价格排序
                    setSortPriceOrderType();
                    showProgressBar();
                    // Indexes pageViews by the tab position, so pages must already exist for the
                    // current tabs.
                    PullRefreshListView listView = (PullRefreshListView) pageViews[position].findViewById(R.id.baoyou_listView);
                    SearchResultAdapter adapter = (SearchResultAdapter) listView.getTag();
                    adapter.resetLongClickPosition();
                    listView.setSelection(0);
                    listView.refreshDefaultValue();
                    adapter.setPageNum(1);
                    adapter.resetLongClickPosition();
                    adapter.setIsRefresh(true);
                    showBtnTop(false);
                    loadSearchData(listView);
                    LogUtils.log(TAG, "promotion_price order:" + sortOrderType);
                }
                // Recording the tab here is what makes the next tap on the same price tab count as
                // a repeat.
                lastSortID = sortID;
                mOrderAdapter.setSelectedPosition(position);
                mViewPager.setCurrentItem(position ,  false);
            }
        });
    }

    private void initHintListView() {
        // A suggestion tap is counted as a relation event when the box has text and as a history
        // event when it is empty. It then searches the chosen word.
        mHintAdapter = new SimpleStringAdapter(mHintLists);
        mHintListView.setAdapter(mHintAdapter);
        mHintListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(!TextUtils.isEmpty(mInputEdit.getText().toString())){
                    countEvent("search_relation");
                }else {
                    countEvent("search_history");
                }
                mKeyWord = mHintAdapter.getItem(position);
                // Clearing and then appending puts the chosen word into the box. startSearch later
                // moves the cursor to its end.
                mInputEdit.setText("");
                mInputEdit.append(mKeyWord);
                KeyboardUtil.hideSoftInput(self, mInputEdit);
                LogUtils.log(TAG, "onItemClick-after");
                resetPriceOrder();
                startSearch();
            }
        });
    }

    private void initTopSearch() {
        // Hot words are first drawn from the cached JSON. A network fetch is made only while
        // AppState.topSearchLoaded is false, and its listener sets the flag and redraws the grid.
        mHotSearchAdapter = new HotSearchAdapter(mHotSearchLists);
        mGridView.setAdapter(mHotSearchAdapter);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String keyWord;
                keyWord = mHotSearchLists.get(position);
                mInputEdit.setText(keyWord);
                mKeyWord = keyWord;
                KeyboardUtil.hideSoftInput(self, mInputEdit);
                resetPriceOrder();
                // Turning suggestions off keeps the text change from setText from fetching hints
                // after the search starts.
                mHintAble = false;
                startSearch();
                // Reports which grid slot was tapped, by position.
                TrackingHelper.trackHotSearch(self, position);
            }
        });
        refreshHotSearchView();
        if (!AppState.topSearchLoaded) {
            ApiHelper.getMessageFlag(onHotSearchListener);
        }
    }

    private void initViewPage() {
        // Binds the pages to the pager. An offscreen limit of size − 1 keeps every page alive, so
        // each page keeps its list and results while the user swipes; for example, 5 sort options
        // give a limit of 4.
        mViewPager.setAdapter(new CommunityMessagePagersAdapter(pageViews));
        if(mSortLists.size() > 0){
            mViewPager.setOffscreenPageLimit(mSortLists.size() - 1);
        }
        // initViewPage runs again on every search, so the old listener is removed before a new one
        // is added.
        mViewPager.clearOnPageChangeListeners();
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // A swipe updates sortID and lastSortID alike. After swiping to the price page, a
                // tap on the price tab therefore flips the direction at once.
                if (position >= 0 && position < mSortLists.size()) {
                    sortID = mSortLists.get(position).getSort_id();
                }
                lastSortID = sortID;
                mOrderAdapter.setSelectedPosition(position);
                countOrderClick(position);
                ListView listView = (PullRefreshListView)pageViews[position].findViewById(R.id.baoyou_listView);
                if(listView != null && listView.getTag() != null){
                    SearchResultAdapter adapter = (SearchResultAdapter) listView.getTag();
                    if(adapter != null){
                        adapter.resetLongClickPosition();
                    }
                }
                // Loads the selected page only if it has no results yet.
                changePage(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The first call, made during initUI, does not load page 0. Every later call, made from
        // startSearch, loads it and counts the tab.
        if (!isFirstLoaded){
            changePage(0);
            countOrderClick(0);
        } else {
            isFirstLoaded = false;
        }
    }

    private void changePage(final int position){
        // Pages load lazily: a page is fetched only when its adapter is empty and not already
        // loading, so returning to a loaded tab keeps its rows. Back-to-top follows this page's
        // scroll and is rebound to this page's list on every call.
        if(position < pageViews.length){
            PullRefreshListView listView = (PullRefreshListView) pageViews[position].findViewById(R.id.baoyou_listView);
            SearchResultAdapter adapter = (SearchResultAdapter) listView.getTag();
            if(adapter != null && !adapter.isLoading()){
                int size = adapter.getCount();
                // An empty adapter means nothing has loaded yet. The header is hidden and the
                // loading flag is set before the request, so a repeated call does not start a
                // second one.
                if(size < 1){
                    showHead(position, false);
                    listView.refreshDefaultValue();
                    showProgressBar();
                    adapter.resetLongClickPosition();
                    adapter.setIsLoading(true);
                    loadSearchData(listView);
                }
            }
            boolean topVisible = listView.getFirstVisiblePosition() > 0;
            showBtnTop(topVisible);
            setOnBtnTopClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    countEvent("back_top");
                    listView.setSelection(0);
                    showBtnTop(false);
                }
            });
        }
    }

    /**
     * Caches the raw response under topsearch_word only when error_code is 0 and the list is
     * present, so refreshHotSearchView always reads a usable payload. Failures are ignored and the
     * old cache stays.
     */
    private final LoadServiceHelper.OnloadDataListener onHotSearchListener = new LoadServiceHelper.OnloadDataListener() {

        @Override
        public void onLoadSuccess(int errorNo, String data) {
            LogUtils.log(TAG, "推荐关键字:" + data);

            TopSearchDetails topSearchDetails = JsonUtil.parseObject(TopSearchDetails.class, data);
            if (topSearchDetails == null) {
                return ;
            }
            if (topSearchDetails.getError_code() == 0) {
                TopSearchDetails.TopSearchDetail topSearchDetail = topSearchDetails.getData();
                if (topSearchDetail == null) {
                    return;
                }
                if (topSearchDetail.getList() == null) {
                    return;
                }
                PreferenceStore.putString("topsearch_word", data);
                AppState.topSearchLoaded = true;
                refreshHotSearchView();
            }
        }

        @Override
        public void onLoadFail(Throwable e, String response) {
       }
    };

    /**
     * Rebuilds mHotSearchLists from the cached JSON and skips null entries. An empty, unparsable
     * or list-less cache leaves the grid as it was.
     */
    private void refreshHotSearchView(){
        BaseDetail baseDetail = JsonUtil.parseObject(TopSearchDetails.class, PreferenceStore.getString("topsearch_word", ""));
        if (baseDetail == null){
            return ;
        }
        TopSearchDetails.TopSearchDetail topSearchDetail = (TopSearchDetails.TopSearchDetail) baseDetail.getData();
        if (topSearchDetail == null) {
            return ;
        }
        List<TopSearchDetails.TopSearchDetailInfos> topSearchDetailInfo = topSearchDetail.getList();
        if (topSearchDetailInfo == null){
            return;
        }
        mHotSearchLists.clear();
        for (int i = 0; i < topSearchDetailInfo.size(); i++) {
            TopSearchDetails.TopSearchDetailInfos topSearchDetailInfos = topSearchDetailInfo.get(i);
            if (topSearchDetailInfos == null){
                continue;
            }
            mHotSearchLists.add(topSearchDetailInfos.getKeyword());
        }
        mHotSearchAdapter.notifyDataSetChanged();
    }

    /**
     * Each result entry is a list whose first string is the suggestion. Entries that are null or
     * empty throw inside the try and are skipped; for example, [["a", "b"], []] yields just "a".
     */
    private final LoadServiceHelper.OnloadDataListener onHintSearchListener = new LoadServiceHelper.OnloadDataListener() {

        @Override
        public void onLoadSuccess(int errorNo, String data) {
            LogUtils.log(TAG, "联想搜索:" + data);
            // A response that arrives after the screen has begun finishing is dropped.
            if (isFinishing()) {
                return;
            }
            HintSearchDetails hintSearchDetails = JsonUtil.parseObject(HintSearchDetails.class, data);
            if (hintSearchDetails == null){
                return ;
            }
            ArrayList< ArrayList<String>> hintLists = hintSearchDetails.getResult();
            if (hintLists == null) {
                return;
            }
            // Old suggestions are replaced, not merged, on every response.
            mHintLists.clear();
            String hint;
            for (ArrayList<String> strings : hintLists) {
                try{
                    hint = strings.get(0);
                    LogUtils.log(TAG, "hint:" + hint);
                    mHintLists.add(hint);
                }catch(Exception e) {

                }
            }
            // The adapter refresh goes through runOnUiThread, which runs it at once when the
            // caller is already on the UI thread and posts it otherwise.
            runOnUiThread(new Runnable(){

                @Override
                public void run() {
                    mHintAdapter.notifyDataSetChanged();
                }
            });
        }

        @Override
        public void onLoadFail(Throwable e, String response) {
        }
    };

    /**
     * Debounced suggestion step, run DELAY_OPERATE ms after the last non-blank edit. It hides hot
     * words, opens the suggestion list unless redRiceKey is set, clears old suggestions and
     * requests new ones for non-empty text. It does nothing while mHintAble is false, so text set
     * by a search does not fetch hints.
     */
    private final Runnable DelayTask = new Runnable() {
        public void run() {
            if (mHintAble){
                String string = mInputEdit.getText().toString();
                mHotSearchView.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(string)) {
                    if (!redRiceKey) {
                        mHintListView.setVisibility(View.VISIBLE);
                    }
                    redRiceKey = false;
                }
                mHintLists.clear();
                mHintAdapter.notifyDataSetChanged();
                if (!TextUtils.isEmpty(string)) {
                    ApiHelper.getSearchHint(string, onHintSearchListener);
                }
            }
        }
    };

    private final TextWatcher mTextWatcher = new TextWatcher(){

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Each non-blank edit restarts the 500 ms timer, so typing abc quickly sends one
            // request for abc instead of three. Blank or whitespace-only text cancels any pending
            // request and falls back to history and hot words.
            if (!TextUtils.isEmpty(s.toString().trim())) {
                handler.removeCallbacks(DelayTask);
                handler.postDelayed(DelayTask, DELAY_OPERATE);
                setHistoryView(false);
            } else {
                mHintLists.clear();
                handler.removeCallbacks(DelayTask);
                refreshHistoryView();
                showHotSearchView();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Checks the untrimmed text, so a lone space shows the delete button and the search
            // label even though onTextChanged treats it as blank.
            if (!TextUtils.isEmpty(mInputEdit.getText().toString())){
                mDeleteBtn.setVisibility(View.VISIBLE);
                mSearchBtn.setText("搜索");
            } else {
                mDeleteBtn.setVisibility(View.GONE);
                mSearchBtn.setText("取消");
                // With an empty box the cart button is hidden along with the results.
                showBtnCart(false);
            }
        }
    };

    private void getOrderItems() {
        // Sort options come only from the cached OrderItems_New JSON. When it is missing or fails
        // to parse, nothing is rebuilt and no page load starts.
        String jsonStr  =  PreferenceStore.getString("OrderItems_New",  "");
        LogUtils.log(TAG, "getOrderItems:" + jsonStr);
        if (!TextUtils.isEmpty(jsonStr)){
            AllSortDetails.AllSortDetail allSortDetail = JsonUtil.parseObject(AllSortDetails.AllSortDetail.class, jsonStr);
            if (allSortDetail!=null){
                mSortLists.clear();
                mSortLists.addAll(allSortDetail.getList());
                mOrderAdapter.notifyDataSetChanged();
                LogUtils.log(TAG, "getOrderItems size:" + mSortLists.size());
                // sortID defaults to the first option, which is also page 0 of the new pager.
                if(mSortLists.size() > 0){
                    sortID = mSortLists.get(0).getSort_id();
                    LogUtils.log(TAG, "getOrderItems sortID:" + sortID);
                }
                // Fresh pages with empty adapters are built, and then initViewPage loads page 0
                // after its first call.
                initListView();
                initViewPage();
            }
        }
    }

    private void initListView() {
        // Each page gets its own SearchResultAdapter over a new empty list, stored as the list
        // view's tag, and every other method reaches a page's adapter through that tag. Load-more
        // stays off until the first successful response turns it on.
        if (mSortLists!=null&&mSortLists.size()>0){
            pageViews  =  new View[mSortLists.size()];
            for (int i  =   0 ; i < mSortLists.size(); i ++ ){
                View v  =  LayoutInflater.from(self).inflate(R.layout.productpagers, mViewPager,  false );
                pageViews[i] = v;
                List<CommodityInfo> contents = new ArrayList<>();
                final SearchResultAdapter searchResultAdapter =  new SearchResultAdapter(contents);
                searchResultAdapter.setSearchTipDetailInfosOut1(searchTipDetailInfosOut1);
                searchResultAdapter.setSearchTipDetailInfosOut2(searchTipDetailInfosOut2);
                final PullRefreshListView listView = (PullRefreshListView) v.findViewById(R.id.baoyou_listView);
                listView.setTag(searchResultAdapter);
                listView.setDivider(getResources().getDrawable(R.color.act_bg2));
                listView.setDividerHeight(1);
                listView.setPullLoadEnable(false);
                listView.setAdapter(searchResultAdapter);
                setBtnTopVisible(true);//显示返回顶部
                //下拉刷新
                listView.setXListViewListener( new PullRefreshListView.IXListViewListener() {
                    @Override
                    public void onRefresh() {
                        SearchResultAdapter adapter  = (SearchResultAdapter) listView.getTag();
                        if (adapter  ==  null ) {
                            return ;
                        }
                        if (!adapter.isLoading()){
                            adapter.resetLongClickPosition();
                            adapter.setIsRefresh(true);
                            adapter.setPageNum(1);
                            loadSearchData(listView);
                        }
                    }

                    @Override
                    public void onLoadMore() {

                        SearchResultAdapter adapter  =  (SearchResultAdapter) listView.getTag();
                        if (adapter  ==  null ) {
                            return ;
                        }
                        if (!adapter.isLoading()){
                            adapter.setIsRefresh(false);
                            loadSearchData(listView);
                        }
                    }
                });
                listView.setOnScrollListener( new AbsListView.OnScrollListener() {

                    @Override
                    public void onScrollStateChanged(AbsListView view, int scrollState) {
                        // Starts the next page when scrolling stops within 3 rows of the end, and
                        // only if the list holds more rows than are on screen. For example, with
                        // 20 rows and row 17 last visible, 17 >= 20 − 3 loads more; with all 8
                        // rows on screen it does not.
                        if (view.getCount() > view.getChildCount() && view.getLastVisiblePosition() >= (view.getCount() - 3) ) {
                            listView.resetFooterHeight();
                            listView.startLoadMore();
                        }

                        if (view.getFirstVisiblePosition() < 2){
                            listView.resetHeaderHeight();
                        }

                        // Back-to-top shows once more than 5 rows have scrolled off the top.
                        showBtnTop(listView.getFirstVisiblePosition() > 5);

                        // Any scroll stop clears the long-press selection on this page.
                        if (searchResultAdapter != null)
                            searchResultAdapter.resetLongClickPosition();
                    }

                    @Override
                    public void onScroll(AbsListView absListView, int i, int i1, int i2) {
                        // Chooses the header variant from the adapter's head position. With head
                        // position 10, first visible row 8 gives 7 < 10 and shows the In tips if
                        // the list has rows; row 12 gives 11, which is not below 10, and shows the
                        // Out tips, as does a head position of 0. Only the list on the page the
                        // pager currently shows updates the header.
                        if (((SearchResultAdapter)absListView.getTag()).getHeadPostion() != 0 && i-1 < ((SearchResultAdapter)absListView.getTag()).getHeadPostion() ){
                            if(((SearchResultAdapter)absListView.getTag()).getCount() > 0){
                                if(listView == pageViews[mViewPager.getCurrentItem()].findViewById(R.id.baoyou_listView)){
                                    updateHead(false);
                                }
                            }
                        } else {
                            if(listView == pageViews[mViewPager.getCurrentItem()].findViewById(R.id.baoyou_listView)){
                                updateHead(true);
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Each show method makes one main panel visible and hides the others. All of them except
     * showHotSearchView also close the history panel.
     */
    private void showResultView(){
        mEmptyView.setVisibility(View.GONE);
        mResultView.setVisibility(View.VISIBLE);
        mHintListView.setVisibility(View.GONE);
        mHotSearchView.setVisibility(View.GONE);
        setHistoryView(false);
    }

    private void showEmptyView(){
        mEmptyView.setVisibility(View.VISIBLE);
        mResultView.setVisibility(View.GONE);
        mHintListView.setVisibility(View.GONE);
        mHotSearchView.setVisibility(View.GONE);
        setHistoryView(false);
    }

    private void showHintListView(){
        mEmptyView.setVisibility(View.GONE);
        mResultView.setVisibility(View.GONE);
        mHintListView.setVisibility(View.VISIBLE);
        mHotSearchView.setVisibility(View.GONE);
        setHistoryView(false);
    }

    /**
     * Leaves the history panel as it is, so the blank-text path can show history and hot words
     * together.
     */
    private void showHotSearchView(){
        mEmptyView.setVisibility(View.GONE);
        mResultView.setVisibility(View.GONE);
        mHintListView.setVisibility(View.GONE);
        mHotSearchView.setVisibility(View.VISIBLE);
    }

    /**
     * The button label selects the action. Cancel closes the screen; the filter label toggles the
     * panel, hiding back-to-top while it is open and restoring it on close; any other label
     * searches the box's text. mHintAble is cleared on every path.
     */
    @OnClick(R.id.search_icon)
    public void onSearchBtnClick(){
        if("取消".equals(mSearchBtn.getText().toString())){
            finish();
        }
        if("筛选".equals(mSearchBtn.getText().toString())){
            if (searchFilterLayout.getVisibility() == View.VISIBLE){
                searchFilterLayout.setVisibility(View.GONE);
                if (isBtnTopHide()){
                    showBtnTop(true);
                }
            } else {
                updateFilterData();
                searchFilterLayout.setVisibility(View.VISIBLE);
                if (isBtnTopVisible()){
                    setBtnTopHide();
                }
            }
        } else {
            countEvent("search_button");
            mKeyWord = mInputEdit.getText().toString();
            if (!TextUtils.isEmpty(mKeyWord)){
                resetPriceOrder();
                startSearch();
                KeyboardUtil.hideSoftInput(this, mInputEdit);
                // A search for exactly the clipboard text also reports the daily copy-title task.
                CharSequence clipContent = ClipboardUtil.getClipboardText(self);
                if(!TextUtils.isEmpty(clipContent) && clipContent.equals(mKeyWord)){
                    DailyTaskHelper.getInstance().onCopyTitleSearched();
                }
            }

        }
        mHintAble = false;
    }

    /**
     * Returns to the idle state: progress, back-to-top and cart are hidden, the filter is closed
     * and the label reads cancel. Clearing the text also runs the watcher's blank branch, which
     * shows history and hot words; focus and the keyboard are restored only if there was text.
     */
    @OnClick(R.id.search_clean)
    public void onCleanBtnClick(){
        mHintAble = true;
        hideProgressBar();
        setBtnTopVisible(false);
        showBtnTop(false);
        showBtnCart(false);
        mSearchBtn.setText("取消");
        searchFilterLayout.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(mInputEdit.getText().toString())) {
            mInputEdit.setFocusable(true);
            mInputEdit.setFocusableInTouchMode(true);
            mInputEdit.requestFocus();
            mInputEdit.setText("");
            showNoWifi(false);
            CommonUtil.showSoftInputDelayed(this, mInputEdit);
        }
        showHotSearchView();
    }

    /**
     * Tapping the box leaves results mode. With text it shows the suggestion list and schedules a
     * fresh hint request; with an empty box it shows hot words. It also restores the focusability
     * that hotwordSearchAction removes.
     */
    @OnClick(R.id.search_edit)
    public void onInputEditClick(){
        mHintAble = true;
        refreshHistoryView();
        hideProgressBar();
        setBtnTopVisible(false);
        showBtnTop(false);
        showBtnCart(false);
        String keyword = mInputEdit.getText().toString();
        if(TextUtils.isEmpty(keyword)){
            mSearchBtn.setText("取消");
        } else {
            mSearchBtn.setText("搜索");
        }
        searchFilterLayout.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(keyword)){
            mInputEdit.setFocusable(true);
            mInputEdit.setFocusableInTouchMode(true);
            mInputEdit.requestFocus();
            CommonUtil.showSoftInputDelayed(this, mInputEdit);
            showHintListView();
            handler.removeCallbacks(DelayTask);
            handler.postDelayed(DelayTask, DELAY_OPERATE);
        } else {
            showHotSearchView();
        }
        showNoWifi(false);
    }

    /**
     * Searches the event's keyword directly, without resetting the price direction or the hint
     * flag.
     */
    @Subscribe
    public  void onEvent(SearchCopyTipEvent searchCopyTipEvent){
        mKeyWord = searchCopyTipEvent.getKeyword();
        mInputEdit.setText(mKeyWord);
        startSearch();
    }

    //点击从剪贴板复制的内容
    @OnClick(R.id.search_paste_text)
    public void onPasteClick(){
        // The daily task is reported before the clipboard is checked, so it counts even when the
        // toast reports an empty clipboard.
        countEvent("seach_paste");
        DailyTaskHelper.getInstance().onCopyTitleSearched();
        if(ClipboardUtil.isClipboardEmpty(self)) {
            ToastUtil.showToast("粘贴板暂无数据");
            return;
        }
        CharSequence text = ClipboardUtil.getClipboardText(self);
        if(TextUtils.isEmpty(text)) return;
        mInputEdit.setText(text);
        mKeyWord =  text.toString();
        KeyboardUtil.hideSoftInput(self, mInputEdit);
        resetPriceOrder();
        mHintAble = false;
        startSearch();
    }

    @OnClick(R.id.history_bg)
    public void historyBgClick(){
        // Tapping the area behind the history panel closes it.
        setHistoryView(false);
    }

    @OnClick(R.id.history_clear)
    public void historyClearClick(){
        // Clears stored history. refreshHistoryView then finds the list empty and hides the panel.
        SearchHistory.getInstance().clearHistory();
        refreshHistoryView();
    }

    @OnClick(R.id.hotsearch_hint)
    public void hotSearchHintClick(){
        // Opens the explanation page in WebActivity with a title from resources.
        String url = UrlConfig.getInstance().getOrderIntroUrl();
        WebActivity.startActivity(self, getString(R.string.how_to_rebate_package),url);
    }

    /**
     * Tapping either of these views only draws the default-price chip as unselected; nothing
     * reloads.
     */
    @OnClick({2131298101, 2131298096})
    public void filterClick(){
        updateFilterPriceData(false);
    }

    //筛选全部优惠券类型
    @OnClick(R.id.search_filter_typeall)
    public void filterTypeallClick(){
        // Only sets the coupon type and redraws the chips. The search reruns on confirm.
        searchFilterType = 0 ;
        updateFilterData();
    }

    @OnClick(R.id.search_filter_typemall)
    public void filterTypemallClick(){
        // Type 1 is sent as the filter type on the next load. startSearch resets it to 0.
        searchFilterType = 1 ;
        updateFilterData();
    }

    @OnClick(R.id.search_filter_pricedefault)
    public void filterPriceDefaultClick(){
        // Reselects the default price and empties the range in both the boxes and the stored
        // values. Nothing reloads until confirm.
        updateFilterPriceData(true);
        searchFilterStartPrice = "";
        searchFilterEndPrice = "";
        searchFilterStartPriceEdt.setText("");
        searchFilterEndPriceEdt.setText(searchFilterEndPrice);
        KeyboardUtil.hideSoftInput(this, mInputEdit);
    }

    @OnClick(R.id.search_filter_confirm)
    public void filterConfirmClick(){
        // The range is read from the boxes only here, so typed values reach requests only after
        // confirm.
        searchFilterStartPrice = searchFilterStartPriceEdt.getText().toString();
        searchFilterEndPrice = searchFilterEndPriceEdt.getText().toString();
        LogUtils.log(TAG, "searchFilterType:" + searchFilterType + ",searchFilterStartPrice:" + searchFilterStartPrice + ",searchFilterEndPrice:" + searchFilterEndPrice);
        // Rejects a range whose low end is not below the high end and keeps the panel open: 50 to
        // 20 and 20 to 20 both show the toast. If either box is empty or not an integer, parsing
        // throws, the exception is swallowed and the range is applied as typed.
        try{
            int startPrice = Integer.valueOf(searchFilterStartPrice).intValue();
            int endPrice = Integer.valueOf(searchFilterEndPrice).intValue();
            if (startPrice >= endPrice){
                ToastUtil.showToast("最低价不能高于最高价哦~");
                return;
            }
        }catch (Exception e){

        }
        // Filtering needs a keyword; without one the panel just closes.
        mKeyWord = mInputEdit.getText().toString();
        if (!TextUtils.isEmpty(mKeyWord)){
            startFilter();
            KeyboardUtil.hideSoftInput(this, mInputEdit);
        }
        searchFilterLayout.setVisibility(View.GONE);
    }

    @OnClick(R.id.search_filter_empty)
    public void filterEmptyClick(){
        searchFilterLayout.setVisibility(View.GONE);
        if (isBtnTopHide()){
            showBtnTop(true);
        }
    }

    /**
     * Unlike startSearch, keeps the current tabs and pages. Every page's adapter is emptied and
     * reset to page 1, and only the current page loads through changePage; the others load when
     * selected because they are now empty.
     */
    private  void startFilter() {
        handler.removeCallbacks(DelayTask);
        mInputEdit.setSelection(mKeyWord.length());
        showResultView();
        showNoWifi( false);
        for (int i  =   0 ; i < mSortLists.size(); i ++ ){
            PullRefreshListView listView  =  (PullRefreshListView) pageViews[i].findViewById(R.id.baoyou_listView);
            listView.smoothScrollToPosition( 0 );
            listView.setPullLoadEnable(false);
            SearchResultAdapter adapter  =  (SearchResultAdapter) listView.getTag();
            adapter.clear();
            adapter.setPageNum( 1 );
            adapter.notifyDataSetChanged();
        }
        showProgressBar();
        int index  =  mViewPager.getCurrentItem();
        // The current page's head position is reset before it reloads, so the header switching in
        // onScroll starts from 0 for the new rows.
        SearchResultAdapter resultAdapter  =  (SearchResultAdapter) ((PullRefreshListView) pageViews[index].findViewById(R.id.baoyou_listView)).getTag();
        resultAdapter.resetHeadPostion();
        changePage(index);
    }

    /**
     * Every new search resets the filter to all types and the default price, cancels any pending
     * hint request and rebuilds the tabs and pages from the cached sort list. After the first
     * initViewPage call, that rebuild loads page 0; the keyword is then saved to history.
     */
    private  void startSearch() {
        searchFilterType = 0 ;
        updateFilterPriceData(true);
        searchFilterStartPrice = "";
        searchFilterEndPrice = "";
        searchFilterStartPriceEdt.setText("");
        searchFilterEndPriceEdt.setText(searchFilterEndPrice);
        handler.removeCallbacks(DelayTask);
        mInputEdit.setSelection(mKeyWord.length());
        showResultView();
        showNoWifi( false);
        // Enables the back-to-top control that onCleanBtnClick and onInputEditClick turn off.
        setBtnTopVisible(true);
        initOrderItem();
        getOrderItems();
        SearchHistory.getInstance().saveHistory(mKeyWord);
    }

    /**
     * Maps the selected sort name to an analytics event by substring match. The first matching
     * name wins, and unmatched names or out-of-range positions send nothing.
     */
    private void countOrderClick(int position){
        String sortName = "";
        if(position < mSortLists.size()){
            sortName = mSortLists.get(position).getSort_name();
        }
        if(sortName.contains("推荐")){
            countEvent("scre_mor");

        } else if(sortName.contains("销量")){
            countEvent("scre_xiaol");

        } else if(sortName.contains("价格")){
            countEvent("scre_jiag");

        } else if(sortName.contains("折扣")){
            countEvent("scre_zhek");

        } else if(sortName.contains("浏览量")){
            countEvent("scre_liulanl");

        } else if(sortName.contains("时间")){
            countEvent("scre_shij");

        } else if(sortName.contains("最新")){
            countEvent("scre_new");

        }
    }

    /**
     * Refreshes the paste row and reloads the latest history entries. The panel opens only when
     * there is history.
     */
    private void refreshHistoryView(){
        checkPaste();
        historyLists.clear();
        historyLists.addAll(SearchHistory.getInstance().getLatestHistory());
        if (!RowGrouper.isEmpty(historyLists)){
            mHistoryAdapter.notifyDataSetChanged();
            setHistoryView(true);
        } else {
            setHistoryView(false);
        }
    }

    /**
     * Opening the panel also refreshes the paste row. The history block inside it hides when
     * stored history is empty, while the paste row can still show.
     */
    private void setHistoryView(boolean visible){
        if (visible){
            mHistoryView.setVisibility(View.VISIBLE);
            checkPaste();
            if (!SearchHistory.getInstance().isHistoryEmpty()){
                mHistoryContentView.setVisibility(View.VISIBLE);
            } else {
                mHistoryContentView.setVisibility(View.GONE);
            }
        } else {
            mHistoryView.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the paste row with the current clipboard text, or hides it when the clipboard is
     * empty.
     */
    private void checkPaste(){
        if (ClipboardUtil.isClipboardEmpty(self)){
            mPasteView.setVisibility(View.GONE);
        } else {
            mPasteView.setVisibility(View.VISIBLE);
            mPasteText.setText(ClipboardUtil.getClipboardText(self)+"");
        }
    }

    /**
     * Toggles the tip header of one page by position. pageViews must already be built.
     */
    private void showHead(int position, boolean show){
        LinearLayout head   = (LinearLayout)pageViews[position].findViewById(R.id.item_head);

        if(show){
            head.setVisibility(View.VISIBLE);
        }else {
            head.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the screen without a keyword, so hotwordSearchAction does nothing.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, SearchActivity.class);
        context.startActivity(starter);
    }

    /**
     * hotwordSearchAction reads this extra and searches it at once; an empty keyword behaves like
     * start(context).
     */
    public static void start(Context context, String keyword) {
        Intent starter = new Intent(context, SearchActivity.class);
        starter.putExtra("search_keyword", keyword);
        context.startActivity(starter);
    }

    /**
     * Login and logout only redraw the rows already loaded on every page; no request is made.
     */
    @Subscribe
    public void onEvent(LoginSuccessEvent event){
        LogUtils.log(TAG, "LoginSuccessEvent=========");
        updateAdater();
    }


    @Subscribe
    public void onEvent(LogoutSuccessEvent event){
        LogUtils.log(TAG, "LogoutSuccessEvent=========");
        updateAdater();
    }

    /**
     * Shows the copy dialog only when the event names an activity whose name contains this class's
     * simple name.
     */
    @Override
    @Subscribe
    public void onEvent(final CopyTipEvent event) {
        if (event.getActivityName().contains(getClass().getSimpleName())) {
            LogUtils.log(TAG, "CopyTipEvent name:" + getClass().getSimpleName());
            dealCopyDialog();
        }
    }

    /**
     * Finds the first sort option whose name equals the price string and stores the order string
     * on it. If no option matches, nothing changes.
     */
    private void setPriceOrderList(String sortOrder){
        int priceIndex  =  - 1 ;
        for (AllSortDetails.AllSortDetailInfos mSortList  :  mSortLists){
            if (mSortList.getSort_name().equals(getString(R.string.order_item_price))){
                priceIndex  =  mSortLists.indexOf(mSortList);
                break;
            }
        }
        if (priceIndex !=  - 1 ){
            mSortLists.get(priceIndex).setSort(sortOrder);
        }
    }

    private void setSortPriceOrderType(){
		// Flips the direction with the bit flags. 1 is masked with ~3 to 0 and then becomes 2
		// (descending); 2 becomes 1 (ascending). With 0 neither branch runs, and loadSearchData
		// then sets ascending.
		if ((sortOrderType & SORT_PRICE_ASC) == SORT_PRICE_ASC){//当前升序
            sortOrderType &= ~SORT_PRICE_LOADED;
            sortOrderType |= SORT_PRICE_DESC;
        } else if ((sortOrderType & SORT_PRICE_DESC) == SORT_PRICE_DESC){//当前降序
            sortOrderType &= ~SORT_PRICE_LOADED;
            sortOrderType |= SORT_PRICE_ASC;
        }
    }

    private void resetPriceOrder(){
	    // Clears lastSortID and both direction bits, leaving 0. The next price tap only selects
	    // the tab, and the next price load starts ascending.
	    lastSortID = "";
        sortOrderType &= ~SORT_PRICE_LOADED;
        setPriceOrderList(getString(R.string.order_asc));//重新搜索默认升序
    }

    /**
     * If pageViews has not been built yet, the loop's exception is caught and nothing happens.
     */
    private void updateAdater(){
        try{
            for(int i = 0; i < pageViews.length; i++){
                ListView listView = (PullRefreshListView) pageViews[i].findViewById(R.id.baoyou_listView);
                if(listView != null){
                    SearchResultAdapter adapter = (SearchResultAdapter) listView.getTag();
                    if(adapter != null){
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }catch(Exception e){

        }

    }

    /**
     * Sends one page request for this page's adapter, using mKeyWord, sortID, the price direction
     * and the filter fields. Both callbacks clear the adapter's loading flag and stop the list's
     * refresh and load-more indicators.
     */
    private void loadSearchData(final PullRefreshListView listView){

        final SearchResultAdapter adapter  =  (SearchResultAdapter) listView.getTag();
        // The default is descending; discount and price use ascending. Price switches to
        // descending only when the DESC bit is set, and a first price load with no bits sets ASC.
        // The price tab's stored order is then updated to match.
        String sortParam = getString(R.string.order_desc);
        if (sortID.equals("discount") || sortID.equals("promotion_price")){
            sortParam = getString(R.string.order_asc);
            if (sortID.equals("promotion_price")){
                if ((sortOrderType & SORT_PRICE_DESC) == SORT_PRICE_DESC){
                    sortParam = getString(R.string.order_desc);
                } else if (sortOrderType == 0){
                    sortOrderType |= SORT_PRICE_ASC;
                }
                setPriceOrderList(sortParam);
            }
        }
        // Without an adapter the request asks for page 1.
        int pageNum  =  1 ;
        if (adapter  !=  null ) {
            adapter.setIsLoading(true);
            pageNum  =  adapter.getPageNum();
        }

        // The tab strip is shown before every request; the callbacks hide it again when the page
        // ends up empty.
        if (mRecyclerView.getVisibility() != View.VISIBLE){
            mRecyclerView.setVisibility(View.VISIBLE);
        }
        // An empty keyword sends nothing and only hides the progress bar.
        if(mKeyWord.length() > 0){
            ApiHelper.searchGoodsMall(mKeyWord, pageNum, sortID, sortParam, searchFilterType,searchFilterStartPrice,searchFilterEndPrice, new LoadServiceHelper.OnloadDataListener()
            {
                @Override
                public void onLoadFail(Throwable error, String content) {
                    LogUtils.log(TAG, "onloadSearchDataListener onLoadFail:" + content);
                    // A response that arrives after the screen has begun finishing is dropped.
                    if (self.isFinishing()) {
                        return ;
                    }
                    listView.stopRefresh();
                    listView.stopLoadMore();
                    hideProgressBar();
                    showBtnCart(true);
                    SearchResultAdapter adapter  =  (SearchResultAdapter) listView.getTag();
                    List<CommodityInfo> contents  =   null ;
                    if (adapter  !=  null ) {
                        adapter.setIsLoading(false);
                        contents  =  adapter.getItems();
                    }
                    // The second argument tells dealThrowable whether this page has nothing to
                    // show. The tab strip stays visible only if rows are already loaded.
                    if (contents  != null){
                        dealThrowable(error, contents.size() < 1);
                        if (contents.size() > 0){
                            mRecyclerView.setVisibility(View.VISIBLE);
                        } else {
                            mRecyclerView.setVisibility(View.GONE);
                        }
                    } else {
                        dealThrowable(error,  true);
                        showBtnCart(false);
                    }
                }

                @Override
                public void onLoadSuccess(int errorNo, String data) {
                    LogUtils.log(TAG, "onloadSearchDataListener onLoadSuccess:" + data);
                    if (self.isFinishing()) {
                        return ;
                    }
                    listView.stopRefresh();
                    listView.stopLoadMore();
                    hideProgressBar();
                    showBtnCart( true);
                    if (adapter != null) {
                        adapter.setIsLoading(false);
                    }
                    // Empty or unparsable bodies show the empty-response toast and return early,
                    // so the button label is not switched to filter.
                    if (TextUtils.isEmpty(data)) {
                        ToastUtil.showToastRes(R.string.server_response_null);
                        return ;
                    }
                    IndexHomeDetails indexHomeDetails = JsonUtil.parseObject(IndexHomeDetails.class, data);
                    if (indexHomeDetails == null){
                        ToastUtil.showToastRes(R.string.server_response_null);
                        return ;
                    }
                    SearchResultAdapter adapter  =  (SearchResultAdapter) listView.getTag();
                    List<CommodityInfo> contents  =  null ;
                    // A non-zero error code shows the server's message and leaves the rows
                    // unchanged.
                    if (indexHomeDetails.getError_code() != 0) {
                        ToastUtil.showToast(indexHomeDetails.getError_message());
                    } else {
                        IndexHomeDetails.IndexHomeDetail indexHomeDetail  =  indexHomeDetails.getData();
                        if (adapter  !=  null ) {
                            adapter.setIsLoading( false);
                            contents = adapter.getItems();
                        }
                        if (indexHomeDetail  !=  null  &&  listView  !=  null ) {
                            LogUtils.log(TAG, "more：" + indexHomeDetail.getMore());
                            if (contents  !=  null ) {
                                // A refresh replaces the rows; otherwise the new page is appended.
                                if (adapter.isRefresh()) {
                                    contents.clear();
                                }
                                contents.addAll(indexHomeDetail.getList());
                                adapter.notifyDataSetChanged();
                                LogUtils.log(TAG, "size:" + (indexHomeDetail.getList()).size());
                                listView.setFastScrollEnabled(false);
                                // Load-more is enabled after every successful page, and a more
                                // value of 0 also shows the no-more footer.
                                if (indexHomeDetail.getMore() == 0) {
                                    listView.setPullLoadEnable( true);
                                    listView.setFootNoMore(); 
                                } else {
                                    listView.setPullLoadEnable( true);
                                }
                                // The empty view shows only when the server reports no more rows
                                // and nothing has been added at all.
                                if (indexHomeDetail.getMore() == 0 && contents.size() <= 0){
                                    showEmptyView();
                                    mRecyclerView.setVisibility(View.GONE);
                                    showBtnCart(false);
                                } else {
                                    mRecyclerView.setVisibility(View.VISIBLE);
                                }
                                // Advances the page number so the next load-more asks for the
                                // following page. Because a refresh first sets it to 1, it becomes
                                // 2 afterwards.
                                adapter.setPageNum(adapter.getPageNum() + 1);
                                if (isCouponAnimation){
                                    isCouponAnimation = false;
                                    mOrderAdapter.startCouponAnimation();
                                }
                            }
                        }
                        // After a refresh the flag is cleared and the list returns to the top.
                        if (adapter.isRefresh()) {
                            adapter.setIsRefresh( false);
                            listView.setSelection(0);
                        }
                    }
                    // From now on the button toggles the filter panel instead of searching.
                    mSearchBtn.setText("筛选");
                }
            });
        }else{
            hideProgressBar();
        }
    }

    /**
     * Fills the current page's header from tip data. visible=true uses Out1 for the header, with
     * the image shown and orange styling, and Out2 for the remark row; false uses In1 and In2,
     * with the image hidden and a white title. A missing tip or empty title hides that part, and a
     * tip with a link opens WebActivity with the tip's title.
     */
    private void updateHead(boolean visible){
        LogUtils.log(TAG, "updateHead update:" + visible);
        LinearLayout head   = (LinearLayout)pageViews[mViewPager.getCurrentItem()].findViewById(R.id.item_head);
        View showRebateImgView = pageViews[mViewPager.getCurrentItem()].findViewById(R.id.item_head_view);
        final TextView headTitle = (TextView)pageViews[mViewPager.getCurrentItem()].findViewById(R.id.item_head_title);
        TextView headDetail = (TextView)pageViews[mViewPager.getCurrentItem()].findViewById(R.id.item_head_detail);

        LinearLayout headJiFenBaoRemarkLayout = (LinearLayout)pageViews[mViewPager.getCurrentItem()].findViewById(R.id.item_head_detailjifenbao_remark);
        TextView  headJiFenBaoRemarkTxt = (TextView) pageViews[mViewPager.getCurrentItem()].findViewById(R.id.item_headdetailjifenbao_remark_txt);

        View imgLayout = pageViews[mViewPager.getCurrentItem()].findViewById(R.id.item_head_img_layout);

        final PullRefreshListView listView = (PullRefreshListView) pageViews[mViewPager.getCurrentItem()].findViewById(R.id.baoyou_listView);
        final SearchResultAdapter adapter  =  (SearchResultAdapter) listView.getTag();
        if(visible){
            if (searchTipDetailInfosOut1 != null) {
                if (!TextUtils.isEmpty(searchTipDetailInfosOut1.getTitle())) {
                    head.setVisibility(View.VISIBLE);
                    imgLayout.setVisibility(View.VISIBLE);
                    showRebateImgView.setBackgroundColor(Color.parseColor("#f07100"));
                    headTitle.setText(searchTipDetailInfosOut1.getTitle());
                    headTitle.setBackgroundColor(Color.parseColor("#ff992c"));
                    headTitle.setTextColor(Color.parseColor("#ffffff"));
                    final String url_title = searchTipDetailInfosOut1.getUrl_title();
                    final String url_http = searchTipDetailInfosOut1.getUrl_http();
                    if (!TextUtils.isEmpty(url_http)) {
                        head.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                WebActivity.startActivity(self, url_title, url_http);
                            }
                        });
                    }
                } else {
                    head.setVisibility(View.GONE);
                }

            } else {
                head.setVisibility(View.GONE);
            }

            if (searchTipDetailInfosOut2 != null) {
                if (!TextUtils.isEmpty(searchTipDetailInfosOut2.getTitle())) {
                    // The remark row shows only when the current page has an adapter attached.
                    if (adapter != null) {
                        headJiFenBaoRemarkLayout.setVisibility(View.VISIBLE);
                    } else {
                        headJiFenBaoRemarkLayout.setVisibility(View.GONE);
                    }

                    headJiFenBaoRemarkTxt.setText(searchTipDetailInfosOut2.getTitle());
                    final String url_title = searchTipDetailInfosOut2.getUrl_title();
                    final String url_http = searchTipDetailInfosOut2.getUrl_http();
                    if (!TextUtils.isEmpty(url_http)) {
                        headJiFenBaoRemarkLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                WebActivity.startActivity(self, url_title, url_http);
                            }
                        });
                    }
                } else {
                    headJiFenBaoRemarkLayout.setVisibility(View.GONE);
                }

            } else {
                headJiFenBaoRemarkLayout.setVisibility(View.GONE);
            }


        }else {
            if (searchTipDetailInfosIn1 != null) {
                if (!TextUtils.isEmpty(searchTipDetailInfosIn1.getTitle())) {
                    head.setVisibility(View.VISIBLE);
                    imgLayout.setVisibility(View.GONE);
                    showRebateImgView.setBackgroundColor(Color.parseColor("#e3493d"));
                    headTitle.setText(searchTipDetailInfosIn1.getTitle());
                    headTitle.setBackgroundColor(Color.parseColor("#ffffff"));
                    headTitle.setTextColor(Color.parseColor("#444444"));
                    final String url_title = searchTipDetailInfosIn1.getUrl_title();
                    final String url_http = searchTipDetailInfosIn1.getUrl_http();
                    if (!TextUtils.isEmpty(url_http)) {
                        head.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                WebActivity.startActivity(self, url_title, url_http);
                            }
                        });
                    } else {
                        // Removes the listener when the In tip has no link, so a link attached
                        // earlier does not stay on this header.
                        head.setOnClickListener(null);
                    }
                } else {
                    head.setVisibility(View.GONE);
                }

            } else {
                head.setVisibility(View.GONE);
            }

            if (searchTipDetailInfosIn2 != null) {
                if (!TextUtils.isEmpty(searchTipDetailInfosIn2.getTitle())) {
                    if (adapter != null) {
                        headJiFenBaoRemarkLayout.setVisibility(View.VISIBLE);
                    } else {
                        headJiFenBaoRemarkLayout.setVisibility(View.GONE);
                    }
                    headJiFenBaoRemarkTxt.setText(searchTipDetailInfosIn2.getTitle());
                    final String url_title = searchTipDetailInfosIn2.getUrl_title();
                    final String url_http = searchTipDetailInfosIn2.getUrl_http();
                    if (!TextUtils.isEmpty(url_http)) {
                        headJiFenBaoRemarkLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                WebActivity.startActivity(self, url_title, url_http);
                            }
                        });
                    } else {
                        // Likewise, a remark row without a link gets no click action.
                        headJiFenBaoRemarkLayout.setOnClickListener(null);
                    }
                } else {
                    headJiFenBaoRemarkLayout.setVisibility(View.GONE);
                }

            } else {
                headJiFenBaoRemarkLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Marks the chosen coupon-type chip. The selected chip gets the check icon on the left,
     * padding to make room and left-aligned text; the other chip loses the icon and is centered.
     */
    private void updateFilterData(){
        Drawable drawableLeft  = getResources().getDrawable(R.drawable.icon_selected);
        // setCompoundDrawables draws nothing without bounds, so the bounds are set from the
        // drawable's own size.
        drawableLeft.setBounds(0, 0,
                drawableLeft.getMinimumWidth(), drawableLeft.getIntrinsicHeight());
        if (searchFilterType == 0){
            searchFilterTypeAllTxt.setTextColor(getResources().getColor(R.color.visible_color1));
            searchFilterTypeAllTxt.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_btn_filter_type_selected));
            searchFilterTypeAllTxt.setCompoundDrawables(drawableLeft, null, null, null);
            searchFilterTypeAllTxt.setPadding(50, 0, 0, 0);
            searchFilterTypeAllTxt.setGravity(Gravity.CENTER_VERTICAL);

            searchFilterTypeMallTxt.setTextColor(getResources().getColor(R.color.visible_color5));
            searchFilterTypeMallTxt.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_btn_filter_type_unselected));
            searchFilterTypeMallTxt.setCompoundDrawables(null,null,null,null);
            searchFilterTypeMallTxt.setGravity(Gravity.CENTER);

        } else {
            searchFilterTypeAllTxt.setTextColor(getResources().getColor(R.color.visible_color5));
            searchFilterTypeAllTxt.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_btn_filter_type_unselected));
            searchFilterTypeAllTxt.setCompoundDrawables(null, null, null, null);
            searchFilterTypeAllTxt.setPadding(0, 0, 0, 0);
            searchFilterTypeAllTxt.setGravity(Gravity.CENTER);

            searchFilterTypeMallTxt.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_btn_filter_type_selected));
            searchFilterTypeMallTxt.setTextColor(getResources().getColor(R.color.visible_color1));
            searchFilterTypeMallTxt.setCompoundDrawables(drawableLeft, null, null, null);
            searchFilterTypeMallTxt.setPadding(25, 0, 0, 0);
            searchFilterTypeMallTxt.setGravity(Gravity.CENTER_VERTICAL);

        }
    }

    /**
     * Draws the default-price chip: when isSelected is true it gets the check icon, padding and
     * left alignment; otherwise the plain, centered look.
     */
    private void updateFilterPriceData(boolean isSelected){
        Drawable drawableLeft  = getResources().getDrawable(R.drawable.icon_selected);
        drawableLeft.setBounds(0, 0,
                drawableLeft.getMinimumWidth(), drawableLeft.getIntrinsicHeight());

        if (isSelected){
            searchFilterPriceDefaultTxt.setTextColor(getResources().getColor(R.color.visible_color1));
            searchFilterPriceDefaultTxt.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_btn_filter_type_selected));
            searchFilterPriceDefaultTxt.setCompoundDrawables(drawableLeft, null, null, null);
            searchFilterPriceDefaultTxt.setPadding(50, 0, 0, 0);
            searchFilterPriceDefaultTxt.setGravity(Gravity.CENTER_VERTICAL);
        } else {
            searchFilterPriceDefaultTxt.setTextColor(getResources().getColor(R.color.visible_color5));
            searchFilterPriceDefaultTxt.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_btn_filter_type_unselected));
            searchFilterPriceDefaultTxt.setCompoundDrawables(null,null,null,null);
            searchFilterPriceDefaultTxt.setPadding(0, 0, 0, 0);
            searchFilterPriceDefaultTxt.setGravity(Gravity.CENTER);
        }
    }

    /**
     * Coupon-type filter sent with each search: 0 means all, and 1 is the type picked by the
     * second chip. startSearch resets it to 0.
     */
    private int searchFilterType = 0 ;
    /**
     * Price range strings sent exactly as typed. They are empty after startSearch or a tap on the
     * default-price chip.
     */
    private String searchFilterStartPrice = "";
    private String searchFilterEndPrice = "";

}
