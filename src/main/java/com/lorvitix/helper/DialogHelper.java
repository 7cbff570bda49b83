/*
 * Builds and shows the app's exchange-related confirmation dialogs, each on the calling activity's
 * support fragment manager. Every method creates a fresh ConfirmDialog, sets its text and layout,
 * and attaches a positive button whose listener does nothing. Some methods also add a negative
 * button, which opens a screen, opens a web page or copies text. The class keeps no state besides
 * the shared tag and a lazily created shared instance, so the methods can be called in any order.
 */
package com.lorvitix.helper;

import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;

import androidx.appcompat.app.AppCompatActivity;

import app.util.ClipboardUtil;
import app.util.PreferenceStore;
import app.util.ToastUtil;

import com.lorvitix.R;
import com.lorvitix.activity.BoundMobileActivity;
import com.lorvitix.activity.WebTActivity;
import com.lorvitix.dialog.ConfirmDialog;

public class DialogHelper {
  /**
   * Fragment tag passed to every show call, so all dialogs from this class share one tag in the
   * fragment manager.
   */
  public final String tag = "DialogHelper";
  // 单例实例（应用全局唯一）
  public static volatile DialogHelper instance;

  public DialogHelper() {
  }

  // 获取单例实例（双重检查锁定确保线程安全）
  public static DialogHelper getInstance() {
    // The outer check skips locking once the instance exists; the inner check, made while holding
    // the lock, stops two threads that both passed the outer check from each creating an instance.
    if (instance == null) {
      synchronized (DialogHelper.class) {
        if (instance == null) {
          instance = new DialogHelper();
        }
      }
    }
    return instance;
  }

  /**
   * 展示绑定手机号弹窗
   */
  public void showBindMobileDialog(AppCompatActivity activity) {
    // A new dialog is built on every call, so calling twice shows two dialogs.
    ConfirmDialog dialog = new ConfirmDialog();
    dialog.setMessage("先绑定手机才能兑换商品哦");
    // The back key may close the dialog, but a tap outside it does not; most methods here repeat
    // this pair of settings.
    dialog.setCancelable(true);
    dialog.setCanceledOnTouchOutside(false);
    dialog.setPositiveButton("好的", new ConfirmDialog.OnPositiveListener() {
      @Override
      public void onClicked() {
      }
    });
    dialog.setNegativeButton("去绑定", new ConfirmDialog.OnNegativeListener() {
      @Override
      public void onClicked() {
        // Only this button writes the mobile_bound_top_show preference; closing the dialog in any
        // other way leaves it unchanged.
        PreferenceStore.putBoolean("mobile_bound_top_show", false);
        activity.startActivity(new Intent(activity, BoundMobileActivity.class));
      }
    });
    dialog.show(activity.getSupportFragmentManager(), tag);
  }

  /***
   * 展示兑换提交成功弹窗（手机账号）
   */
  public void showExchangeSubmittedDialog(AppCompatActivity activity) {
    ConfirmDialog dialog = new ConfirmDialog();
    dialog.setTitle("兑换提交成功");
    dialog.setMessage("将于3个工作日内发放到您充值的手机账号，请注意查收！");
    dialog.setGravity(Gravity.LEFT);
    dialog.setCancelable(true);
    dialog.setCanceledOnTouchOutside(false);
    dialog.setPositiveButton("好的", new ConfirmDialog.OnPositiveListener() {
      @Override
      public void onClicked() {
      }
    });
    dialog.show(activity.getSupportFragmentManager(), tag);
  }

