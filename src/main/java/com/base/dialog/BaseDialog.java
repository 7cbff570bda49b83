/*
 * Adds a two-button bottom bar, with cancel and confirm split by a divider, and chainable setters
 * for button text and listeners. Both buttons dismiss the dialog by default, and supplying a
 * listener replaces that behavior. Cancel text is held until show, where an empty value hides the
 * cancel button and divider. Confirm text goes straight to the button.
 */
package com.base.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import com.base.R;
import com.base.widget.BtnView;

import app.util2.DeviceUtil;

public abstract class BaseDialog extends BaseBodyDialog {
    public BtnView cancelBtn;
    public BtnView confirmBtn;
    public View dividerView;
    public String cancelText;

    public BaseDialog(Context context) {
        super(context);
    }

    @Override
    public int getBackground() {
        return R.drawable.shape_dialog_content_bg;
    }

    @Override
    public int getBottomLayoutId() {
        return R.layout.dialog_base_bottom;
    }

    /**
     * The int cast applies to the margin before doubling, so a 1080 px screen with a 40.5 px
     * margin gives 1080 - 40 * 2 = 1000.
     */
    @Override
    public int getDialogWidth() {
        return DeviceUtil.getScreenWidth() -
                ((int) dialog.getContext().getResources().getDimension(R.dimen.dialog_margin_left_right) * 2);
    }


    @Override
    public abstract int getLayoutId();

    public BtnView getCancelBtn() {
        return cancelBtn;
    }

    @Override
    public abstract void initUI();

    /**
     * Runs from the base constructor before initUI, so both buttons already exist when subclasses
     * set up their content; the ids come from the bottom layout returned by getBottomLayoutId.
     */
    @Override
    public void initBaseBefore() {
        confirmBtn = dialog.findViewById(R.id.confirm_btn);
        cancelBtn = dialog.findViewById(R.id.cancel_btn);
        dividerView = dialog.findViewById(R.id.divider_view);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }


    public BtnView getConfirmBtn() {
        return confirmBtn;
    }

    public BaseDialog setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public BaseDialog setConfirmText(String confirmText){
        confirmBtn.setText(confirmText);
        return this;
    }


    /**
     * Replaces the dismissing listener set in initBaseBefore, so a caller that wants the dialog
     * closed must dismiss it itself; setConfirmListener works the same way.
     */
    public BaseDialog setCancelListener(View.OnClickListener onClickListener) {
        cancelBtn.setOnClickListener(onClickListener);
        return this;
    }

    public BaseDialog setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
        dialog.setOnCancelListener(onCancelListener);
        return this;
    }

    public BaseDialog setConfirmListener(View.OnClickListener onClickListener) {
        confirmBtn.setOnClickListener(onClickListener);
        return this;
    }

    public BaseDialog setDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        dialog.setOnDismissListener(onDismissListener);
        return this;
    }

    @Override
    public BaseDialog show() {
        // Visibility is decided on every show, so clearing the cancel text between shows hides the
        // button again.
        if(TextUtils.isEmpty(cancelText)){
            cancelBtn.setVisibility(View.GONE);
            dividerView.setVisibility(View.GONE);
        }else{
            cancelBtn.setVisibility(View.VISIBLE);
            dividerView.setVisibility(View.VISIBLE);
            cancelBtn.setText(cancelText);
        }
        super.show();
        return this;
    }

    public BaseDialog setOnConfirmListener(View.OnClickListener onClickListener) {
        return setConfirmListener(onClickListener);
    }

    /**
     * Left maps to cancel and right maps to confirm in these aliases.
     */
    public BaseDialog setLeftText(String text) {
        return setCancelText(text);
    }

    public BaseDialog setRightText(String text) {
        return setConfirmText(text);
    }

    public BaseDialog setLeftClickListener(View.OnClickListener onClickListener) {
        return setCancelListener(onClickListener);
    }

    public BaseDialog setRightClickListener(View.OnClickListener onClickListener) {
        return setConfirmListener(onClickListener);
    }
}
