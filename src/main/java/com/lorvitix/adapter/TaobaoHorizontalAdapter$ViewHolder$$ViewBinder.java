/*
 * Looks up the container, text and image views of an inflated horizontal item by layout id and
 * casts them into the matching ViewHolder fields, failing if any is missing. Unbind nulls all
 * three fields.
 */
package com.lorvitix.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorvitix.R;

public class TaobaoHorizontalAdapter$ViewHolder$$ViewBinder<T extends TaobaoHorizontalAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mine_taobaohorizontal_container, "field 'container'");
    target.container = finder.castView(view, R.id.mine_taobaohorizontal_container, "field 'container'");
    view = finder.findRequiredView(source, R.id.mine_taobaoitemtxt, "field 'itemTxt'");
    target.itemTxt = finder.castView(view, R.id.mine_taobaoitemtxt, "field 'itemTxt'");
    // This image view is the target the adapter later hands to the image loader.
    view = finder.findRequiredView(source, R.id.mine_taobaoitemimg, "field 'itemImg'");
    target.itemImg = finder.castView(view, R.id.mine_taobaoitemimg, "field 'itemImg'");
  }

  @Override
  public void unbind(T target) {
    target.container = null;
    target.itemTxt = null;
    target.itemImg = null;
  }
}
