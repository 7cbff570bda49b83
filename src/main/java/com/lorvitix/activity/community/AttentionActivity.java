/*
 * Shows a paged list of the users that a given uid follows, choosing the user's own list or
 * another user's by comparing the uid extra with the stored "uid" preference. init records a
 * statistics event, registers on the event bus, requires a non-empty uid, wires the views and
 * loads page 1. Refresh resets to page 1 and replaces rows, load more advances the page and
 * appends, and every failure path steps the page back. A login-success event re-runs the title
 * setup and refreshes.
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
import com.lorvitix.adapter.AttentionAdapter;
import com.lorvitix.entity.AttenInfo;
import com.lorvitix.entity.AttentionBean;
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

public class AttentionActivity extends ExtraBase2Activity implements LoadServiceHelper.OnloadDataListener,
    PullRefreshListView.IXListViewListener {
  private static final String KEY_USER_ID = "user_uid";
  /**
   * One-based page number; incremented before a load-more request and decremented on any failure,
   * so a retry asks for the same page.
   */
  private int currentPage = 1;
  @BindView(R.id.common_show_view)
  ShowView mShowView;
  @BindView(R.id.custom_toolbar_right_text)
  TextView mRightText;
  private String mUid;

  private AttentionAdapter mAdapter;
  private List<AttenInfo> mLabels = new ArrayList<>();

  public static void start(Context context, String uid) {
    Intent intent = new Intent(context, AttentionActivity.class);
    intent.putExtra(KEY_USER_ID, uid);
    context.startActivity(intent);
  }

  @Override
  public void init(Bundle savedInstanceState) {
    StatisticsHelper.getInstance().onEvent(self, "gzlb");
    // Registered before the uid check, so it happens even when init returns early; onDestroy
    // unregisters.
    EventBusHelper.getInstance().register(self);
    mUid = getIntent().getStringExtra(KEY_USER_ID);
    if (TextUtils.isEmpty(mUid)) {
      LogUtils.e(TAG, "uid不能为空!");
      return;
    }
    initView();

    mStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);

    // 获取关注列表
    getData();
  }

  @Override
  public int getToolbarLayoutId() {
    return R.layout.custom_attentionfans_toolbar_layout;
  }

  @Override
  public int getLayoutId() {
    return R.layout.common_show_view;
  }

  @Override
  public void onToolbarDoubleClick() {
    mShowView.gotoTop();
    onRefresh();
  }

  private void initView() {
    updateNavBar();
    mShowView.setXListViewListener(this);
    mAdapter = new AttentionAdapter(mLabels);
    // Detail mode on the adapter is enabled only for the user's own list.
    if (isMySelf()) {
      mAdapter.setAttentDetail(true);
    } else {
      mAdapter.setAttentDetail(false);
    }
    mShowView.setAdapter(mAdapter);
  }


  @Override
  public void onRetry() {
    mStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
    onRefresh();
  }

  @Override
  public void onRefresh() {
    if (!mAdapter.isLoading()) {
      // Restores the footer and re-enables load more, since setFootNoMore may have ended paging
      // earlier.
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
      // E.g. after page 2, load more requests page 3; if that fails, currentPage goes back to 2.
      currentPage += 1;
      getData();
    }
  }

  private void getData() {
    if (isMySelf()) {
      CommunityRequestHelper.requestFollowList(currentPage, this);
    } else {
      CommunityRequestHelper.requestFollowListOf(mUid, currentPage, this);
    }
  }

  @Override
  public void onDestroy() {
    EventBusHelper.getInstance().unregister(self);
    super.onDestroy();
  }

  /**
   * mUid is non-empty after init's check, so an empty stored uid (the default) never matches.
   */
  private boolean isMySelf() {
    String uid = PreferenceStore.getString("uid", "");
    return mUid.equals(uid);
  }

  @Override
  public void onLoadSuccess(int service_id, String t) {
    LogUtils.d(TAG, "onLoadSuccess:" + t);
    mStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
    mShowView.stop();
    mAdapter.setIsLoading(false);
    AttentionBean fansBean = JsonUtil.fromJson(AttentionBean.class, t);
    // A null bean or null data skips the switch, shows a toast and rolls the page back.
    if (fansBean != null && fansBean.getData() != null) {
      switch (fansBean.getCode()) {
        case 0:// 请求成功
          // 设置数据
          AttentionBean.AttentionListBean attentionListBean = fansBean.getData();
          List<AttenInfo> data = attentionListBean.getFollow_list();
          if (data != null) {
            // Page 1 replaces the rows; later pages append.
            if (currentPage == 1) {
              mLabels.clear();
            }
            if (data.size() > 0) {
              mLabels.addAll(data);
            }
            mAdapter.notifyDataSetChanged();
          }
          // Fewer than 20 rows, or a null list, ends paging; e.g. page 3 returning 12 rows shows
          // the no-more footer.
          if (data == null || data.size() < 20) {
            mShowView.setFootNoMore();
          }
          if (mLabels == null || mLabels.size() < 1) {
            // Only the user's own empty list gets the extra prompt line.
            if (isMySelf()) {
              mStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY, "咦~还没有关注哦~",
                  "别害羞，关注感兴趣的人");
            } else {
              mStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY, "咦~还没有关注哦~");
            }
          }
          break;
        default:
          // A non-zero code rolls the page back just like a network failure.
          if (currentPage > 1) {
            currentPage -= 1;
          }
          ToastUtil.show(fansBean.getMsg());
          break;
      }
    } else {
      if (currentPage > 1) {
        currentPage -= 1;
      }
      ToastUtil.show(R.string.server_response_null);
    }
  }

  @Override
  public void onLoadFail(Throwable error, String t) {
    ToastUtil.show(R.string.network_bad);
    if (currentPage > 1) {
      currentPage -= 1;
    }
    mShowView.stop();
    mAdapter.setIsLoading(false);
    mStateView.setViewState(MultiStateView.VIEW_STATE_NO_NETWORK);
  }

  @Subscribe
  public void onEvent(LoginSuccessEvent event) {
    updateNavBar();
    onRefresh();
  }

  /**
   * Own list: a visible right action opens the add-attention screen when logged in, or login with
   * request code 8003 otherwise; other users' lists hide it.
   */
  private void updateNavBar() {
    if (isMySelf()) {
      setBarTitle("我的关注");
      mRightText.setVisibility(View.VISIBLE);
      mRightText.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if (UserUtil.isLogin()) {
            AddAttentionActivity.start(self, UserUtil.getUid());
          } else {
            LoginActivity.start(self, 8003);
          }
        }
      });
    } else {
      setBarTitle("TA的关注");
      mRightText.setVisibility(View.GONE);
    }
  }
}
