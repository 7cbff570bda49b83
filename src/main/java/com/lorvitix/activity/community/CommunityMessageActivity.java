package com.lorvitix.activity.community;

import android.content.Intent;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.lorvitix.R;
import com.lorvitix.activity.BaseActivity;
import com.lorvitix.adapter.CommunityMessageHListViewAdapter;
import com.lorvitix.adapter.CommunityMessagePagersAdapter;
import com.lorvitix.adapter.CommunityPostRecordAdapter;
import com.lorvitix.entity.CommunityPostRecordDetails;
import com.lorvitix.entity.CommunityTopicDetail;
import com.lorvitix.event.CommunityIMMessageEvent;
import com.lorvitix.event.CommunityMessageEvent;
import com.lorvitix.event.CommunityPostRecordEvent;
import com.lorvitix.helper.ChatHelper;
import com.lorvitix.helper.LoadServiceHelper;
import com.lorvitix.helper.NetworkRequestHelper;
import com.lorvitix.helper.StatisticsHelper;
import app.util.UserUtil;
import app.util2.DeviceUtil;
import app.util.JsonUtil;
import app.util.LogUtils;
import app.util.PreferenceStore;
import app.util.ToastUtil;
import com.lorvitix.widget.HorizontalListView;
import com.fenlatec.devtool.widget.view.PullRefreshListView;
import com.lorvitix.widget.community.CommunityItemView;
import com.lorvitix.widget.community.ShortCutView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 社区消息
 */
public class CommunityMessageActivity extends BaseActivity implements PullRefreshListView.IXListViewListener {
    /**
     * Tab titles. Their count sizes pageViews, and entries 0 and 1 must match the two pages
     * inflated in initViewPager.
     */
    private ArrayList<String> titls = new ArrayList<>();
    @BindView(R.id.community_msg_hlistview)
    HorizontalListView mHListView;
    @BindView(R.id.community_msg_viewpager)
    ViewPager mViewPager;
    @BindView(R.id.custom_toolbar_more_layout)
    View mMoreView;

    private ShortCutView mShortCutView;
    private CommunityMessageHListViewAdapter mTitleAdapter;
    private CommunityMessagePagersAdapter pagersAdapter;
    private View[] pageViews;
    private CommunityItemView replyCommentsCiv, makeRemindCiv, chatCiv, newFriendCiv;
    private PullRefreshListView mListView;
    private CommunityPostRecordAdapter mRecordAdapter;
    private ArrayList<CommunityTopicDetail> postRecordListData = new ArrayList<>();

    @Override
    public int getToolbarLayoutId() {
        return R.layout.custom_more_toolbar_layout;
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_communitymessage;
    }


    /**
     * Order matters. initHListView fills titls before initViewPager sizes pageViews from it, and
     * both init*Data methods read pageViews.
     */
    @Override
    public void initUI() {
        // BaseActivity registers this screen with EventBus and unregisters it in onDestroy.
        initNavBar();
        setBarTitle(R.string.communitymessage_title);
        initHListView();
        initViewPager();
        //消息数据
        initMessageData();
        //话题数据
        initPostData();
    }

