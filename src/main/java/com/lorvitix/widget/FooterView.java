/*
 * Gives the load-more footer of BaseRecyclerViewAdapterHelper its layout and the ids of the
 * loading, failed and end views inside it; each id must exist in recycle_view_footer.
 */
package com.lorvitix.widget;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.lorvitix.R;

public class FooterView extends LoadMoreView {
    @Override
    public int getLayoutId() {
        return R.layout.recycle_view_footer;
    }

    @Override
    public int getLoadingViewId() {
        return R.id.recycle_view_footer_loading_view;
    }

    @Override
    public int getLoadFailViewId() {
        return R.id.recycle_view_footer_fail_view;
    }

    @Override
    public int getLoadEndViewId() {
        return R.id.recycle_view_footer_end_view;
    }
}
