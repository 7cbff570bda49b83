/*
 * Offers a bottom sheet with camera, gallery and cancel choices for picking a picture, and reports
 * camera or gallery to one listener. The constructor inflates and binds the layout and installs it
 * in a cancelable BottomSheetDialog. It then clears the background of the sheet container so that
 * only the layout's own background shows. setOnChoosePicListener and showDialog delegate to
 * setListener and show.
 */
package com.lorvitix.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lorvitix.R;

/**
 * 选择图片的dialog
 */

public class ChoosePicDialog {
    @BindView(R.id.choose_pic_title_text)
    public TextView titleText;
    public final BottomSheetDialog dialog;
    public OnChoosePicListener listener;

    public ChoosePicDialog(Context context) {
        dialog = new BottomSheetDialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.choose_pic_dialog_layout, null);
        ButterKnife.bind(this, view);
        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // The lookup relies on setContentView having run above, since that call places the
        // design_bottom_sheet container in the window.
        dialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundColor(Color.TRANSPARENT);//弹出的dialog的背景为透明色
    }

    /**
     * 设置标题
     *
     * @param title
     */
    public void setTitle(CharSequence title) {
        if (TextUtils.isEmpty(title)) {
            titleText.setVisibility(View.GONE);
        } else {
            titleText.setVisibility(View.VISIBLE);
            titleText.setText(title);
        }
    }

    @OnClick(R.id.choose_pic_camera_btn)
    public void cameraBtnClick() {
        // The listener runs before the sheet is cancelled, the reverse of BottomDialog's order.
        // With no listener, the press only closes the sheet.
        if (listener != null) {
            listener.onCameraClick();
        }
        dialog.cancel();
    }

    @OnClick(R.id.choose_pic_gallery_btn)
    public void galleryBtnClick() {
        if (listener != null) {
            listener.onGalleryClick();
        }
        dialog.cancel();
    }

    @OnClick(R.id.choose_pic_cancel_btn)
    public void cancelBtnClick() {
        // Cancel notifies no listener; the interface has no callback for it.
        dialog.cancel();
    }

    /**
     * 点击监听接口
     */
    public interface OnChoosePicListener {
        void onCameraClick();

        void onGalleryClick();
    }

    public void setListener(OnChoosePicListener listener) {
        this.listener = listener;
    }

    public void show() {
        dialog.show();
    }

    public void setOnChoosePicListener(OnChoosePicListener listener) {
        setListener(listener);
    }

    public void showDialog() {
        show();
    }
}
