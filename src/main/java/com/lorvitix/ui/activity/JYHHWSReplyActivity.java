/*
 * Shows a paged list of reply messages and lets the user answer one entry with text and emoji.
 * Loading runs through loadData, which fetches the adapter's current page, appends entries it has
 * not seen, and advances the page. Pull-to-refresh, retry and toolbar double-click first call
 * loadMessageConsumeData, whose callback resets the adapter to page 1 and then calls loadData. The
 * adapter's loading, refresh and page flags are the state these calls share, with mInfos and
 * mIdMap. An entry delivered through an EventBus @Subscribe method becomes the reply target, and
 * the send button posts to one of two reply endpoints.
 */
package com.lorvitix.ui.activity;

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

import app.util.ReplyTypeUtil;
import app.util.JsonUtil;
import app.util.LogUtils;
import app.util.KeyboardUtil;
import app.util.ToastUtil;
import app.util.UserUtil;
import app.util.PreferenceStore;

import com.lorvitix.R;
import com.lorvitix.activity.ExtraBase2Activity;
import com.lorvitix.activity.LoginActivity;
import com.lorvitix.adapter.JYHHWSReplyAdapter;
import com.lorvitix.dialog.AddValueDialog;
import com.lorvitix.entity.BaseDetail;
import com.lorvitix.entity.CommunityReplyPostDetails;
import com.lorvitix.entity.JYHHWSReplyRepDetails;
import com.lorvitix.fragment.EmojiFragment;
import com.lorvitix.helper.LoadServiceHelper;
import com.lorvitix.helper.ApiHelper;
import com.lorvitix.helper.StatisticsHelper;
import com.fenlatec.devtool.widget.view.PullRefreshListView;
import com.lorvitix.widget.ShowView;
import com.lorvitix.widget.emoji.EmojiEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import com.lorvitix.emoji.EmojiCommandEvent;
import com.lorvitix.widget.MultiStateView;

/**
 *
 * 精用好货往事
 */


public class JYHHWSReplyActivity extends ExtraBase2Activity implements PullRefreshListView.IXListViewListener {
    @BindView(R.id.community_reply_show_view)
    public ShowView mShowView;
    private JYHHWSReplyAdapter mAdapter;
    /**
     * Keys are "commentId_replyId" for every entry already in mInfos; only the keys matter, since
     * the values are empty strings. It is cleared with mInfos on refresh, so duplicates are
     * dropped only within one refreshed run of pages.
     */
    private final HashMap<String, String> mIdMap = new HashMap<>();
    /**
     * The same list instance is handed to the adapter, so loadData changes it in place and then
     * calls notifyDataSetChanged.
     */
    private final List<CommunityReplyPostDetails.CommunityReplyPostDetailInfos> mInfos = new ArrayList<>();
    @BindView(R.id.community_reply_emojicons_view)
    public View mEmojiView;
    @BindView(R.id.community_reply_replaycontent_eedt)
    public EmojiEditText mInputEdit;
    @BindView(R.id.community_reply_footer_view)
    public View mFooterView;
    @BindView(R.id.community_reply_send_btn)
    public Button mSendBtn;
    /**
     * Entry the user is replying to, set by onEvent; while it is null the send button does
     * nothing.
     */
    private CommunityReplyPostDetails.CommunityReplyPostDetailInfos mCurrentReplyInfo;

