/*
 * Builds a cancelable prompt dialog from an inflated layout that holds a message, an image and OK
 * and cancel buttons. Its setters fill those views and attach click handlers. The constructor
 * makes the cancel button cancel the dialog. OK handlers set through setOkClickListener or
 * setOkButton are wrapped so the dialog cancels after the caller's handler runs. The view is
 * attached to the window only inside show(), so the setters can be called before showing.
 */
package com.lorvitix.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvitix.R;

/**
 * <p/>
 * 介绍：
 * - 提示弹框：文字、图片，确定与取消按钮
 */
public class ConfirmHintDialog {

    public final Dialog dialog;
    public final View view;
    public final TextView messageText;
    public final ImageView image;
    public final Button cancelButton;
    public final Button okButton;

    public ConfirmHintDialog(final Activity activity) {
        dialog = new Dialog(activity, R.style.cash_dialog);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        LayoutInflater inflater = LayoutInflater.from(activity);
        view = inflater.inflate(R.layout.dialog_task_hint_layout, null);
        messageText = (TextView) view.findViewById(R.id.dialog_task_hint_msg_text);
        image = (ImageView) view.findViewById(R.id.dialog_task_hint_img);
        okButton = (Button) view.findViewById(R.id.dialog_task_hint_ok_btn);
        cancelButton = (Button) view.findViewById(R.id.dialog_task_hint_cancel_btn);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
    }

    public void setOkClickListener(View.OnClickListener listener) {
        okButton.setOnClickListener(cancelAfter(listener));
    }

    public void setOkButton(CharSequence text, View.OnClickListener listener) {
        okButton.setText(text);
        okButton.setOnClickListener(cancelAfter(listener));
    }

    /**
     * Wraps a handler so a click first runs it, if it is non-null, and then cancels the dialog; a
     * null listener gives a button that only closes the dialog.
     */
    private View.OnClickListener cancelAfter(final View.OnClickListener listener) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onClick(v);
                dialog.cancel();
            }
        };
    }

    public void show() {
        dialog.show();
        // The content view is set on the window after show(), so it is reattached every time the
        // dialog is shown.
        dialog.getWindow().setContentView(view);
    }

    public void dismiss() {
        dialog.cancel();
    }

    public void setCancelClickListener(View.OnClickListener listener) {
        // Replaces the cancel handler set in the constructor, so this button closes the dialog
        // only if the given listener does so.
        cancelButton.setOnClickListener(listener);
    }

    public void setMessage(CharSequence message) {
        messageText.setText(message);
    }

    public void setImage(int resId) {
        image.setImageResource(resId);
    }

    public void setContent(CharSequence message) {
        setMessage(message);
    }

    public void setImageRes(int resId) {
        setImage(resId);
    }

    public void setOnConfirmListener(View.OnClickListener listener) {
        // Sets the listener unwrapped, unlike setOkClickListener, so the dialog stays open after
        // the click unless the listener closes it.
        okButton.setOnClickListener(listener);
    }

    public void showDialog() {
        show();
    }

    public void close() {
        dismiss();
    }
}
