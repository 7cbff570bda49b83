/*
 * Wraps a bottom sheet that shows an optional title, a message and OK and cancel buttons, and
 * forwards which button was pressed to one listener. The constructor inflates the layout and binds
 * the two text views and both buttons through ButterKnife. It then installs the view in a
 * BottomSheetDialog that back or an outside touch can cancel. Callers set text, colour and
 * listener, then call show(). setContent, setContentText, setOnBottomDialogListener and showDialog
 * only delegate to setMessage, setListener and show.
 */
package com.lorvitix.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lorvitix.R;

/**
 * 底部的dialog
 */

public class BottomDialog {
    @BindView(R.id.bottom_dialog_title_text)
    public TextView mTitleText;
    @BindView(R.id.bottom_dialog_msg_text)
    public TextView mMsgText;
    /**
     * Used only to turn colour resource ids into colour values in setMessageColor.
     */
    public final Context mContext;
    public final BottomSheetDialog dialog;
    public OnBottomDialogListener listener;

    public BottomDialog(Context context) {
        this.mContext = context;
        final View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_bottom_layout, null);
        // The bind must run before any setter is used, because mTitleText and mMsgText stay null
        // until ButterKnife fills them.
        ButterKnife.bind(this, contentView);
        dialog = new BottomSheetDialog(context);
        dialog.setContentView(contentView);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
    }

    public void setMessage(CharSequence msg) {
        // A null or empty message clears the text but leaves the view visible, unlike setTitle,
        // which hides its view.
        if (TextUtils.isEmpty(msg)) {
            mMsgText.setText("");
        } else {
            mMsgText.setText(msg);
        }
    }

    public void setTitle(CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            mTitleText.setVisibility(View.GONE);
        } else {
            mTitleText.setVisibility(View.VISIBLE);
            mTitleText.setText(text);
        }
    }

    @OnClick({R.id.bottom_dialog_ok_btn, R.id.bottom_dialog_cancel_btn})
    public void onClick(View view) {
        // Either button cancels the sheet first, and only then is the listener told which one was
        // pressed. With no listener, a press just closes the sheet.
        dialog.cancel();
        switch (view.getId()) {
            case R.id.bottom_dialog_ok_btn:
                if (listener != null) {
                    listener.onOkClick();
                }
                break;
            case R.id.bottom_dialog_cancel_btn:
                if (listener != null) {
                    listener.onCancelClick();
                }
                break;
            default:
                break;
        }
    }

    public void setMessageColor(@ColorRes int resId) {
        // resId must name a colour resource. It is resolved to a colour int through the context
        // kept at construction.
        mMsgText.setTextColor(ContextCompat.getColor(mContext, resId));
    }

    public interface OnBottomDialogListener {
        void onOkClick();

        void onCancelClick();
    }

    public void setListener(OnBottomDialogListener listener) {
        this.listener = listener;
    }

    public void show() {
        dialog.show();
    }

    public void setContent(String msg) {
        setMessage(msg);
    }

    public void setContentText(String msg) {
        setMessage(msg);
    }

    public void setOnBottomDialogListener(OnBottomDialogListener listener) {
        setListener(listener);
    }

    public void showDialog() {
        show();
    }
}
