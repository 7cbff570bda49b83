/*
 * Lets a user withdraw share earnings to Alipay. A grid of preset amounts reports the chosen
 * amount through mHandler into withdrawCash. The withdraw button starts a request chain: it
 * fetches a server timestamp, encrypts it together with the server id, and submits the withdrawal
 * with withdrawCash and verifyCode. When the submit succeeds, the chain reloads account info and
 * shows a hint dialog. withdrawCash, verifyCode, the loading dialog and the enabled state of
 * withdrawBtn are shared by these asynchronous listeners, so each branch that ends the chain has
 * to decide whether to re-enable the button. The Alipay row is re-read from preferences on every
 * onResume.
 */
package com.lorvitix.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.AppInfo;
import app.util.JsonUtil;
import app.util.LogUtils;
import app.util.PreferenceStore;
import app.util.PriceFormatter;
import app.util.ToastUtil;
import app.util.UserUtil;

import com.lorvitix.R;
import com.lorvitix.adapter.WithdrawMakingCashAdapter;
import com.lorvitix.dialog.ConfirmDialog;
import com.lorvitix.dialog.GeneralDialog;
import com.lorvitix.dialog.WithdrawLimitDialog;
import com.lorvitix.dialog.WithdrawVerifyDialog;
import com.lorvitix.entity.IsWithdrawOneCashDetails;
import com.lorvitix.entity.ResponseStatus;
import com.lorvitix.entity.TimeStampDetails;
import com.lorvitix.enumerate.AESEnum;
import com.lorvitix.helper.ApiHelper;
import com.lorvitix.helper.CryptoHelper;
import com.lorvitix.helper.LoadServiceHelper;
import com.lorvitix.helper.UrlConfig;
import com.lorvitix.ui.activity.WeChatRemindActivity;
import com.lorvitix.widget.FaqView;

import java.util.ArrayList;
import java.util.List;

public class WithdrawShareCashActivity extends ExtraBase2Activity {

  @BindView(R.id.withdraw_centavailable) public TextView cashAvailableTxt;
  @BindView(R.id.withdraw_alipayAccount) public TextView mAlipayText;
  @BindView(R.id.withdraw_alipayarrow) public ImageView mAlipayArrowImg;
  @BindView(R.id.withdraw_girdView) public GridView mGridView;
  @BindView(R.id.withdraw_btn) public Button withdrawBtn;
  @BindView(R.id.faqlayout) public LinearLayout faqLayout;

  private WithdrawMakingCashAdapter mAdapter;
  /**
   * Starts as "1", the first preset that initData puts in the grid, so a withdrawal can be
   * submitted without touching the grid; message 1001 in mHandler replaces it.
   */
  private String withdrawCash = "1";
  /**
   * Null until a code 104 verification is confirmed, then "withdrawId||typedCode"; the dialog
   * buttons reset it to "". Whatever it holds is sent with every later submit.
   */
  private String verifyCode;

  /**
   * Created once in init and reused; each code 104 response replaces its confirm and cancel
   * listeners.
   */
  private WithdrawVerifyDialog verifyDialog;

  @Override
  public int getLayoutId() {
    return R.layout.activity_withdrawshare_cash;
  }

  @Override
  public void init(Bundle savedInstanceState) {

    // Must exist before any submit result arrives, since every branch of onloadDataListener calls
    // isShowing or another method on it.
    verifyDialog = new WithdrawVerifyDialog(self);

    setBarTitle("分享赚提现到支付宝");
    initData();
    initFaq();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Re-read on each return to the front, so an account saved while another screen was open shows
    // up here.
    updateBoundAlipay();
  }

  private void initData() {
    // The balance is stored as a string under "share_cent_available", defaulting to "0", and
    // PriceFormatter turns it into display text; onAccountInfoListener re-reads the same key after
    // a withdrawal.
    String centAvailable = PreferenceStore.getString("share_cent_available", "0");
    cashAvailableTxt.setText(PriceFormatter.formatPriceYuan(centAvailable));
    List<String> list = new ArrayList<String>();
    list.add("1");
    list.add("5");
    list.add("10");
    list.add("50");
    list.add("100");
    list.add("200");
    // The adapter gets mHandler, so a tap on a preset comes back as message 1001 carrying the
    // amount string and position.
    mAdapter = new WithdrawMakingCashAdapter(this, list, mHandler);
    mGridView.setAdapter(mAdapter);
  }

