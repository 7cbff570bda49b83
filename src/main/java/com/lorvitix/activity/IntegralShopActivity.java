/*
 * Runs the points shop screen: it loads a paged list of prizes shown two per row, and takes the
 * user through exchanging one for points or for Z coins. Loading first makes sure an exchange
 * status flag is cached in PreferenceStore, then requests pages with it through
 * onPrizeListListener. Tapping an item reaches mHandler from the adapter, which checks login,
 * bound mobile, balance and monthly limit before opening a confirm dialog. Submitting goes to
 * onCashProductListener, which may chain into an SMS-code dialog with a 60-step countdown, or
 * refresh user info and show a result dialog. The fields type, id, exchange amounts and inputPhone
 * carry the tapped item's state between these steps.
 */
package com.lorvitix.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import app.util.CommonUtil;
import app.util.JsonUtil;
import app.util.LogUtils;
import app.util.PreferenceStore;
import app.util.QqHelper;
import app.util.ToastUtil;
import app.util.UserUtil;

import com.lorvitix.R;
import com.lorvitix.adapter.IntegralShopAdapter;
import com.lorvitix.dialog.ExchangeLimitDialog;
import com.lorvitix.entity.BaseDetail;
import com.lorvitix.entity.CashIcCardDetails;
import com.lorvitix.entity.ExchangedStatusDetail;
import com.lorvitix.entity.InnerADDetails;
import com.lorvitix.entity.IntegralShopDetails;
import com.lorvitix.entity.ResponseStatus;
import com.lorvitix.helper.ApiHelper;
import com.lorvitix.helper.DialogHelper;
import com.lorvitix.helper.LoadServiceHelper;
import com.lorvitix.helper.StatisticsHelper;
import com.lorvitix.widget.InnerAdvertiseView;
import com.fenlatec.devtool.widget.view.PullRefreshListView;
import com.lorvitix.widget.SpanTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 积分商城页面
 */
public class IntegralShopActivity extends ExtraBaseActivity {

    @BindView(R.id.innerAdvertiseView)
    public InnerAdvertiseView innerAdvertiseView;

    @BindView(R.id.pullrefresh_listview)
    public PullRefreshListView mListView;

    /**
     * The tip row and the balance row are shown only while a token exists; onResume toggles them.
     */
    @BindView(R.id.tip_layout)
    public LinearLayout tipLayout;
    @BindView(R.id.cent)
    public TextView centTxt;
    @BindView(R.id.integral)
    public TextView integralTxt;
    @BindView(R.id.exchange_tip)
    public SpanTextView exchangeTipTxt;
    @BindView(R.id.centintegrallayout)
    public LinearLayout centIntegralLayout;
    @BindView(R.id.custom_toolbar_right_text)
    public TextView mRightText;

    /**
     * Each element is one list row holding up to two prizes; the second slot is null when a page
     * has an odd count.
     */
    private final List<IntegralShopDetails.IntegralShopDetailInfos[]> integralShopList = new ArrayList<>();
    private IntegralShopAdapter mAdapter;
    /**
     * type, id, mobile_popup and the exchange amounts describe the item tapped most recently; the
     * confirm dialogs, the SMS-code dialog and showExchangeResult all read them later.
     */
    private String type;
    private String id;
    private String exchangeIntegral;
    private String exchangeCent;
    private String mobile_popup;
    /**
     * Kept as a field so the exchange listener can dismiss it on success, on code 104 and on code
     * 110.
     */
    private Dialog codeDialog;
    /**
     * Shared by the SMS-code dialog, getCodeActionClick and timerHandler, which all change its
     * clickability, color and text.
     */
    private TextView getCode;
    /**
     * Only the Z coin confirm dialog is stored here; onCashProductListener dismisses it once a
     * result or failure arrives.
     */
    private Dialog exchangeDialog;
    /**
     * Filled by showExchangeResult from the exchange response and read by mHandler cases 3002 and
     * 4003 to show card details.
     */
    private CashIcCardDetails mCashIcCardDetails;
    /**
     * Created anew by each countDown call; cancelled on countdown end, on SMS dialog dismiss and
     * in onDestroy.
     */
    private Timer mTimer;
    /**
     * Seconds left in the SMS countdown, decremented once per timer tick on timerHandler.
     */
    private int expireTime = 0;
    /**
     * Mobile entered in the last confirm dialog, resent with the SMS code when the server answers
     * 104.
     */
    private String inputPhone = "";

    public static void start(Context context) {
        context.startActivity(new Intent(context, IntegralShopActivity.class));
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_integralshop;
    }

    @Override
    public int getToolbarLayoutId() {
        return R.layout.custom_text_toolbar_layout;
    }

    /**
     * Shows the progress bar before the list setup starts the first load, so it stays up until
     * resetLoadingState hides it.
     */
    @Override
    public void initUI() {
        showProgressBar();
        initListView();
        initView();
        initInnerAdvertise();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the header picks up balances stored while away,
        // such as after login.
        if (!UserUtil.hasToken()) {
            centIntegralLayout.setVisibility(View.GONE);
            tipLayout.setVisibility(View.GONE);
        } else {
            centIntegralLayout.setVisibility(View.VISIBLE);
            tipLayout.setVisibility(View.VISIBLE);
            centTxt.setText(PreferenceStore.getString("all_available_cent", "0"));
            integralTxt.setText(PreferenceStore.getString("integral_available", "0"));
        }
    }

