/*
 * Binds the label TextView of an inflated grid item into the ViewHolder's field by layout id, and
 * nulls it on unbind to drop the reference.
 */
package com.lorvitix.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorvitix.R;

public class LabelViewAdapter$ViewHolder$$ViewBinder<T extends LabelViewAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.label_view_grid_view_item_text, "field 'labelText'");
    target.labelText = finder.castView(view, R.id.label_view_grid_view_item_text, "field 'labelText'");
  }

  @Override
  public void unbind(T target) {
    target.labelText = null;
  }
}
