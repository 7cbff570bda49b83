/*
 * Shows a bottom sheet with man, woman and cancel options and passes the choice to one listener as
 * a boolean. The constructor inflates the layout, binds the three click targets through
 * ButterKnife and installs the view. Unlike the other bottom sheets here, it keeps the dialog's
 * default cancel settings.
 */
package com.lorvitix.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lorvitix.R;

/**
 * 选择性别的dialog
 */

public class ChooseSexDialog {
    public final BottomSheetDialog dialog;
    public OnChooseSexListener listener;

    @OnClick({R.id.update_sex_man_text, R.id.update_sex_woman_text, R.id.update_sex_cancel_btn})
    public void onClick(View view) {
        // Man reports true and woman reports false, while cancel reports nothing. The sheet is
        // cancelled after the switch for every id, including unmatched ones.
        switch (view.getId()) {
            case R.id.update_sex_cancel_btn:
                break;
            case R.id.update_sex_man_text:
                if (listener != null) {
                    listener.onChoose(true);
                }
                break;
            case R.id.update_sex_woman_text:
                if (listener != null) {
                    listener.onChoose(false);
                }
                break;
            default:
                break;
        }
        dialog.cancel();
    }

    public interface OnChooseSexListener {
        void onChoose(boolean isMan);
    }

    public void setListener(OnChooseSexListener listener) {
        this.listener = listener;
    }

    public ChooseSexDialog(Context context) {
        this.dialog = new BottomSheetDialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_choose_sex, null);
        ButterKnife.bind(this, view);
        dialog.setContentView(view);
    }

    public void show() {
        dialog.show();
    }
}
