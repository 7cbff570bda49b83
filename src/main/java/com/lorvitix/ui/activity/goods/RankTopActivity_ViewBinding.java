/*
 * Links RankTopActivity's two @BindView fields, the list and the header view, to their views by
 * id, and clears them on unbind. The one-argument constructor uses the window's decor view as the
 * search root. findRequiredViewAsType throws when an id is missing or the view has another type.
 * unbind can run only once, and a second call throws IllegalStateException.
 */
package com.lorvitix.ui.activity.goods;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.RankTopView;
import com.lorvitix.widget.ShowView;

public class RankTopActivity_ViewBinding implements Unbinder {
    private RankTopActivity target;

    @UiThread
    public RankTopActivity_ViewBinding(RankTopActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RankTopActivity_ViewBinding(RankTopActivity target, View source) {
        this.target = target;
        target.mShowView = Utils.findRequiredViewAsType(source, R.id.rank_top_show_view, "field 'mShowView'", ShowView.class);
        target.rankTopRankTopView = Utils.findRequiredViewAsType(source, R.id.rank_top_rank_top_view, "field 'rankTopRankTopView'", RankTopView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RankTopActivity target = this.target;
        // A null target means the bindings were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mShowView = null;
        target.rankTopRankTopView = null;
    }
}
