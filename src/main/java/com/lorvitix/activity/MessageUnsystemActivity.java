/*
 * Shows the notification list for one message channel, chosen by an int extra, in a pull-refresh
 * list with paging. initUI resets that channel's unread counter in preferences, posts a
 * MessageEvent, builds the list and adapter, then fetches page 1. loadData requests the adapter's
 * current page and puts the results into mInfos. The adapter also holds the page number and the
 * loading and refresh flags that the callbacks read and update. Pull-to-refresh first reports the
 * channel as read and reloads from page 1 when that request ends; closing the screen reports it as
 * read without reloading.
 */
package com.lorvitix.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import app.util.JsonUtil;
import app.util.LogUtils;
import app.util.PreferenceStore;
import app.util.ToastUtil;
import app.util.UserUtil;

import com.lorvitix.R;
import com.lorvitix.adapter.MessageUnsystemAdapter;
import com.lorvitix.entity.MessageUnsystemListDetailInfos;
import com.lorvitix.entity.MessageUnsystemListDetails;
import com.lorvitix.entity.ResponseStatus;
import com.lorvitix.event.MessageEvent;
import com.lorvitix.helper.ApiHelper;
import com.lorvitix.helper.LoadServiceHelper;
import com.lorvitix.helper.StatisticsHelper;
import com.fenlatec.devtool.widget.view.PullRefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 消息-非系统消息
 */
public class MessageUnsystemActivity extends ExtraBaseActivity {
    @BindView(R.id.messagewithdraw_listview)
    public PullRefreshListView mListView;

    /**
     * Items handed to the adapter; a page 1 result replaces its contents, and later pages are
     * appended.
     */
    private final List<MessageUnsystemListDetailInfos> mInfos = new ArrayList<>();
    private MessageUnsystemAdapter mAdapter;

    /**
     * Channel id sent with both the list request and the mark-read request; it is also 1 when the
     * extra is missing.
     */
    private int channel = 1;

    /**
     * initUI reads both extras back: the title becomes the bar title and messagechannel becomes
     * channel.
     */
    public static void start(Context from, String title, final int messagechannel) {
        Intent intent = new Intent(from, MessageUnsystemActivity.class);
        intent.putExtra("message_title_type", title);
        intent.putExtra("message_type", messagechannel);
        from.startActivity(intent);
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_messageunsystem;
    }

    @Override
    public void initUI() {
        //get data
        Intent data = getIntent();
        String titleType = data.getStringExtra("message_title_type");
        setBarTitle(titleType);
        // Each case below zeroes the stored unread count for its channel, and some also log a
        // statistics event; any other channel resets nothing.
        channel = data.getIntExtra("message_type", 1);
        switch (channel){
            case 1:
                StatisticsHelper.getInstance().trackEvent(self, "txtz");
                PreferenceStore.putInt("message_withdraw_count", 0);
                break;
            case 6:
                PreferenceStore.putInt("message_making_count", 0);
                break;
            case 2:
                StatisticsHelper.getInstance().trackEvent(self, "yqtz");
                PreferenceStore.putInt("message_invite__count", 0);
                break;
            case 3:
                StatisticsHelper.getInstance().trackEvent(self, "ddtz");
                PreferenceStore.putInt("message_order_count", 0);
                break;
            case 4:
                StatisticsHelper.getInstance().trackEvent(self, "dhtz");
                PreferenceStore.putInt("message_prize_count", 0);
                break;
            case 7:
                PreferenceStore.putInt("message_share_count", 0);
                break;
            case 9:
                PreferenceStore.putInt("message_share_friend_count", 0);
                break;
            case 10:
                PreferenceStore.putInt("message_track_order_count", 0);
                break;
            case 8:
                PreferenceStore.putInt("message_new_order_count", 0);
                break;
            default:
        }
        //通知消息页更新显示
        EventBus.getDefault().post(new MessageEvent());
        // initListView creates mAdapter and loadData reads its page, so this order is required.
        initListView();
        showProgressBar();
        loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Reports the channel as read when the screen closes; false makes both callbacks skip the
        // reload.
        loadMessageConsumeData(false);
    }

