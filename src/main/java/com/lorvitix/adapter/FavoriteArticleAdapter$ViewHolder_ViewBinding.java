/*
 * Fills the image, title and top divider fields of a FavoriteArticleAdapter.ViewHolder by view id,
 * throwing an exception naming the field if a required view is missing or has the wrong type.
 * unbind nulls target first, so a second call throws IllegalStateException.
 */
package com.lorvitix.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.SquaredImageView;

public class FavoriteArticleAdapter$ViewHolder_ViewBinding implements Unbinder {

public FavoriteArticleAdapter.ViewHolder target;

@UiThread
public FavoriteArticleAdapter$ViewHolder_ViewBinding(FavoriteArticleAdapter.ViewHolder target, View source) {
this.target = target;

target.image = Utils.findRequiredViewAsType(source, R.id.favorite_article_item_img, "field 'image'", SquaredImageView.class);
target.title = Utils.findRequiredViewAsType(source, R.id.favorite_article_item_text, "field 'title'", TextView.class);
target.topDivider = Utils.findRequiredView(source, R.id.favorite_article_item_divider_view, "field 'topDivider'");
}

@Override
@CallSuper
public void unbind() {
FavoriteArticleAdapter.ViewHolder target = this.target;
if (target == null) throw new IllegalStateException("Bindings already cleared.");
this.target = null;

target.image = null;
target.title = null;
target.topDivider = null;
}
}
