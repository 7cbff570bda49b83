/*
 * BaseDialog that uses the dialog_task_tip layout. The cancel button dismisses it, and the confirm
 * button gets a handler only through setOnTaskClickListener.
 */
package com.lorvitix.dialog;

import android.content.Context;
import android.view.View;

import com.lorvitix.R;

/**
 * 做任务提示弹框：确定按钮去做任务
 */
public class TaskTipDialog extends BaseDialog {

    public TaskTipDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_task_tip;
    }

    @Override
    public void initUI() {
        setCancelButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the dialog; no caller listener is told.
                dismiss();
            }
        });
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void setOnTaskClickListener(View.OnClickListener listener) {
        setConfirmButtonListener(listener);
    }
}
