/*
 * Shows one channel's feed, chosen by the sort argument, as a paged list of article and JYH rows
 * with an optional category filter. onCreate reads sort and index, and onLazyLoad wires the list,
 * adapter and filter, then starts the first load through onRetry, onRefresh and getData. getData
 * pages through the server with mCurrentPage and next_page_flag, drops duplicate rows and puts
 * dividers between rows in the mItems list that the adapter shows. mRefreshGeneration makes
 * replies from before the latest refresh be ignored. Through EventBus the fragment takes
 * task-finish events to update read status and posts refresh-finish, head-count and go-to-top
 * events.
 */
package com.lorvitix.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import app.feed.DividerItem;
import app.feed.JYHItem;
import app.feed.ReadingArticleItem;
import app.util2.DensityUtil;
import app.util.CommonUtil;
import app.util.JsonUtil;
import app.util.LogUtils;
import app.util.PreferenceStore;
import app.util.ReadingArticlesKeys;
import app.util.RowGrouper;
import app.util.ToastUtil;
import app.util.UserUtil;

import com.lorvitix.R;
import com.lorvitix.activity.Base2Activity;
import com.lorvitix.adapter.MultiAdapter;
import com.lorvitix.entity.ReadingArticlesDetail;
import com.lorvitix.entity.ReadingArticlesDetailInfos;
import com.lorvitix.entity.ReadingArticlesDetails;
import com.lorvitix.entity.SortDetail;
import com.lorvitix.entity.SortDetailInfos;
import com.lorvitix.event.GotoTopEvent;
import com.lorvitix.event.ReadingActiclesHeadEvent;
import com.lorvitix.event.ReadingArticlesTaskFinishEvent;
import com.lorvitix.event.SwipeRefreshFinishEvent;
import com.lorvitix.helper.ApiHelper;
import com.lorvitix.helper.LoadServiceHelper;
import com.lorvitix.interfaces.OnMoreListener;
import com.lorvitix.item.MultiItem;
import com.lorvitix.widget.FilterView;
import com.lorvitix.widget.NoRefreshShowView;
import com.lorvitix.widget.readingarticles.ReadingArticlesFilterView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@Deprecated
public class ReadArticlesItemFragment extends Base2Fragment {
    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    private final static String KEY_SORT = "key_sort";
    private final static String KEY_INDEX = "key_index";
    /**
     * Channel key: "article", "jyh" and "hws" pick their own category cache, and any other value
     * falls back to the "recommend" branch.
     */
    private String sort;
    /**
     * Stamped onto every loaded item via setIndex and compared in onEvent, so the fragment only
     * handles task-finish events for its own items.
     */
    private int index;
    @BindView(R.id.read_articles_filter_view)
    public ReadingArticlesFilterView mFilterView;
    @BindView(R.id.read_articles_show_view)
    public NoRefreshShowView mShowView;
    @BindView(R.id.read_articles_empty_view)
    public View mEmptyView;
    @BindView(R.id.read_articles_empty_text)
    public TextView mEmptyText;

    private List<SortDetailInfos> mSortList;

    /**
     * Page to request next: onRefresh resets it to 1, and it only grows after a successful reply
     * whose nextpage is nonzero.
     */
    private int mCurrentPage = 1;
    /**
     * Backing list shared with mResultAdapter; it holds dividers as well as content rows, so
     * positions carried by events count the dividers too.
     */
    private final List<MultiItem> mItems = new ArrayList<>();
    /**
     * Selected category id, compared as a string with SortDetailInfos.getId() when a filter item
     * is clicked.
     */
    private String cid = "0";
    /**
     * Server paging cursor echoed back on each request; onRefresh resets it to empty.
     */
    private String next_page_flag = "";
    /**
     * Read type of the last row added, or -1 before any row, used to choose the divider style.
     */
    private int mLastItemReadType = -1;
    private MultiAdapter mResultAdapter;
    /**
     * Cache keys of rows already shown, with "1" as the presence marker; it is cleared only when
     * page 1 arrives.
     */
    private final Map<String, String> mDuplicateRemovalMap = new HashMap<>();
    /**
     * Bumped by each onRefresh; getData captures it so that a reply sent under an older value is
     * discarded.
     */
    private int mRefreshGeneration = 0;