    /**
     * 启动消息-精用好货往事界面
     *
     * @param context
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, JYHHWSReplyActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_jyhhws;
    }

    @Override
    public int getToolbarLayoutId() {
        return R.layout.custom_more_toolbar_layout;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        initView();
        // Clears the stored count under this key each time the screen opens.
        PreferenceStore.putInt("message_jyhhws_count", 0);
        StatisticsHelper.getInstance().onEvent(self, "blhwshf");
        // The loading state stays until either loadData callback switches the view to content.
        mStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        // The first load uses the adapter's starting page directly and skips the consume request
        // that onRefresh makes.
        loadData();
    }

    private void initView() {
        mShowView.setXListViewListener(this);
        mShowView.setGotoTopCount(5);
        mAdapter = new JYHHWSReplyAdapter(mInfos);
        mShowView.setAdapter(mAdapter);
        mShowView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    // A touch-driven scroll hides the keyboard, the reply footer and the emoji
                    // panel.
                    case SCROLL_STATE_TOUCH_SCROLL:
                        reset();
                        break;
                }
            }
        });
        mInputEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                mEmojiView.setVisibility(View.GONE);
                mInputEdit.setFocusable(true);
                mInputEdit.setFocusableInTouchMode(true);
                mInputEdit.requestFocus();
                // Returning false lets the EditText still handle the touch itself, for cursor
                // placement and the soft keyboard.
                return false;
            }
        });
        mInputEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focusability follows focus, so once the editor loses focus it cannot take it
                // again until a touch or onEvent re-enables it.
                mInputEdit.setFocusable(hasFocus);
                mInputEdit.setFocusableInTouchMode(hasFocus);
                if (hasFocus) {
                    // Gaining focus without a login token opens the login screen with request code
                    // 1001 instead of keeping the editor active.
                    if (!UserUtil.hasToken()) {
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
                // Whitespace-only text enables the button, but onSendBtnClick trims it and refuses
                // to send.
                mSendBtn.setEnabled(s.length() != 0);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void onRetry() {
        mStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        // The reload happens in the callback of the consume request started by onRefresh.
        onRefresh();
    }

    @Override
    public void onToolbarDoubleClick() {
        mShowView.gotoTop();
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // needRefresh is true here, so the list reload is chained after the consume request.
        loadMessageConsumeData(true);
    }

    @Override
    public void onLoadMore() {
        // isLoading is set before the request and cleared in both loadData callbacks, so a second
        // load-more during a fetch is ignored.
        if (!mAdapter.isLoading()) {
            mAdapter.setIsLoading(true);
            mAdapter.setIsRefresh(false);
            loadData();
        }
    }

    /**
     * Sends the consume request. When needRefresh is true, both success and failure reset the list
     * view, mark the adapter as loading and refreshing, set page 1, and call loadData, so a failed
     * consume call still refreshes. The reload is skipped if a load is already running. With
     * false, as in onDestroy, only the request is sent.
     */
    private void loadMessageConsumeData(final boolean needRefresh) {
        LogUtils.i(TAG, "loadMessageConsumeData");
        ApiHelper.loadMessageConsume(new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadFail(Throwable t, String strErrorMessage) {
                if (needRefresh && !mAdapter.isLoading()) {
                    mShowView.refreshDefaultValue();
                    mAdapter.setIsLoading(true);
                    mAdapter.setIsRefresh(true);
                    mAdapter.setPage(1);
                    loadData();
                }
            }

            @Override
            public void onLoadSuccess(int resultCode, String strData) {
                if (needRefresh && !mAdapter.isLoading()) {
                    mShowView.refreshDefaultValue();
                    mAdapter.setIsLoading(true);
                    mAdapter.setIsRefresh(true);
                    mAdapter.setPage(1);
                    loadData();
                }
                LogUtils.i(TAG, "loadMessageConsumeData content:" + strData);
            }
        });
    }

    private void loadData() {
        // Requests the page the adapter holds. Both callbacks leave the loading view, stop the
        // pull indicator, and clear isLoading before anything else.
        ApiHelper.getCommunityMessage(mAdapter.getPage(), new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadFail(Throwable t, String strErrorMessage) {
                mStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                mShowView.stop();
                mAdapter.setIsLoading(false);
                // On page 1 with an empty list, the no-network view is shown. Otherwise existing
                // items stay and only a toast appears.
                if (mAdapter.getPage() == 1) {
                    if (mAdapter.getCount() == 0) {
                        showNoWifi(true);
                    } else {
                        ToastUtil.showToastRes(R.string.network_bad);
                    }
                } else {
                    ToastUtil.showToastRes(R.string.network_bad);
                }
            }

            @Override
            public void onLoadSuccess(int resultCode, String strData) {
                LogUtils.i(TAG, "getCommunityMessage content:" + strData);
                mStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                mShowView.stop();
                mAdapter.setIsLoading(false);
                BaseDetail<CommunityReplyPostDetails.CommunityReplyPostDetail> baseDetail = JsonUtil.parseObject(CommunityReplyPostDetails.class, strData);
                if (null == baseDetail) {
                    ToastUtil.showToastRes(R.string.server_response_null);
                    return;
                }
                int errorCode = baseDetail.getError_code();
                switch (errorCode) {
                    case 0:
                        CommunityReplyPostDetails.CommunityReplyPostDetail info = baseDetail.getData();
                        if(null == info){
                            ToastUtil.showToastRes(R.string.server_response_null);
                            return;
                        }
                        List<CommunityReplyPostDetails.CommunityReplyPostDetailInfos> loadInfos = info.getList();
                        if (null == loadInfos) {
                            ToastUtil.showToastRes(R.string.server_response_null);
                            return;
                        }
                        // The old items and keys are cleared only after a usable list arrives. A
                        // refresh that fails or returns null keeps the previous content on screen.
                        if (mAdapter.isRefresh()) {
                            mInfos.clear();
                            mIdMap.clear();
                            mAdapter.setIsRefresh(false);
                        }
                        LogUtils.i(TAG, "size:" + loadInfos.size());
                        for (CommunityReplyPostDetails.CommunityReplyPostDetailInfos temp : loadInfos) {
                            // Example: comment 12 with reply 7 gives key "12_7". A later entry
                            // with the same key is logged and not added.
                            if (!mIdMap.containsKey(temp.getComment_id() + "_" + temp.getReply_id())) {
                                mIdMap.put(temp.getComment_id() + "_" + temp.getReply_id(), "");
                                mInfos.add(temp);
                            } else {
                                LogUtils.i(TAG, "出现重复帖子,ID=" + temp.getRid());
                            }
                        }
                        // The raw page size is tested, before duplicate removal. If page 1 returns
                        // 10 entries, the page becomes 2 for the next load-more. If it returns 4,
                        // the footer shows no more and the page stays.
                        if (loadInfos.size() < 10) {
                            mShowView.setFootNoMore();
                        } else {
                            mAdapter.setPage(mAdapter.getPage() + 1);
                        }
                        mAdapter.notifyDataSetChanged();
                        break;
                    // For error codes 2, 3, 5 and 6, the server message is shown and local user
                    // data is cleared. Any other non-zero code only shows the message.
                    case 2:
                    case 3:
                    case 5:
                    case 6:
                        ToastUtil.showToast(baseDetail.getError_message());
                        UserUtil.clearUserData();
                        break;
                    default:
                        ToastUtil.showToast(baseDetail.getError_message());
                        break;
                }
            }
        });
    }

    @OnClick(R.id.community_reply_emoji_btn)
    public void onEmojiBtnClick() {
        // The keyboard is hidden first, and the panel toggle runs 200 ms later through a Handler
        // created on this thread.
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
        }, 200);

    }

    /**
     * Collapses all input UI: keyboard, reply footer and emoji panel.
     */
    private void reset() {
        hideSoftInput();
        mFooterView.setVisibility(View.GONE);
        mEmojiView.setVisibility(View.GONE);
    }

    //展示表情面板
    private void showEmojiconFragment() {
        // A new EmojiFragment replaces the container's content each time the panel is opened.
        getSupportFragmentManager().beginTransaction().replace(R.id.community_reply_emojicons_view, EmojiFragment.newInstance()).commit();
        mEmojiView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        // With needRefresh false, only the consume request is sent and no reload follows.
        loadMessageConsumeData(false);
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(CommunityReplyPostDetails.CommunityReplyPostDetailInfos info) {
        // Makes this entry the reply target, puts the sender's nickname in the hint, and opens the
        // footer with the keyboard, hiding the emoji panel.
        mCurrentReplyInfo = info;
        mInputEdit.setHint("回复" + info.getFrom_nickname());
        mInputEdit.setFocusable(true);
        mInputEdit.setFocusableInTouchMode(true);
        mInputEdit.requestFocus();
        mEmojiView.setVisibility(View.GONE);
        mFooterView.setVisibility(View.VISIBLE);
        KeyboardUtil.showSoftInput2(mInputEdit);
    }

    @Subscribe
    public void onEvent(EmojiCommandEvent event) {
        // "input_cmd" inserts the event content at the editor and "delete_cmd" deletes backwards;
        // any other command is ignored.
        if (event.getCommand().equals("input_cmd")) {
            EmojiFragment.input(mInputEdit, event.getContent());
        }
        if (event.getCommand().equals("delete_cmd")) {
            EmojiFragment.backspace(mInputEdit);
        }
    }

    @OnClick(R.id.community_reply_send_btn)
    public void onSendBtnClick() {
        String content = mInputEdit.getText().toString().trim();
        // With no reply target selected, the method returns silently, before the content is
        // checked.
        if (null == mCurrentReplyInfo) return;
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showToast("请输入回复内容");
            return;
        }
        int type = mCurrentReplyInfo.getType();
        LogUtils.e(TAG, "type==" + type);
        String byref_id = "";
        String byref_type = "";
        // Types 1 through 4 send the entry's reply id with byref_type "1". Any other type leaves
        // both fields as empty strings.
        switch (type) {
            case 1:
            case 3:
                byref_id = mCurrentReplyInfo.getReply_id();
                byref_type = "1";
                break;
            case 2:
            case 4:
                byref_id = mCurrentReplyInfo.getReply_id();
                byref_type = "1";
                break;
            default:
                break;
        }
        // The dialog is cancelled in each callback of the request started below.
        mLoadingDialog.show();
        // ReplyTypeUtil picks the endpoint from the entry type, and the first branch is tested
        // first.
        if (ReplyTypeUtil.isJyhhwsType(mCurrentReplyInfo.getType())) {
            ApiHelper.replyJyhhws(byref_id, byref_type, content, new LoadServiceHelper.OnloadDataListener() {
                @Override
                public void onLoadFail(Throwable t, String strErrorMessage) {
                    mLoadingDialog.cancel();
                    ToastUtil.showToastRes(R.string.network_bad);
                }

                @Override
                public void onLoadSuccess(int resultCode, String strData) {
                    mLoadingDialog.cancel();
                    LogUtils.i(TAG, "回复结果:" + strData);
                    JYHHWSReplyRepDetails detail = JsonUtil.parseObject(JYHHWSReplyRepDetails.class, strData);
                    if (null == detail) {
                        ToastUtil.showToastRes(R.string.server_response_null);
                        return;
                    }
                    int errorCode = detail.getError_code();
                    switch (errorCode) {
                        // On success the input is cleared and the panel, footer and keyboard are
                        // hidden. The reply target stays set and the list is not reloaded.
                        case 0:
                            mInputEdit.setText("");
                            mEmojiView.setVisibility(View.GONE);
                            mFooterView.setVisibility(View.GONE);
                            hideSoftInput();
                            ToastUtil.showToast(detail.getError_message());
                            break;
                        case 2:
                        case 3:
                        case 5:
                        case 6:
                            ToastUtil.showToast(detail.getError_message());
                            UserUtil.clearUserData();
                            break;
                        default:
                            ToastUtil.showToast(detail.getError_message());
                            break;
                    }
                }
            });
        } else if (ReplyTypeUtil.isCommunityType(mCurrentReplyInfo.getType())) {
            // This branch parses the same response type and handles error codes exactly as the
            // branch above.
            ApiHelper.replyCommunity(byref_id, byref_type, content, new LoadServiceHelper.OnloadDataListener() {
                @Override
                public void onLoadFail(Throwable t, String strErrorMessage) {
                    mLoadingDialog.cancel();
                    ToastUtil.showToastRes(R.string.network_bad);
                }

                @Override
                public void onLoadSuccess(int resultCode, String strData) {
                    mLoadingDialog.cancel();
                    LogUtils.i(TAG, "回复结果:" + strData);
                    JYHHWSReplyRepDetails detail = JsonUtil.parseObject(JYHHWSReplyRepDetails.class, strData);
                    if (null == detail) {
                        ToastUtil.showToastRes(R.string.server_response_null);
                        return;
                    }
                    int errorCode = detail.getError_code();
                    switch (errorCode) {
                        case 0:
                            mInputEdit.setText("");
                            mEmojiView.setVisibility(View.GONE);
                            mFooterView.setVisibility(View.GONE);
                            hideSoftInput();
                            ToastUtil.showToast(detail.getError_message());
                            break;
                        case 2:
                        case 3:
                        case 5:
                        case 6:
                            ToastUtil.showToast(detail.getError_message());
                            UserUtil.clearUserData();
                            break;
                        default:
                            ToastUtil.showToast(detail.getError_message());
                            break;
                    }
                }
            });
        }
    }

    /**
     * Parses exp after removing "+" characters. "+15" gives 15 and shows the dialog with 15. Empty
     * text, "0", "-3", or unparseable text (which is logged and left at 0) shows only the message
     * toast.
     */
    private void showAddValeDialog(String message, String exp) {
        int getExp = 0;
        try {
            if (!TextUtils.isEmpty(exp)) {
                if (exp.contains("+")) {
                    getExp = Integer.valueOf(exp.replace("+", ""));
                } else {
                    getExp = Integer.valueOf(exp);
                }
            }
        } catch (Exception e) {
            LogUtils.e(TAG, "类型转化异常");
        }
        if (getExp > 0) {
            AddValueDialog dialog = new AddValueDialog(self);
            dialog.show(getExp);
        } else {
            ToastUtil.showToast(message);
            LogUtils.i(TAG, "经验值小于等于0，不弹窗");
        }
    }
}
