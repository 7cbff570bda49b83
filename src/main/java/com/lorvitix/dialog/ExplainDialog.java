/*
 * Adapts WebTipDialog: setContent passes the title, url and both button labels to showWebDialog,
 * and setOnOkListener installs the confirm button listener.
 */
package com.lorvitix.dialog;

import android.content.Context;
import android.view.View;

/**
 * 说明弹框：setContent 即显示网页说明
 */
public class ExplainDialog extends WebTipDialog {

    public ExplainDialog(Context context) {
        super(context);
    }

    public void setContent(String title, String url, CharSequence confirm, CharSequence cancel) {
        showWebDialog(title, url, confirm, cancel);
    }

    public void setOnOkListener(View.OnClickListener listener) {
        setConfirmButtonListener(listener);
    }
}
