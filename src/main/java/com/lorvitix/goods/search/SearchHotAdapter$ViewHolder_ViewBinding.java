/*
 * Fills a SearchHotAdapter.ViewHolder's title, image and layout fields from a row view with
 * ButterKnife, and clears them on unbind. The row view is passed in as the search root, and no
 * listeners are attached.
 */
package com.lorvitix.goods.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class SearchHotAdapter$ViewHolder_ViewBinding implements Unbinder {
    public SearchHotAdapter.ViewHolder target;

    @UiThread
    public SearchHotAdapter$ViewHolder_ViewBinding(SearchHotAdapter.ViewHolder target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.item_search_hot_txt, "field 'title'", TextView.class);
        target.img = Utils.findRequiredViewAsType(source, R.id.item_search_hot_img, "field 'img'", ImageView.class);
        target.layout = Utils.findRequiredViewAsType(source, R.id.item_search_hot_layout, "field 'layout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchHotAdapter.ViewHolder target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.img = null;
        target.layout = null;
    }
}
