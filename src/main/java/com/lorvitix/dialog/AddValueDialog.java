/*
 * Shows a cancelable dialog that plays the add_value_bg frame animation behind a "+value" label,
 * reveals the label after 500 ms and closes itself after 3000 ms. All timers go through one
 * Handler created on the first show, and a call is ignored while the dialog is already on screen.
 */
package com.lorvitix.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.LogUtils;

import com.lorvitix.R;
import com.lorvitix.widget.CustomAnimationDrawable;

/**
 * @描述: 显示加分的弹窗
 */
public class AddValueDialog {
    public final String tag = "AddValueDialog";

    public final Dialog dialog;

    private Handler mHandler;

    @BindView(R.id.dialog_add_value_bg_img)
    public ImageView img;

    @BindView(R.id.dialog_add_value_show_text)
    public TextView showText;

    @BindView(R.id.dialog_add_value_content_view)
    public View mContentView;

    /**
     * Requires a Looper on the calling thread later, since showValue posts its timers through a
     * Handler it creates on that thread at the first show.
     */
    public AddValueDialog(Context context) {
        // Inflated with no parent because the Dialog becomes its container through setContentView
        // below, after ButterKnife has filled the view fields.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_add_value_layout, null);
        ButterKnife.bind(this, view);
        dialog = new Dialog(context, R.style.cash_dialog);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(view);
    }

    /**
     * Stops any fade running on the content view before cancelling, so callers can close the
     * dialog early in the same way as a back press or outside touch.
     */
    public void dismiss() {
        mContentView.clearAnimation();
        dialog.cancel();
    }

    public void showValue(int value) {
        // Returning here keeps a second call from restarting the timers of the dialog already
        // showing.
        if (dialog.isShowing()) return;

        // Zero and negative values only log and show nothing; a value of 5 displays "+5".
        if (value <= 0) {
            LogUtils.log(tag, "小于0不弹窗");
            return;
        }

        if (mHandler == null) mHandler = new Handler();
        // Drops timers queued by an earlier show so they cannot close or change this one.
        mHandler.removeCallbacksAndMessages(null);
        // Set visible again because the 3000 ms timer leaves the content GONE.
        mContentView.setVisibility(View.VISIBLE);
        dialog.show();
        showText.setText("+" + value);
        CustomAnimationDrawable.animateRawManuallyFromXML(R.drawable.add_value_bg, img,
                new Runnable() {
                    @Override
                    public void run() {
                    }
                }, new Runnable() {
                    @Override
                    public void run() {
                    }
                });
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showText.setVisibility(View.VISIBLE);
            }
        }, 500);
        // At 3000 ms the background animation is cleared, a 2000 ms fade starts on the content and
        // the dialog is dismissed.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                img.clearAnimation();
                AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
                alphaAnimation.setDuration(2000);
                mContentView.startAnimation(alphaAnimation);
                mContentView.setVisibility(View.GONE);
                dismiss();
            }
        }, 3000);
    }

    public void show(int value) {
        showValue(value);
    }
}
