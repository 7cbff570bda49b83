/*
 * Lists the fans of the user given by uid, which is either the logged-in user's own fans or
 * another user's, with paged pull-to-refresh loading. The activity is its own request listener:
 * getData uses isMySelf to choose the own-fans or user-fans request, and results come back to
 * onLoadSuccess or onLoadFail. The adapter's loading flag prevents overlapping requests, because
 * onRefresh and onLoadMore set it and both callbacks clear it. The activity registers on the event
 * bus in init and unregisters in onDestroy, and a login event recomputes the toolbar and reloads,
 * since "own" depends on the stored uid.
 */
package com.lorvitix.activity.community;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvitix.R;
import com.lorvitix.activity.ExtraBase2Activity;
import com.lorvitix.activity.LoginActivity;
import com.lorvitix.adapter.FansAdapter;
import com.lorvitix.entity.AttenInfo;
import com.lorvitix.entity.FansBean;
import com.lorvitix.event.LoginSuccessEvent;
import com.lorvitix.helper.CommunityRequestHelper;
import com.lorvitix.helper.EventBusHelper;
import com.lorvitix.helper.LoadServiceHelper;
import com.lorvitix.helper.StatisticsHelper;
import com.lorvitix.widget.MultiStateView;
import app.util.JsonUtil;
import app.util.LogUtils;
import app.util.PreferenceStore;
import app.util.ToastUtil;
import app.util.UserUtil;
import com.fenlatec.devtool.widget.view.PullRefreshListView;
import com.lorvitix.widget.ShowView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 社区，粉丝。
 */
public class FansActivity extends ExtraBase2Activity implements LoadServiceHelper.OnloadDataListener, PullRefreshListView.IXListViewListener {
    /**
     * Intent extra key for the uid whose fans are shown; start writes it and init reads it.
     */
    private final static String KEY_USER_ID = "user_uid";

    @BindView(R.id.custom_toolbar_right_text)
    TextView mRightText;
    @BindView(R.id.common_show_view)
    ShowView mShowView;

    private FansAdapter mAdapter;

    private int currentPage = 1;
    /**
     * Set once in init from the intent; if it is missing or empty, init returns before the views
     * and adapter are set up.
     */
    private String mUid;
    /**
     * Passed to the adapter; page 1 replaces its contents and later pages append to it.
     */
    private List<AttenInfo> mLabels = new ArrayList<>();

    public static void start(Context context, String uid) {
        Intent intent = new Intent(context, FansActivity.class);
        intent.putExtra(KEY_USER_ID, uid);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_show_view;
    }

    @Override
    public int getToolbarLayoutId() {
        return R.layout.custom_attentionfans_toolbar_layout;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        StatisticsHelper.getInstance().onEvent(self, "fslb");
        // Registration happens before the uid check, so the unregister in onDestroy has a matching
        // register even when init returns early.
        EventBusHelper.getInstance().register(self);
        mUid = getIntent().getStringExtra(KEY_USER_ID);
        if (TextUtils.isEmpty(mUid)) {
            LogUtils.e(TAG, "uid不能为空!");
            return;
        }

        // initView must run before any load because it creates mAdapter, which onRefresh,
        // onLoadMore and both callbacks read.
        initView();
        mStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        getData();
    }

    @Override
    public void onToolbarDoubleClick() {
        mShowView.gotoTop();
        // A toolbar double-click scrolls to the top and also reloads from page 1.
        onRefresh();
    }

    private void initView() {
        updateNavBar();
        mShowView.setXListViewListener(this);
        mAdapter = new FansAdapter(mLabels);
        mShowView.setAdapter(mAdapter);
    }

    @Override
    public void onRetry() {
        mStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Ignored while a request is outstanding. Otherwise it resets the list view, re-enables
        // pull-to-load that an earlier short page may have turned off with the no-more footer, and
        // requests page 1.
        if (!mAdapter.isLoading()) {
            mShowView.refreshDefaultValue();
            mShowView.setPullLoadEnable(true);
            mAdapter.setIsLoading(true);
            currentPage = 1;
            getData();
        }
    }

