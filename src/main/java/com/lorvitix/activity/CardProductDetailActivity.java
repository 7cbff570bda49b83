/*
 * Shows one exchangeable prize, chosen by the ID and TYPE extras, and lets a logged-in user spend
 * points or Z coins on it. initUI reads the extras and starts the detail request. Its listener
 * checks the response, and setProductDetail then fills the views, stores both prices and sets the
 * exchange button from stock. A tap runs a chain of local checks on values held in
 * PreferenceStore, and most outcomes are posted as numbered messages to mHandler, which shows the
 * matching dialog. The cash dialog submits through ApiHelper.exchangePrize, and on success
 * onCashProductListener refreshes the user details before showExchangeResult posts the message for
 * the type.
 */
package com.lorvitix.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import app.util.CommonUtil;
import app.util.JsonUtil;
import app.util.LogUtils;
import app.util.PreferenceStore;
import app.util.ToastUtil;
import app.util.UserUtil;
import app.util.WebViewSecurity;

import com.lorvitix.R;
import com.lorvitix.dialog.ConfirmDialog;
import com.lorvitix.dialog.ExchangeLimitDialog;
import com.lorvitix.entity.BaseDetail;
import com.lorvitix.entity.ProductDetails;
import com.lorvitix.entity.ResponseStatus;
import com.lorvitix.helper.ApiHelper;
import com.lorvitix.helper.DialogHelper;
import com.lorvitix.helper.ImageLoaderHelper2;
import com.lorvitix.helper.LoadServiceHelper;

public class CardProductDetailActivity extends ExtraBaseActivity {
    /**
     * ButterKnife fills these fields from the views with the given ids once binding runs, and they
     * are null before that.
     */
    @BindView(R.id.productdetail_img)
    public ImageView mProductDetailImg;
    @BindView(R.id.productdetail_title)
    public TextView mTitleText;
    @BindView(R.id.productdetail_exchange)
    public TextView mExchangeText;
    @BindView(R.id.productdetail_price)
    public TextView mPriceText;
    @BindView(R.id.productdetail_remain)
    public TextView remainTxt;
    @BindView(R.id.productdetail_attribute)
    public TextView attributeTxt;
    @BindView(R.id.productdetail_cash)
    public Button cashBtn;

    @BindView(R.id.webview)
    public WebView webView;

    /**
     * Prize id from the ID extra. It is sent to getOnePrize for the detail and to exchangePrize
     * when an exchange is submitted.
     */
    private String id;
    /**
     * Prize kind from the TYPE extra. It selects the click action, the price unit, the stock text,
     * the button state, the input rows of the cash dialogs and the result message. Several of
     * those paths call type.equals, so they need the extra to be present.
     */
    private String type;

    /**
     * Prices copied as strings from the loaded detail. Both are stored whatever the type is, and
     * both stay null until setProductDetail runs. They are parsed as long for the balance checks
     * and inserted verbatim into the confirmation text.
     */
    private String exchangeIntegral;
    private String exchangeCent;

    @Override
    public int getLayoutID() {
        return R.layout.activity_cardproducedetail;
    }