    @Override
    public void onDestroy() {
        if (mTimer != null) {
            // Stops ticks and drops any already posted tick so timerHandler does not touch getCode
            // after destroy.
            mTimer.cancel();
        }
        timerHandler.removeMessages(1);
        super.onDestroy();
    }

    private void initView() {
        mRightText.setText("我兑换的商品");
        mRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logged-in users open their prize list; others go to login with request code
                // 1001.
                if (UserUtil.hasToken()) {
                    startActivity(new Intent(self, MinePrizeActivity.class));
                } else {
                    LoginActivity.start(self, 1001);
                }
            }
        });
        exchangeTipTxt.setOnTextClickListener(new SpanTextView.OnTextClickListener() {
            @Override
            public void onTextClick(String data) {
                // Tapping the clickable span in the exchange tip opens a QQ contact dialog for a
                // fixed number.
                QqHelper.showQqContactDialog(self, "123456789");
            }
        });
    }

    /**
     * Wires pull to refresh and load more to loadPrizeData, using the adapter's page number,
     * refresh flag and loading flag as the shared paging state.
     */
    private void initListView() {
        mAdapter = new IntegralShopAdapter(this, integralShopList, mHandler);
        mListView.setPullLoadEnable(true);
        setPRListViewAutoLoadMore(mListView);
        setBtnTopVisible(true);
        mListView.setAdapter(mAdapter);
        mListView.setXListViewListener(new PullRefreshListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                LogUtils.d(TAG, "onRefresh");
                // The loading flag guards both gestures so a second request cannot start while one
                // is in flight.
                if (!mAdapter.isLoading()) {
                    mAdapter.setIsRefresh(true);
                    LogUtils.d(TAG, "isRefresh:" + mAdapter.isRefresh());
                    // Refresh restarts at page 1; the refresh flag makes onPrizeListListener clear
                    // the old rows before adding new ones.
                    mAdapter.setCurrentPageNum(1);
                    loadPrizeData();
                }
            }

            @Override
            public void onLoadMore() {
                LogUtils.d(TAG, "onLoadMore");
                if (!mAdapter.isLoading()) {
                    // Load more keeps the current page number, which onPrizeListListener already
                    // advanced after the last full page.
                    mAdapter.setIsRefresh(false);
                    loadPrizeData();
                }
            }
        });
        mAdapter.notifyDataSetChanged();

        setOnBtnTopClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                countEvent("back_top");
                mListView.setSelection(0);
                showBtnTop(false);
            }
        });

        setOnBtnReloadClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showProgressBar();
                showNoWifi(false);
                // The reload button repeats a refresh from page 1 with the progress bar shown and
                // the no-network view hidden.
                mAdapter.setIsRefresh(true);
                mAdapter.setCurrentPageNum(1);
                loadPrizeData();
            }
        });

        // Initial load; the adapter's page number is whatever it starts with, not set here.
        loadPrizeData();
    }

    /**
     * Requests the current page, skipping the status lookup when either cached flag is already
     * "1". With device "-1" and user "1" it requests with "1"; with both "-1", as on a first run,
     * it asks getMaxList first.
     */
    private void loadPrizeData() {
        int pageIndex = mAdapter.getCurrentPageNum();
        mAdapter.setIsLoading(true);
        String DeviceStatus = PreferenceStore.getString("device_exchanged_status", "-1");
        String UserStatus = PreferenceStore.getString("user_exchanged_status", "-1");
        LogUtils.d(TAG, "DeviceStatus=" + DeviceStatus);
        LogUtils.d(TAG, "UserStatus=" + UserStatus);
        if (DeviceStatus.equals("1")) {
            ApiHelper.getChannelUrl(pageIndex, DeviceStatus, onPrizeListListener);
        } else if (UserStatus.equals("1")) {
            ApiHelper.getChannelUrl(pageIndex, "1", onPrizeListListener);
        } else {
            // Any other cached value, including the "-1" default, forces the status lookup again
            // on every load.
            ApiHelper.getMaxList(ongetExchangedStatusListenner);
        }

    }

    /**
     * Handles the exchange status reply: it caches both flags, then decides which status value the
     * list request uses, or stops loading.
     */
    private final LoadServiceHelper.OnloadDataListener ongetExchangedStatusListenner = new LoadServiceHelper.OnloadDataListener() {

        @Override
        public void onLoadSuccess(int tag, String content) {
            LogUtils.d(TAG, "ongetExchangedStatusListenner onLoadSuccess:" + content);
            ExchangedStatusDetail responseStatus =
                    JsonUtil.parseObject(ExchangedStatusDetail.class, content);
            if (responseStatus == null) {
                resetLoadingState();
                ToastUtil.showToastRes(R.string.server_response_null);
                return;
            }
            int code = responseStatus.getError_code();
            if (code != 0) {
                resetLoadingState();
                ToastUtil.showToast(responseStatus.getError_message());
            } else {
                ExchangedStatusDetail.DataEntity data = responseStatus.getData();
                if (data == null) {
                    resetLoadingState();
                    ToastUtil.showToastRes(R.string.server_response_null);
                    return;
                }
                String device_is_exchanged_prize = data.getDevice_exchanged_prize();
                String user_is_exchanged_prize = data.getUser_exchanged_prize();
                LogUtils.d(TAG, "device_is_exchanged_prize=" + device_is_exchanged_prize + "====user_exchanged_prize=" + user_is_exchanged_prize);
                // Cached so later loadPrizeData calls can skip this lookup whenever a flag is "1".
                PreferenceStore.putString("device_exchanged_status", device_is_exchanged_prize);
                PreferenceStore.putString("user_exchanged_status", user_is_exchanged_prize);
                // Device "-1" and user "1" requests with "1"; device "-1" and user anything else
                // requests with "-1"; device "1" requests with "1".
                if (device_is_exchanged_prize.equals("-1")) {
                    String status = device_is_exchanged_prize;
                    if (user_is_exchanged_prize.equals("1"))
                        status = "1";
                    StartRequest(status);

                } else if (device_is_exchanged_prize.equals("1")) {
                    StartRequest(device_is_exchanged_prize);
                } else {
                    // Any other device value ends the load without requesting a list, leaving the
                    // rows as they were.
                    resetLoadingState();
                }
            }
        }

        @Override
        public void onLoadFail(Throwable throwable, String errorMsg) {
            LogUtils.d(TAG, "loadPrizeData onloadDataListener:" + errorMsg);
            resetLoadingState();
            // The second argument is true only when the adapter has no rows yet.
            dealThrowable(throwable, mAdapter.getCount() <= 0);
        }
    };

    /**
     * Sets the loading flag again and requests the adapter's current page with the chosen status.
     */
    public void StartRequest(String status) {
        int pageIndex = mAdapter.getCurrentPageNum();
        mAdapter.setIsLoading(true);
        ApiHelper.getChannelUrl(pageIndex, status, onPrizeListListener);
    }

    /**
     * Clears the loading flag and stops both the header and footer animations, so the next gesture
     * can start a load.
     */
    private void resetLoadingState() {
        mAdapter.setIsLoading(false);
        hideProgressBar();
        mListView.stopLoadMore();
        mListView.stopRefresh();
    }


    /**
     * Turns a page reply into rows and advances paging; a reply counts as a full page at ten or
     * more items.
     */
    private final LoadServiceHelper.OnloadDataListener onPrizeListListener = new LoadServiceHelper.OnloadDataListener() {

        @Override
        public void onLoadSuccess(int tag, String content) {
            LogUtils.d(TAG, "loadPrizeData onLoadSuccess:" + content);
            // Reset happens first, so every early return below still leaves the list able to load
            // again.
            resetLoadingState();
            if (TextUtils.isEmpty(content)) {
                ToastUtil.showToastRes(R.string.server_response_null);
                return;
            }
            IntegralShopDetails responseStatus =
                    JsonUtil.parseObject(IntegralShopDetails.class, content);
            if (responseStatus == null) {
                ToastUtil.showToastRes(R.string.server_response_null);
                return;
            }
            int code = responseStatus.getError_code();
            if (code != 0) {
                ToastUtil.showToast(responseStatus.getError_message());
            } else {
                IntegralShopDetails.IntegralShopDetail data = responseStatus.getData();
                if (data == null) {
                    ToastUtil.showToastRes(R.string.server_response_null);
                    return;
                }
                List<IntegralShopDetails.IntegralShopDetailInfos> tmpList = null;
                if (data.getList() != null) {
                    tmpList = data.getList();
                    // Old rows are cleared only when the reply holds a list; a refresh whose data
                    // has no list keeps the previous rows.
                    if (mAdapter.isRefresh()) {
                        integralShopList.clear();
                    }
                    LogUtils.d(TAG, "tmpList size:" + tmpList.size());
                    // Pairs items into rows: 7 items give rows [0,1], [2,3], [4,5] and [6,null].
                    for (int i = 0; i < tmpList.size(); i += 2) {
                        IntegralShopDetails.IntegralShopDetailInfos[] cashInfos = new IntegralShopDetails.IntegralShopDetailInfos[2];
                        cashInfos[0] = tmpList.get(i);
                        if (i + 1 < tmpList.size()) {
                            cashInfos[1] = tmpList.get(i + 1);
                        }
                        integralShopList.add(cashInfos);
                    }
                }
                // With 10 items page 2 becomes page 3 for the next load more; with 7 items, or no
                // list, the footer switches to no more.
                if (tmpList != null && tmpList.size() >= 10) {
                    mAdapter.setCurrentPageNum(mAdapter.getCurrentPageNum() + 1);
                } else {
                    mListView.setFootNoMore();
                }
                mAdapter.notifyDataSetChanged();
                showListView(true);
            }
        }

        @Override
        public void onLoadFail(Throwable throwable, String errorMsg) {
            LogUtils.d(TAG, "loadPrizeData onloadDataListener:" + errorMsg);
            resetLoadingState();
            dealThrowable(throwable, mAdapter.getCount() <= 0);
        }
    };

    private void showListView(boolean isShow) {
        if (isShow) {
            mListView.setVisibility(View.VISIBLE);
        } else {
            mListView.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the result dialog that matches the prize type. type holds the prize type of the item
     * last tapped in exchangeIntegralAction or exchangeCentAction. Card details are parsed from
     * the exchange response (content), not from the user-info reply.
     */
    private void showExchangeResult(String content) {
        if (type.equals("shiwu")) {
            mHandler.sendEmptyMessage(3001);
        } else if (type.equals("ic_card")) {
            // The parsed details go into the shared field because mHandler reads them later, when
            // message 3002 is handled.
            mCashIcCardDetails = JsonUtil.parseObject(CashIcCardDetails.class, content);
            if (mCashIcCardDetails.getData() != null) {
                mHandler.sendEmptyMessage(3002);
            } else {
                ToastUtil.showToastRes(R.string.server_response_null);
            }
        } else if (type.equals("cent")) {
            // Types not listed here show nothing after a successful exchange.
            mHandler.sendEmptyMessage(3003);
        } else if (type.equals("qb")) {
            mHandler.sendEmptyMessage(3004);
        } else if (type.equals("ic_recharge")) {
            mHandler.sendEmptyMessage(3005);
        } else if (type.equals("cent_ex_qb")) {
            mHandler.sendEmptyMessage(4001);
        } else if (type.equals("cent_ex_card")) {
            mHandler.sendEmptyMessage(4002);
        } else if (type.equals("cent_ex_km")) {
            // Same parse as ic_card; message 4003 reads the same field.
            mCashIcCardDetails = JsonUtil.parseObject(CashIcCardDetails.class, content);
            if (mCashIcCardDetails.getData() != null) {
                mHandler.sendEmptyMessage(4003);
            } else {
                ToastUtil.showToastRes(R.string.server_response_null);
            }
        }
    }

    /**
     * Handles the result of an exchange request, whether it was submitted from a confirm dialog or
     * from the SMS-code dialog. Code 0 refreshes the stored user info, then shows the result
     * dialog that matches the prize type; if that refresh fails, a toast shows and the result
     * dialog still follows.
     */
    private final LoadServiceHelper.OnloadDataListener onCashProductListener = new LoadServiceHelper.OnloadDataListener() {

        @Override
        public void onLoadSuccess(int tag, final String content) {
            hideProgressBar();
            LogUtils.d(TAG, "content:" + content);
            final ResponseStatus responseStatus = JsonUtil.parseObject(ResponseStatus.class, content);
            if (responseStatus != null) {
                // Code 0 is success, 104 asks for an SMS code, 110 shows the exchange limit
                // dialog, and 2, 3, 5 and 6 clear user data.
                int code = responseStatus.getError_code();
                switch (code) {
                    case 0:
                        // The progress bar goes up again for the user-info request and is hidden
                        // in either of its callbacks.
                        showProgressBar();
                        // On success through the SMS-code path the code dialog closes before the
                        // result shows.
                        if (codeDialog != null && codeDialog.isShowing()) {
                            codeDialog.dismiss();
                        }
                        ApiHelper.getAllUserInfo(new LoadServiceHelper.OnloadDataListener() {

                            @Override
                            public void onLoadSuccess(int tag, String userInfo) {
                                hideProgressBar();
                                LogUtils.d(TAG, "onLoadSuccess:" + userInfo);
                                UserUtil.saveUserDetails(userInfo);
                                // The header is read back from PreferenceStore after saving, so it
                                // shows whatever saveUserDetails stored.
                                centTxt.setText(PreferenceStore.getString("all_available_cent", "0"));
                                integralTxt.setText(PreferenceStore.getString("integral_available", "0"));
                                // type must be set before any exchange result arrives. The card
                                // details come from the exchange response, which is why content
                                // is final.
                                showExchangeResult(content);
                            }

                            @Override
                            public void onLoadFail(Throwable throwable, String errorMsg) {
                                hideProgressBar();
                                dealThrowable(throwable, false);
                                showExchangeResult(content);
                            }

                        });
                        break;
                    // The confirm dialog is dismissed at the end of this method and the SMS-code
                    // dialog opens; its confirm calls exchangePrize again with this same listener.
                    case 104:
                        if (codeDialog != null && codeDialog.isShowing()) {
                            codeDialog.dismiss();
                        }
                        showPhoneCodeDialog();
                        break;
                    case 110:
                        if (codeDialog != null && codeDialog.isShowing()) {
                            codeDialog.dismiss();
                        }
                        new ExchangeLimitDialog(self).showDialog();
                        break;
                    // These codes show the server message and clear user data; the confirm dialog
                    // is still dismissed below.
                    case 2:
                    case 3:
                    case 5:
                    case 6:
                        ToastUtil.showToast(responseStatus.getError_message());
                        UserUtil.clearUserData();
                        break;
                    // Returns early, so an open confirm dialog stays open for the user to correct
                    // and resubmit.
                    default:
                        ToastUtil.showToast(responseStatus.getError_message());
                        return;
                }
            } else {
                ToastUtil.showToastRes(R.string.server_response_null);
            }
            // Reached after cases 0, 104, 110, 2, 3, 5 and 6 and after an unparseable reply.
            if (exchangeDialog != null && exchangeDialog.isShowing()) {
                exchangeDialog.dismiss();
            }
        }

        // On transport failure the confirm dialog closes and the SMS-code dialog, if open, is left
        // as it is.
        @Override
        public void onLoadFail(Throwable throwable, String errorMsg) {
            hideProgressBar();
            dealThrowable(throwable, false);
            if (exchangeDialog != null && exchangeDialog.isShowing()) {
                exchangeDialog.dismiss();
            }
        }
    };

    /**
     * Starts a daemon timer that posts message 1 to timerHandler every second, the first at once;
     * any previous mTimer is replaced without being cancelled here.
     */
    private void countDown() {
        expireTime = 60;
        mTimer = new Timer(true);
        TimerTask timerTask = new TimerTask() {
            public void run() {
                timerHandler.sendEmptyMessage(1);
            }
        };
        mTimer.schedule(timerTask, 0, 1000);
    }

    /**
     * Receives item taps from the adapter as what 1 (points) or 2 (Z coin) with the item in obj,
     * plus this class's own dialog codes; it runs on the thread whose looper it was created with.
     */
    private final Handler mHandler = new Handler() {

        public void handleMessage(Message msg) {
            LogUtils.d(TAG, "handleMessage what:" + msg.what);
            IntegralShopDetails.IntegralShopDetailInfos mDetail;
            switch (msg.what) {
                // The adapter is given this handler, so obj must be an
                // IntegralShopDetails.IntegralShopDetailInfos for what 1 and 2.
                case 1:
                    mDetail = (IntegralShopDetails.IntegralShopDetailInfos) msg.obj;
                    exchangeIntegralAction(mDetail);
                    break;
                case 2:
                    mDetail = (IntegralShopDetails.IntegralShopDetailInfos) msg.obj;
                    exchangeCentAction(mDetail);
                    break;
                // 1001, 1002 and 1003 show the bind mobile, low points and low Z coin dialogs.
                case 1001:
                    DialogHelper.getInstance().showBindMobileDialog(self);
                    break;
                case 1002:
                    DialogHelper.getInstance().showInsufficientPointsDialog(self);
                    break;
                case 1003:
                    DialogHelper.getInstance().showInsufficientZDialog(self);
                    break;
                // 2001 and 2002 come from the exchange actions once every check passes.
                case 2001://积分兑换
                    showIntegralCashDialog();
                    break;
                case 2002://红包兑换
                    showCentCashDialog();
                    break;
                // Only logs; no dialog is shown for physical prizes.
                case 3001:
                    LogUtils.e(TAG, "模块已经移除");
                    break;
                // Requires mCashIcCardDetails to have been parsed with non-null data, which
                // showExchangeResult checks before sending 3002.
                case 3002:
                    String cardNumber = mCashIcCardDetails.getData().getCard_number();
                    String passWord = mCashIcCardDetails.getData().getCard_paswd();
                    String remark = mCashIcCardDetails.getData().getIc_card_remark();
                    DialogHelper.getInstance().showCardPasswordDialog(self, cardNumber, passWord, remark);
                    break;
                case 3003:
                    DialogHelper.getInstance().showExchangeSubmittedDialog(self);
                    break;
                case 3004:
                    DialogHelper.getInstance().showQqExchangeDialog(self);
                    break;
                case 3005:
                    DialogHelper.getInstance().showExchangeSubmittedDialog(self);
                    break;
                case 4001:
                    DialogHelper.getInstance().showQqExchangeDialog(self);
                    break;
                case 4002:
                    DialogHelper.getInstance().showExchangeSubmittedDialog(self);
                    break;
                case 4003:
                    String ICcardNumber2 = mCashIcCardDetails.getData().getCard_number();
                    String passWord2 = mCashIcCardDetails.getData().getCard_paswd();
                    String remark2 = mCashIcCardDetails.getData().getIc_card_remark();
                    DialogHelper.getInstance().showCardPasswordDialog(self, ICcardNumber2, passWord2, remark2);
                    break;
            }
        }
    };

    /**
     * Records the tapped item, then checks in order: token, bound mobile, points balance, monthly
     * availability. Only when all pass does it post 2001 to open the points dialog.
     */
    private void exchangeIntegralAction(IntegralShopDetails.IntegralShopDetailInfos mDetail) {
        type = mDetail.getPrize_type();
        id = mDetail.getId();
        mobile_popup = mDetail.getPopup();
        exchangeIntegral = mDetail.getEx_integral();
        if (UserUtil.hasToken()) {
            String mobile = PreferenceStore.getString("local_mobile", "");
            if (TextUtils.isEmpty(mobile)) {
                mHandler.sendEmptyMessage(1001);
            } else {
                // Both strings must be decimal integers, since Long.parseLong throws on anything
                // else; with 300 available and a price of 500 it posts 1002.
                Long available = Long.parseLong(PreferenceStore.getString("integral_available", "0"));
                Long exIntegral = Long.parseLong(exchangeIntegral);
                if (available < exIntegral) {
                    mHandler.sendEmptyMessage(1002);//积分不足
                } else {
                    // A missing or "0" availability flag shows the monthly limit dialog directly
                    // instead of going through mHandler.
                    String canExchange = PreferenceStore.getString("prize_exchange_available", null);
                    if (canExchange == null || canExchange.equals("0")) {
                        DialogHelper.getInstance().showMonthlyLimitDialog(self);
                    } else
                        mHandler.sendEmptyMessage(2001);//可以兑换
                }
            }
        } else {
            LoginActivity.start(self, 1001);
        }
    }

    /**
     * Same sequence as exchangeIntegralAction, but it compares the Z coin balance with the item's
     * Z coin price and posts 1003 or 2002.
     */
    private void exchangeCentAction(IntegralShopDetails.IntegralShopDetailInfos mDetail) {
        type = mDetail.getPrize_type();
        id = mDetail.getId();
        mobile_popup = mDetail.getPopup();
        exchangeCent = mDetail.getEx_cent();
        if (UserUtil.hasToken()) {
            String mobile = PreferenceStore.getString("local_mobile", "");
            if (TextUtils.isEmpty(mobile)) {
                mHandler.sendEmptyMessage(1001);
            } else {
                Long available = Long.parseLong(PreferenceStore.getString("all_available_cent", "0"));
                Long exIntegral = Long.parseLong(exchangeCent);
                if (available < exIntegral) {
                    mHandler.sendEmptyMessage(1003);//Z币不足
                } else {
                    String canExchange = PreferenceStore.getString("prize_exchange_available", null);
                    if (canExchange == null || canExchange.equals("0")) {
                        DialogHelper.getInstance().showMonthlyLimitDialog(self);
                    } else
                        mHandler.sendEmptyMessage(2002); //可以兑换
                }
            }
        } else {
            LoginActivity.start(self, 1001);
        }
    }

    /**
     * Z币兑换确认弹窗
     */
    private void showCentCashDialog() {
        // Stored in the field, not a local, so onCashProductListener can dismiss it after the
        // server answers.
        exchangeDialog = new Dialog(this, R.style.cash_dialog);
        View view = View.inflate(this, R.layout.productdetail_cashqcoin_dialog, null);
        TextView warning = (TextView) view.findViewById(R.id.productdetail_exchangeintegral);
        String warningMsg = "兑换该商品要花您" + exchangeCent + "Z币，确认兑换吗？";
        SpannableStringBuilder builder = new SpannableStringBuilder(warningMsg);
        // Offset 8 is the length of the fixed prefix before the amount, so for a price of "500"
        // the color covers characters 8 to 11, exactly the number.
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.visible_color1)), 8, (8 + exchangeCent.length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        warning.setText(builder);
        TextView tip = (TextView) view.findViewById(R.id.productdetail_boundmobile);
        String phone = PreferenceStore.getString("local_mobile", "");
        tip.setText("您认证的手机是" + phone);

        EditText codeEdit = (EditText) view.findViewById(R.id.productdetail_code_edit);
        final EditText qqNumber = (EditText) view.findViewById(R.id.productdetail_qqnumber_edit);
        final EditText qqNumber_again = (EditText) view.findViewById(R.id.productdetail_qqnumber_edit_again);
        final LinearLayout qq_layout = (LinearLayout) view.findViewById(R.id.productdetail_qqnumber_layout);

        final EditText mobileNumber = (EditText) view.findViewById(R.id.productdetail_mobile_edit);
        final EditText mobileNumber_again = (EditText) view.findViewById(R.id.productdetail_mobile_edit_again);
        final LinearLayout mobile_layout = (LinearLayout) view.findViewById(R.id.productdetail_mobile_layout);
        TextView mobile_tip_txt = (TextView) view.findViewById(R.id.productdetail_mobile_tip_txt);

        // QQ fields appear only for cent_ex_qb and mobile fields only for cent_ex_card; other
        // types submit with both fields empty.
        if (type.equals("cent_ex_qb")) {
            qq_layout.setVisibility(View.VISIBLE);
            mobile_layout.setVisibility(View.GONE);
        } else if (type.equals("cent_ex_card")) {
            mobile_layout.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(mobile_popup)) {
                mobile_tip_txt.setText("" + mobile_popup);
            }
            qq_layout.setVisibility(View.GONE);
            // Prefills both mobile fields from the stored detail value; any exception here is
            // swallowed so the dialog still opens.
            try {
                String preMobileNumber = PreferenceStore.getString("local_mobile_detail", "");
                if (!TextUtils.isEmpty(preMobileNumber)) {
                    mobileNumber.setText(preMobileNumber);
                    mobileNumber.setSelection(mobileNumber.getText().length());
                    mobileNumber_again.setText(preMobileNumber);
                }
            } catch (Exception e) {
            }
        } else {
            mobile_layout.setVisibility(View.GONE);
            qq_layout.setVisibility(View.GONE);
        }

        // This button only disables itself; it sends no request.
        final Button getcode = (Button) view.findViewById(R.id.productdetail_getcode_btn);
        getcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getcode.setClickable(false);
            }
        });
        // The button bound to the confirm id only closes the dialog without submitting.
        Button confirm = (Button) view.findViewById(R.id.productdetail_btn_confirm);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exchangeDialog.dismiss();
            }
        });

        // The button bound to the cancel id validates the fields and submits the exchange; the
        // dialog stays open until the listener dismisses it.
        Button cancel = (Button) view.findViewById(R.id.productdetail_btn_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String qq = qqNumber.getText().toString().trim();
                String mobile = mobileNumber.getText().toString().trim();

                // For QQ and mobile types both entries must be non-empty after trimming and equal;
                // otherwise a toast shows and nothing is sent.
                if (type.equals("cent_ex_qb")) {
                    if (TextUtils.isEmpty(qq)) {
                        ToastUtil.showToast("请输入QQ号");
                        return;
                    }
                    String qq_again = qqNumber_again.getText().toString().trim();
                    if (!qq.equals(qq_again)) {
                        ToastUtil.showToast("两次输入账号不一致");
                        return;
                    }
                } else if (type.equals("cent_ex_card")) {
                    if (TextUtils.isEmpty(mobile)) {
                        ToastUtil.showToast("请输入手机号码");
                        return;
                    }
                    String mobile_again = mobileNumber_again.getText().toString().trim();
                    if (!mobile.equals(mobile_again)) {
                        ToastUtil.showToast("两次输入账号不一致");
                        return;
                    }
                }
                showProgressBar();
                // Saved so a 104 reply can resend the same mobile with the SMS code.
                inputPhone = mobile;
                ApiHelper.exchangePrize(qq, id, mobile, "", onCashProductListener);
            }
        });
        // The content view is set on the window after show; both confirm dialogs follow this
        // order.
        exchangeDialog.show();
        exchangeDialog.getWindow().setContentView(view);
    }

    /**
     * 积分兑换确认弹窗
     */
    private void showIntegralCashDialog() {
        // Local and not stored, so onCashProductListener cannot dismiss it; it closes right after
        // submit instead.
        final Dialog integralDialog = new Dialog(this, R.style.cash_dialog);
        View view = View.inflate(this, R.layout.productdetail_cashqcoin_dialog, null);
        TextView warning = (TextView) view.findViewById(R.id.productdetail_exchangeintegral);
        String warningMsg = "兑换该商品要花您" + exchangeIntegral + "积分，确认兑换吗？";
        SpannableStringBuilder builder = new SpannableStringBuilder(warningMsg);
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.visible_color1)), 8, (8 + exchangeIntegral.length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        warning.setText(builder);
        TextView tip = (TextView) view.findViewById(R.id.productdetail_boundmobile);
        String phone = PreferenceStore.getString("local_mobile", "");
        tip.setText("您认证的手机是" + phone);

        EditText codeEdit = (EditText) view.findViewById(R.id.productdetail_code_edit);
        final EditText qqNumber = (EditText) view.findViewById(R.id.productdetail_qqnumber_edit);
        final EditText qqNumber_again = (EditText) view.findViewById(R.id.productdetail_qqnumber_edit_again);
        final LinearLayout qq_layout = (LinearLayout) view.findViewById(R.id.productdetail_qqnumber_layout);

        final EditText mobileNumber = (EditText) view.findViewById(R.id.productdetail_mobile_edit);
        final EditText mobileNumber_again = (EditText) view.findViewById(R.id.productdetail_mobile_edit_again);
        final LinearLayout mobile_layout = (LinearLayout) view.findViewById(R.id.productdetail_mobile_layout);

        // qb shows the QQ fields and ic_recharge the mobile fields; other types show neither.
        if (type.equals("qb")) {
            qq_layout.setVisibility(View.VISIBLE);
            mobile_layout.setVisibility(View.GONE);
        } else if (type.equals("ic_recharge")) {
            mobile_layout.setVisibility(View.VISIBLE);
            qq_layout.setVisibility(View.GONE);
        } else {
            mobile_layout.setVisibility(View.GONE);
            qq_layout.setVisibility(View.GONE);
        }

        final Button getcode = (Button) view.findViewById(R.id.productdetail_getcode_btn);
        getcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getcode.setClickable(false);
            }
        });
        // As in the Z coin dialog, the confirm-id button only closes and the cancel-id button
        // submits.
        Button confirm = (Button) view.findViewById(R.id.productdetail_btn_confirm);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                integralDialog.dismiss();
            }
        });
        Button cancel = (Button) view.findViewById(R.id.productdetail_btn_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String qq = qqNumber.getText().toString().trim();
                String mobile = mobileNumber.getText().toString().trim();

                if (type.equals("qb")) {
                    if (TextUtils.isEmpty(qq)) {
                        ToastUtil.showToast("请输入QQ号");
                        return;
                    }
                    String qq_again = qqNumber_again.getText().toString().trim();
                    if (!qq.equals(qq_again)) {
                        ToastUtil.showToast("两次输入账号不一致");
                        return;
                    }
                } else if (type.equals("ic_recharge")) {
                    if (TextUtils.isEmpty(mobile)) {
                        ToastUtil.showToast("请输入手机号码");
                        return;
                    }
                    String mobile_again = mobileNumber_again.getText().toString().trim();
                    if (!mobile.equals(mobile_again)) {
                        ToastUtil.showToast("两次输入账号不一致");
                        return;
                    }
                }
                showProgressBar();
                inputPhone = mobile;
                ApiHelper.exchangePrize(qq, id, mobile, "", onCashProductListener);
                // Dismissed as soon as the request is sent, before any reply arrives.
                integralDialog.dismiss();
            }
        });
        integralDialog.show();
        integralDialog.getWindow().setContentView(view);
    }

    /**
     * Opens the SMS-code dialog and stores it in codeDialog; its confirm resends the exchange for
     * the stored id and inputPhone, with an empty QQ and the typed code.
     */
    private void showPhoneCodeDialog() {
        codeDialog = new Dialog(this, R.style.cash_dialog);
        View view = View.inflate(this, R.layout.integralshop_phone_code_dialog, null);
        TextView tipText = (TextView) view.findViewById(R.id.integralshop_tip_text);
        final EditText codeEdit = (EditText) view.findViewById(R.id.integralshop_code_edit);
        getCode = (TextView) view.findViewById(R.id.integralshop_getcode_text);
        TextView cancelTxt = (TextView) view.findViewById(R.id.integralshop_btn_cancel);
        TextView confirmTxt = (TextView) view.findViewById(R.id.integralshop_btn_confirm);

        String mobile = PreferenceStore.getString("local_mobile", "");
        // The tip shows the bound mobile from PreferenceStore, which can differ from inputPhone.
        tipText.setText(String.format(getString(R.string.integralshop_dialog_tip), mobile));
        getCode.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                getCodeActionClick();
            }
        });
        cancelTxt.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                codeDialog.dismiss();
            }
        });
        confirmTxt.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String code = codeEdit.getText().toString().trim();
                // An empty code after trimming only shows a toast; the dialog stays open.
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.showToast("请输入验证码");
                    return;
                }
                showProgressBar();
                ApiHelper.exchangePrize("", id, inputPhone, code, onCashProductListener);
            }
        });
        codeDialog.show();
        codeDialog.getWindow().setContentView(view);
        // Dismissing by any path stops the countdown and restores the get-code control, so
        // reopening starts from a usable state.
        codeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (mTimer != null) {
                    mTimer.purge();
                    mTimer.cancel();
                }
                if (getCode != null) {
                    getCode.setClickable(true);
                    getCode.setTextColor(Color.parseColor("#FF5346"));
                    getCode.setText(R.string.input_code_get);
                }
            }
        });
    }

    /**
     * Disables the get-code control while the SMS request runs and re-enables it on every outcome;
     * on code 0 the countdown takes over its state.
     */
    private void getCodeActionClick() {
        getCode.setClickable(false);
        getCode.setTextColor(Color.parseColor("#999999"));
        // The "1" argument is passed through unchanged to the SMS request.
        ApiHelper.getSmsVerifyCode("1", new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadSuccess(int tag, String content) {
                ResponseStatus status = JsonUtil.parseObject(ResponseStatus.class, content);
                if (status != null) {
                    int code = status.getError_code();
                    if (code == 0) {
                        ToastUtil.showToastRes(R.string.sent_code_to_bind_phone);
                        // The timer ticks that follow disable the control again for as long as the
                        // countdown runs.
                        countDown();
                    } else if (code == 2 || code == 3 ||
                            code == 5 || code == 6) {
                        ToastUtil.showToast(status.getError_message());
                        UserUtil.clearUserData();
                    } else {
                        ToastUtil.showToast(status.getError_message());
                    }
                } else {
                    ToastUtil.showToastRes(R.string.server_response_null);
                }
                getCode.setClickable(true);
                getCode.setTextColor(Color.parseColor("#FF5346"));
            }

            @Override
            public void onLoadFail(Throwable throwable, String errorMsg) {
                getCode.setClickable(true);
                getCode.setTextColor(Color.parseColor("#FF5346"));
            }
        });
    }

    /**
     * Counts down one second per tick: the first tick, sent at once, shows 59; the tick sent after
     * 59 seconds brings expireTime to 0, which cancels the timer and restores the get-code
     * control.
     */
    private final Handler timerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // Each tick above zero keeps the control disabled and shows the remaining seconds
                // in the count_down format.
                expireTime--;
                if (expireTime == 0) {
                    mTimer.purge();
                    mTimer.cancel();
                    getCode.setClickable(true);
                    getCode.setTextColor(Color.parseColor("#FF5346"));
                    getCode.setText(R.string.input_code_get);
                } else {
                    getCode.setClickable(false);
                    getCode.setTextColor(Color.parseColor("#999999"));
                    String text = String.format(getString(R.string.count_down), expireTime);
                    getCode.setText(text);
                }
            }
        }
    };

    /**
     * Loads the in-page ads for code "5" and shows only the first entry; every empty or error
     * reply hides the ad view.
     */
    private void initInnerAdvertise() {
        ApiHelper.getAdsByCode("5", new LoadServiceHelper.OnloadDataListener() {

            @Override
            public void onLoadSuccess(int tag, String content) {
                LogUtils.d(TAG, "onloadInnerAdvertiseDataListener onLoadSuccess:" + content);
                InnerADDetails details = JsonUtil.parseObject(InnerADDetails.class, content);
                if (details == null) {
                    innerAdvertiseView.dismiss();
                    return;
                }
                InnerADDetails.InnerADDetail detail = details.getData();
                // Null data is checked before the error code, so an error reply with no data hides
                // the view without a toast.
                if (detail == null) {
                    innerAdvertiseView.dismiss();
                    return;
                }
                int code = details.getError_code();
                if (code == 0) {
                    List<InnerADDetails.InnerADDetailInfos> list = detail.getList();
                    if (list != null && list.size() > 0) {
                        final InnerADDetails.InnerADDetailInfos innerInfo = list.get(0);
                        if (innerInfo == null) {
                            innerAdvertiseView.dismiss();
                            return;
                        }
                        innerAdvertiseView.setInnerAdvertise(innerInfo.getLogo(), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A tap records the entry's statistics event, then hands the ad to
                                // CommonUtil with source 5.
                                StatisticsHelper.getInstance().onEvent(innerInfo.getYou_meng());
                                CommonUtil.handleInnerAd(self, innerInfo, 5);
                            }
                        });
                    } else {
                        innerAdvertiseView.dismiss();
                    }
                } else {
                    innerAdvertiseView.dismiss();
                    ToastUtil.showToast(details.getError_message());
                }
            }

            // A transport failure only logs, leaving the ad view in whatever state the layout gave
            // it.
            @Override
            public void onLoadFail(Throwable throwable, String errorMsg) {
                LogUtils.d(TAG, "onloadInnerAdvertiseDataListener onLoadFail:" + errorMsg);
            }
        });
    }
}
