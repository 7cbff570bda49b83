/*
 * Subclass of CopyContentDialog in which show and copy both call showContent with the given text,
 * so the two behave the same.
 */
package com.lorvitix.dialog;

import android.content.Context;

/**
 * 复制文字的底部弹框
 */
public class CopyTextDialog extends CopyContentDialog {

    public CopyTextDialog(Context context) {
        super(context);
    }

    public void show(String content) {
        showContent(content);
    }

    public void copy(String content) {
        showContent(content);
    }
}
