/*
 * Fills the bottom-tip view's text and close-icon fields with views looked up by ID under a source
 * view, and sets them back to null on unbind.
 */
package com.lorvitix.main.index.first;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

/**
 * 首页底部提示语
 *
 */
public class FirstIndexBottomTipView_ViewBinding implements Unbinder {
    public FirstIndexBottomTipView target;

    @UiThread
    public FirstIndexBottomTipView_ViewBinding(FirstIndexBottomTipView target) {
        // With one argument, the target view is also the root that the lookups search.
        this(target, target);
    }

    @UiThread
    public FirstIndexBottomTipView_ViewBinding(FirstIndexBottomTipView target, View source) {
        this.target = target;

        // Required lookups throw when an ID is missing or the found view has another class.
        target.firstIndexBottomTipTxt = Utils.findRequiredViewAsType(source, R.id.first_index_bottom_tip_txt, "field 'firstIndexBottomTipTxt'", TextView.class);
        target.firstIndexBottomTipImg = Utils.findRequiredViewAsType(source, R.id.first_index_bottom_tip_img, "field 'firstIndexBottomTipImg'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FirstIndexBottomTipView target = this.target;
        // A second unbind call throws here, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.firstIndexBottomTipTxt = null;
        target.firstIndexBottomTipImg = null;
    }
}
