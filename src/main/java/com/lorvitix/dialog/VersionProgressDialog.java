/*
 * Shows an update dialog that announces a new version and then reports download progress; the back
 * key and outside touches cannot close it. The constructor inflates the layout, keeps its views,
 * stretches the window to full width and wires the close view to dismiss the dialog and then run
 * the caller's callback. showUpdate fills the title and body from a VersionDetailInfos and shows
 * the dialog. setMaxProgress and updateProgress both take byte counts and store kilobytes on the
 * shared ProgressBar, so the maximum has to be set first for the percentage to mean anything.
 */
package com.lorvitix.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvitix.R;
import com.lorvitix.entity.VersionDetails;
import com.lorvitix.helper.UpdateHelper;
import com.lorvitix.interfaces.CommonCallback;

/**
 * Title: VersionProgressDialog
 * Description：版本更新以及进度条显示Dialog
 */
public class VersionProgressDialog {
    /**
     * Uses the runtime class's simple name, so a subclass would log under its own name.
     */
    public final String logTag = this.getClass().getSimpleName();

    // 自定义进度条
    public ProgressBar progressBar;

    // 上下文
    public final Context context;
    // 界面加载工具
    public final LayoutInflater inflater;
    // 对话框
    public final Dialog dialog;
    // 进度显示
    public final TextView tipText;
    // 进度条开始标识View
    public final View progressView;
    // 弹窗标题
    public final TextView titleText;
    // 弹窗文案
    public final TextView contentText;
    // 窗口进度条整个Layout
    public final RelativeLayout progressLayout;
    // 关闭
    public final View closeView;

    /**
     * 构造器初始化
     *
     * @param context
     * @param callback
     */
    public VersionProgressDialog(Context context, final CommonCallback callback) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        dialog = new Dialog(context, R.style.cash_dialog);    // 创建带style的，去除Title

        // 初始化View
        View view = inflater.inflate(R.layout.dialog_version_progress, null);
        tipText = (TextView) view.findViewById(R.id.dialog_version_downlaod_tip_txt);
        progressView = view.findViewById(R.id.dialog_version_downlaod_progress_bar);
        titleText = (TextView) view.findViewById(R.id.dialog_version_downlaod_title_txt);
        contentText = (TextView) view.findViewById(R.id.dialog_version_downlaod_content_txt);
        progressLayout = (RelativeLayout) view.findViewById(R.id.dialog_version_downlaod_progress_layout);
        closeView = view.findViewById(R.id.close);
        progressBar = (ProgressBar) view.findViewById(R.id.dialog_version_downlaod_progress);

        // 调整dialog背景大小
        dialog.setContentView(view);
        // Full width with wrap-content height, so the dialog spans the screen and grows only as
        // tall as its content.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // 不可通过返回键取消
        dialog.setCancelable(false);
        // 不允许点击外部取消
        dialog.setCanceledOnTouchOutside(false);

        // 设置文案
        tipText.setText("0%");

        // 关闭弹窗并回调
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback runs, so the callback sees it
                // already closed; a null callback would throw here on click.
                dismissDialog();
                callback.action();
            }
        });
    }

    /**
     * 关闭弹窗
     */
    public void dismissDialog() {
        // The isShowing guard makes a call on a closed dialog do nothing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * 以字节为单位，除以1024换算为KB
     *
     * @param current
     */
    public void updateProgress(long current) {
        // 进度条单位设置为KB
        progressBar.setProgress((int) (current / 1024L));
        // 文字显示方式
        tipText.setText((progressBar.getProgress() * 100 / progressBar.getMax()) + "%");
        // 当下载进度大于5%时显示进度条
        if (progressBar.getProgress() * 100 / progressBar.getMax() > 5) {
            // 显示进度条
            progressBar.setVisibility(View.VISIBLE);
        } else {
            // 隐藏进度条
            progressBar.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 显示版本更新
     *
     * @param versionDetail
     */
    public void showUpdate(VersionDetails.VersionDetailInfos versionDetail) {
        // A null detail skips the text update but still shows the dialog, keeping whatever title
        // and content the views already hold.
        if (versionDetail != null) {
            // 弹窗标题
            String title = "发现新版本" + UpdateHelper.getInstance().formatVersionName(versionDetail);
            // 弹窗文案
            String content = versionDetail.getUpdateInfo();
            // 设置Title和Content
            titleText.setText(title);
            contentText.setText(content);
        }
        // 显示弹窗
        dialog.show();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    /**
     * Divides bytes by 1024 so the max and the progress share kilobyte units. For example, a
     * 10,240,000-byte file gives max 10000; a later updateProgress(716800) sets 700, shows
     * 700*100/10000 = 7%, and makes the bar visible because 7 exceeds 5.
     */
    public void setMaxProgress(long maxProgress) {
        // 进度条单位设置为KB
        progressBar.setMax((int) (maxProgress / 1024L));
    }
}
