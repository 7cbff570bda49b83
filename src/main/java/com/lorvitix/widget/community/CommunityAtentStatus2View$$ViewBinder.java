/*
 * Assigns the status image, status text, status layout and chat layout fields of
 * CommunityAtentStatus2View from views found under a source, and nulls them on unbind.
 */
package com.lorvitix.widget.community;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorvitix.R;

/**
 * Generated class from Butter Knife. Do not modify!
 */
public class CommunityAtentStatus2View$$ViewBinder<T extends CommunityAtentStatus2View> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if an ID is absent and names the field from the quoted text. castView
    // converts each view to its field's declared type: ImageView, TextView or LinearLayout.
    view = finder.findRequiredView(source, R.id.attentstatus2_img, "field 'statusImg'");
    target.statusImg = finder.castView(view, R.id.attentstatus2_img, "field 'statusImg'");
    view = finder.findRequiredView(source, R.id.attentstatus2_txt, "field 'statusTxt'");
    target.statusTxt = finder.castView(view, R.id.attentstatus2_txt, "field 'statusTxt'");
    view = finder.findRequiredView(source, R.id.status_layout, "field 'statusLayout'");
    target.statusLayout = finder.castView(view, R.id.status_layout, "field 'statusLayout'");
    view = finder.findRequiredView(source, R.id.chat_layout, "field 'chatLayout'");
    target.chatLayout = finder.castView(view, R.id.chat_layout, "field 'chatLayout'");
  }

  /**
   * After this, the target's layout getters return null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.statusImg = null;
    target.statusTxt = null;
    target.statusLayout = null;
    target.chatLayout = null;
  }
}
