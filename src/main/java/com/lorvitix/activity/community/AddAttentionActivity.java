/*
 * Shows one page of suggested users to follow, fetched with a single request that takes no page or
 * uid argument. init needs a non-empty uid extra, then wires the header, toolbar search and list,
 * swaps in a custom empty view with a label-settings button, and fires the first request.
 * onRefresh, onLoadMore, onRetry and toolbar double-tap all send that same request, guarded by the
 * adapter's loading flag. onLoadSuccess branches on the response code to show rows, an empty
 * state, a toast, or a logout. mIsRefresh remembers that an empty state was shown, so that a later
 * label-list event reloads.
 */
package com.lorvitix.activity.community;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.lorvitix.R;
import com.lorvitix.activity.ExtraBase2Activity;
import com.lorvitix.adapter.AddAttentionAdapter;
import com.lorvitix.entity.AddAttentionBean;
import com.lorvitix.entity.AddAttentionInfo;
import com.lorvitix.entity.LabelInfo;
import com.lorvitix.helper.CommunityRequestHelper;
import com.lorvitix.helper.LoadServiceHelper;
import com.lorvitix.widget.MultiStateView;
import app.util.JsonUtil;
import app.util.LogUtils;
import app.util.ToastUtil;
import app.util.UserUtil;
import com.fenlatec.devtool.widget.view.PullRefreshListView;
import com.lorvitix.widget.ShowView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class AddAttentionActivity extends ExtraBase2Activity implements LoadServiceHelper.OnloadDataListener,
    PullRefreshListView.IXListViewListener {
  /**
   * Extra key written by start and read back in init.
   */
  private static final String KEY_USER_ID = "user_uid";
  @BindView(R.id.attention_show_view)
  ShowView mShowView;
  @BindView(R.id.custom_toolbar_right_img)
  ImageView mRightImg;
  @BindView(R.id.head_layout)
  RelativeLayout mHeadLayout;
  @BindView(R.id.refresh_btn)
  Button mRefreshBtn;
  /**
   * Only checked for emptiness in init; the request does not take it.
   */
  private String mUid;

  private AddAttentionAdapter mAdapter;
  /**
   * Cleared by the first code-0 response and passed to dealFrequent for code 88.
   */
  private boolean mIsFirst = true;
  /**
   * True only while an empty state is showing (code 0 with no rows, or code 99), which is the one
   * case where onEvent reloads.
   */
  private boolean mIsRefresh = false;
  /**
   * The adapter is built on this same list, so it is cleared and refilled in place rather than
   * replaced.
   */
  private List<AddAttentionInfo> mLabels = new ArrayList<>();

  public static void start(Context context, String uid) {
    Intent intent = new Intent(context, AddAttentionActivity.class);
    intent.putExtra(KEY_USER_ID, uid);
    context.startActivity(intent);
  }

  @Override
  public void init(Bundle savedInstanceState) {
    mUid = getIntent().getStringExtra(KEY_USER_ID);
    // With no uid, init returns before any listener, adapter or request is set up.
    if (TextUtils.isEmpty(mUid)) {
      LogUtils.e(TAG, "uid不能为空!");
      return;
    }
    initHead();
    initView();
    // The empty layout must be installed before getView looks up its button, which opens label
    // settings.
    mStateView.setViewForState(R.layout.view_add_attention_empty, MultiStateView.VIEW_STATE_EMPTY);
    mStateView.getView(MultiStateView.VIEW_STATE_EMPTY).findViewById(R.id.add_attention_setting_label_btn)
        .setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            LabelActivity.start(self);
          }
        });
    mStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
    // 获取添加关注列表
    mAdapter.setIsLoading(true);
    CommunityRequestHelper.requestAddAttentionList(this);
  }

  @Override
  public int getToolbarLayoutId() {
    return R.layout.custom_addattention_toolbar_layout;
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_addattention;
  }

  @Override
  public void onToolbarDoubleClick() {
    mShowView.gotoTop();
    onRefresh();
  }

  private void initHead() {
    mRefreshBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onRefresh();
      }
    });
  }

  private void initView() {
    // 右侧搜索按钮点击事件
    mRightImg.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        SearchAddUserActivity.start(self, 1001);
      }
    });
    mShowView.setXListViewListener(this);
    // All pull gestures are off, so reloads come only from the refresh button, toolbar double-tap,
    // retry or the label event.
    mShowView.setAutoLoadMoreEnable(false);
    mShowView.setPullImgRefreshEnable(false);
    mShowView.setPullRefreshEnable(false);
    mShowView.setPullLoadEnable(false);
    mAdapter = new AddAttentionAdapter(mLabels);
    mShowView.setAdapter(mAdapter);
  }


  @Override
  public void onRetry() {
    mStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
    onRefresh();
  }

  @Override
  public void onRefresh() {
    // Blocks overlapping requests; onLoadSuccess and onLoadFail both clear the flag, so one reply
    // of either kind re-enables it.
    if (!mAdapter.isLoading()) {
      mAdapter.setIsLoading(true);
      CommunityRequestHelper.requestAddAttentionList(this);
    }
  }

  @Override
  public void onLoadMore() {
    // Sends the same unpaged request as refresh, so its result replaces the rows rather than
    // appending.
    if (!mAdapter.isLoading()) {
      mAdapter.setIsLoading(true);
      CommunityRequestHelper.requestAddAttentionList(this);
    }
  }

  @Override
  public void onLoadSuccess(int service_id, String t) {
    // The header is shown up front and hidden again by the empty branches below.
    mHeadLayout.setVisibility(View.VISIBLE);
    mShowView.stop();
    mAdapter.setIsLoading(false);
    LogUtils.d(TAG, "onLoadSuccess:" + t);
    mStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
    AddAttentionBean bean = JsonUtil.fromJson(AddAttentionBean.class, t);
    // Reset on every reply so only the empty branches of this reply leave it set.
    mIsRefresh = false;
    switch (bean.getCode()) {
      case 0:// 请求成功
        // 设置数据
        mIsFirst = false;
        AddAttentionBean.AddAttentionListBean addAttentionListBean = bean.getData();
        List<AddAttentionInfo> data = addAttentionListBean.getInfo();
        if (data != null) {
          // Rows are cleared only when info is non-null; a null list keeps the old rows, e.g. 5
          // earlier rows stay and the non-empty branch scrolls to top.
          mLabels.clear();
          if (data.size() > 0) {
            mLabels.addAll(data);
          }
          mAdapter.notifyDataSetChanged();
        }
        // mLabels is assigned at declaration and never reassigned, so in practice only the size
        // test matters.
        if (mLabels == null || mLabels.size() < 1) {
          mIsRefresh = true;
          mStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY, "咦~没有找到合拍的人~",
              "设置更多标签让更多的人发现你");
          mHeadLayout.setVisibility(View.GONE);
        } else {
          mShowView.gotoTop();
        }
        break;
      case 99:// 没有设置标签
        mIsRefresh = true;
        mStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY, "咦~还没设置标签哦~",
            "设置标签将为你推荐合拍的TA");
        mHeadLayout.setVisibility(View.GONE);
        break;
      // Code 88 only shows the server message through dealFrequent.
      case 88:
        dealFrequent(mIsFirst, bean.getMsg());
        break;
      // These four codes toast the message and log the user out.
      case 5:
      case 6:
      case 3:
      case 2:
        ToastUtil.show(bean.getMsg());
        UserUtil.logout();
        break;
      default:
        ToastUtil.show(bean.getMsg());
        break;
    }
  }

  /**
   * Shows the server message as a toast.
   */
  public void dealFrequent(boolean isFirstLoad, String msg) {
    ToastUtil.show(msg);
  }

  @Override
  public void onLoadFail(Throwable error, String t) {
    ToastUtil.show(R.string.network_bad);
    mShowView.stop();
    mAdapter.setIsLoading(false);
    mHeadLayout.setVisibility(View.GONE);
    mStateView.setViewState(MultiStateView.VIEW_STATE_NO_NETWORK);
  }

  /**
   * Any List<LabelInfo> posted on the bus reloads the list only while an empty state is showing;
   * otherwise the event changes nothing.
   */
  @Subscribe
  public void onEvent(List<LabelInfo> list) {
    if (mIsRefresh) {
      mStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
      // 获取添加关注列表
      onRefresh();
    }
  }
}
