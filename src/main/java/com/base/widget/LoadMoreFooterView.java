/*
 * Supplies the adapter library's load-more footer: one layout plus the ids of its loading, failed
 * and end-of-list child views, which the library shows by load state.
 */
package com.base.widget;

import com.base.R;
import com.chad.library.adapter.base.loadmore.LoadMoreView;

public class LoadMoreFooterView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.view_footer;
    }

    @Override
    public int getLoadingViewId() {
        return R.id.view_footer_loading_view;
    }

    @Override
    public int getLoadFailViewId() {
        return R.id.view_footer_fail_view;
    }

    @Override
    public int getLoadEndViewId() {
        return R.id.view_footer_end_view;
    }


}
