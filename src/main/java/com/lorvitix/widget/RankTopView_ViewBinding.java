/*
 * Connects the three view fields of a RankTopView to the views with matching ids in its hierarchy,
 * and clears them again on unbind.
 */
package com.lorvitix.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class RankTopView_ViewBinding implements Unbinder {
    private RankTopView target;

    @UiThread
    public RankTopView_ViewBinding(RankTopView target) {
        // With no separate source view, the target itself is searched for its child views.
        this(target, target);
    }

    @UiThread
    public RankTopView_ViewBinding(RankTopView target, View source) {
        this.target = target;

        // ButterKnife's findRequiredViewAsType throws if an id is missing or the view has another
        // type, and names the field in the message.
        target.rankTopImg = Utils.findRequiredViewAsType(source, R.id.rank_top_img, "field 'rankTopImg'", ImageView.class);
        target.rankTopTitleTxt = Utils.findRequiredViewAsType(source, R.id.rank_top_title_txt, "field 'rankTopTitleTxt'", TextView.class);
        target.rankTopDetailTxt = Utils.findRequiredViewAsType(source, R.id.rank_top_detail_txt, "field 'rankTopDetailTxt'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RankTopView target = this.target;
        // A second unbind call fails here, because the first call drops the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rankTopImg = null;
        target.rankTopTitleTxt = null;
        target.rankTopDetailTxt = null;
    }
}