  /***
   * 展示兑换成功弹窗
   */
  public void showExchangeSuccessDialog(AppCompatActivity activity) {
    // Span indices count characters of this message: index 9 is the first character after the
    // second opening quote, and the exclusive end 15 is the closing quote, so the six characters
    // 资产收支明细 are coloured.
    SpannableStringBuilder msg = new SpannableStringBuilder("请前往“我的”→“资产收支明细”查看~");
    ForegroundColorSpan colorSpan =
            new ForegroundColorSpan(activity.getResources().getColor(R.color.visible_color1));
    msg.setSpan(colorSpan, 9, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    ConfirmDialog dialog = new ConfirmDialog();
    dialog.setTitle("兑换成功啦~");
    dialog.setMessage(msg);
    dialog.setGravity(Gravity.LEFT);
    dialog.setCancelable(true);
    dialog.setCanceledOnTouchOutside(false);
    dialog.setPositiveButton("好的", new ConfirmDialog.OnPositiveListener() {
      @Override
      public void onClicked() {
      }
    });
    dialog.setNegativeButton("查看", new ConfirmDialog.OnNegativeListener() {
      @Override
      public void onClicked() {
        // Opens the in-app web screen with the InExDetail_title string as its title and the URL
        // that UrlConfig builds for argument 1.
        WebTActivity.startActivity(activity, activity.getString(R.string.InExDetail_title),
                UrlConfig.getInstance().getCentListUrl(1));
      }
    });
    dialog.show(activity.getSupportFragmentManager(), tag);
  }

  /***
   * 展示Z币不足弹窗
   */
  public void showInsufficientZDialog(AppCompatActivity activity) {
    ConfirmDialog dialog = new ConfirmDialog();
    dialog.setMessage("您的Z币不足，无法兑换该商品");
    dialog.setGravity(Gravity.LEFT);
    dialog.setCancelable(true);
    dialog.setCanceledOnTouchOutside(false);
    dialog.setPositiveButton("好的", new ConfirmDialog.OnPositiveListener() {
      @Override
      public void onClicked() {
      }
    });
    dialog.show(activity.getSupportFragmentManager(), tag);
  }

  /***
   * 展示积分不足弹窗
   */
  public void showInsufficientPointsDialog(AppCompatActivity activity) {
    ConfirmDialog dialog = new ConfirmDialog();
    dialog.setMessage("积分不足，无法兑换该商品");
    dialog.setCancelable(true);
    dialog.setCanceledOnTouchOutside(false);
    dialog.setPositiveButton("好的", new ConfirmDialog.OnPositiveListener() {
      @Override
      public void onClicked() {
      }
    });
    dialog.show(activity.getSupportFragmentManager(), tag);
  }

  /***
   * 展示本月兑换商品次数已达上限弹窗
   */
  public void showMonthlyLimitDialog(AppCompatActivity activity) {
    ConfirmDialog dialog = new ConfirmDialog();
    dialog.setMessage("本月兑换商品次数已达上限，请下月再来");
    dialog.setGravity(Gravity.LEFT);
    dialog.setCancelable(true);
    dialog.setCanceledOnTouchOutside(false);
    dialog.setPositiveButton("好的", new ConfirmDialog.OnPositiveListener() {
      @Override
      public void onClicked() {
      }
    });
    dialog.show(activity.getSupportFragmentManager(), tag);
  }

  /***
   * 展示QQ兑换提交成功弹窗
   */
  public void showQqExchangeDialog(AppCompatActivity activity) {
    ConfirmDialog dialog = new ConfirmDialog();
    dialog.setTitle("兑换提交成功");
    dialog.setMessage("将于3个工作日内发放到您QQ账号，请注意查收！");
    dialog.setGravity(Gravity.LEFT);
    dialog.setCancelable(true);
    dialog.setCanceledOnTouchOutside(false);
    dialog.setPositiveButton("好的", new ConfirmDialog.OnPositiveListener() {
      @Override
      public void onClicked() {
      }
    });
    dialog.show(activity.getSupportFragmentManager(), tag);
  }

  /**
   * 展示卡号密码弹窗
   */
  public void showCardPasswordDialog(AppCompatActivity activity, String cardNumber, String password, String hint) {
    // The optional hint goes first, followed by a blank line. For example, hint H, card 123 and
    // password abc give "H\n\n卡号:123\n密码:abc". With an empty hint the message starts at 卡号.
    StringBuilder msgBuilder = new StringBuilder();
    if (!TextUtils.isEmpty(hint)) {
      msgBuilder.append(hint);
      msgBuilder.append("\n\n");
    }
    msgBuilder.append("卡号:");
    msgBuilder.append(cardNumber);
    msgBuilder.append("\n");
    msgBuilder.append("密码:");
    msgBuilder.append(password);
    // Unlike the other dialogs, this one leaves cancelable and outside-touch behaviour at
    // ConfirmDialog's defaults and sets the message text size to 15.
    ConfirmDialog dialog = new ConfirmDialog();
    dialog.setTitle("兑换成功啦！");
    dialog.setMessage(msgBuilder.toString());
    dialog.setGravity(Gravity.LEFT);
    dialog.setMessageTextSize(15);
    dialog.setPositiveButton("好的", new ConfirmDialog.OnPositiveListener() {
      @Override
      public void onClicked() {
      }
    });
    dialog.setNegativeButton("复制密码", new ConfirmDialog.OnNegativeListener() {
      @Override
      public void onClicked() {
        // Only the password is copied, not the card number, and the toast is shown before the copy
        // call runs.
        ToastUtil.showToast("密码已复制到粘贴板上");
        ClipboardUtil.copyText(activity, password);
      }
    });
    dialog.show(activity.getSupportFragmentManager(), tag);
  }
}
