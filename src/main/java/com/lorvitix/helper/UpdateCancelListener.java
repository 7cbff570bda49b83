/*
 * Negative button handler for the update offer; it keeps the VersionCheckCallback and its click
 * takes no further action.
 */
package com.lorvitix.helper;

import com.lorvitix.dialog.ConfirmDialog;

public class UpdateCancelListener implements ConfirmDialog.OnNegativeListener{

    public final VersionCheckCallback callback;

    public UpdateCancelListener(VersionCheckCallback callback){
        this.callback = callback;
    }

    @Override
    public void onClicked() {

    }
}
