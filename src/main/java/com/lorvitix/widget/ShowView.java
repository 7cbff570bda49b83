/*
 * A LinearLayout that wraps a PullRefreshListView together with a go-to-top button, a cart icon
 * and a cart tip banner, and passes most of its public methods straight through to the list.
 * ButterKnife fills the annotated fields and click handlers in init, right after inflation. init
 * keeps the list's single scroll-listener slot for itself: it forwards each event to an optional
 * external listener and shows or hides the go-to-top button. Whether the cart tip appears depends
 * on the stored preference values "control_shop_cart_show" and "showview_cart_tip"; updateCartTip
 * raises the stored counter so the tip is not offered again.
 */
package com.lorvitix.widget;

import com.fenlatec.devtool.widget.view.PullRefreshListView;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.util.CartHelper2;
import app.util.FeatureSwitches;
import app.util.LogUtils;
import app.util.PreferenceStore;

import com.lorvitix.R;

public class ShowView extends LinearLayout {


    /**
     * Called from onGotoTopClick after the list has already jumped to the top.
     */
    public interface OnGotoTopListener {
        void onGotoTopClick();
    }

    private final String TAG = getClass().getSimpleName();
    private OnGotoTopListener mOnGotoTopListener;
    /**
     * External scroll listener set through setOnScrollListener; it is kept here because init
     * already holds the list's own listener slot.
     */
    private AbsListView.OnScrollListener mListener;
    @BindView(R.id.show_view_list_view)
    public PullRefreshListView mListView;
    @BindView(R.id.show_view_goto_top_img)
    public ImageView mGotoTopBtn;
    @BindView(R.id.shopping_cart_img)
    public ImageView mCartImg;
    @BindView(R.id.shopping_cart_tip_layout)
    public LinearLayout shoppingCartTipLayout;
    /**
     * The button is shown when firstVisibleItem exceeds this; with the default 10, item index 11
     * shows it. Header rows count as list positions.
     */
    private int gotoTopCount = 10;

    public ShowView(Context context) {
        super(context);
        init();
    }

