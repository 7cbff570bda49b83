/*
 * Shows a paged list of community reply messages and lets the user answer one of them from a
 * footer input with emoji support. A pull refresh first sends the message-consume request, and
 * either result then resets paging to page 1 and fetches through loadData, while load-more fetches
 * the next page. mIdMap holds the rid of every listed item, so a page that overlaps an earlier one
 * adds no duplicates. Tapping an item arrives as an event that sets mCurrentReplyInfo, which
 * onSendBtnClick needs before it posts a reply. On destroy the consume request is sent once more
 * without a reload.
 */
package com.lorvitix.activity.community;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvitix.R;
import com.lorvitix.activity.ExtraBase2Activity;
import com.lorvitix.activity.LoginActivity;
import com.lorvitix.adapter.CommunityReplyAdapter;
import com.lorvitix.dialog.AddValueDialog;
import com.lorvitix.emoji.EmojiCommandEvent;
import com.lorvitix.entity.CommunityReplyPostDetails;
import com.lorvitix.entity.CommunityResponseCommentDetails;
import com.lorvitix.fragment.EmojiFragment;
import com.lorvitix.helper.CommunityRequestHelper;
import com.lorvitix.helper.LoadServiceHelper;
import com.lorvitix.widget.MultiStateView;
import app.util.JsonUtil;
import app.util.KeyboardUtil;
import app.util.LogUtils;
import app.util.PreferenceStore;
import app.util.ToastUtil;
import app.util.UserUtil;
import com.fenlatec.devtool.widget.view.PullRefreshListView;
import com.lorvitix.widget.ShowView;
import com.lorvitix.widget.emoji.EmojiEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 描述：回复我的贴子
 */
public class CommunityReplyPostActivity extends ExtraBase2Activity implements PullRefreshListView.IXListViewListener {
    @BindView(R.id.community_reply_show_view)
    ShowView mShowView;
    @BindView(R.id.community_reply_emojicons_view)
    View mEmojiView;
    @BindView(R.id.community_reply_replaycontent_eedt)
    EmojiEditText mInputEdit;
    @BindView(R.id.community_reply_footer_view)
    View mFooterView;
    @BindView(R.id.community_reply_send_btn)
    Button mSendBtn;

    private CommunityReplyAdapter mAdapter;
    /**
     * Set of rids already in mInfos; the values are unused. loadData adds an item only when its
     * rid is absent, onRefresh empties it, and a failed refresh refills it from the items still
     * listed.
     */
    private HashMap<String, String> mIdMap = new HashMap<>();
    /**
     * The list handed to mAdapter in initView; loadData clears or appends to it and then calls
     * notifyDataSetChanged, so the adapter is never given a new list.
     */
    private List<CommunityReplyPostDetails.CommunityReplyPostDetailInfos> mInfos = new ArrayList<>();
    /**
     * Item the next reply answers, set by the item event; while it is null, onSendBtnClick returns
     * without doing anything.
     */
    private CommunityReplyPostDetails.CommunityReplyPostDetailInfos mCurrentReplyInfo;