    /**
     * Turns the numeric codes posted by the exchange checks and by showExchangeResult into
     * dialogs. The Handler is built with the no-argument constructor while the activity is
     * constructed on the main thread, so it uses the main looper. Each dialog therefore appears on
     * a later pass of the message loop, not inside the caller.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1001: //绑定手机
                    DialogHelper.getInstance().showBindMobileDialog(self);
                    break;
                case 1002: //积分不足
                    DialogHelper.getInstance().showInsufficientPointsDialog(self);
                    break;
                case 1003: //集分宝不足
                    DialogHelper.getInstance().showInsufficientZDialog(self);
                    break;
                case 2001:
                    showIntegralCashDialog();
                    break;
                case 2002:
                    showCentCashDialog();
                    break;
                case 3001: //实物
                    LogUtils.e(TAG, "模块已经移除");
                    break;
                case 3002: //充值卡
                    // Cases 3002 (ic_card) and 4003 (cent_ex_km) show the same
                    // submitted-successfully confirmation. It is shown as a fragment through the
                    // support fragment manager under TAG.
                    ConfirmDialog dialog = new ConfirmDialog();
                    dialog.setTitle("兑换提交成功");
                    dialog.setMessage("将于3个工作日内将卡号和密码放到您的一折账号上，请到“我兑换的商品”进行查询！");
                    dialog.setPositiveButton("好的", new ConfirmDialog.OnPositiveListener() {
                        @Override
                        public void onClicked() {
                        }
                    });
                    dialog.show(getSupportFragmentManager(), TAG);
                    break;
                case 3003: //集分宝
                    break;
                case 3004: //Q币
                    break;
                case 3005: //话费
                    break;
                case 4001: //集分宝兑换Q币
                    break;
                case 4002: //集分宝兑换充值卡
                    break;
                case 4003: //集分宝兑换卡密
                    ConfirmDialog dialog3 = new ConfirmDialog();
                    dialog3.setTitle("兑换提交成功");
                    dialog3.setMessage("将于3个工作日内将卡号和密码放到您的一折账号上，请到“我兑换的商品”进行查询！");
                    dialog3.setPositiveButton("好的", new ConfirmDialog.OnPositiveListener() {
                        @Override
                        public void onClicked() {
                        }
                    });
                    dialog3.show(getSupportFragmentManager(), TAG);
                    break;
            }
        }
    };

    @Override
    public void initUI() {
        setBarTitle("宝贝详情");
        // The extras written by start() must be read before initProductDetail runs, because its
        // request uses id and its click listener reads type.
        id = getIntent().getStringExtra("ID");
        type = getIntent().getStringExtra("TYPE");
        LogUtils.info(TAG, "type:" + type);
        initProductDetail();
    }

    /**
     * The checks run in a fixed order and the first failure ends the method: login, bound mobile,
     * detail loaded, point balance, then remaining monthly exchanges. Only when all of them pass
     * is 2001 posted to open the points cash dialog. Example: integral_available "300" with a
     * price of "500" gives 300 < 500, so 1002 is posted. Equal values pass.
     */
    private void exchangeIntegralAction() {
        if (UserUtil.hasToken()) { //已经登录
            // A missing or empty stored mobile counts as not bound.
            String mobile = PreferenceStore.getString("local_mobile", null);
            if (TextUtils.isEmpty(mobile)) {//未绑定手机
                mHandler.sendEmptyMessage(1001);
            } else {
                // A missing balance defaults to "0", so any positive price fails the comparison
                // below.
                String intergral = PreferenceStore.getString("integral_available", "0");
                // Both stored values must parse as long. exchangeIntegral is only assigned in
                // setProductDetail, so until the detail has loaded a tap only shows a toast. A
                // non-numeric value throws NumberFormatException.
                if (exchangeIntegral == null) {
                    ToastUtil.showToastRes(R.string.server_response_null);
                    return;
                }
                long integralLong = Long.parseLong(intergral);
                long need = Long.parseLong(exchangeIntegral);
                if (integralLong < need) { //积分不足
                    mHandler.sendEmptyMessage(1002);
                    return;
                }
                // prize_exchange_available gates the exchange. A missing value or exactly "0"
                // opens the monthly limit dialog directly instead of posting to mHandler. Any
                // other string passes, even one that is not a number.
                String availableStr = PreferenceStore.getString("prize_exchange_available", null);
                if (availableStr == null || availableStr.equals("0")) {
                    DialogHelper.getInstance().showMonthlyLimitDialog(self);
                    return;
                }
                mHandler.sendEmptyMessage(2001);
            }
        } else { //未登录,跳到登录界面
            // When not logged in, the login screen opens and nothing is posted to mHandler.
            LoginActivity.start(self, 1001);
        }
    }

