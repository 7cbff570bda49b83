/*
 * General message dialog built on BaseDialog. It writes text into detailTxt and opens with one or
 * two buttons. By default the confirm button dismisses the dialog and posts a
 * ReadingArticlesReloadEvent; the listener setters replace the confirm or cancel handler. Gravity
 * and cancelability changes stay on the instance, so later messages inherit them.
 */
package com.lorvitix.dialog;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvitix.R;
import com.lorvitix.event.ReadingArticlesReloadEvent;

import org.greenrobot.eventbus.EventBus;

// 普通提示框
public class GeneralDialog extends BaseDialog {

    public void showHtmlMessage(String message) {
        // An empty or null message clears the text; otherwise the HTML markup is rendered as
        // styled text.
        if (TextUtils.isEmpty(message)) {
            detailTxt.setText("");
        } else {
            detailTxt.setText(Html.fromHtml(message));
        }
        // Unlike the other show methods, this one explicitly lets outside taps and the back key
        // dismiss the dialog.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        showMessage("我知道了");
    }

    // 拨打电话提醒
    public void showDialPrompt(String message) {
        // Concatenating with an empty string turns the argument into text, so a null message
        // appears as the word null.
        detailTxt.setText("" + message);
        // The centering is never undone, so later messages on this instance also stay centered.
        detailTxt.setGravity(Gravity.CENTER_HORIZONTAL);
        showWithButtons("取消", "拨打");
    }

    // 提示并提供"确定"按钮
    public void showOkMessage(String message) {
        detailTxt.setText("" + message);
        showMessage("确定");
    }

    // 提示并提供可以快捷定义按钮文字的方法
    public void showCustomButtonMessage(String message, String buttonText) {
        detailTxt.setText("" + message);
        showMessage(buttonText);
    }

    // 提示并提供"我知道了"按钮
    public void showAcknowledgedMessage(String message) {
        detailTxt.setText("" + message);
        showMessage("我知道了");
    }

    public void showCancelConfirm(String message) {
        detailTxt.setText("" + message);
        showWithButtons("取消", "确定");
    }


    @BindView(R.id.detail_txt)
    public TextView detailTxt;
    @BindView(R.id.title_txt)
    public TextView titleTxt;

    public GeneralDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_general;
    }

    @Override
    public void initUI() {
        // This is the default confirm action. A call to setConfirmListener or setPositiveListener
        // replaces it, and the reload event is then no longer posted.
        super.setConfirmButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                EventBus.getDefault().post(new ReadingArticlesReloadEvent());
            }
        });
    }

    /**
     * Shows the centered two-button dial prompt.
     */
    public void showContent(String message) {
        showDialPrompt(message);
    }

    public void setMessage(String message) {
        showOkMessage(message);
    }

    public void showTip(String message, String buttonText) {
        showCustomButtonMessage(message, buttonText);
    }

    /**
     * setConfirmListener and setPositiveListener are interchangeable; setNegativeListener sets the
     * cancel button's handler.
     */
    public void setConfirmListener(View.OnClickListener listener) {
        setConfirmButtonListener(listener);
    }

    public void setPositiveListener(View.OnClickListener listener) {
        setConfirmButtonListener(listener);
    }

    public void setNegativeListener(View.OnClickListener listener) {
        setCancelButtonListener(listener);
    }
}
