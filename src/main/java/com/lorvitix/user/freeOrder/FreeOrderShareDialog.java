/*
 * Dialog that gives its own layout resource to the base dialog class and does no further UI setup
 * in initUI.
 */
package com.lorvitix.user.freeOrder;

import android.content.Context;

import com.base.dialog.BaseNoneDialog;
import com.lorvitix.R;

public class FreeOrderShareDialog extends BaseNoneDialog {
    public FreeOrderShareDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_free_order_share;
    }

    @Override
    public void initUI() {

    }
}