    /**
     * Marks the launch with message type 1001, so initMessageItem leaves the stored comment count
     * unchanged.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, CommunityReplyPostActivity.class);
        starter.putExtra("key_community_message_type", 1001);
        context.startActivity(starter);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // initView must run before loadData, because loadData reads the page from mAdapter, which
        // initView creates.
        initView();
        // Resets the stored "community_message_topic" value to 0 when the screen opens.
        PreferenceStore.put("community_message_topic", 0);
        mStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        loadData();
        initMessageItem();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes initMessageItem read the extras of this new launch
        // instead of the first one.
        setIntent(intent);
        initMessageItem();
    }

    private void initMessageItem() {
        // An intent without the extra counts as type 2001; for that type the stored comment count
        // is reset to 0, while the 1001 set by start leaves it alone.
        int type = getIntent().getIntExtra("key_community_message_type", 2001);
        if (type == 2001) {
            PreferenceStore.put("community_message_commend_count", 0);
        }
    }

    private void initView() {
        mShowView.setXListViewListener(this);
        mShowView.setGotoTopCount(5);
        mAdapter = new CommunityReplyAdapter(mInfos);
        mShowView.setAdapter(mAdapter);

        // Dragging the list closes the reply box: the keyboard, the footer and the emoji panel are
        // all hidden.
        mShowView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
                    hideSoftInput();
                    mFooterView.setVisibility(View.GONE);
                    mEmojiView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });

        // Touching the input hides the emoji panel and makes the field focusable; returning false
        // lets the edit text still handle the touch itself.
        mInputEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mEmojiView.setVisibility(View.GONE);
                mInputEdit.setFocusable(true);
                mInputEdit.setFocusableInTouchMode(true);
                mInputEdit.requestFocus();
                return false;
            }
        });

        mInputEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focusability follows focus. Gaining focus while logged out opens LoginActivity
                // with request 1001 instead of keeping the input.
                mInputEdit.setFocusable(hasFocus);
                mInputEdit.setFocusableInTouchMode(hasFocus);
                if (hasFocus) {
                    if (!UserUtil.isLogin()) {
                        LoginActivity.start(self, 1001);
                    } else {
                        mInputEdit.requestFocus();
                    }
                }
            }
        });

        mInputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any text, even spaces only, enables sending; onSendBtnClick trims the text and
                // rejects it if nothing is left.
                mSendBtn.setEnabled(s.length() != 0);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onRetry() {
        // Shows the loading state, then takes the same path as a pull refresh.
        mStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        onRefresh();
    }

    @Override
    public void onToolbarDoubleClick() {
        mShowView.gotoTop();
        onRefresh();
    }

    private void loadData() {
        // Requests message type "1" for the page the adapter currently holds. Both callbacks clear
        // the loading flag and stop the list indicator first, so a load-more can start again
        // whatever the result.
        CommunityRequestHelper.getCommunityMessage("1", mAdapter.getPage(), new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadFail(Throwable tr, String content) {
                mStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                mShowView.stop();
                mAdapter.setIsLoading(false);
                // A refresh has already emptied mIdMap in onRefresh while mInfos still shows the
                // old items; re-adding their rids keeps a later load-more from listing them twice.
                if (mAdapter.isRefresh()) {
                    for (CommunityReplyPostDetails.CommunityReplyPostDetailInfos infos : mInfos) {
                        mIdMap.put(infos.getRid(), "");
                    }
                }
                ToastUtil.showToast(R.string.network_bad);
            }

            @Override
            public void onLoadSuccess(int what, String content) {
                LogUtils.i(TAG, "getCommunityMessage content:" + content);
                mStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                mShowView.stop();
                mAdapter.setIsLoading(false);
                CommunityReplyPostDetails details = JsonUtil.fromJson(CommunityReplyPostDetails.class, content);
                if (details == null) {
                    ToastUtil.showToast(R.string.server_response_null);
                    return;
                }
                // Codes 2, 3, 5 and 6 show the server message and log the user out; any other
                // nonzero code only shows the message.
                switch (details.getError_code()) {
                    case 0:
                        CommunityReplyPostDetails.CommunityReplyPostDetail data = details.getData();
                        if (data == null) {
                            ToastUtil.showToast(R.string.server_response_null);
                            return;
                        }
                        List<CommunityReplyPostDetails.CommunityReplyPostDetailInfos> list = data.getList();
                        if (list == null) {
                            ToastUtil.showToast(R.string.server_response_null);
                            return;
                        }
                        // The old items are cleared only once a valid list has arrived, so a
                        // failed or malformed refresh keeps them on screen. The refresh flag is
                        // then reset so later pages append.
                        if (mAdapter.isRefresh()) {
                            mInfos.clear();
                            mAdapter.setIsRefresh(false);
                        }
                        LogUtils.i(TAG, "size:" + list.size());
                        for (CommunityReplyPostDetails.CommunityReplyPostDetailInfos infos : list) {
                            if (!mIdMap.containsKey(infos.getRid())) {
                                mIdMap.put(infos.getRid(), "");
                                mInfos.add(infos);
                            } else {
                                LogUtils.i(TAG, "出现重复帖子,ID=" + infos.getRid());
                            }
                        }

                        // Ten items count as a full page, and duplicates still count because the
                        // size is taken before filtering. For example, page 1 returning 10 items
                        // moves the page to 2, while 7 items keep it at 1 and show the no-more
                        // footer.
                        if (list.size() < 10) {
                            mShowView.setFootNoMore();
                        } else {
                            mAdapter.setPage(mAdapter.getPage() + 1);
                        }
                        mAdapter.notifyDataSetChanged();
                        break;
                    case 2:
                    case 3:
                    case 5:
                    case 6:
                        ToastUtil.showToast(details.getError_message());
                        UserUtil.logout();
                        break;
                    default:
                        ToastUtil.showToast(details.getError_message());
                        break;
                }
            }
        });
    }

    private void loadMessageConsumeData(boolean refresh) {
        LogUtils.i(TAG, "loadMessageConsumeData");
        // Sends the consume request for type "1". With refresh true, either result starts a page-1
        // reload unless a load is already running; with refresh false it only sends the request.
        CommunityRequestHelper.loadMessageConsume("1", new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadFail(Throwable tr, String content) {
                // The fail and success branches are identical, so a refresh does not depend on the
                // consume request succeeding.
                if (refresh) {
                    if (!mAdapter.isLoading()) {
                        mShowView.refreshDefaultValue();
                        mAdapter.setIsLoading(true);
                        mAdapter.setIsRefresh(true);
                        mAdapter.setPage(1);
                        loadData();
                    }
                }
            }

            @Override
            public void onLoadSuccess(int what, String content) {
                if (refresh) {
                    if (!mAdapter.isLoading()) {
                        mShowView.refreshDefaultValue();
                        mAdapter.setIsLoading(true);
                        mAdapter.setIsRefresh(true);
                        mAdapter.setPage(1);
                        loadData();
                    }
                }
                LogUtils.i(TAG, "loadMessageConsumeData content:" + content);
            }
        });
    }

    @Override
    public void onRefresh() {
        // Emptying the set first lets every page-1 item be accepted again when the reload arrives.
        mIdMap.clear();
        loadMessageConsumeData(true);
    }

    @Override
    public void onLoadMore() {
        // Skipped while a load is in flight. The page requested is the one the last full page
        // advanced to.
        if (!mAdapter.isLoading()) {
            mAdapter.setIsLoading(true);
            mAdapter.setIsRefresh(false);
            loadData();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_communityreplypost;
    }

    @Override
    public int getToolbarLayoutId() {
        return R.layout.custom_more_toolbar_layout;
    }

    @Override
    public void onDestroy() {
        // Sends the consume request without a reload before the base class tears down.
        loadMessageConsumeData(false);
        super.onDestroy();
    }

    private void showEmojiconFragment() {
        // Each opening puts a new EmojiFragment into the panel container, replacing any earlier
        // one.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.community_reply_emojicons_view, EmojiFragment.newInstance())
                .commit();
        mEmojiView.setVisibility(View.VISIBLE);
    }

    @Subscribe
    public void onEvent(EmojiCommandEvent event) {
        // "input_cmd" inserts the event's content into the reply input, and "delete_cmd" deletes
        // one step back from it.
        if (event.getCmd().equals("input_cmd")) {
            EmojiFragment.input(mInputEdit, event.getContent());
        }
        if (event.getCmd().equals("delete_cmd")) {
            EmojiFragment.backspace(mInputEdit);
        }
    }

    @Subscribe
    public void onEvent(CommunityReplyPostDetails.CommunityReplyPostDetailInfos infos) {
        // A list item arriving on the event bus becomes the reply target. The hint names its
        // sender, and the footer and keyboard open with the emoji panel closed.
        mCurrentReplyInfo = infos;
        mInputEdit.setHint("回复" + infos.getFrom_nickname());
        mInputEdit.setFocusable(true);
        mInputEdit.setFocusableInTouchMode(true);
        mInputEdit.requestFocus();
        mEmojiView.setVisibility(View.GONE);
        mFooterView.setVisibility(View.VISIBLE);
        KeyboardUtil.showKeyboard(mInputEdit);
    }

    @OnClick(R.id.community_reply_emoji_btn)
    void onEmojiBtnClick() {
        // The keyboard is hidden first and the panel toggle waits 200 ms, so the panel changes
        // after the keyboard has had time to go away.
        hideSoftInput();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mEmojiView.getVisibility() == View.VISIBLE) {
                    mEmojiView.setVisibility(View.GONE);
                } else {
                    showEmojiconFragment();
                }
            }
        }, 200L);

    }

    @OnClick(R.id.community_reply_send_btn)
    void onSendBtnClick() {
        String str = mInputEdit.getText().toString().trim();
        if (mCurrentReplyInfo == null) return;
        if (TextUtils.isEmpty(str)) {
            ToastUtil.showToast("请输入回复内容");
            return;
        }
        // Type 1 sends the rid as the comment id, and types 2 and 100 send it as the reply id; any
        // other type sends both empty. For example, type 1 with rid "r9" posts (tid, "r9", "",
        // text).
        int type = mCurrentReplyInfo.getType();
        String topicId = mCurrentReplyInfo.getTid();
        String commentId = "";
        String replyId = "";
        LogUtils.e(TAG, "type==" + type);
        if (type == 1) {//基于评论的回复
            commentId = mCurrentReplyInfo.getRid();
        } else if (type == 2) {//基于回复的回复
            replyId = mCurrentReplyInfo.getRid();
        } else if (type == 100) {//基于话题的回复
            replyId = mCurrentReplyInfo.getRid();
        }

        // Nothing is posted without a topic id; the input and the target stay as they are.
        if (TextUtils.isEmpty(topicId)) {
            LogUtils.e(TAG, "话题topicId为空");
            return;
        }
        // Both callbacks cancel this dialog before doing anything else.
        mLoadingDialog.show();
        CommunityRequestHelper.postReply(topicId, commentId, replyId, str, new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadFail(Throwable tr, String content) {
                mLoadingDialog.cancel();
                ToastUtil.showToast(R.string.network_bad);
            }

            @Override
            public void onLoadSuccess(int what, String content) {
                mLoadingDialog.cancel();
                LogUtils.i(TAG, "回复结果:" + content);
                CommunityResponseCommentDetails details = JsonUtil.fromJson(CommunityResponseCommentDetails.class, content);
                if (details == null) {
                    ToastUtil.showToast(R.string.server_response_null);
                    return;
                }
                switch (details.getError_code()) {
                    case 0:
                        // On success the input is cleared and the panel and keyboard are closed.
                        // mCurrentReplyInfo is kept, so the next send answers the same item.
                        mInputEdit.setText("");
                        mEmojiView.setVisibility(View.GONE);
                        hideSoftInput();
                        CommunityResponseCommentDetails.CommunityResponseCommentDetail data = details.getData();
                        if (data != null) {
                            showAddValeDialog(details.getError_message(), data.getExp_info().getExp());
                        } else {
                            ToastUtil.showToast(details.getError_message());
                        }
                        break;
                    case 2:
                    case 3:
                    case 5:
                    case 6:
                        ToastUtil.showToast(details.getError_message());
                        UserUtil.logout();
                        break;
                    default:
                        ToastUtil.showToast(details.getError_message());
                        break;
                }
            }
        });
    }

    /**
     * Parses the experience gain after removing any "+". For example, "+5" becomes 5 and opens
     * AddValueDialog with 5, while "-3", "0", empty or unparsable text ends at 0 or below and
     * shows the server message as a toast instead.
     */
    private void showAddValeDialog(String toast, String exp) {
        int value = 0;
        try {
            if (!TextUtils.isEmpty(exp)) {
                value = Integer.valueOf(exp.contains("+") ? exp.replace("+", "") : exp);
            }
        } catch (Exception e) {
            LogUtils.e(TAG, "类型转化异常");
        }
        if (value > 0) {
            new AddValueDialog(self).showValue(value);
        } else {
            ToastUtil.showToast(toast);
            LogUtils.i(TAG, "经验值小于等于0，不弹窗");
        }
    }
}
