/*
 * Shows the signed-in user's exchange records in a paged pull-to-refresh list and opens an
 * order-detail dialog for a chosen record. initUI creates the adapter, which is given dtailList
 * and mHandler, and then starts the first request. loadData fetches one page at a time: a refresh
 * resets the adapter's page number to 1 and replaces the rows, while a load-more appends rows. The
 * adapter holds the loading flag, refresh flag, page number and item clickability shared by all
 * callbacks. Message 1001 on mHandler carries a record, which triggers a detail request and then a
 * dialog whose confirm button makes items clickable again.
 */
package com.lorvitix.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import app.util.ClipboardUtil;
import app.util.JsonUtil;
import app.util.LogUtils;
import app.util.ToastUtil;
import app.util.UserUtil;

import com.lorvitix.R;
import com.lorvitix.adapter.PrizeDetailAdapter;
import com.lorvitix.dialog.ConfirmDialog;
import com.lorvitix.entity.OrderDetails;
import com.lorvitix.entity.PrizeDetails;
import com.lorvitix.helper.ApiHelper;
import com.lorvitix.helper.LoadServiceHelper;
import com.fenlatec.devtool.widget.view.PullRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我兑换的商品的页面
 */
public class MinePrizeActivity extends ExtraBaseActivity {

  @BindView(R.id.prize_listview) public PullRefreshListView mListView;
  @BindView(R.id.prize_empty_textview) public TextView mEmptyView;

  private PrizeDetailAdapter prizeDetailAdapter;
  /**
   * Handed to the adapter at construction; loadData edits the list returned by the adapter's
   * getItems rather than this field by name.
   */
  private final List<PrizeDetails.PrizeDetail> dtailList = new ArrayList<>();

  @Override public int getLayoutID() {
    return R.layout.activity_mine_prize;
  }

  /**
   * initView must run before initData, because loadData reads prizeDetailAdapter, which only
   * initView creates.
   */
  @Override public void initUI() {
    setBarTitle("我兑换的商品");
    initView();
    initData();
  }

