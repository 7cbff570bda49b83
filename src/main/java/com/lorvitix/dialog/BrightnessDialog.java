/*
 * Shows a small centred popup with a percentage label and a progress bar for a brightness level.
 * The constructor builds a plain Dialog around the layout and sets window flags so the popup
 * neither takes focus nor receives touches. Callers push values through setBrightness and toggle
 * the popup with show and dismiss.
 */
package com.lorvitix.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvitix.R;

/**
 * 屏幕亮度的dialog
 */
public class BrightnessDialog {
    @BindView(R.id.brightness_progressbar)
    public ProgressBar mProgressBar;
    @BindView(R.id.tv_brightness)
    public TextView mTextView;
    public final Dialog dialog;

    public BrightnessDialog(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_brightness, null);
        ButterKnife.bind(this, view);
        dialog = new Dialog(context, R.style.video_dialog_style);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(view);
        // With these three flags, key focus and touches stay with the window behind the popup.
        // Input there keeps working while the popup is visible.
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Gravity is set on the attribute object and written back with setAttributes so that the
        // window applies it.
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(attributes);
    }

    /**
     * 设置亮度
     *
     * @param brightness 亮度
     */
    public void setBrightness(int brightness) {
        // One value drives both views: 40 shows "40%" and progress 40. The bar's maximum comes
        // from the layout, and ProgressBar clamps values outside its range.
        mTextView.setText(brightness + "%");
        mProgressBar.setProgress(brightness);
    }

    /**
     * 显示dialog
     */
    public void show() {
        // The guard makes repeated calls while the popup is already visible do nothing.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * 关闭dialog
     */
    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

}