    /**
     * Reads the category JSON saved under the preference key for this channel, or the built-in
     * JSON when that value is empty, and returns the parsed list, or null if parsing yields no
     * object.
     */
    private List<SortDetailInfos> getCacheSortData(String key) {
        String jsonStr;
        if ("article".equals(key)) {
            jsonStr = PreferenceStore.getString("article_classify", "");
            jsonStr = TextUtils.isEmpty(jsonStr) ? "{\"list\":[{\"id\":0,\"title\":\"全部\"},{\"id\":\"4\",\"title\":\"人生哲理\"},{\"id\":\"1\",\"title\":\"娱乐新闻\"},{\"id\":\"5\",\"title\":\"美容瘦身\"},{\"id\":\"2\",\"title\":\"生活百科\"},{\"id\":\"3\",\"title\":\"健康养生\"}]}" : jsonStr;
        } else if ("jyh".equals(key)) {
            jsonStr = PreferenceStore.getString("jyh2_classify", "");
            jsonStr = TextUtils.isEmpty(jsonStr) ? "{\"list\":[{\"id\":0,\"cname\":\"全部\"},{\"id\":12,\"cname\":\"爆料\"},{\"id\":1,\"cname\":\"男装女装母婴\"},{\"id\":10,\"cname\":\"美食美妆鞋包\"},{\"id\":8,\"cname\":\"数码家居配饰\"},{\"id\":9,\"cname\":\"文体&中老年\"}]}" : jsonStr;
        } else if ("hws".equals(key)) {
            jsonStr = PreferenceStore.getString("hws_classify", "");
            jsonStr = TextUtils.isEmpty(jsonStr) ? "{\"list\":[{\"id\":0,\"name\":\"全部\"},{\"id\":14,\"name\":\"母婴专场\"},{\"id\":3,\"name\":\"美食\"},{\"id\":9,\"name\":\"母婴\"},{\"id\":16,\"name\":\"文体\"},{\"id\":8,\"name\":\"配饰\"},{\"id\":4,\"name\":\"美妆\"},{\"id\":15,\"name\":\"蔡依林SING\"},{\"id\":2,\"name\":\"男装\"},{\"id\":1,\"name\":\"女装-全部\"},{\"id\":7,\"name\":\"家具\"},{\"id\":6,\"name\":\"数码\"},{\"id\":5,\"name\":\"鞋包\"},{\"id\":12,\"name\":\"好好的专属\"},{\"id\":11,\"name\":\"蓝洞专属\"},{\"id\":10,\"name\":\"专属勿测\"},{\"id\":13,\"name\":\"多多专属\"}]}" : jsonStr;
        } else {
            // recommend
            jsonStr = PreferenceStore.getString("article_classify", "");
            jsonStr = TextUtils.isEmpty(jsonStr) ? "{\"list\":[{\"id\":0,\"title\":\"全部\"},{\"id\":\"4\",\"title\":\"人生哲理\"},{\"id\":\"1\",\"title\":\"娱乐新闻\"},{\"id\":\"5\",\"title\":\"美容瘦身\"},{\"id\":\"2\",\"title\":\"生活百科\"},{\"id\":\"3\",\"title\":\"健康养生\"}]}" : jsonStr;
        }
        LogUtils.logInfo(TAG, "getCacheSortData:" + jsonStr);
        SortDetail sortDetail = JsonUtil.parseObject(SortDetail.class, jsonStr);
        return sortDetail != null ? sortDetail.getList() : null;
    }

