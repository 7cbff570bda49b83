/*
 * Connects HWSCommodityActivity to its layout. It finds the list and the share button in the given
 * root, assigns them to the activity's fields and sends share clicks to onViewClicked. unbind
 * drops these references and may run only once.
 */
package com.lorvitix.ui.activity.hws;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.ShowView;

/**
 * Description: HWSCommodityActivity中ButterKnife生成
 */
public class HWSCommodityActivity_ViewBinding implements Unbinder {
    private HWSCommodityActivity target;

    private View shareBtnView;

    @UiThread
    public HWSCommodityActivity_ViewBinding(HWSCommodityActivity target) {
        // The decor view is the lookup root, so the activity's content must be set before this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HWSCommodityActivity_ViewBinding(final HWSCommodityActivity target, View source) {
        this.target = target;

        View view;
        target.mShowView = Utils.findRequiredViewAsType(source, R.id.hws_listView, "field 'mShowView'", ShowView.class);
        // The share button is both a field on the activity and a click target, so the same view is
        // also kept in shareBtnView.
        view = Utils.findRequiredView(source, R.id.custom_tollbar_share_btn, "field 'customTollbarShareBtn' and method 'onViewClicked'");
        target.customTollbarShareBtn = view;
        shareBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HWSCommodityActivity target = this.target;
        // Calling unbind twice throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mShowView = null;
        target.customTollbarShareBtn = null;

        // shareBtnView still points to the button after the activity's field is cleared, so its
        // listener can be removed here.
        shareBtnView.setOnClickListener(null);
        shareBtnView = null;
    }
}
