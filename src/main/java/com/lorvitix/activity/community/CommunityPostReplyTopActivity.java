/*
 * Shows a ranking of top posters or top repliers for one section, picked by an int type passed in
 * the intent. start() packs the section id and type, and init reads them back, styles the toolbar
 * and sets up the list with a header view. Then init requests the matching list. onLoadSuccess
 * puts the whole result into the header and the entries after the first three into the adapter's
 * list. Retry, login and attention events each repeat the same progress-bar-then-load sequence.
 */
package com.lorvitix.activity.community;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvitix.R;
import com.lorvitix.activity.ExtraBase2Activity;
import com.lorvitix.adapter.CommunityPostReplyTopAdapter;
import com.lorvitix.dialog.PostReplyTopDialog;
import com.lorvitix.entity.CommunityPostReplyTopDetailInfos;
import com.lorvitix.entity.CommunityPostReplyTopDetails;
import com.lorvitix.event.CommunityAttentEvent;
import com.lorvitix.event.LoginSuccessEvent;
import com.lorvitix.helper.LoadServiceHelper;
import com.lorvitix.helper.CommunityRequestHelper;
import com.lorvitix.utils.OnDoubleClickListener;
import app.util.JsonUtil;
import app.util.LogUtils;
import app.util.ToastUtil;
import com.lorvitix.widget.ShowView;
import com.lorvitix.widget.community.GotTalentView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class CommunityPostReplyTopActivity extends ExtraBase2Activity implements LoadServiceHelper.OnloadDataListener {
  @BindView(R.id.common_show_view)
  ShowView mShowView;

  @BindView(R.id.custom_toolbar_view)
  View mToolbar;

  private String mSectionId; // 版块id
  private int mPostReplyType; // 发帖达人榜、回复达人榜类型

  /**
   * Shared with the adapter by reference. It is changed in place and followed by
   * notifyDataSetChanged, so replacing the list object would leave the adapter showing the old
   * list.
   */
  private List<CommunityPostReplyTopDetailInfos> mListData = new ArrayList<>();
  private CommunityPostReplyTopAdapter mAdapter;

  private GotTalentView mHeadView;

  /**
   * The extra keys must match the ones init reads.
   */
  public static void start(Context context, String sectionId, int postReplyType) {
    Intent intent = new Intent(context, CommunityPostReplyTopActivity.class);
    intent.putExtra("community_plate_section_id", sectionId);
    intent.putExtra("community_plate_postreply_type", postReplyType);

    context.startActivity(intent);
  }

  @Override
  public int getLayoutId() {
    return R.layout.common_show_view;
  }

  @Override
  public int getToolbarLayoutId() {
    return R.layout.custom_got_talent_toolbar_layout;
  }

  @Override
  public boolean hasStatusBar() {
    return true;
  }

  @Override
  public void init(Bundle savedInstanceState) {
    mSectionId = getIntent().getStringExtra("community_plate_section_id");
    // Falls back to 1 when the extra is missing. A type other than 1 or 2 leaves the title and
    // colour unset and makes loadData send no request.
    mPostReplyType = getIntent().getIntExtra("community_plate_postreply_type", 1);

    switch (mPostReplyType) {
      case 1:
        setBarTitle("发帖达人榜");
        mToolbar.setBackgroundColor(Color.parseColor("#E3493D"));
        break;
      case 2:
        setBarTitle("回帖达人榜");
        mToolbar.setBackgroundColor(Color.parseColor("#2bb6ff"));
        break;
    }

    // A double tap on the toolbar scrolls the list back to its top.
    mToolbar.setOnTouchListener(new OnDoubleClickListener(new OnDoubleClickListener.DoubleClickCallback() {
      @Override
      public void onDoubleClick() {
        mShowView.gotoTop();
      }
    }));

    mHeadView = new GotTalentView(self);
    mHeadView.initType(mPostReplyType);
    mShowView.setBackgroundColor(Color.WHITE);
    mShowView.addHeaderView(mHeadView);
    // All pull gestures are disabled, so data reloads only through retry and the two events.
    mShowView.setPullImgRefreshEnable(false);
    mShowView.setPullLoadEnable(false);
    mShowView.setPullRefreshEnable(false);
    mShowView.setDividerHeight(0);

    mAdapter = new CommunityPostReplyTopAdapter(mListData, mPostReplyType);
    mShowView.setAdapter(mAdapter);

    // The progress bar shown here is hidden in both load callbacks.
    showFullScreenProgressBar();
    loadData();
  }

  @OnClick(R.id.custom_toolbar_right_btn)
  void onRightBtnClick() {
    PostReplyTopDialog postReplyTopDialog = new PostReplyTopDialog();
    postReplyTopDialog.setPostReplyType(mPostReplyType);
    postReplyTopDialog.show(getSupportFragmentManager(), TAG);
  }

  @Override
  public void onRetry() {
    showFullScreenProgressBar();
    loadData();
  }

  private void loadData() {
    switch (mPostReplyType) {
      case 1:
        CommunityRequestHelper.getPostTopList(mSectionId, this);
        break;
      case 2:
        CommunityRequestHelper.getReplyTopList(mSectionId, this);
        break;
    }
  }

  @Subscribe
  public void onEvent(LoginSuccessEvent event) {
    LogUtils.log(TAG, "LoginSuccessEvent");

    //登录成功后刷新数据
    showFullScreenProgressBar();
    loadData();
  }

  @Subscribe
  public void onEvent(CommunityAttentEvent event) {
    LogUtils.log(TAG, "CommunityAttentEvent");

    showFullScreenProgressBar();
    loadData();
  }

  @Override
  public void onLoadSuccess(int method_id, String result_data) {
    hideFullScreenProgressBar();

    // Checks run in this order: failed parse, then missing data, then error code. So an error
    // reply without a data object shows the generic message, not the server's error text.
    CommunityPostReplyTopDetails replyTopDetails = JsonUtil.fromJson(CommunityPostReplyTopDetails.class, result_data);
    if (replyTopDetails == null) {
      ToastUtil.show(R.string.server_response_null);
      return;
    }

    CommunityPostReplyTopDetails.CommunityPostReplyTopDetail details = replyTopDetails.getData();
    if (details == null) {
      ToastUtil.show(R.string.server_response_null);
      return;
    }

    if (replyTopDetails.getError_code() != 0) {
      ToastUtil.showText(replyTopDetails.getError_message());
      return;
    } else {
      List<CommunityPostReplyTopDetailInfos> detailList = details.getData_array();
      if (detailList == null) {
        ToastUtil.show(R.string.server_response_null);
        return;
      }
      LogUtils.log(TAG, "detailList count:" + detailList.size());

      // The list is cleared before the size test, so a result with three or fewer entries leaves
      // the adapter empty.
      mListData.clear();
      int size = detailList.size();

      // 设置前三
      mHeadView.setTopThree(detailList);
      if (size > 3) {
        mListData.addAll(detailList.subList(3, size));
      }
      mAdapter.notifyDataSetChanged();
      return;
    }
  }

  @Override
  public void onLoadFail(Throwable ex, String error_message) {
    hideFullScreenProgressBar();

    // A failure keeps whatever rows are already shown and only reports the network problem.
    ToastUtil.show(R.string.network_bad);
  }
}
