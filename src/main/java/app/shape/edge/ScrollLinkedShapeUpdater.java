/*
 * Drives a MaterialShapeDrawable's interpolation from the scroll position of an anchor view inside
 * a ScrollView. Once attachListener registers the scroll listener on a ViewTreeObserver, each
 * scroll change runs updateInterpolation. It keeps interpolation at 1 while the anchor is fully
 * visible and lowers it toward 0 as the anchor leaves the top or bottom edge, invalidating the
 * anchor after each write. detachListener must receive the same observer to remove the listener.
 */
package app.shape.edge;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ScrollView;

import com.google.android.material.internal.Experimental;
import com.google.android.material.shape.MaterialShapeDrawable;

@Experimental("The shapes API is currently experimental and subject to change")
public class ScrollLinkedShapeUpdater {
    public MaterialShapeDrawable shapeDrawable;
    public View anchorView;

    public final ViewTreeObserver.OnScrollChangedListener scrollListener =
            new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    ScrollLinkedShapeUpdater.this.updateInterpolation();
                }
            };

    public ScrollView scrollView;
    /**
     * Reused on every scroll event to receive window coordinates without allocating.
     */
    public final int[] scrollLocation = new int[2];
    public final int[] childLocation = new int[2];

    public ScrollLinkedShapeUpdater(View anchorView, MaterialShapeDrawable shapeDrawable, ScrollView scrollView) {
        this.anchorView = anchorView;
        this.shapeDrawable = shapeDrawable;
        this.scrollView = scrollView;
    }

    // Scales the drawable's interpolation by how far the anchor view is scrolled out of the visible area.
    public void updateInterpolation() {
        if (scrollView == null) {
            return;
        }
        if (scrollView.getChildCount() == 0) {
            throw new IllegalStateException("Scroll bar must contain a child to calculate interpolation.");
        }

        scrollView.getLocationInWindow(scrollLocation);
        scrollView.getChildAt(0).getLocationInWindow(childLocation);

        // The window top of the scroll view minus that of its first child, which is how far the
        // content is scrolled.
        int scrollY = scrollLocation[1] - childLocation[1];
        int anchorTop = anchorView.getTop() - scrollY;
        int anchorHeight = anchorView.getHeight();
        int scrollViewHeight = scrollView.getHeight();
        // Above the top: with height 100 and anchorTop -30 the interpolation is 1 - 0.3 = 0.7; at
        // -100 or beyond it is clamped to 0.
        if (anchorTop < 0) {
            float interpolation = Math.max(0f, Math.min(1, 1 + anchorTop / (float) anchorHeight));
            shapeDrawable.setInterpolation(interpolation);
            anchorView.invalidate();
        } else {
            int anchorBottom = anchorTop + anchorHeight;
            if (anchorBottom > scrollViewHeight) {
                // Below the bottom: anchorBottom 650 in a 600-high scroll view with height 100
                // gives 1 - 50/100 = 0.5.
                int deltaBottom = anchorBottom - scrollViewHeight;
                float interpolation = Math.max(0f, Math.min(1, 1 - deltaBottom / (float) anchorHeight));

                shapeDrawable.setInterpolation(interpolation);
                anchorView.invalidate();
            } else {
                // Only writes 1 and invalidates when getInterpolation() is not already 1, so scrolling while
                // fully visible triggers no redraw.
                if (shapeDrawable.getInterpolation() != 1) {
                    shapeDrawable.setInterpolation(1);
                    anchorView.invalidate();
                }
            }
        }
    }

    public void setScrollView(ScrollView scrollView) {
        this.scrollView = scrollView;
    }

    public void setShapeDrawable(MaterialShapeDrawable shapeDrawable) {
        this.shapeDrawable = shapeDrawable;
    }

    /**
     * The listener field is final, so detachListener removes the same instance added here.
     */
    public void attachListener(ViewTreeObserver viewTreeObserver) {
        viewTreeObserver.addOnScrollChangedListener(scrollListener);
    }

    public void detachListener(ViewTreeObserver viewTreeObserver) {
        viewTreeObserver.removeOnScrollChangedListener(scrollListener);
    }
}
