/*
 * Body dialog with no bottom bar, a plain background drawable, and a width equal to the screen
 * width minus twice the horizontal dialog margin.
 */
package com.base.dialog;

import android.content.Context;

import com.base.R;

import app.util2.DeviceUtil;

public abstract class BaseNoneDialog extends BaseBodyDialog{

    public BaseNoneDialog(Context context) {
        super(context);
    }

    @Override
    public int getBackground() {
        return R.drawable.shape_dialog_none;
    }

    @Override
    public int getDialogWidth() {
        return DeviceUtil.getScreenWidth() -
                ((int) dialog.getContext().getResources().getDimension(R.dimen.dialog_margin_left_right) * 2);
    }
}
