/*
 * Empty-state view that the search activity creates in newEmptyView; its constructors only pass
 * through to EmptyView, and the only change is the layout it inflates.
 */
package com.lorvitix.ui.activity.recommend;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.base.widget.EmptyView;
import com.lorvitix.R;

public class ShareRecommendSearchEmptyView extends EmptyView {

    public ShareRecommendSearchEmptyView(Context context) {
        super(context);
    }

    public ShareRecommendSearchEmptyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ShareRecommendSearchEmptyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Supplies the layout resource shown when a search returns no rows.
     */
    @Override
    public int getLayoutId() {
        return R.layout.empty_share_recommend_search;
    }
}