    private void initNavBar() {
        mShortCutView = new ShortCutView(self);
        mMoreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mShortCutView.isShowing()) {
                    mShortCutView.dismiss();
                } else {
                    // The negative offset lifts the popup 15dp up from its default spot under the
                    // more button.
                    mShortCutView.showAsDropDown(mMoreView, 0, -DeviceUtil.dipToPx(self, 15.0F));
                }
            }
        });
    }

    private void initHListView() {
        titls.add("我的消息");
        titls.add("我发布的话题");
        mTitleAdapter = new CommunityMessageHListViewAdapter(self, titls);
        mHListView.setAdapter(mTitleAdapter);
        mHListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The back-to-top button belongs only to the post page. It comes back there once
                // the first visible row index is above 5.
                switch (position) {
                    case 0:
                        showBtnTop(false);
                        break;
                    case 1:
                        if (mListView.getFirstVisiblePosition() > 5) {
                            showBtnTop(true);
                        }
                        break;
                    default:
                        break;
                }

                // A tap updates the tab highlight here. A swipe updates it in onPageSelected.
                mTitleAdapter.notifyDataSetChanged(position);
                mViewPager.setCurrentItem(position, true);
            }
        });
    }

    private void initViewPager() {
        // titls must hold exactly two entries, because the two pages are stored at fixed indexes 0
        // and 1.
        pageViews = new View[titls.size()];
        pageViews[0] = View.inflate(this, R.layout.view_page_communitymessage, null);
        pageViews[1] = View.inflate(this, R.layout.view_page_communitypost, null);
        pagersAdapter = new CommunityMessagePagersAdapter(pageViews);
        mViewPager.setAdapter(pagersAdapter);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        showBtnTop(false);
                        break;
                    case 1:
                        if (mListView.getFirstVisiblePosition() > 5) {
                            showBtnTop(true);
                        }
                        //发布过的话题
                        if (position == 1) {
                            StatisticsHelper.getInstance().recordEvent(self, "sqxx_wfbdht");
                            // This auto-loads only when the post page opens empty and no request
                            // is running. A list that already has rows is reloaded only by
                            // pulling.
                            if (postRecordListData == null || postRecordListData.size() < 1) {
                                   if (!mRecordAdapter.isLoading()) {
                                       //进该页时有数据不自动刷新
                                       showProgressBar();
                                       loadData();
                                   }
                            }
                        }
                        break;
                }
                mTitleAdapter.notifyDataSetChanged(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initMessageData() {
        View view1 = pageViews[0];
        // Counts come from prefs with a default of 0, and the chat count comes from ChatHelper.
        // updateMessage repeats these four setups, so edits here must be mirrored there.
        replyCommentsCiv = (CommunityItemView) view1.findViewById(R.id.replycomments_civ);
        replyCommentsCiv.setCommunityItem(R.drawable.icon_replaycomment, "话题回复",
                PreferenceStore.getInt("community_message_topic", 0),
                0, true);
        replyCommentsCiv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsHelper.getInstance().recordEvent(self, "sqxx_hthf");
                startActivity(new Intent(self, CommunityReplyPostActivity.class));
            }
        });

        makeRemindCiv = (CommunityItemView) view1.findViewById(R.id.makeremind_civ);
        makeRemindCiv.setCommunityItem(R.drawable.icon_makeremind, "小编提醒",
                PreferenceStore.getInt("community_message_tip", 0),
                0, true);
        makeRemindCiv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsHelper.getInstance().recordEvent(self, "sqxx_xbtx");
                startActivity(new Intent(self, CommunityMakeRemindActivity.class));
            }
        });

        chatCiv = (CommunityItemView) view1.findViewById(R.id.chat_civ);
        chatCiv.setCommunityItem(R.drawable.icon_chat, "好友私信", ChatHelper.getInstance().getUnreadCount(),
                0, true);
        chatCiv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChatHelper.getInstance().openChatList(self);
            }
        });

        newFriendCiv = (CommunityItemView) view1.findViewById(R.id.newfriend_civ);
        newFriendCiv.setCommunityItem(R.drawable.icon_newfriend, "新的好友",
                PreferenceStore.getInt("community_message_follow", 0),
                1, true);
        newFriendCiv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewFriendActivity.start(self);
            }
        });
    }


    private void initPostData() {
        mListView = (PullRefreshListView) pageViews[1].findViewById(R.id.communitypost_listview);
        mRecordAdapter = new CommunityPostRecordAdapter(postRecordListData);
        mListView.setAdapter(mRecordAdapter);
        // Load-more stays off until the first response, success or failure, turns it on in
        // loadData. This stops an empty list from asking for a next page.
        mListView.setPullRefreshEnable(true);
        mListView.setPullLoadEnable(false);

        setBtnTopCountView(5);
        setPRListViewAutoLoadMore(mListView);
        setBtnTopVisible(true);
        mListView.setXListViewListener(this);
        setOnBtnTopClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListView.setSelection(0);
                showBtnTop(false);
            }
        });
    }


    private void loadData() {
        // This requests the page held by the adapter. onRefresh resets it to 1, and each full page
        // advances it.
        NetworkRequestHelper.requestPostRecords(mRecordAdapter.getPage(),
                new LoadServiceHelper.OnloadDataListener() {
                    @Override
                    public void onLoadSuccess(int requestId, String content) {
                        // Flags and spinners are reset before parsing, so an error or unparsable
                        // reply still frees the list for the next pull or load-more.
                        hideProgressBar();
                        mRecordAdapter.setIsLoading(false);
                        mListView.stopLoadMore();
                        mListView.stopRefresh();
                        mListView.setPullLoadEnable(true);
                        LogUtils.debug(TAG, "content:" + content);
                        CommunityPostRecordDetails detailsJson = JsonUtil.fromJson(CommunityPostRecordDetails.class,
                                content);
                        if (detailsJson == null) {
                            ToastUtil.showToast(R.string.server_response_null);
                        } else {
                            switch (detailsJson.getError_code()) {
                                case 0: {
                                    CommunityPostRecordDetails.CommunityPostRecordDetail postDetail = detailsJson
                                            .getData();
                                    if (postDetail == null) {
                                        ToastUtil.showToast(R.string.server_response_null);
                                    } else {
                                        List<CommunityTopicDetail> postDetailList = postDetail.getTopic_list();
                                        if (postDetailList != null) {
                                            // Old rows are dropped only after new rows arrive, so
                                            // a failed refresh leaves the previous list showing.
                                            if (mRecordAdapter.isRefresh()) {
                                                postRecordListData.clear();
                                                mRecordAdapter.setIsRefresh(false);
                                            }
                                            LogUtils.debug(TAG, "size:" + postDetailList.size());
                                            postRecordListData.addAll(postDetailList);

                                            // A page with fewer than 10 items counts as the last
                                            // one. Ten items on page 1 moves the next request to
                                            // page 2; seven items marks the footer done and keeps
                                            // the page number.
                                            if (postDetailList.size() < 10) {
                                                //数据加载完毕，防止误触"加载更多"事件
                                                mListView.setFootNoMore();
                                            } else {
                                                mRecordAdapter.setPage(mRecordAdapter.getPage() + 1);
                                            }
                                            mRecordAdapter.notifyDataSetChanged();
                                        }
                                    }
                                    break;
                                }

                                // These codes show the server message and log the account out, the
                                // same as in AttentWeiXinActivity.
                                case 2:
                                case 3:
                                case 5:
                                case 6:
                                    ToastUtil.showToast(detailsJson.getError_message());
                                    UserUtil.logout();
                                    break;

                                default:
                                    ToastUtil.showToast(detailsJson.getError_message());
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onLoadFail(Throwable error, String content) {
                        hideProgressBar();
                        mRecordAdapter.setIsLoading(false);
                        mListView.stopLoadMore();
                        mListView.stopRefresh();
                        mListView.setPullLoadEnable(true);
                        ToastUtil.showToast(R.string.network_bad);
                    }
                });
    }

    @Override
    public void onRefresh() {
        // A pull that arrives while a request is running is ignored, so requests never overlap.
        if (!mRecordAdapter.isLoading()) {
            mListView.refreshDefaultValue();
            mRecordAdapter.setIsLoading(true);
            mRecordAdapter.setIsRefresh(true);
            // Page 1 plus the refresh flag make the next success replace the list instead of
            // appending to it.
            mRecordAdapter.setPage(1);

            loadData();
        }
    }

    @Override
    public void onLoadMore() {
        if (!mRecordAdapter.isLoading()) {
            mRecordAdapter.setIsLoading(true);
            // With the refresh flag cleared, the response is appended. It uses the page advanced
            // by the last full response.
            mRecordAdapter.setIsRefresh(false);
            loadData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Counts are read again on every resume, because the screens opened from this page can
        // change them.
        updateMessage();
    }


    @Subscribe
    public void onEvent(final CommunityMessageEvent event) {
        LogUtils.debug(TAG, "onEvent CommunityMessageEvent");
        updateMessage();
    }

    @Subscribe
    public void onEvent(final CommunityPostRecordEvent event) {
        // A post record event jumps to the top and reloads from page 1. It does nothing if a load
        // is already running.
        mListView.setSelection(0);
        onRefresh();
    }

    @Subscribe
    public void onEvent(final CommunityIMMessageEvent event) {
        LogUtils.debug(TAG, "onEvent CommunityIMMessageEvent");
        updateMessage();
    }


    private void updateMessage() {
        LogUtils.debug(TAG, "getUnreadCount:" + ChatHelper.getInstance().getUnreadCount());
        replyCommentsCiv.setCommunityItem(R.drawable.icon_replaycomment, "话题回复",
                PreferenceStore.getInt("community_message_topic", 0),
                0, true);
        makeRemindCiv.setCommunityItem(R.drawable.icon_makeremind, "小编提醒",
                PreferenceStore.getInt("community_message_tip", 0),
                0, true);
        chatCiv.setCommunityItem(R.drawable.icon_chat, "好友私信", ChatHelper.getInstance().getUnreadCount(),
                0, true);
        newFriendCiv.setCommunityItem(R.drawable.icon_newfriend, "新的好友",
                PreferenceStore.getInt("community_message_follow", 0),
                1, true);
    }
}