    private void initListView() {
        mAdapter = new MessageUnsystemAdapter(self, mInfos);
        mAdapter.setChannel(channel);
        mListView.setAdapter(mAdapter);
        mListView.setPullRefreshEnable(true);
        // Load-more stays off until the first response, success or failure, turns it on in
        // loadData.
        mListView.setPullLoadEnable(false);
        setBtnTopCountView(5);
        setPRListViewAutoLoadMore(mListView);
        setBtnTopVisible(true);
        setOnBtnTopClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListView.setSelection(0);
                showBtnTop(false);
            }
        });
        // Retry from the no-network view goes back to page 1, so the next successful load clears
        // mInfos before adding items.
        setOnBtnReload2ClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showNoWifi2(false);
                showProgressBar();
                mListView.setPullLoadEnable(false);
                mAdapter.setIsLoading(true);
                mAdapter.setIsRefresh(true);
                mAdapter.setPage(1);
                loadData();
            }
        });
        mListView.setXListViewListener(new PullRefreshListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // Refresh does not load directly: it marks the channel read, and the reload runs
                // in that request's callback.
                loadMessageConsumeData(true);
            }

            @Override
            public void onLoadMore() {
                // The isLoading flag stops a second page request from starting while one is in
                // flight; loadData's callbacks clear it.
                if (!mAdapter.isLoading()) {
                    mAdapter.setIsLoading(true);
                    mAdapter.setIsRefresh(false);
                    loadData();
                }
            }
        });
    }

    private void loadData() {
        // Asks for the adapter's current page; the page number only moves forward in the success
        // path below.
        ApiHelper.getNotifyList(channel, mAdapter.getPage(), new LoadServiceHelper.OnloadDataListener() {

            @Override
            public void onLoadFail(Throwable throwable, String content) {
                hideProgressBar();
                mListView.stopRefresh();
                mListView.stopLoadMore();
                // Load-more is turned back on even after a failure, so the user can try the next
                // page again.
                mListView.setPullLoadEnable(true);
                mAdapter.setIsLoading(false);
                // Only a failed first page with nothing on screen shows the reload view; otherwise
                // the existing items stay and a toast reports the network error.
                if (mAdapter.getPage() == 1) {
                    if (mAdapter.getCount() == 0) {
                        showNoWifi2(true);
                    } else {
                        ToastUtil.showToastRes(R.string.network_bad);
                    }
                } else {
                    ToastUtil.showToastRes(R.string.network_bad);
                }
            }

            @Override
            public void onLoadSuccess(int statuesCode, String content) {
                LogUtils.log(TAG, "getMessageList onLoadSuccess:" + content);
                hideProgressBar();
                mListView.stopRefresh();
                mListView.stopLoadMore();
                mListView.setPullLoadEnable(true);
                // The loading flag is cleared before parsing, so every early return below still
                // leaves the list ready for another request.
                mAdapter.setIsLoading(false);
                MessageUnsystemListDetails details = JsonUtil.parseObject(MessageUnsystemListDetails.class, content);
                if (details == null) {
                    ToastUtil.showToastRes(R.string.server_response_null);
                    return;
                }
                switch (details.getError_code()) {
                    case 0:
                        MessageUnsystemListDetails.MessageListDetail data = details.getData();
                        if (data == null) {
                            ToastUtil.showToastRes(R.string.server_response_null);
                            return;
                        }
                        List<MessageUnsystemListDetailInfos> infoList = data.getList();
                        if (infoList == null) {
                            ToastUtil.showToastRes(R.string.server_response_null);
                            return;
                        }
                        // Page 1 replaces the list, and the refresh flag is lowered once the new
                        // first page has arrived.
                        if (mAdapter.getPage() == 1) {
                            mInfos.clear();
                            mAdapter.setIsRefresh(false);
                        }
                        LogUtils.log(TAG, "size:" + infoList.size());
                        mInfos.addAll(infoList);
                        // A page counts as full at 10 items. For example, page 1 with 10 items
                        // moves the page to 2, and a following page of 4 items shows the no-more
                        // footer and leaves the page at 2.
                        if (infoList.size() < 10) {
                            mListView.setFootNoMore();
                        } else {
                            mAdapter.setPage(mAdapter.getPage() + 1);
                        }
                        mAdapter.notifyDataSetChanged();
                        break;
                    // These error codes show the server message and clear the stored user data;
                    // all other non-zero codes only show the message.
                    case 2:
                    case 3:
                    case 5:
                    case 6:
                        ToastUtil.showToast(details.getError_message());
                        UserUtil.clearUserData();
                        break;
                    default:
                        //后台报错
                        ToastUtil.showToast(details.getError_message());
                        break;
                }
            }
        });
    }

    /**
     * 通知后台消息已读
     */
    private void loadMessageConsumeData(final boolean needReloadData) {
        // Both callbacks run the same reload when needReloadData is set, so pull-to-refresh
        // reloads page 1 whether or not marking read succeeded; the isLoading check skips it while
        // another request is running.
        ApiHelper.markNotifyRead(channel, new LoadServiceHelper.OnloadDataListener() {

            @Override
            public void onLoadFail(Throwable throwable, String content) {
                if (needReloadData) {
                    if (!mAdapter.isLoading()) {
                        // Resets the list widget and the adapter to page 1 with the refresh flag
                        // set before fetching.
                        mListView.refreshDefaultValue();
                        mAdapter.setIsLoading(true);
                        mAdapter.setIsRefresh(true);
                        mAdapter.setPage(1);
                        loadData();
                    }
                }
            }

            @Override
            public void onLoadSuccess(int statuesCode, String content) {
                if (needReloadData) {
                    if (!mAdapter.isLoading()) {
                        mListView.refreshDefaultValue();
                        mAdapter.setIsLoading(true);
                        mAdapter.setIsRefresh(true);
                        mAdapter.setPage(1);
                        loadData();
                    }
                }
                LogUtils.log(TAG, "loadMessageConsumeData content:" + content);
                // An empty or unparseable response ends here with no further effect.
                if (TextUtils.isEmpty(content)) {
                    return;
                }
                ResponseStatus responseStatus = JsonUtil.parseObject(ResponseStatus.class, content);
                if (responseStatus == null) {
                    return;
                }
                responseStatus.getError_code();
            }
        });
    }
}
