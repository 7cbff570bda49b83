/*
 * Copies the three views of an inflated community message row into a ViewHolder's fields, looking
 * each one up by its layout id and failing when one is missing. Unbind clears the same fields so
 * the holder stops referencing the views.
 */
package com.lorvitix.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorvitix.R;

public class CommunityMessageHListViewAdapter$ViewHolder$$ViewBinder<T extends CommunityMessageHListViewAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.container_layout, "field 'containerLayout'");
    target.containerLayout = finder.castView(view, R.id.container_layout, "field 'containerLayout'");
    view = finder.findRequiredView(source, R.id.title_txt, "field 'titleTxt'");
    target.titleTxt = finder.castView(view, R.id.title_txt, "field 'titleTxt'");
    view = finder.findRequiredView(source, R.id.bottom_view, "field 'bottomView'");
    // The bottom view is stored as a plain View, so it needs no cast.
    target.bottomView = view;
  }

  @Override
  public void unbind(T target) {
    target.containerLayout = null;
    target.titleTxt = null;
    target.bottomView = null;
  }
}
