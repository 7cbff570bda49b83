/*
 * Shows a bottom sheet with a tappable copy prompt and a cancel button. Tapping the prompt closes
 * the sheet and puts the text given to showContent on the clipboard. The constructor builds and
 * positions the dialog once, and each showContent call rebinds the prompt before showing it.
 */
package com.lorvitix.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.lorvitix.R;

import app.util.ClipboardUtil;

/**
 * 文案复制底部弹出框
 */
public class CopyContentDialog {
    public final String tag = getClass().getSimpleName();
    public final TextView copyTxt;

    public final LayoutInflater inflater;
    public final Dialog dialog;
    public final Context context;

    public CopyContentDialog(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        dialog = new Dialog(context, R.style.BottomDialogStyle);
        View root = inflater.inflate(R.layout.dialog_copycontent, null); // 填充dialog布局

        copyTxt = (TextView) root.findViewById(R.id.copy_txt); // 文案复制提示文字

        Button cancelButton = (Button) root.findViewById(R.id.cancel_btn); // 取消按钮
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setContentView(root);
        dialog.setCancelable(true); // 可按返回键取消

        // 设置dialog的屏幕位置和大小
        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
    }

    /**
     * 显示复制文案弹窗
     */
    public void showContent(final String content) {
        // The listener is replaced on every call, so a tap copies the content from the most recent
        // showContent call.
        copyTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet is dismissed before the clipboard call, so it closes even while the
                // copy is still running.
                dismiss();
                ClipboardUtil.copyText(context, content); // 复制文案
            }
        });
        dialog.show(); // 弹出
    }

    public void dismiss() {
        dialog.dismiss();
    }

}
