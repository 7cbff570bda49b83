/*
 * Shows one channel's paged feed as a vertical list of entry rows, with a divider row before each
 * entry. onLazyLoad wires up the list and adapter and starts loading through onRetry. onRefresh
 * resets the paging state, and getData requests a page and turns each returned entry into rows of
 * mItems, skipping entries whose cache key was already seen since the last first-page load. A
 * generation counter lets a refresh discard success responses to earlier requests. A
 * ReadingArticlesTaskFinishEvent later updates the read status of an existing row in place.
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
import app.util.CommonUtil;
import app.util2.DensityUtil;
import app.util.JsonUtil;
import app.util.LogUtils;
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
import com.lorvitix.entity.SortDetailInfos;
import com.lorvitix.event.GotoTopEvent;
import com.lorvitix.event.ReadingActiclesHeadEvent;
import com.lorvitix.event.ReadingArticlesTaskFinishEvent;
import com.lorvitix.event.SwipeRefreshFinishEvent;
import com.lorvitix.helper.ApiHelper;
import com.lorvitix.helper.LoadServiceHelper;
import com.lorvitix.interfaces.OnMoreListener;
import com.lorvitix.item.MultiItem;
import com.lorvitix.widget.NoRefreshShowView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ReadArticlesJYHItemFragment extends Base2Fragment{

    /**
     * Argument keys; KEY_INDEX carries the cid value, not an index.
     */
    private static final String KEY_SORT = "key_sort";
    private static final String KEY_INDEX = "key_index";

	@BindView(R.id.read_articles_show_view)
	public NoRefreshShowView mShowView;
    @BindView(R.id.read_articles_empty_view)
    public View mEmptyView;
    @BindView(R.id.read_articles_empty_text)
    public TextView mEmptyText;

    private String sort;

	private int mCurrentPage = 1;
	/**
	 * Incremented by each onRefresh; getData captures it so a success callback from an older
	 * request returns without touching the list.
	 */
	private int mRequestGeneration;
	/**
	 * Rows backing the adapter, holding a divider row before every entry row; positions in finish
	 * events index straight into this list.
	 */
	private final List<MultiItem> mItems = new ArrayList<>();
	private String cid = "0";
    /**
     * Cursor from the last successful response, sent with the next page request and cleared on
     * refresh.
     */
    private String next_page_flag = "";
    private List<SortDetailInfos> mSortList;
    private MultiAdapter mResultAdapter;
    /**
     * Stamped onto every loaded entry via setIndex and compared with the index in finish events,
     * so this fragment only reacts to events carrying the same value.
     */
    private int index;
    /**
     * Read type of the last entry appended; -1 means none yet, so the first entry after a refresh
     * gets a plain divider.
     */
    private int mLastItemReadType = -1;
    /**
     * Cache keys of entries added since the last first-page load, each mapped to "1"; used to drop
     * repeated entries across pages.
     */
    private final Map<String, String> mDuplicateRemovalMap = new HashMap<>();

	@Override
	public int getLayoutId() {
		return R.layout.fragment_read_articles_jyh_item;
	}

	public static ReadArticlesJYHItemFragment newInstance(String sort, String cid) {
		ReadArticlesJYHItemFragment fragment = new ReadArticlesJYHItemFragment();
		Bundle bundle = new Bundle();
		bundle.putString(KEY_SORT, sort);
        bundle.putString(KEY_INDEX, cid);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void init(Bundle savedInstanceState) {
    }

    /**
     * Needs onLazyLoad to have run first, because the success path uses mResultAdapter.
     */
    public void doRefresh() {
		mShowView.gotoTop();
		onRefresh();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			// sort chooses the empty-state text and is passed to the API as the channel; cid is
			// read back from KEY_INDEX.
			sort = getArguments().getString(KEY_SORT);
            cid = getArguments().getString(KEY_INDEX);
		}
	}

    /**
     * Applies a finished read task to the row at the event's position, changing it only if the
     * row's id still equals the event's id (for read type 1, the detail type must match too), so a
     * list reloaded in the meantime is left alone. Error code 0 sets read status 1 and code 25
     * sets 2; any other code leaves the status as it is.
     */
    @Subscribe
    public void onEvent(ReadingArticlesTaskFinishEvent event) {
        LogUtils.d(TAG, "ReadingArticlesTaskFinishEvent");
        if (event == null) {
            return;
        }
        ReadingArticlesDetailInfos detailInfo = event.getDetailInfo();
        if (detailInfo == null) {
            return;
        }
        int index = detailInfo.getIndex();
        if (this.index != index) {
            return;
        }
        int position = detailInfo.getPosition();
        // A position past the end, or a row of a different class, makes get or the cast throw; the
        // catch logs it and skips the adapter refresh.
        try {
            LogUtils.d(TAG, "ReadingArticlesTaskFinishEvent" + position + detailInfo.getRead_type());
            switch (detailInfo.getRead_type()) {
                case 0:
                    ReadingArticleItem item0 = (ReadingArticleItem) mItems.get(position);
                    if (item0.getArticle().getAid().equals(detailInfo.getItem_articles().getAid())) {
                        if (detailInfo.getError_code() == 0) {
                            item0.getArticle().setRead_status(1);
                        } else if (detailInfo.getError_code() == 25) {
                            item0.getArticle().setRead_status(2);
                        }
                    }
                    break;
                case 1:
                    JYHItem item1 = (JYHItem) mItems.get(position);
                    if (item1.getDetail().getId().equals(detailInfo.getItem_jyh().getId())
                            && item1.getDetail().getType() == detailInfo.getItem_jyh().getType()) {
                        if (detailInfo.getError_code() == 0) {
                            item1.getDetail().setRead_status(1);
                        } else if (detailInfo.getError_code() == 25) {
                            item1.getDetail().setRead_status(2);
                        }
                    }
                    break;
            }
            mResultAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            LogUtils.d(TAG, "ReadingArticlesTaskFinishEvent e:" + e.getMessage());
            return;
        }
    }

	@Override
	public void onLazyLoad() {
        // Only these four sort values set an empty-state message; any other value leaves
        // mEmptyText unchanged.
        if ("recommend".equals(sort)) {
            mEmptyText.setText("咦~还没有相关推荐啦~\u00a0");
        } else if ("article".equals(sort)) {
            mEmptyText.setText("咦~还没有相关好文啦~");
        } else if ("jyh".equals(sort)) {
            mEmptyText.setText("咦~还没有相关爆料啦~");
        } else if ("hws".equals(sort)) {
            mEmptyText.setText("咦~还没有相关好物说啦~");
        }

        LinearLayoutManager manager = new LinearLayoutManager(self);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mShowView.setLayoutManager(manager);
        // Reaching the end of the list loads the next page, using the current mCurrentPage and
        // next_page_flag.
        mShowView.setOnMoreListener(new OnMoreListener() {
            @Override
            public void onLoadMore() {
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
        // The first load goes through onRetry so that the connectivity check and the full-screen
        // progress bar apply.
        onRetry();
	}

	/**
	 * Restarts at page 1, invalidates in-flight successes by incrementing the generation, and
	 * resets divider tracking and the cursor before fetching.
	 */
	public void onRefresh() {
        mCurrentPage = 1;
        mRequestGeneration++;
        mLastItemReadType = -1;
        next_page_flag = "";
		getData();
	}

	@Override
	public void onRetry() {
		if (CommonUtil.isNetworkConnected()) {
			((Base2Activity) self).showFullScreenProgressBar();
			onRefresh();
		} else {
			showNoWifi();
			ToastUtil.showToastRes(R.string.network_bad);
		}
	}

    private void getData() {
        // Compared in onLoadSuccess. For example, if page 2 is in flight under generation 3 and
        // the user refreshes (generation 4), the page-2 response is ignored.
        final int generation = mRequestGeneration;
        ApiHelper.getChannelPageList(sort, cid, mCurrentPage, next_page_flag, new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadFail(Throwable cause, String msg) {
                ((Base2Activity) self).hideFullScreenProgressBar();
                EventBus.getDefault().post(new SwipeRefreshFinishEvent());
                showContentView();
                mShowView.fail();
                ToastUtil.showToastRes(R.string.network_bad);
            }

            @Override
            public void onLoadSuccess(int page, String json) {
                if (generation != mRequestGeneration) {
                    return;
                }
                ((Base2Activity) self).hideFullScreenProgressBar();
                showContentView();
                mShowView.stop();
                mEmptyView.setVisibility(View.GONE);
                mShowView.setVisibility(View.VISIBLE);
                EventBus.getDefault().post(new SwipeRefreshFinishEvent());
                ReadingArticlesDetails basedetail = JsonUtil.parseObject(ReadingArticlesDetails.class, json);
                if (basedetail == null) {
                    ToastUtil.showToastRes(R.string.server_response_null);
                    return;
                }
                switch (basedetail.getError_code()) {
                    case 0:
                        ReadingArticlesDetail data = basedetail.getData();
                        if (data == null) {
                            ToastUtil.showToastRes(R.string.server_response_null);
                            return;
                        }
                        // Stored before the page is applied, so the next getData continues from
                        // this response.
                        next_page_flag = data.getNext_page_flag();
                        // A first-page response replaces everything: the header counts are posted,
                        // and both the rows and the dedupe map are cleared.
                        if (mCurrentPage == 1) {
                            mShowView.gotoTop();
                            EventBus.getDefault().post(new ReadingActiclesHeadEvent(data.getZB_uid_count(), data.getZB_today_get()));
                            mItems.clear();
                            mResultAdapter.notifyDataSetChanged();
                            mDuplicateRemovalMap.clear();
                        }
                        List<ReadingArticlesDetailInfos> pageArticles = data.getList();
                        if (!RowGrouper.isEmpty(pageArticles)) {
                            for (int ii = 0; ii < pageArticles.size(); ii++) {
                                ReadingArticlesDetailInfos detailInfos = pageArticles.get(ii);
                                detailInfos.setIndex(index);
                                int readType = detailInfos.getRead_type();
                                // The first occurrence of a key is recorded and kept, since get
                                // returns null for an absent key. A later entry with the same key,
                                // on this or a following page, is skipped before any row is added
                                // for it.
                                String cacheKey = ReadingArticlesKeys.buildCacheKey(detailInfos);
                                String s = mDuplicateRemovalMap.get(cacheKey);
                                if (TextUtils.isEmpty(s)) {
                                    mDuplicateRemovalMap.put(cacheKey, "1");
                                } else {
                                    continue;
                                }
                                // A change of read type gets a 10dp grey divider, and otherwise a
                                // default one. For example, read types 0, 0, 1 give plain, plain,
                                // then the thick divider before the third entry. mLastItemReadType
                                // carries over between pages, so this rule spans page boundaries.
                                if (mLastItemReadType != detailInfos.getRead_type() && mLastItemReadType != -1) {
                                    mItems.add(new DividerItem(DensityUtil.dp2px(10.0F), Color.parseColor("#f2f2f2")));
                                } else {
                                    mItems.add(new DividerItem());
                                }
                                mLastItemReadType = detailInfos.getRead_type();
                                // Read type 1 becomes a JYHItem and 0 a ReadingArticleItem; any
                                // other value adds only the divider.
                                switch (readType) {
                                    case 1:
                                        mItems.add(new JYHItem(detailInfos));
                                        break;
                                    case 0:
                                        mItems.add(new ReadingArticleItem(detailInfos));
                                        break;
                                }
                            }
                            mResultAdapter.notifyDataSetChanged();
                        } else if (mCurrentPage == 1 && RowGrouper.isEmpty(mItems)) {
                            mEmptyView.setVisibility(View.VISIBLE);
                            mShowView.setVisibility(View.GONE);
                        }
                        // Nextpage 0 marks the end of the list; otherwise the page number advances
                        // for the next getData.
                        if (data.getNextpage() == 0) {
                            mShowView.end();
                        } else {
                            mCurrentPage++;
                        }
                        break;
                    // These codes show the server message and clear the stored user data.
                    case 2:
                    case 3:
                    case 5:
                    case 6:
                        ToastUtil.showToast(basedetail.getError_message());
                        UserUtil.clearUserData();
                        break;
                    default:
                        ToastUtil.showToast(basedetail.getError_message());
                        break;
                }

            }
        });
    }

}
