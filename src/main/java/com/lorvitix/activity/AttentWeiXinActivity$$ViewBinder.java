/*
 * Wires the views of AttentWeiXinActivity for ButterKnife: bind looks up the code text view and
 * two clickable views in source by resource id, stores the text view in the target's field and
 * routes each click to an activity handler, while unbind clears the stored field.
 */
package com.lorvitix.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorvitix.R;

public class AttentWeiXinActivity$$ViewBinder<T extends AttentWeiXinActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.attantion_wechat_invitationcode, "field 'mCodeText'");
    target.mCodeText = finder.castView(view, R.id.attantion_wechat_invitationcode, "field 'mCodeText'");
    // This click view is not kept in a field, so only its listener holds a reference to target;
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick.
    view = finder.findRequiredView(source, R.id.attantion_wechat_recieve, "method 'recieveAction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recieveAction();
      }
    });
    view = finder.findRequiredView(source, R.id.attantion_wechat_invitationlayout, "method 'doCopyAction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doCopyAction();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only mCodeText is cleared because the two click views were never assigned to fields.
    target.mCodeText = null;
  }
}