    /**
     * Follows the same sequence as exchangeIntegralAction, but compares the all_available_cent
     * balance against exchangeCent. It posts 1003 when the balance is short and 2002 to open the Z
     * coin cash dialog. The monthly quota key is shared with the points path, and a non-numeric
     * balance or price throws NumberFormatException from Long.parseLong.
     */
    private void exchangeCentAction() {
        if (UserUtil.hasToken()) { //已经登录
            String mobile = PreferenceStore.getString("local_mobile", null);
            if (TextUtils.isEmpty(mobile)) {//未绑定手机
                mHandler.sendEmptyMessage(1001);
            } else {
                String str_cent = PreferenceStore.getString("all_available_cent", "0");
                if (exchangeCent == null) {
                    ToastUtil.showToastRes(R.string.server_response_null);
                    return;
                }
                long longCent = Long.parseLong(str_cent);
                long need = Long.parseLong(exchangeCent);
                if (longCent < need) { //集分宝不足
                    mHandler.sendEmptyMessage(1003);
                    return;
                }
                String availableStr = PreferenceStore.getString("prize_exchange_available", null);
                if (availableStr == null || availableStr.equals("0")) {
                    DialogHelper.getInstance().showMonthlyLimitDialog(self);
                    return;
                }
                mHandler.sendEmptyMessage(2002);
            }
        } else { //未登录,跳到登录界面
            LoginActivity.start(self, 1001);
        }
    }

