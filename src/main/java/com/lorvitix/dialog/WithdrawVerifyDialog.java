/*
 * Asks for a verification code before a withdrawal, next to an image loaded from a URL that
 * UrlConfig builds. It plugs into BaseDialog by supplying the layout id, finding its views in
 * initUI and showing them with cancel and confirm buttons. Each show clears the input and reloads
 * the image, and tapping the image reloads it as well.
 */
package com.lorvitix.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import app.util.AppInfo;
import app.util.LogUtils;

import com.lorvitix.R;
import com.lorvitix.helper.ImageLoaderHelper2;
import com.lorvitix.helper.UrlConfig;

public class WithdrawVerifyDialog extends BaseDialog {
    public EditText codeEdit;
    public ImageView verifyImage;

    @Override
    public void showDialog() {
        codeEdit.setText("");
        // Because the image is reloaded on every show, a reopened dialog requests it again instead
        // of keeping the previous one.
        loadVerifyImage();
        super.showWithButtons("取消", "确定");
    }

    @Override
    public void initUI() {
        customLayout.setBackgroundResource(R.drawable.custom_dialog_top_bg);
        codeEdit = (EditText) findView(R.id.verify_edt);
        verifyImage = (ImageView) findView(R.id.verify_img);
        verifyImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadVerifyImage();
            }
        });
    }

    public void loadVerifyImage() {
        // The arguments are passed as they stand, and the built URL is logged under the inherited
        // tag before loading.
        String imageUrl = UrlConfig.getInstance().getValidateUrl(AppInfo.getWithdrawId(false, 1), 1);
        LogUtils.log(tag, "imageUrl:" + imageUrl);
        ImageLoaderHelper2.getInstance().displayWithAnimFlag(imageUrl, verifyImage, false);
    }

    public WithdrawVerifyDialog(Context context) {
        super(context);
    }

    @Override
    public void dismiss() {
        dialog.dismiss();
    }

    @Override
    public void setCancelButtonListener(View.OnClickListener listener) {
        super.setCancelButtonListener(listener);
    }

    @Override
    public void setConfirmButtonListener(View.OnClickListener listener) {
        super.setConfirmButtonListener(listener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_withdrawverify;
    }

    public String getInputText() {
        // Trims surrounding whitespace, so stray spaces around a typed code are dropped.
        return codeEdit.getText().toString().trim();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    /**
     * This method and getInputCode, refresh, refreshCode and showVerifyCode only forward to
     * isShowing, getInputText, loadVerifyImage and showDialog.
     */
    public boolean isDialogShowing() {
        return isShowing();
    }

    public String getInputCode() {
        return getInputText();
    }

    public void refresh() {
        loadVerifyImage();
    }

    public void refreshCode() {
        loadVerifyImage();
    }

    public void showVerifyCode() {
        showDialog();
    }
}
