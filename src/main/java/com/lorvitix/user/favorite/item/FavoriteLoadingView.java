/*
 * Supplies the favourites screen's loading view by giving BaseLoadingView its layout. The three
 * constructors, showExtraLoading and hideExtraLoading pass straight to the base class. initView
 * does nothing, and getLoadingView returns this view itself.
 */
package com.lorvitix.user.favorite.item;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.base.widget.BaseLoadingView;
import com.lorvitix.R;

public class FavoriteLoadingView extends BaseLoadingView {
    public FavoriteLoadingView(Context context) {
        super(context);
    }

    public FavoriteLoadingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FavoriteLoadingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        // The base class inflates this layout, so changing how loading looks means editing this
        // layout resource.
        return R.layout.view_favorite_loading;
    }

    @Override
    public void initView(@Nullable AttributeSet attrs) {

    }

    @Override
    public BaseLoadingView getLoadingView() {
        return this;
    }

    @Override
    public void showExtraLoading() {
        super.showExtraLoading();
    }

    @Override
    public void hideExtraLoading() {
        super.hideExtraLoading();
    }
}
