/*
 * Wraps a plain Dialog that shows seek progress during video scrubbing. The constructor inflates
 * and binds the layout, then builds a centered, wrap-content window that never takes focus and
 * lets touches pass to the window beneath. updateProgress fills the seek and total times, a
 * percentage bar and a forward or backward icon. show and dismiss open and close the underlying
 * dialog.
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

public class VideoProgressDialog {
    /**
     * Android dialog that holds the inflated layout; show and dismiss act on it.
     */
    public final Dialog dialog;

    @BindView(R.id.duration_progressbar)
    public ProgressBar mProgressBar;
    @BindView(R.id.tv_current)
    public TextView mSeekTimeText;
    @BindView(R.id.tv_duration)
    public TextView mTotalTimeText;
    @BindView(R.id.duration_image_tip)
    public ImageView mIcon;

    public VideoProgressDialog(Context context) {
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_progress, null);
        // Binding before the dialog is built makes the view fields usable as soon as the
        // constructor returns.
        ButterKnife.bind(this, v);
        dialog = new Dialog(context, R.style.video_dialog_style);
        dialog.setCancelable(true);// 点击返回键可消失
        dialog.setCanceledOnTouchOutside(true);// 点击外部可消失
        dialog.setContentView(v);// 加载布局
        // These three flags keep key focus with the underlying window and let every touch fall
        // through to it.
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        dialog.getWindow().setLayout(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams localLayoutParams = dialog.getWindow()
                .getAttributes();
        localLayoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(localLayoutParams);
    }

    /**
     * 更新进度
     *
     * @param percent           偏移量，大于 0 显示快进图标，否则显示快退图标
     * @param seekTime          seek的时间
     * @param currentPosition   当前位置
     * @param durationFormatter 格式化后的视频总时长
     * @param duration          视频总时长
     */
    public void updateProgress(float percent, String seekTime, int currentPosition, String durationFormatter, int duration) {
        mSeekTimeText.setText(seekTime);
        mTotalTimeText.setText(" / " + durationFormatter);
        // Integer percentage of duration. For example, 45,000 of 180,000 gives 4,500,000 / 180,000
        // = 25. A duration of 0 or less shows 0 instead of dividing.
        mProgressBar.setProgress(duration <= 0 ? 0 : currentPosition * 100 / duration);

        // Only a positive offset shows the forward icon; 0 and negative values show the backward
        // icon.
        if (percent > 0) {
            mIcon.setBackgroundResource(R.drawable.video_forward);
        } else {
            mIcon.setBackgroundResource(R.drawable.video_backward);
        }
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
