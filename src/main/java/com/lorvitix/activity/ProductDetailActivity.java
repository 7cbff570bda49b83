/*
 * Shows one points-shop item, fetched by id, and lets a signed-in user exchange points for it.
 * initUI reads the id and type extras, then initProductDetail sizes the image, wires the exchange
 * button and requests the item. The load listener checks the reply and passes it to
 * setProductDetail, which fills the views, stores the point cost and sets the button state for the
 * item type. A tap on the button runs login, bound-mobile, point-balance and monthly-limit checks
 * and posts a code to mHandler, which opens the matching dialog. The exchange dialog asks for an
 * SMS code, counts down through mCodeHandler and sends the exchange request.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvitix.R;
import com.lorvitix.dialog.ConfirmDialog;
import com.lorvitix.entity.ProductDetails;
import com.lorvitix.entity.ResponseStatus;
import com.lorvitix.helper.LoadServiceHelper;
import com.lorvitix.helper.ApiHelper;
import com.lorvitix.helper.DialogHelper;
import com.lorvitix.helper.ImageLoader;
import app.util.JsonUtil;
import app.util.LogUtils;
import app.util.PreferenceStore;
import app.util.ToastUtil;
import app.util.UserUtil;
import com.lorvitix.utils.ScreenUtils;

import java.util.Timer;
import java.util.TimerTask;

public class ProductDetailActivity extends ExtraBaseActivity {

    @BindView(R.id.productdetail_img) ImageView mProductDetailImg;
    @BindView(R.id.productdetail_title) TextView mTitleText;
    @BindView(R.id.productdetail_exchange) TextView mExchangeText;
    @BindView(R.id.productdetail_price) TextView mPriceText;
    @BindView(R.id.productdetail_remain) TextView remainTxt;
    @BindView(R.id.productdetail_attribute) TextView attributeTxt;
    @BindView(R.id.productdetail_cash) Button cashBtn;
    /**
     * Item id from the "ID" extra, sent with both the detail request and the exchange request.
     */
    private String id;
    /**
     * Item kind from the "TYPE" extra. It is compared with "qb", "cent", "ic_card" and "shiwu"
     * through equals, so it must be non-null before setProductDetail or showQBDialog run.
     */
    private String type;
    /**
     * Point cost as a decimal string. It stays null until setProductDetail runs, and is parsed as
     * a long in the click check and measured for the highlight span.
     */
    private String exchangeIntegral;
    /**
     * Countdown timer, replaced by each countDown call and cancelled at zero or in onDestroy.
     */
    private Timer mTimer;
    /**
     * Views from the most recently built exchange dialog. The SMS callbacks and mCodeHandler act
     * on these fields, so a new dialog redirects them.
     */
    private Button getCodeBtn;
    private EditText qqNumberEdt;
    /**
     * Seconds left on the SMS countdown, set to 60 by countDown and lowered once per tick by
     * mCodeHandler.
     */
    private int expireTime = 0;

    @Override
    public int getLayoutID() {
        return R.layout.integralshop_productdetail;
    }

    /**
     * The extras are stored under the "ID" and "TYPE" keys that initUI reads back.
     */
    public static void start(Context context, String id, String type) {
        Intent intent = new Intent(context, ProductDetailActivity.class);
        intent.putExtra("ID", id);
        intent.putExtra("TYPE", type);
        context.startActivity(intent);
    }

    @Override
    public void initUI() {
        setBarTitle("宝贝详情");
        id = getIntent().getStringExtra("ID");
        type = getIntent().getStringExtra("TYPE");
        LogUtils.d(TAG, "type:" + type);
        initProductDetail();
    }

    /**
     * Cancelling the old timer and dropping queued ticks first stops a second code request from
     * running two timers against the same counter, which would make it fall twice per second.
     */
    private void countDown() {
        expireTime = 60;
        if (mTimer != null) {
            mTimer.cancel();
        }
        mCodeHandler.removeMessages(1);
        mTimer = new Timer(true);
        // The task runs on the timer's own thread, so it only posts message 1, and mCodeHandler
        // changes the button on the handler's thread.
        TimerTask mTask = new TimerTask() {
            @Override
            public void run() {
                mCodeHandler.sendEmptyMessage(1);
            }
        };
        // The first tick fires at once and then one fires every 1000 ms. Starting from 60, the
        // label shows 59 down to 1, and the 60th tick, about 59 s in, restores the button.
        mTimer.schedule(mTask, 0, 1000);
    }

    @Override
    public void onDestroy() {
        if (mTimer != null) {
            mTimer.cancel();
        }
        mCodeHandler.removeMessages(1);
        super.onDestroy();
    }

    private Handler mCodeHandler = new Handler() {
        public void handleMessage(Message message) {
            if (message.what == 1) {
                expireTime--;// 运行一次减一
                if (expireTime == 0) {
                    // At zero the timer stops for good, and the button becomes clickable again
                    // with its default label.
                    mTimer.purge();
                    mTimer.cancel();// 取消任务
                    getCodeBtn.setClickable(true);
                    getCodeBtn.setText("获取验证码");
                } else {
                    getCodeBtn.setClickable(false);
                    // The count_down string resource is formatted with the seconds left as its
                    // argument.
                    String timeCount = String.format(getString(R.string.count_down), expireTime);
                    getCodeBtn.setText(timeCount);
                }
            }
        }
    };

    /**
     * Builds a new dialog on each call and points getCodeBtn and qqNumberEdt at its views.
     */
    private void showQBDialog() {
        final Dialog dialog = new Dialog(this, R.style.cash_dialog);
        View view = View.inflate(this, R.layout.productdetail_cashqcoin_dialog, null);

        TextView hintTxt = (TextView) view.findViewById(R.id.productdetail_exchangeintegral);
        SpannableStringBuilder builder = new SpannableStringBuilder("兑换该商品要花您" + exchangeIntegral + "积分，确认兑换码？");
        // The fixed prefix before the number is 8 characters, so the span colours only the points
        // value. For example, a cost of "500" gives the span 8 to 11.
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.visible_color1)), 8, exchangeIntegral.length() + 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        hintTxt.setText(builder);

        TextView boundMobile = (TextView) view.findViewById(R.id.productdetail_boundmobile);
        // Shows the stored local_mobile value, or nothing after the prefix when none is stored.
        boundMobile.setText("您认证的手机是" + PreferenceStore.getString("local_mobile", ""));

        final EditText codeEdt = (EditText) view.findViewById(R.id.productdetail_code_edit);
        qqNumberEdt = (EditText) view.findViewById(R.id.productdetail_qqnumber_edit);

        LinearLayout qqNumberLinear = (LinearLayout) view.findViewById(R.id.productdetail_qqnumber_layout);
        // The QQ number row is shown only for "qb" items and is hidden for every other type.
        if (type.equals("qb")) {
            qqNumberLinear.setVisibility(View.VISIBLE);
        } else {
            qqNumberLinear.setVisibility(View.GONE);
        }
        getCodeBtn = (Button) view.findViewById(R.id.productdetail_getcode_btn);
        getCodeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled at once so repeated taps do not send several code requests. Both
                // request callbacks make it clickable again.
                getCodeBtn.setClickable(false);
                loadCashProductCodeData();
            }
        });
        Button cancelBtn = (Button) view.findViewById(R.id.productdetail_btn_confirm);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Button confirmBtn = (Button) view.findViewById(R.id.productdetail_btn_cancel);
        // This listener sends the exchange, and the one above only dismisses the dialog.
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty QQ number blocks only "qb" items. For other types the hidden field's
                // text is still sent, and it is not trimmed, while the code is.
                if (type.equals("qb")) {
                    if (qqNumberEdt.getText().toString().trim().equals("")) {
                        ToastUtil.showToast("请输入QQ号");
                        return;
                    }
                }
                showProgressBar();
                loadCashProductActionData(qqNumberEdt.getText().toString(), codeEdt.getText().toString().trim());
                // The dialog closes as soon as the request is sent. The outcome is reported only
                // through the listener's toasts.
                dialog.dismiss();
            }
        });
        dialog.show();
        // The content view is set after show(), on the dialog's window.
        dialog.getWindow().setContentView(view);
    }

    private void showCardDialog() {
        SpannableStringBuilder builder = new SpannableStringBuilder("请前往“我的”→“我的奖品”查看~");
        // The span range comes from indexOf on the same literal, so it covers the 4-character
        // substring wherever it sits.
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.visible_color1)), "请前往“我的”→“我的奖品”查看~".indexOf("我的奖品"), "请前往“我的”→“我的奖品”查看~".indexOf("我的奖品") + "我的奖品".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ConfirmDialog confirmDialog = new ConfirmDialog();
        confirmDialog.setTitle("兑换成功啦~");
        confirmDialog.setMessage(builder);
        confirmDialog.setCancelable(true);
        confirmDialog.setCanceledOnTouchOutside(false);
        confirmDialog.setPositiveButton("好的", new ConfirmDialog.OnPositiveListener() {
            @Override
            public void onClicked() {
            }
        });
        // The negative button opens MinePrizeActivity, and the positive listener adds no action of
        // its own.
        confirmDialog.setNegativeButton("查看", new ConfirmDialog.OnNegativeListener() {
            @Override
            public void onClicked() {
                startActivity(new Intent(self, MinePrizeActivity.class));
            }
        });
        confirmDialog.show(getSupportFragmentManager(), TAG);
    }

    private void initProductDetail() {
        // The image height is set to the screen width before layout, so the picture box is as tall
        // as the screen is wide.
        mProductDetailImg.getLayoutParams().height = ScreenUtils.getScreenWidth();
        cashBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.d(TAG, "onClick");
                // Checks run in order: login token, bound mobile (1001), point balance (1002),
                // then the monthly-exchange flag. Only a user who passes all four reaches the
                // exchange dialog (2001).
                if (UserUtil.hasToken()) {
                    if (TextUtils.isEmpty(PreferenceStore.getString("local_mobile", null))) {
                        mHandler.sendEmptyMessage(1001);
                    } else {
                        // exchangeIntegral is assigned only in setProductDetail; until the detail
                        // has loaded it is null and the tap does nothing. Missing stored points
                        // count as 0.
                        if (exchangeIntegral == null) {
                            return;
                        }
                        // For example, an available balance of "300" against a cost of "500" posts
                        // 1002. A non-numeric stored value would make parseLong throw.
                        if (Long.parseLong(PreferenceStore.getString("integral_available", "0")) < Long.parseLong(exchangeIntegral)) {
                            mHandler.sendEmptyMessage(1002);
                        } else {
                            String exCash_available = PreferenceStore.getString("prize_exchange_available", null);
                            // A null or "0" flag shows DialogHelper's monthly-limit dialog instead of the
                            // exchange dialog.
                            if (exCash_available == null || exCash_available.equals("0")) {
                                DialogHelper.getInstance().showMonthlyLimitDialog(self);
                            } else {
                                mHandler.sendEmptyMessage(2001);
                            }
                        }
                    }
                } else {
                    Intent intent = new Intent(self, LoginActivity.class);
                    startActivity(intent);
                }
            }
        });
        // The progress bar stays up until one of the listener's two callbacks hides it.
        showProgressBar();
        ApiHelper.getOnePrize(id, onloadProductDetailInfoDataListener);
    }

    /**
     * Toasts a fallback message when the parse result, its data or its list is null, and the
     * server message when error_code is non-zero. Only a complete object reaches setProductDetail.
     */
    private LoadServiceHelper.OnloadDataListener onloadProductDetailInfoDataListener = new LoadServiceHelper.OnloadDataListener() {
        @Override
        public void onLoadFail(Throwable throwable, String response) {
            LogUtils.d(TAG, "onloadProductDetailInfoDataListener onLoadFail:" + response);
            dealThrowable(throwable, false);
            hideProgressBar();
        }

        @Override
        public void onLoadSuccess(int enent_type, String response) {
            LogUtils.d(TAG, "onloadProductDetailInfoDataListener onLoadSuccess:" + response);
            hideProgressBar();
            ProductDetails productDetails = JsonUtil.parseObject(ProductDetails.class, response);
            if (productDetails == null) {
                ToastUtil.showToastRes(R.string.server_response_null);
                return;
            }
            if (productDetails.getError_code() != 0) {
                ToastUtil.showToast(productDetails.getError_message());
                return;
            } else {
                ProductDetails.ProductDetail productDetail = productDetails.getData();
                if (productDetail == null) {
                    ToastUtil.showToastRes(R.string.server_response_null);
                    return;
                }
                ProductDetails.ProductDetailInfos productDetailInfos = productDetail.getList();
                if (productDetailInfos == null) {
                    ToastUtil.showToastRes(R.string.server_response_null);
                    return;
                }
                setProductDetail(productDetailInfos);
            }
        }
    };


    /**
     * key1 is the QQ number text from the dialog, and the third request argument is always an
     * empty string.
     */
    private void loadCashProductActionData(String key1, String code) {
        ApiHelper.exchangePrize(key1, id, "", code, new LoadServiceHelper.OnloadDataListener() {

            @Override
            public void onLoadFail(Throwable throwable, String response) {
                LogUtils.d(TAG, "loadCashProductActionData onLoadFail:" + response);
                hideProgressBar();
                dealThrowable(throwable, false);
            }

            @Override
            public void onLoadSuccess(int enent_type, String response) {
                // The progress bar is hidden before parsing, so it clears on every outcome,
                // including a null parse.
                hideProgressBar();
                ResponseStatus failResponseData = JsonUtil.parseObject(ResponseStatus.class, response);
                if (failResponseData == null) {
                    ToastUtil.showToastRes(R.string.server_response_null);
                    return;
                }
                int errorCode = failResponseData.getError_code();
                switch (errorCode) {
                    case 0:
                        LogUtils.w(TAG, "收货地址模块已经移除");
                        break;
                    case 2:
                    case 3:
                    case 5:
                    case 6:
                        // Codes 2, 3, 5 and 6 show the server message and also clear the user data. Code 1
                        // and every other code only show the message.
                        ToastUtil.showToast(failResponseData.getError_message());
                        UserUtil.clearUserData();
                        break;
                    case 1:

                    default:
                        ToastUtil.showToast(failResponseData.getError_message());
                        break;
                }


            }
        });

    }

    private void loadCashProductCodeData() {
        // The request always passes "1" as its first argument.
        ApiHelper.getSmsVerifyCode("1", new LoadServiceHelper.OnloadDataListener() {

            @Override
            public void onLoadFail(Throwable throwable, String response) {
                LogUtils.d(TAG, "loadCashProductCodeData onLoadFail:" + response);
                getCodeBtn.setClickable(true);
                dealThrowable(throwable, false);
            }

            @Override
            public void onLoadSuccess(int enent_type, String response) {
                LogUtils.d(TAG, "loadCashProductCodeData onLoadSuccess:" + response);
                // The button is re-enabled on any reply. On code 0, countDown then disables it
                // again from the first tick.
                getCodeBtn.setClickable(true);
                ResponseStatus failResponseData = JsonUtil.parseObject(ResponseStatus.class, response);
                if (failResponseData == null) {
                    ToastUtil.showToastRes(R.string.server_response_null);
                    return;
                }
                int errorCode = failResponseData.getError_code();
                switch (errorCode) {
                    case 0:
                        ToastUtil.showToast("已经发送验证码到该手机");
                        countDown();
                        break;
                    case 2:
                    case 3:
                    case 5:
                    case 6:
                        ToastUtil.showToast(failResponseData.getError_message());
                        UserUtil.clearUserData();
                        break;
                    case 1:
                    default:
                        ToastUtil.showToast(failResponseData.getError_message());
                        break;
                }
            }
        });

    }

    /**
     * Fills the views from the loaded item and sets exchangeIntegral, which the click check needs.
     */
    private void setProductDetail(ProductDetails.ProductDetailInfos productDetailInfos) {
        ImageLoader.getInstance().display(productDetailInfos.getPic(), mProductDetailImg);
        mTitleText.setText(productDetailInfos.getTitle());
        mExchangeText.setText(productDetailInfos.getEx_integral() + "积分");
        exchangeIntegral = productDetailInfos.getEx_integral();
        mPriceText.setText(productDetailInfos.getMoney_value());
        if (type.equals("cent") || type.equals("qb")) {
            remainTxt.setText("不限");
        } else {
            // num and ex_num must be integer strings here. For example, num "10" with ex_num "12"
            // gives -2, which is shown as "0".
            int remain = Integer.parseInt(productDetailInfos.getNum()) - Integer.parseInt(productDetailInfos.getEx_num());
            if (remain < 0) {
                remainTxt.setText("0");
            } else {
                remainTxt.setText(String.valueOf(remain));
            }
        }
        // A null or empty attribute shows a placeholder instead of a blank field.
        if (productDetailInfos.getAttribute() == null || productDetailInfos.getAttribute().equals("")) {
            attributeTxt.setText("无");
        } else {
            attributeTxt.setText(productDetailInfos.getAttribute());
        }
        // "qb" and "cent" items, like any unlisted type, are always enabled. "ic_card" is enabled
        // while num is greater than ex_num, so num 5 with ex_num 5 shows the sold-out grey button.
        // "shiwu" is closed when activity is 0 and otherwise follows the same stock rule.
        if (type.equals("qb") || type.equals("cent")) {
            cashBtn.setBackgroundResource(R.drawable.btn_integralshopcash_normal);
            cashBtn.setText("我要兑换");
            cashBtn.setTextColor(Color.WHITE);
            cashBtn.setClickable(true);
        } else if (type.equals("ic_card")) {
            if (Integer.parseInt(productDetailInfos.getNum()) > Integer.parseInt(productDetailInfos.getEx_num())) {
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
            if (productDetailInfos.getActivity() == 0) {
                cashBtn.setBackgroundResource(R.drawable.btn_integralshopcash_close);
                cashBtn.setText("已结束");
                cashBtn.setTextColor(Color.parseColor("#888888"));
                cashBtn.setClickable(false);
            } else {
                if (Integer.parseInt(productDetailInfos.getNum()) > Integer.parseInt(productDetailInfos.getEx_num())) {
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
    }

    /**
     * Turns the codes posted by the click handler into dialogs on the thread the handler was
     * created on.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message message) {
            switch (message.what) {
                case 1001://手机号没有认证
                    DialogHelper.getInstance().showBindMobileDialog(self);
                    break;
                case 1002://积分不足
                    DialogHelper.getInstance().showInsufficientPointsDialog(self);
                    break;
                case 3001:
                    LogUtils.w(TAG, "收货地址模块已经移除");
                    break;
                case 3002:
                    showCardDialog();
                    break;
                case 3003:
                    DialogHelper.getInstance().showExchangeSubmittedDialog(self);
                    break;
                case 2001:
                    showQBDialog();
                    break;
            }
        }
    };
}
