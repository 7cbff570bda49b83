/*
 * Binds the image, title, detail text, yesterday count, divider and block fields of
 * CommunityTypeView to views found under a source, and nulls all six on unbind.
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
public class CommunityTypeView$$ViewBinder<T extends CommunityTypeView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.type_img, "field 'typeImg'");
    target.typeImg = finder.castView(view, R.id.type_img, "field 'typeImg'");
    view = finder.findRequiredView(source, R.id.title_txt, "field 'titleTxt'");
    target.titleTxt = finder.castView(view, R.id.title_txt, "field 'titleTxt'");
    view = finder.findRequiredView(source, R.id.detail_txt, "field 'detailTxt'");
    target.detailTxt = finder.castView(view, R.id.detail_txt, "field 'detailTxt'");
    // The field name differs from its ID here. The quoted text uses the field name, and that name
    // is what appears in the failure when the ID is absent from the layout.
    view = finder.findRequiredView(source, R.id.yesterday_count_txt, "field 'yesterdayCountText'");
    target.yesterdayCountText = finder.castView(view, R.id.yesterday_count_txt, "field 'yesterdayCountText'");
    // divider and block are plain Views, so no cast is needed.
    view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    target.divider = view;
    view = finder.findRequiredView(source, R.id.block, "field 'block'");
    target.block = view;
  }

  @Override public void unbind(T target) {
    target.typeImg = null;
    target.titleTxt = null;
    target.detailTxt = null;
    target.yesterdayCountText = null;
    target.divider = null;
    target.block = null;
  }
}
