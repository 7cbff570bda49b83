/*
 * Connects CommunityShareBoughtCommodityActivity's three view fields to the views with matching
 * ids, and clears them again on unbind.
 */
package com.lorvitix.activity.community;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.fenlatec.devtool.widget.view.PullRefreshListView;

public class CommunityShareBoughtCommodityActivity_ViewBinding implements Unbinder {
    private CommunityShareBoughtCommodityActivity target;
    @UiThread
    public CommunityShareBoughtCommodityActivity_ViewBinding(CommunityShareBoughtCommodityActivity target) {
        // Searches under the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommunityShareBoughtCommodityActivity_ViewBinding(CommunityShareBoughtCommodityActivity target, View source) {
        this.target = target;
        target.mListView = Utils.findRequiredViewAsType(source, R.id.shareboughtcommodity_listview, "field 'mListView'", PullRefreshListView.class);
        target.noneLayout = Utils.findRequiredViewAsType(source, R.id.none_layout, "field 'noneLayout'", LinearLayout.class);
        target.mCancelText = Utils.findRequiredViewAsType(source, R.id.custom_toolbar_cancel_txt, "field 'mCancelText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommunityShareBoughtCommodityActivity target = this.target;
        // Nulling target first makes a second unbind throw instead of repeating the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references lets the views be released while the activity object still
        // exists.
        target.mListView = null;
        target.noneLayout = null;
        target.mCancelText = null;
    }
}
