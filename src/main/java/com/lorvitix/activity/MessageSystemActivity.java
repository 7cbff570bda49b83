/*
 * Shows the notices of the channel passed in the intent as a paged pull-to-refresh list. Opening
 * the screen zeroes that channel's stored unread count and posts a MessageEvent, and destroying it
 * asks the server to mark the channel read. Each load bumps a request counter, and a reply whose
 * id is no longer the latest is dropped, so a refresh that overtakes an earlier load wins. The
 * adapter carries the page number: page 1 replaces mInfos, later pages append, and a full page
 * advances it.
 */
package com.lorvitix.activity;

import android.content.Context;
import android.content.Intent;

import app.util.JsonUtil;
import app.util.PreferenceStore;
import app.util.ToastUtil;
import app.util.UserUtil;

import com.lorvitix.R;
import com.lorvitix.adapter.MessageSystemAdapter;
import com.lorvitix.entity.MessageSystemListDetailInfos;
import com.lorvitix.entity.MessageSystemListDetails;
import com.lorvitix.event.MessageEvent;
import com.lorvitix.helper.ApiHelper;
import com.lorvitix.helper.LoadServiceHelper;
import com.fenlatec.devtool.widget.view.PullRefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 消息-系统消息（频道0：系统通知，频道5：活动消息）
 */
public class MessageSystemActivity extends ExtraBaseActivity {
    /**
     * Not assigned in this class, so it must be set before initUI runs or setAdapter fails with a
     * null pointer.
     */
    public PullRefreshListView mListView;

    /**
     * Handed to the adapter. Replies edit this list in place and then call notifyDataSetChanged.
     */
    private final List<MessageSystemListDetailInfos> mInfos = new ArrayList<>();
    private MessageSystemAdapter mAdapter;
    private int channel = 0;
    /**
     * Id of the newest request; replies carrying any older id are ignored.
     */
    private int mRequestId = 0;

    public static void start(Context from, String title, int messagechannel) {
        Intent intent = new Intent(from, MessageSystemActivity.class);
        intent.putExtra("message_title_type", title);
        intent.putExtra("message_type", messagechannel);
        from.startActivity(intent);
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_messagesystem;
    }

    @Override
    public void initUI() {
        setBarTitle(getIntent().getStringExtra("message_title_type"));
        channel = getIntent().getIntExtra("message_type", 0);
        // Channel 5 clears the activity count key, and every other channel clears the system count
        // key.
        PreferenceStore.putInt(channel == 5 ? "message_person_count" : "message_system_count", 0);
        EventBus.getDefault().post(new MessageEvent());
        mAdapter = new MessageSystemAdapter(self, mInfos);
        mAdapter.setChannel(channel);
        mListView.setAdapter(mAdapter);
        mListView.setPullRefreshEnable(true);
        // Load-more starts off and is switched on only by the first successful reply.
        mListView.setPullLoadEnable(false);
        mListView.setXListViewListener(new PullRefreshListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // Refresh does not check isLoading. It resets to page 1 and starts a new request
                // whose higher id makes any pending reply be dropped.
                mAdapter.setPage(1);
                loadData();
            }

            @Override
            public void onLoadMore() {
                if (!mAdapter.isLoading()) {
                    loadData();
                }
            }
        });
        showProgressBar();
        loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy with an empty listener, so the outcome of the mark-read call
        // is not acted on.
        ApiHelper.markNotifyRead(channel, new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadFail(Throwable throwable, String content) {
            }

            @Override
            public void onLoadSuccess(int statuesCode, String content) {
            }
        });
    }

    private void loadData() {
        mAdapter.setIsLoading(true);
        // Captured per call, so each reply can compare itself with the latest id. For example,
        // after a load as request 3 and a refresh as request 4, the reply to 3 returns early.
        final int requestId = ++mRequestId;
        ApiHelper.getNotifyList(channel, mAdapter.getPage(), new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadFail(Throwable throwable, String content) {
                // A dropped reply leaves the spinner, pull states and loading flag to the newer
                // request.
                if (requestId != mRequestId) return;
                hideProgressBar();
                mListView.stopRefresh();
                mListView.stopLoadMore();
                mAdapter.setIsLoading(false);
                // With nothing listed yet, the no-network view takes the place of the empty list.
                // Otherwise the existing rows stay and a toast reports the failure.
                if (mAdapter.getCount() == 0) {
                    showNoWifi2(true);
                } else {
                    ToastUtil.showToastRes(R.string.network_bad);
                }
            }

            @Override
            public void onLoadSuccess(int statuesCode, String content) {
                if (requestId != mRequestId) return;
                hideProgressBar();
                mListView.stopRefresh();
                mListView.stopLoadMore();
                mListView.setPullLoadEnable(true);
                mAdapter.setIsLoading(false);
                MessageSystemListDetails details = JsonUtil.parseObject(MessageSystemListDetails.class, content);
                // Ends here on a reply that does not parse, or on success with no data or no list;
                // the spinner and pull states were already reset above. A nonzero error code with
                // no data goes on to the switch.
                if (details == null || (details.getError_code() == 0 && (details.getData() == null || details.getData().getList() == null))) {
                    ToastUtil.showToastRes(R.string.server_response_null);
                    return;
                }
                switch (details.getError_code()) {
                    case 0:
                        List<MessageSystemListDetailInfos> list = details.getData().getList();
                        // Page 1 means the first load or a refresh, so the old items are dropped
                        // and the newest item's time is stored.
                        if (mAdapter.getPage() == 1) {
                            mInfos.clear();
                            // 记录最新一条的时间，未读数从此时间之后算起
                            if (!list.isEmpty() && list.get(0).getLast_time() != null) {
                                PreferenceStore.putString("message_system_last_requesttime", list.get(0).getLast_time());
                            }
                        }
                        mInfos.addAll(list);
                        // Fewer than 10 rows marks the end, while exactly 10 advances the page.
                        // For example, a full page 2 moves on to page 3, but 7 rows keep page 2
                        // and show the no-more footer.
                        if (list.size() < 10) {
                            mListView.setFootNoMore();
                        } else {
                            mAdapter.setPage(mAdapter.getPage() + 1);
                        }
                        mAdapter.notifyDataSetChanged();
                        break;
                    // These codes show the server's message and also clear the stored user data.
                    case 2:
                    case 3:
                    case 5:
                    case 6:
                        ToastUtil.showToast(details.getError_message());
                        UserUtil.clearUserData();
                        break;
                    default:
                        ToastUtil.showToast(details.getError_message());
                        break;
                }
            }
        });
    }
}
