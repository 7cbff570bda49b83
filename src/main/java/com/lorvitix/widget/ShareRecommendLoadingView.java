/*
 * Loading indicator that ties the base loading view's show and hide to a circular progress view.
 * The view returns itself as its loading view, and each show or hide first runs the base
 * behaviour, then starts or stops the circle.
 */
package com.lorvitix.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.base.widget.BaseLoadingView;
import com.lorvitix.R;

public class ShareRecommendLoadingView extends BaseLoadingView {
    @BindView(R.id.circle_progress_view)
    public CircleProgressView circleProgressView;

    @BindView(R.id.circle_txt)
    public TextView circleTxt;

    public ShareRecommendLoadingView(Context context) {
        super(context);
    }

    public ShareRecommendLoadingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ShareRecommendLoadingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public int getLayoutId() {
        return R.layout.view_share_recommend_loading;
    }

    @Override
    public BaseLoadingView getLoadingView() {
        // Returning this makes the view its own loading view, so the base class drives this
        // instance directly.
        return this;
    }

    @Override
    public void initView(@Nullable AttributeSet attrs) {

    }


    @Override
    public void hideExtraLoading() {
        super.hideExtraLoading();
        // Runs after the base hide, so the circle stops together with the rest of the loading
        // state.
        circleProgressView.hideProgresss();
    }

    @Override
    public void showExtraLoading() {
        super.showExtraLoading();
        circleProgressView.showProgresss();
    }

}
