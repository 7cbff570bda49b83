/*
 * A BaseDialog subclass that shows an HTML message above an image, with cancel and confirm
 * buttons; back or an outside touch also closes it. initUI binds the message and image views and
 * makes cancel dismiss the dialog. showHint fills those views, sizes the image and shows the
 * dialog, so initUI must have run before showHint. Callers supply the confirm handler through
 * setConfirmButtonListener or setOnConfirmListener.
 */
package com.lorvitix.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util2.DensityUtil;

import com.lorvitix.R;

/**
 * <p/>
 * 介绍：
 * - 任务说明词，弹框，图文
 */

public class TaskHintDialog extends BaseDialog {

    public TextView messageText; //内容
    public ImageView imageView;  //图片

    public TaskHintDialog(Context context) {
        super(context);
    }

    @Override
    public int getBackgroundId() {
        return R.drawable.custom_dialog_background_bg;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_taskhint2;
    }

    @Override
    public void initUI() {
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        messageText = (TextView) dialog.findViewById(R.id.dialog_task_hint_msg_text);
        imageView = (ImageView) dialog.findViewById(R.id.dialog_task_hint_img);
        super.setCancelButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    public void showHint(String message, int resId) {
        messageText.setText(Html.fromHtml(message));

        Context context = dialog.getContext();
        Drawable drawable = context.getResources().getDrawable(resId);
        // The image is 240dp wide, and its height keeps the drawable's aspect ratio by multiplying
        // before the integer division: a 720px width with a 600x300 drawable gives 720*300/600 =
        // 360px. The drawable needs a positive intrinsic width.
        int width = DensityUtil.dp2px(240.0F);
        int height = width * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth();
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, height);
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        lp.setMargins(0, 0, 0, DensityUtil.dp2px(20.0F));
        imageView.setLayoutParams(lp);
        imageView.setImageResource(resId);

        showWithButtons("取消", "确认");
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    @Override
    public void setConfirmButtonListener(View.OnClickListener listener) {
        super.setConfirmButtonListener(listener);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public void setOnConfirmListener(View.OnClickListener listener) {
        setConfirmButtonListener(listener);
    }
}
