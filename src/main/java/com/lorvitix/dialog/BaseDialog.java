/*
 * Base for dialogs that place a subclass's content above shared cancel and confirm buttons. The
 * constructor creates the Dialog on R.layout.dialog_base and adds the subclass layout from
 * getLayoutId into the custom container. It then finds the shared buttons, binds the subclass's
 * annotated views against that content and finally calls initUI. The show variants set button
 * visibility and texts before showing, and these settings persist on the instance for later calls.
 */
package com.lorvitix.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorvitix.R;

public abstract class BaseDialog {
    public String tag = getClass().getSimpleName();
    public Context context;
    public Dialog dialog;
    public final View contentView;
    public final TextView cancelTxt;
    public final View divider;
    public final TextView confirmTxt;
    public LinearLayout customLayout;

    /**
     * Called at the end of the base constructor, before the subclass's field initializers and
     * constructor body run, so it can rely only on bound views and the fields set here.
     */
    public abstract void initUI();

    /**
     * Also called from the base constructor, so it must not depend on subclass fields.
     */
    public abstract int getLayoutId();

    public BaseDialog(Context context) {
        this.context = context;
        this.dialog = new Dialog(context, R.style.cash_dialog);
        this.dialog.setContentView(R.layout.dialog_base);
        this.customLayout = (LinearLayout) dialog.findViewById(R.id.custom);
        // getBackgroundId is overridable and is likewise called during construction.
        this.customLayout.setBackgroundResource(getBackgroundId());
        contentView = View.inflate(context, getLayoutId(), null);
        // View.inflate with a null parent gives the root no layout params, so full width and
        // wrapped height are set here before the view is added.
        contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        customLayout.addView(contentView);
        // The buttons and divider belong to dialog_base, so they are looked up on the dialog
        // rather than on contentView.
        cancelTxt = (TextView) dialog.findViewById(R.id.cancel);
        divider = dialog.findViewById(R.id.divider);
        confirmTxt = (TextView) dialog.findViewById(R.id.confirm);
        // Binds against contentView, so subclass @BindView ids must be in its own layout; the
        // binding finishes before initUI runs.
        ButterKnife.bind(this, contentView);
        initUI();
    }

    public int getBackgroundId() {
        return R.drawable.dialog_content_bg;
    }

    /**
     * Searches only the subclass content, not the shared buttons.
     */
    public View findView(int id) {
        return contentView.findViewById(id);
    }

    public void show() {
        dialog.show();
    }

    /**
     * 显示带按钮的dialog
     *
     * @param cancel  取消按钮文字
     * @param confirm 确认按钮文字
     */
    public void showWithButtons(String cancel, String confirm) {
        divider.setVisibility(View.VISIBLE);
        cancelTxt.setVisibility(View.VISIBLE);
        cancelTxt.setText(cancel);
        confirmTxt.setText(confirm);
        dialog.show();
    }

    /**
     * 显示带按钮的dialog
     *
     * @param cancel  取消按钮文字
     * @param confirm 确认按钮文字
     * @param colorId 确认按钮文字颜色资源
     */
    public void showWithColor(String cancel, String confirm, int colorId) {
        divider.setVisibility(View.VISIBLE);
        cancelTxt.setVisibility(View.VISIBLE);
        cancelTxt.setText(cancel);
        confirmTxt.setText(confirm);
        // The colorId is a resource id resolved through getResources; the color stays on
        // confirmTxt for later shows.
        confirmTxt.setTextColor(context.getResources().getColor(colorId));
        dialog.show();
    }

    /**
     * 显示只有确认的dialog
     */
    public void showConfirmOnly() {
        // The cancel button and divider stay hidden until showWithButtons or showWithColor
        // makes them visible again.
        divider.setVisibility(View.GONE);
        cancelTxt.setVisibility(View.GONE);
        dialog.show();
    }

    /**
     * 显示只有确认的dialog
     *
     * @param message 确认按钮文字
     */
    public void showMessage(String message) {
        divider.setVisibility(View.GONE);
        cancelTxt.setVisibility(View.GONE);
        // Here the message becomes the confirm button's text, with no body text set.
        confirmTxt.setText(message);
        dialog.show();
    }

    /**
     * Alias of showMessage.
     */
    public void showWithButton(String message) {
        showMessage(message);
    }

    /**
     * 子类覆写 showDialog 给出自己的按钮
     */
    public void showDialog() {
        show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        dialog.setOnDismissListener(listener);
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
    }

    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }

    public void setOnCancelListener(DialogInterface.OnCancelListener listener) {
        dialog.setOnCancelListener(listener);
    }

    /**
     * Nothing here dismisses the dialog on a cancel tap; the listener must do so itself.
     */
    public void setCancelButtonListener(View.OnClickListener listener) {
        cancelTxt.setOnClickListener(listener);
    }

    public void setConfirmButtonListener(View.OnClickListener listener) {
        confirmTxt.setOnClickListener(listener);
    }

    /**
     * Alias of dismiss, as are the two setters below for the button listeners.
     */
    public void dismissDialog() {
        dismiss();
    }

    public void setCancelClickListener(View.OnClickListener listener) {
        setCancelButtonListener(listener);
    }

    public void setConfirmClickListener(View.OnClickListener listener) {
        setConfirmButtonListener(listener);
    }
}
