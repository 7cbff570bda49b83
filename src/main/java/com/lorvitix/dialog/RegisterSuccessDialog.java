/*
 * Post-registration popup whose image leads to a web page when a free-order URL is stored in
 * preferences. setupFreeOrder both wires the image and shows the dialog, and does neither when the
 * stored URL is empty.
 */
package com.lorvitix.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import app.util2.DensityUtil;
import app.util.PreferenceStore;
import app.config2.AppState;

import com.base.dialog.BaseNoneDialog;
import com.lorvitix.R;
import com.lorvitix.activity.WebTActivity;
import com.lorvitix.helper.StatisticsHelper;

/**
 * 注册成功之后的弹窗
 */

public class RegisterSuccessDialog extends BaseNoneDialog {
    @BindView(R.id.dialog_register_success_img)
    public ImageView dialogRegisterSuccessImg;

    /**
     * 设置 免费送注册成功
     */
    public void setupFreeOrder() {
        // An empty or missing preference ends the method here, so this method then never shows the
        // dialog.
        final String url = PreferenceStore.getString("free_order_url", "");
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // The clickable image takes its own taps, so they reach this listener rather than the
        // whole-layout dismiss listener from initUI.
        dialogRegisterSuccessImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                StatisticsHelper.getInstance().onEventWithContext(getContext(), "free_pop");
                AppState.freeOrderClicked = true;
                WebTActivity.startActivity(getContext(), "", url);
            }
        });
        show();
    }

    public RegisterSuccessDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_register_success;
    }

    @Override
    public int getBackground() {
        return 0;
    }

    @Override
    public void initUI() {
        // Any tap on the layout outside a clickable child closes the dialog.
        getAllLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public int getDialogWidth() {
        return DensityUtil.dpToPx(280);
    }
}
