/*
 * Binds a ChoosePicDialog to its layout. The title text view goes into the dialog's field, and
 * each of the three buttons gets a debounced click listener that calls the matching camera,
 * gallery or cancel handler. All four ids are required, so a layout missing any of them makes the
 * constructor throw. The button views are kept so unbind can detach those listeners, and target is
 * cleared so a second unbind throws.
 */
package com.lorvitix.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvitix.R;

/**
 * Unbinder Object
 */

public class ChoosePicDialog_ViewBinding implements Unbinder {
    public ChoosePicDialog target;
    public View cameraBtnView;
    public View galleryBtnView;
    public View cancelBtnView;

    @UiThread
    public ChoosePicDialog_ViewBinding(final ChoosePicDialog target, View source) {
        this.target = target;

        target.titleText = Utils.findRequiredViewAsType(source, R.id.choose_pic_title_text, "field 'titleText'", TextView.class);
        cameraBtnView = Utils.findRequiredView(source, R.id.choose_pic_camera_btn, "method 'cameraBtnClick'");
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // current one, so a fast double tap reaches the handler once.
        cameraBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.cameraBtnClick();
            }
        });
        galleryBtnView = Utils.findRequiredView(source, R.id.choose_pic_gallery_btn, "method 'galleryBtnClick'");
        galleryBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.galleryBtnClick();
            }
        });
        cancelBtnView = Utils.findRequiredView(source, R.id.choose_pic_cancel_btn, "method 'cancelBtnClick'");
        cancelBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.cancelBtnClick();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ChoosePicDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleText = null;

        // The listeners are removed before the fields are nulled. Each handler captured the
        // target, so leaving them set would keep the dialog reachable from its views.
        cameraBtnView.setOnClickListener(null);
        cameraBtnView = null;
        galleryBtnView.setOnClickListener(null);
        galleryBtnView = null;
        cancelBtnView.setOnClickListener(null);
        cancelBtnView = null;
    }
}
