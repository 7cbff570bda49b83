package com.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;

import com.lorvitix.R;

/**
 * 底部弹出的 dialog 基类：整屏宽、贴底，子类给出布局并在 initUI 中初始化
 */
public abstract class BaseBottomDialog {
    public final String TAG = getClass().getSimpleName();
    public Context context;
    public Dialog bottomDialog;

    public BaseBottomDialog(Context context) {
        this.context = context;
        bottomDialog = new Dialog(context, R.style.BottomDialogStyle);
        View contentView = View.inflate(context, getLayoutId(), null);
        bottomDialog.setContentView(contentView);
        bottomDialog.setCancelable(true);
        Window window = bottomDialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        ButterKnife.bind(this, contentView);
        initUI();
    }

    public abstract int getLayoutId();

    public abstract void initUI();

    public Context getContext() {
        return context;
    }

    public void show() {
        bottomDialog.show();
    }

    public void dismiss() {
        bottomDialog.dismiss();
    }
}
