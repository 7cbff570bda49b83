/*
 * Connects ShareRecommendFavoriteView to its inflated layout. The constructor assigns the icon and
 * count views and sends clicks on container_layout to onViewClicked, and unbind undoes each of
 * these steps. Each binding can be unbound once; a second call throws IllegalStateException.
 */
package com.lorvitix.widget.shareRecommend;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class ShareRecommendFavoriteView_ViewBinding implements Unbinder {
  private ShareRecommendFavoriteView target;

  private View containerLayoutView;

  @UiThread
  public ShareRecommendFavoriteView_ViewBinding(ShareRecommendFavoriteView target) {
    // The view itself is the root searched for the child ids.
    this(target, target);
  }

  @UiThread
  public ShareRecommendFavoriteView_ViewBinding(final ShareRecommendFavoriteView target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or has another type, so a custom layout
    // supplied by attribute must contain these ids.
    target.shareRecommendFavoriteImg = Utils.findRequiredViewAsType(source, R.id.share_recommend_favorite_img, "field 'shareRecommendFavoriteImg'", ImageView.class);
    target.shareRecommendFavoriteTxt = Utils.findRequiredViewAsType(source, R.id.share_recommend_favorite_txt, "field 'shareRecommendFavoriteTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.container_layout, "method 'onViewClicked'");
    containerLayoutView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has finished
    // being processed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareRecommendFavoriteView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shareRecommendFavoriteImg = null;
    target.shareRecommendFavoriteTxt = null;

    // Removing the listener stops clicks from reaching the target whose fields were just cleared.
    containerLayoutView.setOnClickListener(null);
    containerLayoutView = null;
  }
}
