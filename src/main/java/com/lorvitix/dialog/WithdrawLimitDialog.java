/*
 * Confirmation dialog for a withdrawal limit, with Cancel and Set-WeChat-Reminder buttons. Cancel
 * only dismisses. Confirm opens WeChatRemindActivity and then dismisses. showLimitMessage puts the
 * message in the text view before showing with the same labels that showDialog uses.
 */
package com.lorvitix.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvitix.R;
import com.lorvitix.ui.activity.WeChatRemindActivity;

public class WithdrawLimitDialog extends BaseDialog {

    @BindView(R.id.withdraw_limit_txt)
    public TextView withdrawLimitTxt;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_withdrawlimit;
    }

    /**
     * 初始化 UI
     */
    @Override
    public void initUI() {
        super.setCancelButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        super.setConfirmButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the activity from the dialog's context before closing the dialog.
                context.startActivity(new Intent(context, WeChatRemindActivity.class));
                dismiss();
            }
        });
    }

    public WithdrawLimitDialog(Context context) {
        super(context);
    }

    @Override
    public void showDialog() {
        showWithButtons("取消", "设置微信提醒");
    }


    /**
     * Sets the text before showing, so the dialog opens already holding the message.
     */
    public void showLimitMessage(String message) {
        withdrawLimitTxt.setText(message);
        showWithButtons("取消", "设置微信提醒");
    }
}
