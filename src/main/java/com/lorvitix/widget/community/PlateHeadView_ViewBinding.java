/*
 * Connects PlateHeadView's annotated fields and its onClick handler to the views inside a given
 * source view, and later disconnects them. The constructor looks up six fields by id.
 * Utils.findRequired* fails when an id is missing or has the wrong type. Four views get a
 * DebouncingOnClickListener that forwards to target.onClick. Those four views are kept in fields
 * so that unbind can remove their listeners after it has nulled the target's references.
 */
package com.lorvitix.widget.community;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.NoScrollGridView;

public class PlateHeadView_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as a sign it already ran.
   */
  private PlateHeadView target;

  private View viewSeminarMore;
  private View viewLevelRankTop;
  private View viewPostTop;
  private View viewReplyTop;

  @UiThread
  public PlateHeadView_ViewBinding(PlateHeadView target) {
    // A view bound to itself is also the place where ids are searched.
    this(target, target);
  }

  @UiThread
  public PlateHeadView_ViewBinding(final PlateHeadView target, View source) {
    this.target = target;

    View view;
    target.typeImg = Utils.findRequiredViewAsType(source, R.id.community_plate_head_type_img, "field 'typeImg'", ImageView.class);
    target.detailTxt = Utils.findRequiredViewAsType(source, R.id.community_plate_head_detail_txt, "field 'detailTxt'", TextView.class);
    target.moderatorView = Utils.findRequiredViewAsType(source, R.id.community_plate_head_moderator_view, "field 'moderatorView'", CommunityPlateModeratorView.class);
    target.seminarLayout = Utils.findRequiredView(source, R.id.community_plate_seminar_layout, "field 'seminarLayout'");
    target.seminarGridView = Utils.findRequiredViewAsType(source, R.id.community_plate_seminar_gridview, "field 'seminarGridView'", NoScrollGridView.class);
    // The more link is both a bound field and a click source, so a single lookup serves both uses.
    view = Utils.findRequiredView(source, R.id.seminar_more_layout, "field 'moreLayout' and method 'onClick'");
    target.moreLayout = view;
    viewSeminarMore = view;
    // The debouncing listener ignores further clicks from any debounced view until the main thread
    // runs the re-enable it posts, so a quick double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The ranking views only receive clicks and the target keeps no field for them, so the
    // reference is held here for unbind.
    view = Utils.findRequiredView(source, R.id.community_plate_head_level_rank_top_view, "method 'onClick'");
    viewLevelRankTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.community_plate_head_post_top_view, "method 'onClick'");
    viewPostTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.community_plate_head_reply_top_view, "method 'onClick'");
    viewReplyTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlateHeadView target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as used up before any field is touched.
    this.target = null;

    target.typeImg = null;
    target.detailTxt = null;
    target.moderatorView = null;
    target.seminarLayout = null;
    target.seminarGridView = null;
    target.moreLayout = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which
    // reference the target.
    viewSeminarMore.setOnClickListener(null);
    viewSeminarMore = null;
    viewLevelRankTop.setOnClickListener(null);
    viewLevelRankTop = null;
    viewPostTop.setOnClickListener(null);
    viewPostTop = null;
    viewReplyTop.setOnClickListener(null);
    viewReplyTop = null;
  }
}
