/*
 * A BaseDialog using the exchange-limit layout. Cancel closes it. Confirm opens
 * WeChatRemindActivity and then closes. showDialog shows both buttons with their labels.
 */
package com.lorvitix.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lorvitix.R;
import com.lorvitix.ui.activity.WeChatRemindActivity;

/**
 * 兑换额度限制dialog<br/><br/>
 *
 */
public class ExchangeLimitDialog extends BaseDialog {
    public ExchangeLimitDialog(Context context) {
        super(context);
    }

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
                // The activity is started from the stored context before the dialog is dismissed.
                context.startActivity(new Intent(context, WeChatRemindActivity.class));
                dismiss();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_exchange_limit;
    }

    @Override
    public void showDialog() {
        showWithButtons("取消", "设置微信提醒");
    }

}