  private void initFaq() {
    String title[] = getResources().getStringArray(R.array.withdrawcash_share_faq_title);
    String detail[] = getResources().getStringArray(R.array.withdrawcash_share_faq_detail);
    String skip[] = getResources().getStringArray(R.array.withdrawcash_share_faq_skip);
    String skipUrl[] = getResources().getStringArray(R.array.withdrawcash_share_faq_url);
    final String url_title[] = getResources().getStringArray(R.array.withdrawcash_share_faq_url_title);
    // The count of title drives the loop, and the other four arrays are indexed by the same i, so
    // each needs at least as many entries as title or the loop throws
    // ArrayIndexOutOfBoundsException.
    for (int i = 0; i < title.length; i++) {
      FaqView faqView = new FaqView(this);
      // Copied into finals per row so each click listener opens its own row's link.
      final String url = skipUrl[i];
      final String title1 = skip[i];
      final String urlTitle = url_title[i];
      // An empty skip text gives a plain question-and-answer row; otherwise the row gets a link
      // that opens WebActivity with that row's title and URL.
      if (TextUtils.isEmpty(title1)) {
        faqView.showFaq(title[i], detail[i]);
      } else {
        faqView.showFaq(title[i], detail[i], skip[i], new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            WebActivity.startActivity(self, urlTitle, url);
          }
        });
      }
      faqLayout.addView(faqView);
    }
  }

  private void initIsWithdrawOneCash() {
    int deviceExchangedMoney = PreferenceStore.getInt("device_exchanged_money", 0);
    int userExchagedMoney = PreferenceStore.getInt("user_exchanged_money", 0);
    LogUtils.debug(TAG, "deviceExchagedMoney:" + deviceExchangedMoney
        + ",userExchagedMoney:" + userExchagedMoney);
    // A cached value of 1 for either the device or the user flag ends the method before any
    // network call.
    if (deviceExchangedMoney == 1 || userExchagedMoney == 1) {
      return;
    }
    ApiHelper.getWithdrawStatus(new LoadServiceHelper.OnloadDataListener() {
      @Override
      public void onLoadSuccess(int statusCode, String content) {
        LogUtils.debug(TAG, "initIsWithdrawOneCash onLoadSuccess:" + content);
        IsWithdrawOneCashDetails response = JsonUtil.parseObject(IsWithdrawOneCashDetails.class,
            content);
        if (response == null) {
          return;
        }
        IsWithdrawOneCashDetails.IsWithdrawOneCashDetail detail = response.getData();
        if (detail == null) {
          return;
        }
        int deviceExchagedMoney = detail.getDevice_exchanged_money();
        int userExchagedMoney = detail.getUser_exchanged_money();
        // Both flags are cached before the check, so later calls can skip the request.
        PreferenceStore.putInt("device_exchanged_money", deviceExchagedMoney);
        PreferenceStore.putInt("user_exchanged_money", userExchagedMoney);
        if (deviceExchagedMoney == 1 || userExchagedMoney == 1) {
          return;
        }
        // Reset to "2" so the default amount matches the first entry of the new preset list, since
        // "1" is not in it.
        withdrawCash = "2";
        List<String> list = new ArrayList<String>();
        list.add("2");
        list.add("5");
        list.add("10");
        list.add("30");
        list.add("50");
        list.add("100");
        mAdapter = new WithdrawMakingCashAdapter(self, list, mHandler);
        mGridView.setAdapter(mAdapter);
      }

      @Override
      public void onLoadFail(Throwable error, String content) {
        LogUtils.debug(TAG, "initIsWithdrawOneCash onLoadFail:" + content);
      }
    });
  }

  @OnClick(R.id.withdraw_btn)
  public void withdrawBtnClick() {
    if (TextUtils.isEmpty(withdrawCash)) {
      ToastUtil.showToast("请输入集分宝数");
      return;
    }

    String mobile = PreferenceStore.getString("local_mobile", "");

    // Without a stored mobile number, the user is sent to bind one; no request starts and the
    // button stays enabled.
    if (TextUtils.isEmpty(mobile)) {
      PreferenceStore.putBoolean("mobile_bound_top_show", true);
      startActivity(new Intent(this, BoundMobileActivity.class));
    } else {
      // Blocks repeat submits while the request chain runs. It is re-enabled when the chain fails,
      // on codes 102 and default, and by the dialog buttons for codes 999 and 104.
      withdrawBtn.setEnabled(false);

      mLoadingDialog.show();

      // First step of the chain; getTimestampListener continues it.
      ApiHelper.getServerStamp(getTimestampListener);
    }
  }

  /**
   * Each failure path here cancels the loading dialog and re-enables withdrawBtn before returning,
   * because the chain ends at that point.
   */
  private final LoadServiceHelper.OnloadDataListener getTimestampListener = new LoadServiceHelper
      .OnloadDataListener() {
    @Override
    public void onLoadFail(Throwable t, String content) {
      // A response that arrives after the activity is finishing is dropped, so no dialog or view
      // of a closing screen is touched.
      if (self == null || self.isFinishing()) {
        return;
      }
      mLoadingDialog.cancel();
      withdrawBtn.setEnabled(true);
      LogUtils.debug(TAG, "stamp onLoadFail:" + content);
      ToastUtil.showToastRes(R.string.network_bad);
    }

    @Override
    public void onLoadSuccess(int statusCode, String content) {
      LogUtils.debug(TAG, "stamp onLoadSuccess:" + content);
      if (self == null || self.isFinishing()) {
        return;
      }
      TimeStampDetails timeStampDetails = JsonUtil.parseObject(TimeStampDetails.class,
          content);
      if (timeStampDetails == null) {
        mLoadingDialog.cancel();
        withdrawBtn.setEnabled(true);
        ToastUtil.showToastRes(R.string.server_response_null);
        return;
      }
      TimeStampDetails.TimeStampDetail stampDetail = timeStampDetails.getData();
      if (stampDetail == null) {
        mLoadingDialog.cancel();
        withdrawBtn.setEnabled(true);
        ToastUtil.showToast(timeStampDetails.getError_message());
        return;
      }
      String stampTime = stampDetail.getTime();
      if (TextUtils.isEmpty(stampTime)) {
        mLoadingDialog.cancel();
        withdrawBtn.setEnabled(true);
        ToastUtil.showToast(timeStampDetails.getError_message());
        return;
      }
      // The plaintext joins the server time and server id with a bar; for example, time "123" and
      // server id "9" give "123|9".
      String time = stampTime + "|" + AppInfo.getServerId();
      LogUtils.debug(TAG, "timeStamp:" + time);

      // AES加密
      String encryptTime;
      try {
        // The key is picked by AESEnum.AGING; if encryption throws, the chain ends and the
        // server's error message from the timestamp response is shown.
        encryptTime = CryptoHelper.getInstance().encrypt(time, AESEnum.AGING);
        LogUtils.debug(TAG, "timeStamp aes:" + encryptTime);
      } catch (Exception e) {
        e.printStackTrace();
        mLoadingDialog.cancel();
        withdrawBtn.setEnabled(true);
        ToastUtil.showToast(timeStampDetails.getError_message());
        return;
      }
      mLoadingDialog.show();
      // verifyCode is null on a first submit, "" after a dialog was dismissed, or "id||code" after
      // a verification code was confirmed.
      ApiHelper.shareMoneyRed(encryptTime, withdrawCash, verifyCode, onloadDataListener);
    }
  };

  /**
   * Created with the default constructor during field setup, so it handles messages on the thread
   * that builds the activity. Only what == 1001 is handled: obj is the amount string and arg1 the
   * position, which the adapter uses to mark the selection; other messages are ignored.
   */
  private final Handler mHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      if (msg.what == 1001) {
        withdrawCash = (String) msg.obj;
        // 修改GridView的状态
        mAdapter.notifyDataSetChanged(msg.arg1);
      }
    }
  };

  /**
   * Handles the withdrawal submit and branches on error_code; codes 0, 104 and 105 keep the flow
   * going, while the others end it.
   */
  private final LoadServiceHelper.OnloadDataListener onloadDataListener = new LoadServiceHelper.OnloadDataListener() {

    @Override
    public void onLoadFail(Throwable t, String content) {
      // 如果界面已经被销毁，不再进行相关操作
      if (isFinishing()) {
        return;
      }
      mLoadingDialog.cancel();
      withdrawBtn.setEnabled(true);
      ToastUtil.showToastRes(R.string.network_bad);
    }

    @Override
    public void onLoadSuccess(int statusCode, String content) {
      // 如果界面已经被销毁，不再进行相关操作
      if (isFinishing()) {
        return;
      }
      LogUtils.debug(TAG, "success content:" + content);

      mLoadingDialog.cancel();
      ResponseStatus status = JsonUtil.parseObject(ResponseStatus.class, content);
      if (status != null) {
        switch (status.getError_code()) {
          // These codes dismiss any open verify dialog, show the server message and wipe stored
          // user data through UserUtil.clearUserData.
          case 2:
          case 3:
          case 5:
          case 6:
            if (verifyDialog.isShowing()) {
              verifyDialog.dismiss();
            }
            ToastUtil.showToast(status.getError_message());
            UserUtil.clearUserData();
            break;
          // On success, the loading dialog is shown again for the account reload, and
          // onAccountInfoListener refreshes the balance and shows the hint dialog.
          case 0:
            if (verifyDialog.isShowing()) {
              verifyDialog.dismiss();
            }
            // 申请成功，同步个人账户信息
            mLoadingDialog.show();
            ApiHelper.getAllUserInfo(onAccountInfoListener);
            break;
          // Both buttons of the limit dialog re-enable withdrawBtn and clear verifyCode; only the
          // confirm button opens WeChatRemindActivity.
          case 999:// 用户需要设置微信提醒
            if (verifyDialog.isShowing()) {
              verifyDialog.dismiss();
            }
            final WithdrawLimitDialog limitDialog = new WithdrawLimitDialog(self);
            limitDialog.showLimitMessage(
                "首次设置微信提醒，并且获得设置微信提醒奖励后才能提取推广赚集分宝。设置成功后还可收到提取成功微信通知~");
            limitDialog.setConfirmButtonListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                Intent intent = new Intent(self, WeChatRemindActivity.class);
                startActivity(intent);
                limitDialog.dismiss();
                withdrawBtn.setEnabled(true);
                verifyCode = "";
              }
            });
            limitDialog.setCancelButtonListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                limitDialog.dismiss();
                withdrawBtn.setEnabled(true);
                verifyCode = "";
              }
            });
            break;
          case 102:
            if (verifyDialog.isShowing()) {
              verifyDialog.dismiss();
            }
            // Shows the server message in a dialog with a single custom button, and the chain ends
            // with the button enabled.
            new GeneralDialog(self).showCustomButtonMessage(status.getError_message(), "好的");
            withdrawBtn.setEnabled(true);
            break;
          // withdrawBtn stays disabled while the dialog is open. Confirming restarts the whole
          // chain from a new timestamp, and cancelling re-enables the button.
          case 104:// 用户需要输入验证码
            verifyDialog.showVerifyCode();
            verifyDialog.setConfirmButtonListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                String code = verifyDialog.getInputText();
                // With empty input, only a toast appears: the dialog stays open and nothing is
                // sent.
                if (TextUtils.isEmpty(code)) {
                  ToastUtil.showToastRes(R.string.withdraw_not_code);
                  return;
                }
                mLoadingDialog.show();
                // For example, a withdraw id "abc" and typed code "1234" give "abc||1234".
                verifyCode = AppInfo.getWithdrawId(false, 1) + "||" + code;
                ApiHelper.getServerStamp(getTimestampListener);
              }
            });
            verifyDialog.setCancelButtonListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                withdrawBtn.setEnabled(true);
                verifyDialog.dismiss();
                verifyCode = "";
              }
            });
            break;
          // Reloads the verify image and keeps the dialog and its listeners from the earlier 104
          // response, so the user can type a new code and confirm again.
          case 105:// 验证码错误
            verifyDialog.loadVerifyImage();
            ToastUtil.showToast(status.getError_message());
            break;
          // Any other code dismisses the verify dialog, shows the server message and re-enables
          // the button.
          default:
            if (verifyDialog.isShowing()) {
              verifyDialog.dismiss();
            }
            ToastUtil.showToast(status.getError_message());
            withdrawBtn.setEnabled(true);
            break;
        }
      } else {
        ToastUtil.showToastRes(R.string.server_response_null);
      }
    }
  };

  /**
   * Runs after a successful withdrawal to store fresh account data.
   */
  private final LoadServiceHelper.OnloadDataListener onAccountInfoListener = new LoadServiceHelper.OnloadDataListener() {

    @Override
    public void onLoadFail(Throwable t, String content) {
      // On failure, only the loading dialog closes; the balance is not refreshed and no hint
      // dialog appears.
      mLoadingDialog.cancel();
    }

    @Override
    public void onLoadSuccess(int statusCode, String content) {
      mLoadingDialog.cancel();
      // Stores the raw response before the balance is re-read from the same preference key that
      // initData uses.
      UserUtil.saveUserDetails(content);
      String centAvailable = PreferenceStore.getString("share_cent_available", "0");
      cashAvailableTxt.setText(PriceFormatter.formatPriceYuan(centAvailable));

      showHintDialog();
    }

  };

  /**
   * Shows a bind prompt when no account is stored. Otherwise it shows the account and shows the
   * arrow only while edited_alipay is false, which matches boundalipayClick opening the modify
   * screen only in that state.
   */
  private void updateBoundAlipay() {
    String aplipay_account = PreferenceStore.getString("aplipay_account", "");
    if (TextUtils.isEmpty(aplipay_account)) {
      mAlipayText.setText("去绑定");
    } else {
      mAlipayText.setText(aplipay_account);
      mAlipayText.setTextColor(getResources().getColor(R.color.mine_item_txt_color));

      boolean editedAlipay = PreferenceStore.getBoolean("edited_alipay", false);
      if (!editedAlipay) {
        mAlipayArrowImg.setVisibility(View.VISIBLE);
        mAlipayArrowImg.setVisibility(View.VISIBLE);
      } else {
        mAlipayArrowImg.setVisibility(View.GONE);
      }
    }
  }

  /**
   * Routes taps on the Alipay row: with no account and no mobile, it opens mobile binding; with a
   * mobile but no account, it opens Alipay binding; with an account not yet edited, it opens the
   * modify screen; with an edited account, it does nothing.
   */
  @OnClick(R.id.withdraw_boundalipay)
  public void boundalipayClick() {
    String aplipay_account = PreferenceStore.getString("aplipay_account", "");
    if (TextUtils.isEmpty(aplipay_account)) {
      String mobile = PreferenceStore.getString("local_mobile", "");
      if (TextUtils.isEmpty(mobile)) {
        BoundMobileActivity.start(self);
      } else {
        BoundAlipayActivity.start(self);
      }
    } else {
      boolean editedAlipay = PreferenceStore.getBoolean("edited_alipay", false);
      if (!editedAlipay) {
        startActivity(new Intent(this, ModifyBoundAlipayActivity.class));
      }
    }
  }

  /**
   * Cannot be closed by back or outside touch, so the user must pick a button; the positive button
   * opens the cent list page in WebTActivity.
   */
  private void showHintDialog() {
    ConfirmDialog dialog = new ConfirmDialog();
    dialog.setMessage(getString(R.string.withdrawcash_tip));
    dialog.setCancelable(false);
    dialog.setCanceledOnTouchOutside(false);
    dialog.setPositiveButton(getResources().getString(R.string.withdraw_success_rihgt),
        new ConfirmDialog.OnPositiveListener() {
      @Override
      public void onClicked() {
        WebTActivity.startActivity(self, getResources().getString(R.string.InExDetail_title),
            UrlConfig.getInstance().getCentListUrl(8));
      }
    });

    dialog.setNegativeButton(getResources().getString(R.string.withdraw_success_left),
        new ConfirmDialog.OnNegativeListener() {
          @Override
          public void onClicked() {
          }
        });
    // Shown through the activity's fragment manager under TAG.
    dialog.show(getSupportFragmentManager(), TAG);
  }

  /**
   * Convenience launcher; it adds no extras, since the screen reads everything from preferences.
   */
  public static void start(Context context) {
    Intent intent = new Intent(context, WithdrawShareCashActivity.class);
    context.startActivity(intent);
  }
}
