/*
 * Shows a loading dialog with a custom layout that does not close on an outside tap. Callers can
 * replace its message text.
 */
package com.lorvitix.dialog;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.lorvitix.R;

public class LoadingDialog extends AlertDialog {

    private TextView mMsgText;

    public LoadingDialog(Context context) {
        super(context, R.style.LoadingDialogStyle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custom_dialog_progress_layout);
        mMsgText = (TextView) findViewById(R.id.loading_dialog_msg_text);
        setCanceledOnTouchOutside(false);
    }

    /**
     * Before onCreate has run (normally before the first show), mMsgText is null, so the message
     * is dropped rather than stored for later.
     */
    @Override
    public void setMessage(CharSequence message) {
        if (mMsgText != null) {
            mMsgText.setText(message);
        }
    }
}
