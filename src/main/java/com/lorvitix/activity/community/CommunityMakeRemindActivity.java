/*
 * Shows a paged list of reminder messages requested with the fixed argument "2", with page number,
 * refresh flag and loading flag kept on the adapter. Opening the screen sets the
 * "community_message_tip" preference to 0 and loads the first page. Pull-to-refresh first sends a
 * consume request with the same argument, and only in that request's callback, on success or
 * failure, resets to page 1 and reloads. onDestroy sends the consume request again without
 * reloading.
 */
package com.lorvitix.activity.community;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import com.lorvitix.R;
import com.lorvitix.activity.ExtraBase2Activity;
import com.lorvitix.adapter.CommunityMakeRemindAdapter;
import com.lorvitix.entity.CommunityMakeRemindDetails;
import com.lorvitix.entity.ResponseStatus;
import com.lorvitix.helper.CommunityRequestHelper;
import com.lorvitix.helper.LoadServiceHelper;
import app.util.JsonUtil;
import app.util.LogUtils;
import app.util.PreferenceStore;
import app.util.ToastUtil;
import app.util.UserUtil;
import com.fenlatec.devtool.widget.view.PullRefreshListView;
import com.lorvitix.widget.ShowView;

import java.util.ArrayList;
import java.util.List;

public class CommunityMakeRemindActivity extends ExtraBase2Activity {
  @BindView(R.id.common_show_view)
  ShowView mShowView;
  private CommunityMakeRemindAdapter mAdapter;
  /**
   * The adapter holds this same list, so it is cleared and appended to in place.
   */
  private List<CommunityMakeRemindDetails.CommunitMakeRemindDetailInfos> mInfos = new ArrayList<>();

  public static void start(Context context) {
    context.startActivity(new Intent(context, CommunityMakeRemindActivity.class));
  }

  @Override
  public void init(Bundle savedInstanceState) {
    initListView();
    // Sets the stored message-tip count to 0 once this screen opens.
    PreferenceStore.putInt("community_message_tip", 0);
    showProgressBar();
    loadData();
  }

  @Override
  public int getToolbarLayoutId() {
    return R.layout.custom_more_toolbar_layout;
  }

  @Override
  public int getLayoutId() {
    return R.layout.common_show_view;
  }

  private void initListView() {
    mAdapter = new CommunityMakeRemindAdapter(mInfos);
    mShowView.setAdapter(mAdapter);
    mShowView.setPullRefreshEnable(true);
    mShowView.setPullLoadEnable(true);
    mShowView.setGotoTopCount(5);
    mShowView.setXListViewListener(new PullRefreshListView.IXListViewListener() {
      @Override
      public void onRefresh() {
        loadMessageConsumeData(true);
      }

      @Override
      public void onLoadMore() {// 上拉加载更多
        if (!mAdapter.isLoading()) {
          mAdapter.setIsLoading(true);
          mAdapter.setIsRefresh(false);
          loadData();
        }
      }
    });
  }

  private void loadData() {
    // The page comes from the adapter and advances only after a full page arrives.
    CommunityRequestHelper.requestMakeRemindList("2", mAdapter.getPage(),
        new LoadServiceHelper.OnloadDataListener() {
          @Override
          public void onLoadSuccess(int service_id, String t) {
            LogUtils.d(TAG, "getCommunityMessage content:" + t);
            hideProgressBar();
            mShowView.stop();
            mAdapter.setIsLoading(false);
            CommunityMakeRemindDetails details = JsonUtil.fromJson(CommunityMakeRemindDetails.class, t);
            // The loading flag is already cleared above, so after an early return a later pull can
            // still load.
            if (details == null) {
              ToastUtil.show(R.string.server_response_null);
              return;
            }
            switch (details.getError_code()) {
              case 0:
                CommunityMakeRemindDetails.CommunityMakeRemindDetail datas = details.getData();
                if (datas == null) {
                  ToastUtil.show(R.string.server_response_null);
                  return;
                }
                List<CommunityMakeRemindDetails.CommunitMakeRemindDetailInfos> list = datas.getList();
                if (list == null) {
                  ToastUtil.show(R.string.server_response_null);
                  return;
                }
                // Set only by the refresh path and cleared here, so just the first reply after a
                // refresh replaces the rows.
                if (mAdapter.isRefresh()) {
                  mInfos.clear();
                  mAdapter.setIsRefresh(false);
                }
                LogUtils.d(TAG, "size:" + list.size());
                mInfos.addAll(list);
                // A page under 10 rows ends paging and keeps the page number; e.g. 10 rows on page
                // 1 moves to page 2, and 4 rows there shows no-more with page staying 2.
                if (list.size() < 10) {
                  mShowView.setFootNoMore();
                } else {
                  mAdapter.setPage(mAdapter.getPage() + 1);
                }
                mAdapter.notifyDataSetChanged();
                break;
              // These four codes toast the message and log the user out.
              case 2:
              case 3:
              case 5:
              case 6:
                ToastUtil.show(details.getError_message());
                UserUtil.logout();
                break;
              default:
                ToastUtil.show(details.getError_message());
                break;
            }
          }

          @Override
          public void onLoadFail(Throwable error, String t) {
            hideProgressBar();
            mShowView.stop();
            mAdapter.setIsLoading(false);
            ToastUtil.show(R.string.network_bad);
          }
        });
  }

  private void loadMessageConsumeData(final boolean isRefresh) {
    CommunityRequestHelper.requestMessageConsume("2",
        new LoadServiceHelper.OnloadDataListener() {
          @Override
          public void onLoadSuccess(int service_id, String t) {
            // The reload waits for the consume reply and is skipped while a load-more is in
            // flight.
            if (isRefresh && !mAdapter.isLoading()) {
              mShowView.refreshDefaultValue();
              mAdapter.setIsLoading(true);
              mAdapter.setIsRefresh(true);
              mAdapter.setPage(1);
              loadData();
            }
            LogUtils.d(TAG, "loadMessageConsumeData content:" + t);
            ResponseStatus status = JsonUtil.fromJson(ResponseStatus.class, t);
            if (status == null) {
              return;
            }
            status.getError_code();
          }

          @Override
          public void onLoadFail(Throwable error, String t) {
            // A failed consume call still reloads, so a pull always refreshes the list when no
            // load is running.
            if (isRefresh && !mAdapter.isLoading()) {
              mShowView.refreshDefaultValue();
              mAdapter.setIsLoading(true);
              mAdapter.setIsRefresh(true);
              mAdapter.setPage(1);
              loadData();
            }
          }
        });
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Passing false sends the consume request without any reload in its callbacks.
    loadMessageConsumeData(false);
  }
}
