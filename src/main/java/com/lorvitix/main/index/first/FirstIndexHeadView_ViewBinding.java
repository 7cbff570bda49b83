/*
 * Fills FirstIndexHeadView's public view fields by looking each one up by id under a source view
 * and casting it to the field's type, then clears them again on unbind. The one-argument
 * constructor searches the target view itself. A binding allows only one unbind: target is set to
 * null there, so a second call throws IllegalStateException. It is meant for the UI thread, after
 * the layout holding these ids exists under the source.
 */
package com.lorvitix.main.index.first;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.banner.BannerView;

public class FirstIndexHeadView_ViewBinding implements Unbinder {
  public FirstIndexHeadView target;

  @UiThread
  public FirstIndexHeadView_ViewBinding(FirstIndexHeadView target) {
    // Uses the target as its own source, so every id must be found inside the header view.
    this(target, target);
  }

  @UiThread
  public FirstIndexHeadView_ViewBinding(FirstIndexHeadView target, View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of another type, makes
    // findRequiredViewAsType throw with the field named in the message, so the layout and these
    // fields must stay in step.
    target.firstIndexHeadBannerView = Utils.findRequiredViewAsType(source, R.id.first_index_head_banner_view, "field 'firstIndexHeadBannerView'", BannerView.class);
    target.firstIndexHeadBannerLayout = Utils.findRequiredViewAsType(source, R.id.first_index_head_banner_layout, "field 'firstIndexHeadBannerLayout'", RelativeLayout.class);
    target.firstIndexShortCutLayout = Utils.findRequiredViewAsType(source, R.id.first_index_head_short_cut_layout, "field 'firstIndexShortCutLayout'", LinearLayout.class);
    target.firstIndexShortCutRecycelerView = Utils.findRequiredViewAsType(source, R.id.first_index_short_cut_recyceler_view, "field 'firstIndexShortCutRecycelerView'", RecyclerView.class);
    target.firstIndexShortCutSeekBar = Utils.findRequiredViewAsType(source, R.id.first_index_short_cut_seek_bar, "field 'firstIndexShortCutSeekBar'", SeekBar.class);
    target.firstIndexKeywordLayout = Utils.findRequiredViewAsType(source, R.id.first_index_keyword_layout, "field 'firstIndexKeywordLayout'", RelativeLayout.class);
    target.firstIndexKeywordRecyclerView = Utils.findRequiredViewAsType(source, R.id.first_index_keyword_recycler_view, "field 'firstIndexKeywordRecyclerView'", RecyclerView.class);
    target.firstIndexNewbieView = Utils.findRequiredViewAsType(source, R.id.first_index_newbie_view, "field 'firstIndexNewbieView'", FirstIndexNewbieView.class);
    target.firstIndexChannelGoodsView = Utils.findRequiredViewAsType(source, R.id.first_index_channel_goods_view, "field 'firstIndexChannelGoodsView'", FirstIndexChannelGoodsView.class);
    target.firstIndexEventView = Utils.findRequiredViewAsType(source, R.id.first_index_event_view, "field 'firstIndexEventView'", FirstIndexEventView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FirstIndexHeadView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the state check above catches a repeated unbind.
    this.target = null;

    target.firstIndexHeadBannerView = null;
    target.firstIndexHeadBannerLayout = null;
    target.firstIndexShortCutLayout = null;
    target.firstIndexShortCutRecycelerView = null;
    target.firstIndexShortCutSeekBar = null;
    target.firstIndexKeywordLayout = null;
    target.firstIndexKeywordRecyclerView = null;
    target.firstIndexNewbieView = null;
    target.firstIndexChannelGoodsView = null;
    target.firstIndexEventView = null;
  }
}
