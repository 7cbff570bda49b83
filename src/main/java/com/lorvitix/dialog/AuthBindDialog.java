/*
 * Shows a bind message with cancel and authorize buttons, built on GeneralDialog. While the dialog
 * is alive it is subscribed to the default EventBus. A BindRidEvent closes it, and the dismiss
 * listener then removes the subscription.
 */
package com.lorvitix.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import com.lorvitix.event.BindRidEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AuthBindDialog extends GeneralDialog {

    public void showBindMessage(String message) {
        // Concatenating with "" turns a null message into the text "null" instead of throwing.
        detailTxt.setText("" + message);
        showWithButtons("取消", "授权绑定");
    }

    public AuthBindDialog(Context context) {
        super(context);

    }

    @Override
    public void initUI() {
        super.initUI();
        // Registration happens in initUI. It is undone only by the dismiss listener below.
        EventBus.getDefault().register(this);// 注册绑定权限
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // This check keeps a second dismiss from unregistering an instance that is already
                // gone.
                if (EventBus.getDefault().isRegistered(AuthBindDialog.this)) {
                    EventBus.getDefault().unregister(AuthBindDialog.this);
                }
            }
        });
    }

    @Subscribe
    public void onEvent(BindRidEvent event) {
        if (event == null) {
            return;
        }
        // The context must be an Activity for this cast. If the activity is finishing, the event
        // is ignored.
        if (context == null || ((Activity) context).isFinishing()) {
            // 如果当前activity已经被销毁
            return;
        }
        // Dismissing fires the listener above, which unregisters this dialog.
        dismiss();
    }
}