    private void initProductDetail() {
        //设置图片高度跟随宽度
        mProductDetailImg.getLayoutParams().height = CommonUtil.getScreenWidth();

        // The WebView later renders the exchange rule HTML from the detail, so its encoding is set
        // here before anything is loaded.
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        WebViewSecurity.secureWebView(webView);
        // Setting a click listener makes the button clickable, so this must come before
        // setProductDetail, which may call setClickable(false) for sold-out or ended prizes. If it
        // were set afterwards, it would turn the button back on. Only ic_card and cent_ex_km react
        // to a tap; for any other type the listener only logs.
        cashBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.info(TAG, "onClick");
                if("ic_card".equals(type)){
                    exchangeIntegralAction();
                }else if("cent_ex_km".equals(type)){
                    exchangeCentAction();
                }
            }
        });

        // The progress bar is hidden in both callbacks of onloadProductDetailInfoDataListener,
        // which receives this response.
        showProgressBar();
        ApiHelper.getOnePrize(id, onloadProductDetailInfoDataListener);
    }

    /**
     * Fills the views from one detail record and stores the two prices for the exchange actions.
     * For every type other than cent and qb, num and ex_num must parse as int or Integer.parseInt
     * throws. The caller catches that exception.
     */
    private void setProductDetail(ProductDetails.ProductDetailInfos productDetail) {
        ImageLoaderHelper2.getInstance().displayWithLoadingListener(productDetail.getPic(), mProductDetailImg);
        mTitleText.setText(productDetail.getTitle());
        // The price label uses points for ic_card and Z coins for cent_ex_km. For any other type
        // the label is left unchanged.
        if ("ic_card".equals(type)) {
            mExchangeText.setText(productDetail.getEx_integral() + "积分");
        } else if ("cent_ex_km".equals(type)) {
            mExchangeText.setText(productDetail.getEx_cent() + "Z币");
        }
        exchangeIntegral = productDetail.getEx_integral();
        exchangeCent = productDetail.getEx_cent();
        mPriceText.setText(productDetail.getMoney_value());
        // cent and qb show "不限" (unlimited). Otherwise the stock is num minus ex_num, clamped at
        // zero: num 10 with ex_num 3 shows "7", and num 10 with ex_num 12 shows "0".
        if (type.equals("cent") || type.equals("qb")) {
            remainTxt.setText("不限");
        } else {
            int num = Integer.parseInt(productDetail.getNum());
            int ex_num = Integer.parseInt(productDetail.getEx_num());
            int defferent = num - ex_num;
            if (defferent < 0) {
                remainTxt.setText("0");
            } else {
                remainTxt.setText(String.valueOf(defferent));
            }
        }
        // A null or empty attribute shows "无" (none).
        if (productDetail.getAttribute() == null || productDetail.getAttribute().equals("")) {
            attributeTxt.setText("无");
        } else {
            attributeTxt.setText(productDetail.getAttribute());
        }
        // qb and cent are always enabled. ic_card and cent_ex_km are enabled only while num is
        // strictly greater than ex_num, so num 5 with ex_num 5 shows the sold-out state. shiwu
        // first checks getActivity() and shows the ended state at 0. Any other type is enabled.
        // Disabled states use the close drawable and grey text.
        if (type.equals("qb") || type.equals("cent")) {
            cashBtn.setBackgroundResource(R.drawable.btn_integralshopcash_normal);
            cashBtn.setText("我要兑换");
            cashBtn.setTextColor(Color.WHITE);
            cashBtn.setClickable(true);
        } else if (type.equals("ic_card") || type.equals("cent_ex_km")) {
            if (Integer.parseInt(productDetail.getNum()) > Integer.parseInt(productDetail.getEx_num())) {
                cashBtn.setBackgroundResource(R.drawable.btn_integralshopcash_normal);
                cashBtn.setText("我要兑换");
                cashBtn.setTextColor(Color.WHITE);
                cashBtn.setClickable(true);
            } else {
                cashBtn.setBackgroundResource(R.drawable.btn_integralshopcash_close);
                cashBtn.setText("兑光了");
                cashBtn.setTextColor(Color.parseColor("#888888"));
                cashBtn.setClickable(false);
            }
        } else if (type.equals("shiwu")) {
            if (productDetail.getActivity() == 0) { //活动已经结束
                cashBtn.setBackgroundResource(R.drawable.btn_integralshopcash_close);
                cashBtn.setText("已结束");
                cashBtn.setTextColor(Color.parseColor("#888888"));
                cashBtn.setClickable(false);
            } else {
                if (Integer.parseInt(productDetail.getNum()) > Integer.parseInt(productDetail.getEx_num())) {
                    cashBtn.setBackgroundResource(R.drawable.btn_integralshopcash_normal);
                    cashBtn.setText("我要兑换");
                    cashBtn.setTextColor(Color.WHITE);
                    cashBtn.setClickable(true);

                } else {
                    cashBtn.setBackgroundResource(R.drawable.btn_integralshopcash_close);
                    cashBtn.setText("兑光了");
                    cashBtn.setTextColor(Color.parseColor("#888888"));
                    cashBtn.setClickable(false);
                }
            }
        } else {
            cashBtn.setBackgroundResource(R.drawable.btn_integralshopcash_normal);
            cashBtn.setText("我要兑换");
            cashBtn.setTextColor(Color.WHITE);
            cashBtn.setClickable(true);
        }

        // The rule HTML is loaded as text/html in UTF-8, matching the encoding set in
        // initProductDetail.
        String rule = productDetail.getEx_rule();
        LogUtils.info(TAG, "rule:" + rule);
        webView.loadDataWithBaseURL("", rule, "text/html", "UTF-8", "");
    }

    /**
     * Each check in onLoadSuccess stops at the first problem with a toast: an unparseable body, a
     * non-zero error_code (the server message is shown), missing data, or a missing list. After
     * any of these returns the price fields stay null.
     */
    private final LoadServiceHelper.OnloadDataListener onloadProductDetailInfoDataListener = new LoadServiceHelper.OnloadDataListener() {
        @Override
        public void onLoadFail(Throwable throwable, String Message) {
            LogUtils.info(TAG, "onloadProductDetailInfoDataListener onLoadFail:" + Message);
            dealThrowable(throwable, false);
            // The progress bar shown in initProductDetail is hidden here after dealThrowable,
            // while onLoadSuccess hides it before parsing.
            hideProgressBar();
        }

        @Override
        public void onLoadSuccess(int statusCode, String response) {
            LogUtils.info(TAG, "onloadProductDetailInfoDataListener onLoadSuccess:" + response);
            hideProgressBar();
            BaseDetail<ProductDetails.ProductDetail> productDetail = JsonUtil.parseObject(ProductDetails.class, response);
            if (productDetail == null) {
                ToastUtil.showToastRes(R.string.server_response_null);
                return;
            }
            int error_code = productDetail.getError_code();
            if (error_code != 0) {
                String message = productDetail.getError_message();
                ToastUtil.showToast(message);
                return;
            }
            ProductDetails.ProductDetail detail = productDetail.getData();
            if (detail == null) {
                ToastUtil.showToastRes(R.string.server_response_null);
                return;
            }
            ProductDetails.ProductDetailInfos list = detail.getList();
            if (list == null) {
                ToastUtil.showToastRes(R.string.server_response_null);
                return;
            }
            // Exceptions from setProductDetail, such as a parse failure, are logged and reported
            // with a toast, and the exchange button is disabled. Any views already updated before
            // the throw keep their new values.
            try {
                setProductDetail(list);
            } catch (Exception e) {
                LogUtils.e(TAG, "setProductDetail failed: " + e);
                ToastUtil.showToastRes(R.string.server_response_null);
                cashBtn.setClickable(false);
            }

        }
    };

    /**
     * Posts the result message for type.
     */
    private void showExchangeResult() {
        // Called only from the user-refresh callbacks after a successful exchange, on refresh
        // success and refresh failure alike. A type not matched here posts nothing.
        if (type.equals("shiwu")) {
            mHandler.sendEmptyMessage(3001);
        } else if (type.equals("ic_card")) {
            mHandler.sendEmptyMessage(3002);
        } else if (type.equals("cent")) {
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
            mHandler.sendEmptyMessage(4003);
        }
    }

    /**
     * Handles the exchange submission sent from either cash dialog. error_code 0 starts the user
     * refresh. Codes 2, 3, 5 and 6 share one branch, 110 opens ExchangeLimitDialog, and any other
     * code shows the server message. An unparseable body shows the generic empty-response toast.
     */
    private final LoadServiceHelper.OnloadDataListener onCashProductListener = new LoadServiceHelper.OnloadDataListener() {
        @Override
        public void onLoadFail(Throwable throwable, String Message) {
            hideProgressBar();
            dealThrowable(throwable, false);
        }

        @Override
        public void onLoadSuccess(int statusCode, String response) {
            hideProgressBar();
            LogUtils.info(TAG, "onCashProductListener onLoadSuccess:" + response);
            ResponseStatus responseStatus = JsonUtil.parseObject(ResponseStatus.class, response);
            if (responseStatus != null) {
                int error_code = responseStatus.getError_code();
                switch (error_code) {
                    case 0:
                        // On success, the user details are fetched again and saved before the
                        // result message is posted, so later balance checks read the updated
                        // values. The result code depends on type. If that refresh fails, a toast
                        // shows and the result message is still posted.
                        showProgressBar();
                        ApiHelper.getAllUserInfo(new LoadServiceHelper.OnloadDataListener() {
                            @Override
                            public void onLoadSuccess(int statusCode, String response) {
                                hideProgressBar();
                                LogUtils.info(TAG, "onLoadSuccess:" + response);
                                UserUtil.saveUserDetails(response);
                                showExchangeResult();
                            }

                            @Override
                            public void onLoadFail(Throwable throwable, String Message) {
                                hideProgressBar();
                                dealThrowable(throwable, false);
                                showExchangeResult();
                            }
                        });
                        break;
                    case 2:
                    case 3:
                    case 5:
                    case 6:
                        ToastUtil.showToast(responseStatus.getError_message());
                        // Local user data is cleared after the server message is shown, and the
                        // screen stays open.
                        UserUtil.clearUserData();
                        break;
                    case 110:
                        ExchangeLimitDialog exchangeLimitDialog = new ExchangeLimitDialog(self);
                        exchangeLimitDialog.showDialog();
                        break;
                    default:
                        String message = responseStatus.getError_message();
                        ToastUtil.showToast(message);
                        break;
                }
            } else {
                ToastUtil.showToastRes(R.string.server_response_null);
            }

        }
    };

    /**
     * Builds the Z coin confirmation dialog from the productdetail_cashqcoin_dialog layout, which
     * it shares with showIntegralCashDialog. It is reached through message 2002, so exchangeCent
     * has already passed the null and balance checks.
     */
    private void showCentCashDialog() {
        //集分宝兑换
        final Dialog dialog = new Dialog(this, R.style.cash_dialog);
        View view = View.inflate(this, R.layout.productdetail_cashqcoin_dialog, null);
        TextView exchangeIntegralTxt = (TextView) view.findViewById(R.id.productdetail_exchangeintegral);
        String contents = "兑换该商品要花您" + exchangeCent + "Z币(集分宝)，确认兑换吗？";
        SpannableStringBuilder builder = new SpannableStringBuilder(contents);
        ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.visible_color1));
        // The highlight starts at index 8, the length of the fixed eight-character prefix, and
        // spans the price text. For exchangeCent "500" it covers indices 8 up to 11, which are
        // exactly the three digits.
        builder.setSpan(span, 8, 8 + exchangeCent.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        exchangeIntegralTxt.setText(builder);
        TextView boundMoblieTxt = (TextView) view.findViewById(R.id.productdetail_boundmobile);
        // exchangeCentAction checked that this stored value is non-empty before posting 2002.
        String bindMobile = PreferenceStore.getString("local_mobile", "");
        boundMoblieTxt.setText("您认证的手机是" + bindMobile);
        final EditText codeEdit = (EditText) view.findViewById(R.id.productdetail_code_edit);
        final EditText qqnumberEdit = (EditText) view.findViewById(R.id.productdetail_qqnumber_edit);
        LinearLayout qqnumberLayout = (LinearLayout) view.findViewById(R.id.productdetail_qqnumber_layout);
        final EditText mobileEdit = (EditText) view.findViewById(R.id.productdetail_mobile_edit);
        LinearLayout mobileLayout = (LinearLayout) view.findViewById(R.id.productdetail_mobile_layout);
        // The input rows depend on type: cent_ex_qb shows the QQ number row, cent_ex_card shows
        // the mobile row, and any other type shows neither.
        if (type.equals("cent_ex_qb")) {
            qqnumberLayout.setVisibility(View.VISIBLE);
            mobileLayout.setVisibility(View.GONE);
        } else if (type.equals("cent_ex_card")) {
            mobileLayout.setVisibility(View.VISIBLE);
            qqnumberLayout.setVisibility(View.GONE);
        } else {
            mobileLayout.setVisibility(View.GONE);
            qqnumberLayout.setVisibility(View.GONE);
        }

        final Button getCodeBtn = (Button) view.findViewById(R.id.productdetail_getcode_btn);
        getCodeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCodeBtn.setClickable(false);
            }
        });
        Button confirmBtn = (Button) view.findViewById(R.id.productdetail_btn_confirm);
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Button cancelBtn = (Button) view.findViewById(R.id.productdetail_btn_cancel);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Input is trimmed and checked only for the type whose row is visible, though
                // hidden rows still supply their text to the request. cardNumber is always sent as
                // an empty string.
                String qqnumber = qqnumberEdit.getText().toString().trim();
                String mobile = mobileEdit.getText().toString().trim();
                String cardNumber = "";
                if (type.equals("cent_ex_qb")) {
                    if (TextUtils.isEmpty(qqnumber)) {
                        ToastUtil.showToast("请输入QQ号");
                        return;
                    }
                } else if (type.equals("cent_ex_card")) {
                    if (TextUtils.isEmpty(mobile)) {
                        ToastUtil.showToast("请输入手机号码");
                        return;
                    }
                }
                // onCashProductListener hides the progress bar. The dialog closes as soon as the
                // request starts, without waiting for the answer.
                showProgressBar();
                ApiHelper.exchangePrize(qqnumber, id, mobile, cardNumber, onCashProductListener);

                dialog.dismiss();
            }
        });
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(view);
    }

    /**
     * Points counterpart of showCentCashDialog, opened through message 2001 after the checks in
     * exchangeIntegralAction. It also asks for each visible account field twice: qb needs the QQ
     * number entered twice and ic_recharge needs the mobile entered twice. A mismatch stops with a
     * toast.
     */
    private void showIntegralCashDialog() {
        final Dialog dialog = new Dialog(this, R.style.cash_dialog);
        View view = View.inflate(this, R.layout.productdetail_cashqcoin_dialog, null);
        TextView exchangeIntegralTxt = (TextView) view.findViewById(R.id.productdetail_exchangeintegral);
        String contents = "兑换该商品要花您" + exchangeIntegral + "积分，确认兑换吗？";
        SpannableStringBuilder builder = new SpannableStringBuilder(contents);
        ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.visible_color1));
        // Uses the same index-8 highlight. For exchangeIntegral "1200" it covers indices 8 up to
        // 12.
        builder.setSpan(span, 8, 8 + exchangeIntegral.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        exchangeIntegralTxt.setText(builder);
        TextView boundMoblieTxt = (TextView) view.findViewById(R.id.productdetail_boundmobile);
        String bindMobile = PreferenceStore.getString("local_mobile", "");
        boundMoblieTxt.setText("您认证的手机是" + bindMobile);

        final EditText qqnumberEdit = (EditText) view.findViewById(R.id.productdetail_qqnumber_edit);
        final EditText qqnumberEditAgain = (EditText) view.findViewById(R.id.productdetail_qqnumber_edit_again);
        LinearLayout qqnumberLayout = (LinearLayout) view.findViewById(R.id.productdetail_qqnumber_layout);
        final EditText mobileEdit = (EditText) view.findViewById(R.id.productdetail_mobile_edit);
        final EditText mobileEditAgain = (EditText) view.findViewById(R.id.productdetail_mobile_edit_again);
        LinearLayout mobileLayout = (LinearLayout) view.findViewById(R.id.productdetail_mobile_layout);
        if (type.equals("qb")) {
            qqnumberLayout.setVisibility(View.VISIBLE);
            mobileLayout.setVisibility(View.GONE);
        } else if (type.equals("ic_recharge")) {
            mobileLayout.setVisibility(View.VISIBLE);
            qqnumberLayout.setVisibility(View.GONE);
        } else {
            mobileLayout.setVisibility(View.GONE);
            qqnumberLayout.setVisibility(View.GONE);
        }

        final Button getCodeBtn = (Button) view.findViewById(R.id.productdetail_getcode_btn);
        getCodeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCodeBtn.setClickable(false);
            }
        });
        Button confirmBtn = (Button) view.findViewById(R.id.productdetail_btn_confirm);

        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Button cancelBtn = (Button) view.findViewById(R.id.productdetail_btn_cancel);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String qqnumber = qqnumberEdit.getText().toString().trim();
                String mobile = mobileEdit.getText().toString().trim();
                String cardNumber = "";
                if (type.equals("qb")) {
                    if (TextUtils.isEmpty(qqnumber)) {
                        ToastUtil.showToast("请输入QQ号");
                        return;
                    }
                    // The repeat field is compared only after the first one is non-empty, and both
                    // are trimmed. So "123" and " 123 " match, while "123" and "124" stop here.
                    String rqqnumber = qqnumberEditAgain.getText().toString().trim();
                    if (!qqnumber.equals(rqqnumber)) {
                        ToastUtil.showToast("两次输入账号不一致");
                        return;
                    }
                } else if (type.equals("ic_recharge")) {
                    if (TextUtils.isEmpty(mobile)) {
                        ToastUtil.showToast("请输入手机号码");
                        return;
                    }
                    String rmobile = mobileEditAgain.getText().toString().trim();
                    if (!mobile.equals(rmobile)) {
                        ToastUtil.showToast("两次输入账号不一致");
                        return;
                    }
                }
                showProgressBar();
                // Uses the same endpoint and listener as the Z coin dialog. The price is not sent,
                // only the product id and the account fields.
                ApiHelper.exchangePrize(qqnumber, id, mobile, cardNumber, onCashProductListener);
                dialog.dismiss();
            }
        });
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(view);
    }

    /**
     * Entry point for this screen. id and type become the ID and TYPE extras that initUI reads
     * back.
     */
    public static void start(Context context, String id,String type) {
        Intent intent = new Intent(context, CardProductDetailActivity.class);
        intent.putExtra("ID", id);
        intent.putExtra("TYPE",type);
        context.startActivity(intent);
    }
}
