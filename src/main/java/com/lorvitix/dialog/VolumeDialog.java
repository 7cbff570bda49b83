/*
 * Wraps a plain Dialog that shows the current volume as an icon, a percentage text and a progress
 * bar. The constructor inflates and binds the layout and builds a centered, wrap-content window
 * that neither takes focus nor receives touches. setVolume updates all three views; show and
 * dismiss open and close the dialog.
 */
package com.lorvitix.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvitix.R;

public class VolumeDialog {
    /**
     * Android dialog that holds the inflated layout.
     */
    public final Dialog dialog;

    @BindView(R.id.volume_progressbar)
    public ProgressBar mProgressBar;
    @BindView(R.id.tv_volume)
    public TextView mVolumeText;
    @BindView(R.id.volume_image_tip)
    public ImageView mVolumeImage;

    public VolumeDialog(Context context) {
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_volume, null);
        ButterKnife.bind(this, v);
        dialog = new Dialog(context, R.style.video_dialog_style);
        dialog.setCancelable(true);// 点击返回键可消失
        dialog.setCanceledOnTouchOutside(true);// 点击外部可消失
        dialog.setContentView(v);// 加载布局
        // Focus and touches stay with the window behind the dialog.
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        dialog.getWindow().setLayout(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams localLayoutParams = dialog.getWindow().getAttributes();
        localLayoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(localLayoutParams);
    }

    /**
     * 设置音量大小
     *
     * @param volume 音量大小百分比
     */
    public void setVolume(int volume) {
        // The icon is chosen from the raw value before clamping: −5 shows the muted icon and 150
        // shows the add icon.
        if (volume <= 0) {
            mVolumeImage.setBackgroundResource(R.drawable.video_close_volume);
        } else {
            mVolumeImage.setBackgroundResource(R.drawable.jc_add_volume);
        }
        // Clamps to 0 through 100, so 150 is shown as "100%" and −5 as "0%".
        if (volume > 100) {
            volume = 100;
        } else if (volume < 0) {
            volume = 0;
        }
        mVolumeText.setText(volume + "%");
        mProgressBar.setProgress(volume);
    }


    public void show() {
        // Skips show when the dialog is already visible.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
