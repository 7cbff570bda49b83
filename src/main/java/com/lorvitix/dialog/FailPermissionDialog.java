/*
 * Non-cancellable permission-failure dialog built on BaseDialog's layout and button handling. Each
 * show method writes a message naming the permission into failPermissionMsgTxt and opens the
 * dialog with a pair of button labels. The link-style deal text opens a web page in WebTActivity.
 */
package com.lorvitix.dialog;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvitix.R;
import com.lorvitix.activity.WebTActivity;
import com.lorvitix.helper.UrlConfig;

public class FailPermissionDialog extends BaseDialog {

    public TextView getDealTxt() {
        return failPermissionDealTxt;
    }

    @BindView(R.id.fail_permission_msg_txt)
    public TextView failPermissionMsgTxt;
    @BindView(R.id.fail_permission_deal_txt)
    public TextView failPermissionDealTxt;

    public FailPermissionDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_fail_permission;
    }

    @Override
    public void initUI() {
        // Neither outside taps nor the back key dismiss it, so the user must choose one of the
        // buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
    }

    @OnClick({R.id.fail_permission_deal_txt})
    public void onViewClicked() {
        // Passes an empty title and the page address taken from UrlConfig.
        WebTActivity.startActivity(context, "", UrlConfig.getInstance().getPage20190513Url());
    }

    /**
     * The three show methods differ only in message wording and button labels. The left label
     * either exits or cancels, and the right label either requests permission again or leads to
     * settings.
     */
    public void showRequiredPermission(String permissionName) {
        failPermissionMsgTxt.setText("乐购商城需要您授权“" + permissionName + "”的权限。未授权将无法使用乐购商城");
        showWithButtons("退出乐购商城", "再次授权");
    }

    public void showPermissionReason(String permissionName, String reason) {
        failPermissionMsgTxt.setText("乐购商城需要您授权“" + permissionName + "”的权限，" + reason);
        showWithButtons("取消", "再次授权");
    }

    // 提示用户去设置中开启权限
    public void showSettingsPrompt(String permissionName) {
        failPermissionMsgTxt.setText("乐购商城需要您授权“" + permissionName + "权限”，未授权将无法使用该功能。");
        showWithButtons("取消", "去设置");
    }

}
