/*
 * Sets and clears the rankTxt field of a RankView, looking up the TextView by R.id.rank_txt in the
 * given source view or in the target itself.
 */
package com.lorvitix.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class RankView_ViewBinding implements Unbinder {
    private RankView target;

    @UiThread
    public RankView_ViewBinding(RankView target) {
        this(target, target);
    }

    @UiThread
    public RankView_ViewBinding(RankView target, View source) {
        this.target = target;

        target.rankTxt = Utils.findRequiredViewAsType(source, R.id.rank_txt, "field 'rankTxt'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RankView target = this.target;
        // Nulling target before the field lets a repeated unbind be detected and rejected with
        // this exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rankTxt = null;
    }
}