    /**
     * Fills the filter view from the cached categories and refreshes when a different category is
     * picked; the filter is hidden for "recommend" or when the list has no entries.
     */
    private void initSort() {
        mSortList = getCacheSortData(sort);
        mFilterView.setData(mSortList);
        mFilterView.addOnFilterItemClickListener(new FilterView.OnFilterItemClickListener() {
            @Override
            public void onItemClick(int position, FilterView.FilterBean filterBean) {
                // The click position indexes mSortList, the same list handed to setData above.
                SortDetailInfos sortDetailInfos = mSortList.get(position);
                if (sortDetailInfos != null) {
                    // Clicking the category already selected does nothing; any other one stores
                    // its id in cid and reloads from page 1.
                    if (!sortDetailInfos.getId().equals(cid)) {
                        cid = sortDetailInfos.getId();
                        onRefresh();
                    }
                }
            }
        });
        if ("recommend".equals(sort) || mSortList.size() <= 0) {
            mFilterView.setVisibility(View.GONE);
        } else {
            mFilterView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Keeps sort and index in the fragment arguments, which Android restores when it recreates the
     * fragment, rather than in constructor fields.
     */
    public static ReadArticlesItemFragment newInstance(String sort, int index) {
        ReadArticlesItemFragment result = new ReadArticlesItemFragment();
        Bundle params = new Bundle();
        params.putString(KEY_SORT, sort);
        params.putInt(KEY_INDEX, index);
        result.setArguments(params);
        return result;
    }

    /**
     * Scrolls to the top and reloads page 1, without the network check or the full-screen progress
     * bar of onRetry.
     */
    public void doRefresh() {
        mShowView.gotoTop();
        onRefresh();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            sort = getArguments().getString(KEY_SORT);
            index = getArguments().getInt(KEY_INDEX);
        }
    }

    /**
     * Marks a row's read status after a reading task ends: the event's position indexes mItems,
     * read type 0 expects a ReadingArticleItem matched by aid, and type 1 expects a JYHItem
     * matched by id and type; error code 0 sets status 1, and 25 sets status 2.
     */
    @Subscribe
    public void onEvent(ReadingArticlesTaskFinishEvent event) {
        LogUtils.logInfo(TAG, "ReadingArticlesTaskFinishEvent");
        if (event == null) {
            return;
        }
        //只处理自己的事件
        ReadingArticlesDetailInfos readingArticlesModifyEvent = event.getDetailInfo();
        if (readingArticlesModifyEvent == null) {
            return;
        }
        int index = readingArticlesModifyEvent.getIndex();
        if (this.index != index) {
            return;
        }
        int position = readingArticlesModifyEvent.getPosition();
        // If mItems no longer holds the expected item type at that position, for example after a
        // refresh, the cast or get throws and is only logged, and the adapter is not notified.
        try {
            LogUtils.logInfo(TAG, "ReadingArticlesTaskFinishEvent" + position + readingArticlesModifyEvent.getRead_type());
            switch (readingArticlesModifyEvent.getRead_type()) {
                case 0:
                    ReadingArticleItem readingArticleItem = (ReadingArticleItem) mItems.get(position);
                    if (readingArticleItem.getArticle().getAid().equals(readingArticlesModifyEvent.getItem_articles().getAid())) {
                        if (readingArticlesModifyEvent.getError_code() == 0) {
                            readingArticleItem.getArticle().setRead_status(1);
                        } else if (readingArticlesModifyEvent.getError_code() == 25) {
                            readingArticleItem.getArticle().setRead_status(2);
                        }
                    }
                    break;
                case 1:
                    JYHItem jyhItem = (JYHItem) mItems.get(position);
                    if (jyhItem.getDetail().getId().equals(readingArticlesModifyEvent.getItem_jyh().getId()) && jyhItem.getDetail().getType() == readingArticlesModifyEvent.getItem_jyh().getType()) {
                        if (readingArticlesModifyEvent.getError_code() == 0) {
                            jyhItem.getDetail().setRead_status(1);
                        } else if (readingArticlesModifyEvent.getError_code() == 25) {
                            jyhItem.getDetail().setRead_status(2);
                        }
                    }
                    break;
            }
            // Runs even when no row matched, which just redraws the list unchanged.
            mResultAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            LogUtils.logInfo(TAG, "ReadingArticlesTaskFinishEvent e:" + e.getMessage());
        }
    }

    /**
     * Sets the empty-state text for the known sort values, leaving the layout default for any
     * other, and wires up the list. The adapter must exist before onRetry, because getData calls
     * mResultAdapter.notifyDataSetChanged.
     */
    @Override
    public void onLazyLoad() {
        if ("recommend".equals(sort)) {
            mEmptyText.setText("咦~还没有相关推荐啦~\u00a0");
        } else if ("article".equals(sort)) {
            mEmptyText.setText("咦~还没有相关好文啦~");
        } else if ("jyh".equals(sort)) {
            mEmptyText.setText("咦~还没有相关爆料啦~");
        } else if ("hws".equals(sort)) {
            mEmptyText.setText("咦~还没有相关好物说啦~");
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(self);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mShowView.setLayoutManager(layoutManager);
        mShowView.setOnMoreListener(new OnMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more asks for mCurrentPage, which the last successful reply has already
                // advanced.
                getData();
            }
        });
        mShowView.setOnGotoTopListener(new NoRefreshShowView.OnGotoTopListener() {
            @Override
            public void onGotoTopClick() {
                EventBus.getDefault().post(new GotoTopEvent("read_articles"));
            }
        });
        mResultAdapter = new MultiAdapter(mItems);
        mShowView.setAdapter(mResultAdapter);
        initSort();
        onRetry();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_read_articles;
    }