    @Override
    public void onLoadMore() {
        if (!mAdapter.isLoading()) {
            mAdapter.setIsLoading(true);
            // Incremented before the request; an empty response, an error code or a failure lowers
            // it again.
            currentPage++;
            getData();
        }
    }

    private void getData() {
        // The own-fans request needs only the page, while another user's fans also need mUid.
        if (isMySelf()) {
            CommunityRequestHelper.getMyFans(currentPage, this);
        } else {
            CommunityRequestHelper.getUserFans(mUid, currentPage, this);
        }
    }

    @Override
    public void onDestroy() {
        EventBusHelper.getInstance().unregister(self);
        super.onDestroy();
    }

    private boolean isMySelf() {
        // Compares mUid with the uid stored in preferences, which defaults to an empty string when
        // none is saved. mUid is non-empty by this point, so with no stored uid the result is
        // false.
        String userId = PreferenceStore.getString("uid", "");
        return mUid.equals(userId);
    }

    @Override
    public void onLoadSuccess(int code, String data) {
        mStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        mShowView.stop();
        mAdapter.setIsLoading(false);
        FansBean fansBean = JsonUtil.fromJson(FansBean.class, data);
        // A null body or a missing data object is treated as failure: the page increment is undone
        // so the same page is requested next time.
        if ((fansBean == null) || (fansBean.getData() == null)) {
            if (currentPage > 1) {
                currentPage--;
            }
            ToastUtil.showToast(R.string.server_response_null);
            return;
        }
        int code_temp = fansBean.getCode();
        switch (code_temp) {
            case 0:
                FansBean.FansListBean fansListBean = fansBean.getData();
                List<AttenInfo> list = fansListBean.getFans_list();
                if (list != null) {
                    // Same replace-or-append rule as on refresh; e.g. 20 fans followed by a
                    // load-more of 5 leaves 25.
                    if (currentPage == 1) {
                        mLabels.clear();
                    }
                    if (list.size() > 0) {
                        mLabels.addAll(list);
                    }
                    mAdapter.notifyDataSetChanged();
                }
                // A missing list or a page shorter than 20 ends paging with the no-more footer.
                if ((list == null) || (list.size() < 20)) {
                    mShowView.setFootNoMore();
                }
                if ((mLabels == null) || (mLabels.size() < 1)) {
                    // The user's own empty list shows an extra second line of text; another user's
                    // empty list shows only the title.
                    if (isMySelf()) {
                        mStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY, "太低调了~还没有粉丝~", "别藏了，一定是“话”不够多~");
                    } else {
                        mStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY, "太低调了~还没有粉丝~");
                    }
                }
                break;
            default:
                // A non-zero code shows the server's message and rolls the page back, the same as
                // a failed load.
                if (currentPage > 1) {
                    currentPage--;
                }
                ToastUtil.showToast(fansBean.getMsg());
                break;
        }
    }

    @Override
    public void onLoadFail(Throwable throwable, String errMsg) {
        ToastUtil.showToast(R.string.network_bad);
        if (currentPage > 1) {
            currentPage--;
        }
        mShowView.stop();
        mAdapter.setIsLoading(false);
        mStateView.setViewState(MultiStateView.VIEW_STATE_NO_NETWORK);
    }

    @Subscribe
    public void onEvent(LoginSuccessEvent event) {
        // Without a uid, init never built the views or adapter, so there is nothing to update or
        // refresh.
        if (TextUtils.isEmpty(mUid)) {
            return;
        }
        updateNavBar();
        onRefresh();
    }

    private void updateNavBar() {
        // The title and the right-hand toolbar text depend on whether mUid is the stored user. The
        // click listener checks login again at click time and opens AddAttentionActivity with the
        // current uid, or LoginActivity otherwise.
        if (isMySelf()) {
            setBarTitle("我的粉丝");
            mRightText.setVisibility(View.VISIBLE);
            mRightText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (UserUtil.isLogin()) {
                        String uid = UserUtil.getUid();
                        AddAttentionActivity.start(self, uid);
                    } else {
                        LoginActivity.start(self, 8003);
                    }
                }
            });
        } else {
            setBarTitle("TA的粉丝");
            mRightText.setVisibility(View.GONE);
        }
    }
}
