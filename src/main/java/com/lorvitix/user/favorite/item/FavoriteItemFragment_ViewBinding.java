/*
 * Binds the favourites fragment's three views for ButterKnife. The constructor looks up the list,
 * bottom bar and shadow view by id and assigns them to the fragment's fields. findRequiredView
 * fails if the layout lacks one of them. unbind clears the fields and may run only once.
 */
package com.lorvitix.user.favorite.item;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.widget.XListView;
import com.lorvitix.R;
import com.lorvitix.widget.DeleteTotalBottomView;

public class FavoriteItemFragment_ViewBinding implements Unbinder {
    public FavoriteItemFragment target;

    @UiThread
    public FavoriteItemFragment_ViewBinding(FavoriteItemFragment target, View source) {
        this.target = target;

        target.xListView = Utils.findRequiredViewAsType(source, R.id.x_list_view, "field 'xListView'", XListView.class);
        target.deleteTotalBottomView = Utils.findRequiredViewAsType(source, R.id.delete_total_bottom_view, "field 'deleteTotalBottomView'", DeleteTotalBottomView.class);
        target.shadowView = Utils.findRequiredView(source, R.id.shadow_view, "field 'shadowView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        FavoriteItemFragment target = this.target;
        // A second unbind throws, because the target was set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.xListView = null;
        target.deleteTotalBottomView = null;
        target.shadowView = null;
    }
}
