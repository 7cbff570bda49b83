/*
 * Assigns SearchStepHotView's bound fields to views found by id and wires the rule layout's click
 * to onViewClicked; unbind undoes both. Each required lookup throws if its id is missing or the
 * view has the wrong type, so the inflated layout must contain all seven ids.
 */
package com.lorvitix.goods.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.NoScrollGridView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchStepHotView_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a second unbind is detected.
   */
  public SearchStepHotView target;

  /**
   * Kept so that unbind can detach the click listener installed here.
   */
  public View ruleLayoutView;

  @UiThread
  public SearchStepHotView_ViewBinding(SearchStepHotView target) {
    // The view itself serves as the root that its children are searched under.
    this(target, target);
  }

  @UiThread
  public SearchStepHotView_ViewBinding(final SearchStepHotView target, View source) {
    this.target = target;

    View view;
    target.searchStepImg = Utils.findRequiredViewAsType(source, R.id.search_step_img, "field 'searchStepImg'", ImageView.class);
    target.searchHotGridView = Utils.findRequiredViewAsType(source, R.id.search_hot_grid_view, "field 'searchHotGridView'", NoScrollGridView.class);
    target.searchHotTipTxt = Utils.findRequiredViewAsType(source, R.id.search_hot_tip_txt, "field 'searchHotTipTxt'", TextView.class);
    target.historyLayout = Utils.findRequiredViewAsType(source, R.id.history_layout, "field 'historyLayout'", LinearLayout.class);
    target.historyTagLayout = Utils.findRequiredViewAsType(source, R.id.history_tag_flow_layout, "field 'historyTagLayout'", TagFlowLayout.class);
    target.historyDeleteLayout = Utils.findRequiredViewAsType(source, R.id.history_delete_layout, "field 'historyDeleteLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.search_step_rule_layout, "method 'onViewClicked'");
    ruleLayoutView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the first,
    // so a double tap opens the rule page once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchStepHotView target = this.target;
    // A second unbind throws instead of succeeding silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchStepImg = null;
    target.searchHotGridView = null;
    target.searchHotTipTxt = null;
    target.historyLayout = null;
    target.historyTagLayout = null;
    target.historyDeleteLayout = null;

    // The click listener is removed so the rule layout no longer references the target through the
    // anonymous class.
    ruleLayoutView.setOnClickListener(null);
    ruleLayoutView = null;
  }
}