  private void initView() {
    prizeDetailAdapter = new PrizeDetailAdapter(this, dtailList, mHandler);
    mListView.setAdapter(prizeDetailAdapter);
    mListView.setPullLoadEnable(true);
    setBtnTopCountView(10);
    setPRListViewAutoLoadMore(mListView);
    setBtnTopVisible(true);
    setOnBtnTopClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        countEvent("back_top");
        mListView.setSelection(0);
        showBtnTop(false);
      }
    });
    // Retrying from the no-network view starts over at page 1 in refresh mode, so a successful
    // reply replaces any rows already shown.
    setOnBtnReloadClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        showNoWifi(false);
        showProgressBar();
        prizeDetailAdapter.setIsRefresh(true);
        prizeDetailAdapter.setPageNum(1);
        loadData();
      }
    });
    mListView.setXListViewListener(new PullRefreshListView.IXListViewListener() {
      @Override public void onRefresh() {
        // The adapter's loading flag is set in loadData and cleared in both of its callbacks, so a
        // pull made while a request is in flight is ignored instead of sending a second one.
        if (!prizeDetailAdapter.isLoading()) {
          prizeDetailAdapter.setIsRefresh(true);
          prizeDetailAdapter.setPageNum(1);
          loadData();
        }
      }

      @Override public void onLoadMore() {
        LogUtils.log(TAG, "onLoadMore");
        if (!prizeDetailAdapter.isLoading()) {
          // Load-more keeps the current page number, which onLoadSuccess advanced after the last
          // full page.
          prizeDetailAdapter.setIsRefresh(false);
          loadData();
        }
      }
    });
  }

  private void initData() {
    // Both the list and the empty text stay hidden until the first reply decides which one to
    // show.
    mListView.setVisibility(View.GONE);
    mEmptyView.setVisibility(View.GONE);
    showProgressBar();
    loadData();
  }

  public static void start(Context context) {
    // Without a stored token, LoginActivity.start is called with 2004 instead of opening this
    // screen.
    if (UserUtil.hasToken()) {
      Intent intent = new Intent(context, MinePrizeActivity.class);
      context.startActivity(intent);
    } else {
      LoginActivity.start(context, 2004);
    }
  }

  /**
   * Both callbacks first clear the loading flag, the progress bar and the pull and load-more
   * indicators, so the list can take the next gesture whatever the outcome.
   */
  private void loadData() {
    LogUtils.log(TAG, "loadData");
    prizeDetailAdapter.setIsLoading(true);
    ApiHelper.getPrizeList("get_exchange_record", prizeDetailAdapter.getPageNum(), new LoadServiceHelper.OnloadDataListener() {
      @Override public void onLoadFail(Throwable throwable, String result) {
        prizeDetailAdapter.setIsLoading(false);
        hideProgressBar();
        mListView.stopRefresh();
        mListView.stopLoadMore();
        // True when the adapter has no rows, e.g. a first load that fails; dealThrowable receives
        // this flag.
        boolean isResultNull = prizeDetailAdapter.getCount() <= 0;
        dealThrowable(throwable, isResultNull);
      }

      @Override public void onLoadSuccess(int statusCode, String content) {
        LogUtils.log(TAG, "content:" + content);
        prizeDetailAdapter.setIsLoading(false);
        hideProgressBar();
        mListView.stopRefresh();
        mListView.stopLoadMore();
        PrizeDetails prizeDetails = JsonUtil.parseObject(PrizeDetails.class, content);
        // Returning here skips the empty-view check below, so the current visibility is left
        // unchanged.
        if (prizeDetails == null) {
          ToastUtil.showToastRes(R.string.server_response_null);
          return;
        }
        List<PrizeDetails.PrizeDetail> list = prizeDetailAdapter.getItems();
        switch (prizeDetails.getError_code()) {
          case 0:
            List<PrizeDetails.PrizeDetail> tmpList = prizeDetails.getData();
            if (tmpList != null) {
              LogUtils.log(TAG, "tmpList != null");
              // Old rows are cleared only once a refresh brings back data, so a failed refresh
              // keeps what was shown.
              if (prizeDetailAdapter.isRefresh()) {
                list.clear();
              }
              for (int i = 0; i < tmpList.size(); i++) {
                list.add(tmpList.get(i));
              }
              if (list != null && list.size() > 0) {
                showListView(mListView, true);
              }
            } else {
              LogUtils.log(TAG, "tmpList == null");
            }
            // A page of 10 or more rows advances the page number; a shorter page marks the footer
            // as having no more. Example: page 1 returns 10 rows and pageNum becomes 2; page 2
            // returns 4 rows, so setFootNoMore is called and pageNum stays 2.
            if (tmpList != null && tmpList.size() >= 10) {
              prizeDetailAdapter.setPageNum(prizeDetailAdapter.getPageNum() + 1);
            } else {
              mListView.setFootNoMore();
            }
            prizeDetailAdapter.notifyDataSetChanged();
            break;
          // These four codes show the server message and also clear the stored user data; any
          // other nonzero code only shows the message.
          case 2:
          case 3:
          case 5:
          case 6:
            ToastUtil.showToast(prizeDetails.getError_message());
            UserUtil.clearUserData();
            break;
          default:
            ToastUtil.showToast(prizeDetails.getError_message());
            break;
        }
        // Runs after every parsed reply, error codes included, so the empty hint appears whenever
        // the list ends up empty.
        if (list == null || list.size() == 0) {
          showNoPrizeView(true, "获得Z币，兑换你喜欢的商品哦~");
        } else {
          LogUtils.log(TAG, "have prize");
          showNoPrizeView(false);
        }
      }
    });
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // A back press re-enables item clicks before the default handling runs.
    if (keyCode == KeyEvent.KEYCODE_BACK) prizeDetailAdapter.setViewClickable(true);
    return super.onKeyDown(keyCode, event);
  }

  /**
   * Created with the no-argument constructor while the activity is being built, so it handles
   * messages on the UI thread. Only what 1001 is acted on, and its obj must be a
   * PrizeDetails.PrizeDetail; other codes are ignored.
   */
  private final Handler mHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      switch (msg.what) {
        case 1001: // 打开详情
          PrizeDetails.PrizeDetail detail = (PrizeDetails.PrizeDetail) msg.obj;
          loadOrderDetailData(detail);
          break;
      }
    }
  };

  /**
   * 加载详细数据
   * 
   * @param detail
   */
  private void loadOrderDetailData(final PrizeDetails.PrizeDetail detail) {
    // A failed request or an empty reply re-enables item clicks right away; otherwise the dialog's
    // positive button re-enables them.
    final String recordId = detail.getId();
    showProgressBar();
    // The record's id is sent with the action "get_record_info".
    ApiHelper.getPrizeDetail(recordId, "get_record_info", new LoadServiceHelper.OnloadDataListener() {

      @Override public void onLoadFail(Throwable throwable, String result) {
        LogUtils.log(TAG, "onLoadFail");
        hideProgressBar();
        // Passes false, unlike the list load, which passes whether the list is empty.
        dealThrowable(throwable, false);
        prizeDetailAdapter.setViewClickable(true);
      }

      @Override public void onLoadSuccess(int statusCode, String content) {
        LogUtils.log(TAG, "onLoadSuccess");
        hideProgressBar();
        OrderDetails orderDetails = JsonUtil.parseObject(OrderDetails.class, content);
        if (orderDetails == null) {
          ToastUtil.showToastRes(R.string.server_response_null);
          prizeDetailAdapter.setViewClickable(true);
          return;
        }
        OrderDetails.OrderDetail orderDetail = orderDetails.getData();
        if (orderDetail == null) {
          ToastUtil.showToastRes(R.string.server_response_null);
          prizeDetailAdapter.setViewClickable(true);
          return;
        }
        // The dialog layout is chosen by the prize type of the tapped list record, not by anything
        // in the detail reply.
        showOrderDetailDialog(detail.getPrize_type(), orderDetail);
      }
    });
  }

  private void showListView(PullRefreshListView listView, boolean isShow) {
    if (isShow) {
      if (listView.getVisibility() != View.VISIBLE) listView.setVisibility(View.VISIBLE);
    } else {
      if (listView.getVisibility() == View.VISIBLE) listView.setVisibility(View.GONE);
    }
  }

  private void showNoPrizeView(boolean isShow) {
    if (isShow) {
      mEmptyView.setVisibility(View.VISIBLE);
    } else {
      mEmptyView.setVisibility(View.GONE);
    }
  }

  private void showNoPrizeView(boolean isShow, String text) {
    if (isShow) {
      mEmptyView.setVisibility(View.VISIBLE);
      mEmptyView.setText(text);
    } else {
      mEmptyView.setVisibility(View.GONE);
    }
  }

  /**
   * 显示详情
   * 
   * @param type
   * @param orderDetail
   */
  private void showOrderDetailDialog(String type, OrderDetails.OrderDetail orderDetail) {
    // These six types show the info text and an optional copy-password button, and "shiwu" shows
    // shipping details; any other type shows no dialog.
    if (type.equals("qb") || type.equals("cent_ex_qb") || type.equals("ic_recharge") || type.equals("cent_ex_card") ||
        type.equals("ic_card") || type.equals("cent_ex_km")) {
      final String password = orderDetail.getPassword();
      // String concatenation turns a null info into the text "null" instead of throwing.
      String info = "" + orderDetail.getInfo();
      LogUtils.log(TAG, "info:" + info);
      ConfirmDialog confirmDialog = new ConfirmDialog();
      confirmDialog.setTitle("订单详情");

      confirmDialog.setMessage(info);
      confirmDialog.setGravity(Gravity.LEFT);
      confirmDialog.setMessageTextSize(15);
      confirmDialog.setPositiveButton("好的", new ConfirmDialog.OnPositiveListener() {
        @Override
        public void onClicked() {
          prizeDetailAdapter.setViewClickable(true);
        }
      });
      // The copy button is added only when the password is non-empty, and copying does not change
      // item clickability.
      if (!TextUtils.isEmpty(password))
        confirmDialog.setNegativeButton("复制密码", new ConfirmDialog.OnNegativeListener() {

          @Override
          public void onClicked() {
            ClipboardUtil.copyText(self, password);
            ToastUtil.showToast("密码已复制到粘贴板上");
          }
        });
      confirmDialog.show(getSupportFragmentManager(), TAG);
    } else if (type.equals("shiwu")) {
      // Status -1 shows the rejection reason in a dialog marked not cancelable, so the positive
      // button is the way out that re-enables clicks.
      if (orderDetail.getExpress_status() == -1) {
        ConfirmDialog confirmDialog = new ConfirmDialog();
        confirmDialog.setTitle("订单详情");
        StringBuilder sb = new StringBuilder();
        sb.append("发货状态：");
        sb.append("已驳回");
        sb.append("\n");
        sb.append("驳回原因：");
        sb.append(orderDetail.getRefuse_reason());
        confirmDialog.setMessage(sb.toString());
        confirmDialog.setCancelable(false);
        confirmDialog.setCanceledOnTouchOutside(false);
        confirmDialog.setPositiveButton("好的", new ConfirmDialog.OnPositiveListener() {
          @Override
          public void onClicked() {
            prizeDetailAdapter.setViewClickable(true);
          }
        });
        confirmDialog.show(getSupportFragmentManager(), TAG);
      } else {
        StringBuilder sb = new StringBuilder();
        sb.append("发货状态：");
        // Only 0, 1 and 2 add a label and a line break; any other status leaves "发货状态：" directly
        // followed by "运单号：" on the same line.
        switch (orderDetail.getExpress_status()) {
          case 0:
            sb.append("未审核");
            sb.append("\n");
            break;
          case 1:
            sb.append("已审核未发放");
            sb.append("\n");
            break;
          case 2:
            sb.append("已发放");
            sb.append("\n");
            break;
        }
        sb.append("运单号：");
        sb.append(orderDetail.getExpress_number());
        sb.append("\n");
        sb.append("备注：");
        sb.append(orderDetail.getExpress_name());
        ConfirmDialog confirmDialog = new ConfirmDialog();
        confirmDialog.setTitle("订单详情");
        confirmDialog.setMessage(sb.toString());
        confirmDialog.setGravity(Gravity.LEFT);
        confirmDialog.setCanceledOnTouchOutside(false);
        confirmDialog.setPositiveButton("好的", new ConfirmDialog.OnPositiveListener() {
          @Override
          public void onClicked() {
            prizeDetailAdapter.setViewClickable(true);
          }
        });
        confirmDialog.show(getSupportFragmentManager(), TAG);
      }
    }
  }
}
