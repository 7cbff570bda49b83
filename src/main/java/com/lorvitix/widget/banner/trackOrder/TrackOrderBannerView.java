/*
 * A ViewFlipper that turns each adapter entry into a TrackOrderBannerItemView and, when there are
 * at least two, flips between them every 3000 ms: the new view slides up from below while the old
 * one leaves at the top.
 */
package com.lorvitix.widget.banner.trackOrder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

/**
 * Shows the items of its adapter one at a time, flipping upwards every few seconds.
 */
public class TrackOrderBannerView extends ViewFlipper {

    public TrackOrderBannerView(Context context) {
        this(context, null);
    }

    public TrackOrderBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    /**
     * Offsets are fractions of the view's own height, so 1 starts a full height below and -1 ends
     * a full height above.
     */
    private static Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(500);
        return animation;
    }

    public <T> void setAdapter(final TrackOrderBannerAdapter<T> adapter) {
        // Flipping stops and the old views are removed, so a second call replaces the items
        // instead of adding to them.
        stopFlipping();
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            final T data = adapter.getItem(i);
            TrackOrderBannerItemView itemView = new TrackOrderBannerItemView(getContext());
            adapter.bindView(itemView, data);
            itemView.setOnClickListener(v -> adapter.onItemClicked(position, data));
            addView(itemView);
        }
        if (adapter.getCount() > 1) {
            startFlipping();
        }
    }
}
