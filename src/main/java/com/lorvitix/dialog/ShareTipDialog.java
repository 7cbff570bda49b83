/*
 * A share tip dialog on the dialog_share_tip layout. showDialog shows it through
 * BaseDialog.showWithColor with two button labels and a color, and tapping the close layout
 * dismisses it.
 */
package com.lorvitix.dialog;

import android.content.Context;

import butterknife.OnClick;

import com.lorvitix.R;

/**
 * 分享提示弹层
 */
public class ShareTipDialog extends BaseDialog {
    public ShareTipDialog(Context context) {
        super(context);
    }

    @Override
    public void initUI() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_share_tip;
    }

    @Override
    public void showDialog() {
        showWithColor("不再提醒", "授权绑定", R.color.color_limit_task);
    }

    @OnClick(R.id.dialog_share_tip_close_layout)
    public void onViewClicked() {
        dismiss();
    }
}
