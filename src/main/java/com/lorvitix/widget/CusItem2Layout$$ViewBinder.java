/*
 * Connects the four text views of CusItem2Layout to the views with IDs item1 to item4 found under
 * a source view, and clears those fields again on unbind.
 */
package com.lorvitix.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorvitix.R;

/**
 * Generated class from Butter Knife. Do not modify!
 */
public class CusItem2Layout$$ViewBinder<T extends CusItem2Layout> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required: if an ID is missing from the layout, it fails here, and the quoted
    // text names the field in that error. castView then converts the view to the field's TextView
    // type.
    view = finder.findRequiredView(source, R.id.item1, "field 'item1'");
    target.item1 = finder.castView(view, R.id.item1, "field 'item1'");
    view = finder.findRequiredView(source, R.id.item2, "field 'item2'");
    target.item2 = finder.castView(view, R.id.item2, "field 'item2'");
    view = finder.findRequiredView(source, R.id.item3, "field 'item3'");
    target.item3 = finder.castView(view, R.id.item3, "field 'item3'");
    view = finder.findRequiredView(source, R.id.item4, "field 'item4'");
    target.item4 = finder.castView(view, R.id.item4, "field 'item4'");
  }

  @Override public void unbind(T target) {
    // After these nulls, the target must be bound again before its items are used.
    target.item1 = null;
    target.item2 = null;
    target.item3 = null;
    target.item4 = null;
  }
}
