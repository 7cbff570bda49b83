/*
 * Binds the image, text, moderator view, divider and block fields of CommunityTypeDetailView to
 * views under a source, and nulls them on unbind.
 */
package com.lorvitix.widget.community;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorvitix.R;

/**
 * Generated class from Butter Knife. Do not modify!
 */
public class CommunityTypeDetailView$$ViewBinder<T extends CommunityTypeDetailView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.type_img, "field 'typeImg'");
    target.typeImg = finder.castView(view, R.id.type_img, "field 'typeImg'");
    view = finder.findRequiredView(source, R.id.detail_txt, "field 'detailTxt'");
    target.detailTxt = finder.castView(view, R.id.detail_txt, "field 'detailTxt'");
    // Each required lookup fails with the quoted field name if its ID is missing. Typed fields go
    // through castView, while divider and block take the plain View as found.
    view = finder.findRequiredView(source, R.id.communityPlateModeratorView, "field 'communityPlateModeratorView'");
    target.communityPlateModeratorView = finder.castView(view, R.id.communityPlateModeratorView, "field 'communityPlateModeratorView'");
    view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    target.divider = view;
    view = finder.findRequiredView(source, R.id.block, "field 'block'");
    target.block = view;
  }

  /**
   * Clears all five references; calling the target's setter afterwards would dereference null.
   */
  @Override public void unbind(T target) {
    target.typeImg = null;
    target.detailTxt = null;
    target.communityPlateModeratorView = null;
    target.divider = null;
    target.block = null;
  }
}