    public ShowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();

    }

    public ShowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {


        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.show_view_layout, this, true);
        // Binding has to come after inflation, because the bound views live in rootView; until
        // then mListView and the other fields are null.
        ButterKnife.bind(this, rootView);
        // Pull-to-load stays off until stop or loadMoreComplete turns it back on.
        mListView.setPullLoadEnable(false);
        mListView.setDividerHeight(0);
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (mListener != null) {
                    mListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                }

                // Evaluated on every scroll callback, after the external listener has run.
                mGotoTopBtn.setVisibility(firstVisibleItem > gotoTopCount ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (mListener != null) {
                    mListener.onScrollStateChanged(view, scrollState);
                }
            }
        });
    }

    @OnClick(R.id.shopping_cart_img)
    public void cartClick() {
        // When the feature switch is off, the tip is hidden and marked as seen before the cart
        // opens. The cast requires the view's context to be an Activity, or it throws
        // ClassCastException.
        if (FeatureSwitches.isFeatureOff()) {
            updateCartTip();
        }
        CartHelper2.openCartOrRemind((Activity) getContext());
    }


    /**
     * setSelection jumps without animation; the button is hidden at once rather than waiting for
     * the next scroll callback.
     */
    public void gotoTop() {
        mListView.setSelection(0);
        mGotoTopBtn.setVisibility(View.GONE);
    }

    /**
     * Ends both refresh and load-more, then re-enables pull-to-load, which init had turned off.
     */
    public void stop() {
        mListView.stopLoadMore();
        mListView.stopRefresh();
        mListView.setPullLoadEnable(true);
    }

    /**
     * Leaves any running refresh untouched.
     */
    public void loadMoreComplete() {
        mListView.stopLoadMore();
        mListView.setPullLoadEnable(true);
    }

    @OnClick(R.id.show_view_goto_top_img)
    public void onGotoTopClick() {
        gotoTop();
        if (mOnGotoTopListener != null)
            mOnGotoTopListener.onGotoTopClick();
    }

    /**
     * Like stop, but leaves the pull-to-load setting as it is.
     */
    public void reset() {
        mListView.stopLoadMore();
        mListView.stopRefresh();
    }

    public void setCartImg(boolean isDisplay) {
        if (isDisplay) {
            mCartImg.setVisibility(View.VISIBLE);
        } else {
            mCartImg.setVisibility(View.GONE);
        }
    }

    /**
     * false undoes a previous no-more state through refreshDefaultValue.
     */
    public void setNoMore(boolean isNoMore) {

        if (isNoMore) {
            mListView.setFootNoMore();
        } else {
            mListView.refreshDefaultValue();
        }
    }

    /**
     * Records the last isShow value accepted by setOpenCartTip; it is never updated when the
     * control preference is not 1.
     */
    private boolean openCartTip = false;

    /**
     * Unless the stored value "control_shop_cart_show" is exactly 1, the method returns before
     * touching the tip. When showing, the tip appears and animates only if the seen counter is 0
     * or less and the tip is not already visible, so repeated calls do not restart the animation;
     * after updateCartTip has stored 1, it never appears again.
     */
    public void setOpenCartTip(boolean isShow) {
        int anInt = PreferenceStore.getInt("control_shop_cart_show", 0);
        LogUtils.log(TAG, "setOpenCartTip open" + anInt);
        if (anInt != 1) return;
        openCartTip = isShow;
        if (openCartTip) {
            if (PreferenceStore.getInt("showview_cart_tip", 0) <= 0 && shoppingCartTipLayout.getVisibility() != View.VISIBLE) {
                shoppingCartTipLayout.setVisibility(View.VISIBLE);

                shoppingCartTipLayout.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.cart_tip_guide));

            }
        } else {
            shoppingCartTipLayout.setVisibility(View.GONE);
        }

    }

    public void setSelectionFromTop(int selection, int y) {
        // Below Lollipop the y offset is ignored and only the position is selected.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mListView.setSelectionFromTop(selection, y);
        } else {
            mListView.setSelection(selection);
        }
    }

    /**
     * Visibility is changed only when it actually differs.
     */
    public void showListView(boolean show) {
        if (show) {
            if (mListView.getVisibility() != View.VISIBLE) {
                mListView.setVisibility(View.VISIBLE);
            }
        } else {
            if (mListView.getVisibility() == View.VISIBLE) {
                mListView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Does nothing unless the feature switch is off. A counter of 0 becomes 1 (a negative one goes
     * up by one) and the tip animation is cleared; a positive counter stays as it is. In every
     * case the tip is hidden.
     */
    public void updateCartTip() {
        if (FeatureSwitches.isFeatureOff()) {
            int time = PreferenceStore.getInt("showview_cart_tip", 0);
            if (time <= 0) {
                PreferenceStore.putInt("showview_cart_tip", ++time);
                shoppingCartTipLayout.clearAnimation();
            }
            shoppingCartTipLayout.setVisibility(View.GONE);
        }

    }

    public void addHeaderView(View view) {
        mListView.addHeaderView(view);
    }

    public int getHeaderViewsCount() {
        return mListView.getHeaderViewsCount();
    }

    public RelativeLayout getImgHeaderLayout() {
        return mListView.getImgHeaderLayout();
    }

    /**
     * The index counts the child views currently laid out, not adapter positions.
     */
    public View getListChildAt(int position) {
        return mListView.getChildAt(position);
    }

    public PullRefreshListView getListView() {
        return mListView;
    }

    public void refreshComplete() {
        mListView.stopRefresh();
    }

    public void refreshDefaultValue() {
        mListView.refreshDefaultValue();
    }

    public void removeHeaderView(View view) {
        mListView.removeHeaderView(view);
    }

    public void resetFooterHeight() {
        mListView.resetFooterHeight();
    }

    public void resetHeaderHeight() {
        mListView.resetHeaderHeight();
    }

    public void setAdapter(ListAdapter listAdapter) {
        mListView.setAdapter(listAdapter);
    }

    public void setAutoDetectionIsMore(boolean isMore) {
        mListView.setAutoDetectionIsMore(isMore);
    }

    public void setAutoLoadMoreCount(int count) {
        mListView.setAutoLoadMoreCount(count);
    }

    public void setAutoLoadMoreEnable(boolean enable) {
        mListView.setAutoLoadMoreEnable(enable);
    }

    public void setDivider(Drawable divider) {
        mListView.setDivider(divider);
    }

    public void setDividerHeight(int height) {
        mListView.setDividerHeight(height);
    }

    public void setFootNoMore() {
        mListView.setFootNoMore();
    }

    public void setGotoTopCount(int count) {
        gotoTopCount = count;
    }

    public void setImgHeaderHeight(int height1, int height2) {
        mListView.setImgHeaderHeight(height1, height2);
    }

    public void setNoMoreData() {
        mListView.setNoMoreData();
    }

    public void setOnGotoTopListener(OnGotoTopListener listener) {
        mOnGotoTopListener = listener;
    }

    public void setOnRefreshMoveListener(PullRefreshListView.OnRefreshMoveListener listener) {
        mListView.setOnRefreshMoveListener(listener);
    }

    /**
     * Only stores the listener; the scroll listener installed in init forwards every event to it.
     */
    public void setOnScrollListener(AbsListView.OnScrollListener listener) {
        mListener = listener;
    }

    public void setPullImgRefreshEnable(boolean enable) {
        mListView.setPullImgRefreshEnable(enable);
    }

    public void setPullLoadEnable(boolean enable) {
        mListView.setPullLoadEnable(enable);
    }

    public void setPullRefreshEnable(boolean enable) {
        mListView.setPullRefreshEnable(enable);
    }

    public void setScrollEnable(boolean enable) {
        mListView.setScrollEnable(enable);
    }

    public void setSelection(int position) {
        mListView.setSelection(position);
    }

    public void setXListViewListener(PullRefreshListView.IXListViewListener listener) {
        mListView.setXListViewListener(listener);
    }

    /**
     * Jumps without animation through setSelection, despite the name.
     */
    @Deprecated
    public void smoothScrollToPosition(int position) {
        setSelection(position);
    }

    public void smoothScrollToPositionFromTop(int position, int offset) {
        mListView.smoothScrollToPositionFromTop(position, offset);
    }

    public void startLoadMore() {
        mListView.startLoadMore();
    }

}