    @Override
    public void init(Bundle savedInstanceState) {

    }

    /**
     * Starting a new generation makes in-flight replies stale, and resetting the page to 1 makes
     * the next successful reply clear and replace the list instead of appending to it.
     */
    public void onRefresh() {
        mRefreshGeneration++;
        mCurrentPage = 1;
        mLastItemReadType = -1;
        next_page_flag = "";
        getData();
    }

    /**
     * With a connection, this shows the host activity's full-screen progress bar, which getData
     * hides again, and reloads; without one, it shows the no-network view and a toast.
     */
    @Override
    public void onRetry() {
        boolean isConnected = CommonUtil.isNetworkConnected();
        if (isConnected) {
            ((Base2Activity) self).showFullScreenProgressBar();
            onRefresh();
        } else {
            showNoWifi();
            ToastUtil.showToastRes(R.string.network_bad);
        }
    }

    /**
     * Requests the current page for sort and cid. A reply to a request sent before the latest
     * refresh is ignored. Otherwise the UI is always stopped and the refresh-finish event posted
     * before the response is parsed, so a null or failed body still ends the loading state.
     */
    private void getData() {
        // For example, if a refresh runs while page 2 is loading, the generation goes from 1 to 2,
        // and the page 2 reply, captured with 1, is dropped.
        final int generation = mRefreshGeneration;
        ApiHelper.getChannelPageList(sort, cid, mCurrentPage, next_page_flag, new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadFail(Throwable t, String responseStr) {
                if (generation != mRefreshGeneration) {
                    return;
                }
                ((Base2Activity) self).hideFullScreenProgressBar();
                EventBus.getDefault().post(new SwipeRefreshFinishEvent());
                showContentView();
                // Puts the list into its failed state so that load-more can be tried again.
                mShowView.fail();
                ToastUtil.showToastRes(R.string.network_bad);
            }

            @Override
            public void onLoadSuccess(int requestCode, String responseStr) {
                if (generation != mRefreshGeneration) {
                    return;
                }
                ((Base2Activity) self).hideFullScreenProgressBar();
                showContentView();
                mShowView.stop();
                mEmptyView.setVisibility(View.GONE);
                mShowView.setVisibility(View.VISIBLE);
                EventBus.getDefault().post(new SwipeRefreshFinishEvent());
                ReadingArticlesDetails readingArticlesDetailss = JsonUtil.parseObject(ReadingArticlesDetails.class, responseStr);
                if (readingArticlesDetailss == null) {
                    ToastUtil.showToastRes(R.string.server_response_null);
                    return;
                }
                int errorCode = readingArticlesDetailss.getError_code();
                switch (errorCode) {
                    case 0:
                        ReadingArticlesDetail readingArticlesDetails = readingArticlesDetailss.getData();
                        if (readingArticlesDetails == null) {
                            ToastUtil.showToastRes(R.string.server_response_null);
                            return;
                        }
                        // The cursor is saved before the page-1 check, so the next load-more sends
                        // it.
                        next_page_flag = readingArticlesDetails.getNext_page_flag();
                        // Page 1 is the answer to a refresh: it posts the head counts and clears
                        // the items and the duplicate map, so keys from the old list don't
                        // suppress the new rows.
                        if (mCurrentPage == 1) {
                            //刷新后，回到顶部
                            mShowView.gotoTop();
                            EventBus.getDefault().post(new ReadingActiclesHeadEvent(readingArticlesDetails.getZB_uid_count(), readingArticlesDetails.getZB_today_get()));
                            mItems.clear();
                            mResultAdapter.notifyDataSetChanged();
                            mDuplicateRemovalMap.clear();
                        }
                        List<ReadingArticlesDetailInfos> more = readingArticlesDetails.getList();
                        if (!RowGrouper.isEmpty(more)) {
                            for (int i = 0; i < more.size(); i++) {
                                ReadingArticlesDetailInfos moreItem = more.get(i);
                                // Stamping the index here is what lets onEvent recognise this
                                // fragment's items later.
                                moreItem.setIndex(index);
                                String rightkey = ReadingArticlesKeys.buildCacheKey(moreItem);
                                // A repeated key skips the whole row, divider included, and leaves
                                // mLastItemReadType unchanged.
                                if (TextUtils.isEmpty(mDuplicateRemovalMap.get(rightkey))) {
                                    //不存在
                                    mDuplicateRemovalMap.put(rightkey, "1");
                                } else {
                                    //存在
                                    continue;
                                }
                                // A change of read type from the previous row adds a 10dp #f2f2f2
                                // divider, and otherwise a default DividerItem. For types 0, 0, 1
                                // that gives default, default, then wide. mLastItemReadType
                                // carries across pages, so the first row of page 2 is compared
                                // with the last row of page 1.
                                if (mLastItemReadType != moreItem.getRead_type() && mLastItemReadType != -1) {
                                    //分割线
                                    mItems.add(new DividerItem(DensityUtil.dipToPx(10.0F), Color.parseColor("#f2f2f2")));
                                } else {
                                    //分割线
                                    mItems.add(new DividerItem());
                                }
                                mLastItemReadType = moreItem.getRead_type();
                                // A read type other than 0 or 1 adds only the divider.
                                switch (moreItem.getRead_type()) {
                                    case 0:
                                        //文章
                                        mItems.add(new ReadingArticleItem(moreItem));
                                        break;
                                    case 1:
                                        mItems.add(new JYHItem(moreItem));
                                        break;
                                }
                            }
                            mResultAdapter.notifyDataSetChanged();
                        } else {
                            // The empty view replaces the list only when page 1 returns nothing
                            // and no items remain; an empty later page changes nothing.
                            if (mCurrentPage == 1 && RowGrouper.isEmpty(mItems)) {
                                mEmptyView.setVisibility(View.VISIBLE);
                                mShowView.setVisibility(View.GONE);
                            }
                        }
                        // This runs even for an empty list: nextpage 0 ends load-more, and any
                        // other value advances the page.
                        int nextPage = readingArticlesDetails.getNextpage();
                        if (nextPage == 0) {
                            mShowView.end();
                        } else {
                            mCurrentPage++;
                        }
                        break;
                    // These codes show the server message and clear the stored user data; the page
                    // does not advance.
                    case 2:
                    case 3:
                    case 5:
                    case 6:
                        ToastUtil.showToast(readingArticlesDetailss.getError_message());
                        UserUtil.clearUserData();
                        break;
                    default:
                        ToastUtil.showToast(readingArticlesDetailss.getError_message());
                        break;
                }
            }
        });
    }
}
