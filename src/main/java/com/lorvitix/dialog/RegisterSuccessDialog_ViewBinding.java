/*
 * Binds the dialog's single image field from the source view and nulls it on unbind. The lookup
 * fails if the id is missing or is not an ImageView, and a second unbind throws.
 */
package com.lorvitix.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class RegisterSuccessDialog_ViewBinding implements Unbinder {
    public RegisterSuccessDialog target;

    @UiThread
    public RegisterSuccessDialog_ViewBinding(RegisterSuccessDialog target, View source) {
        this.target = target;

        target.dialogRegisterSuccessImg = Utils.findRequiredViewAsType(source, R.id.dialog_register_success_img, "field 'dialogRegisterSuccessImg'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        RegisterSuccessDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dialogRegisterSuccessImg = null;
    }
}
