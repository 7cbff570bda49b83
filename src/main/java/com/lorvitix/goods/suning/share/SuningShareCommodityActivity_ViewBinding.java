/*
 * Connects SuningShareCommodityActivity's fields to views in its layout and sends clicks on six of
 * those views to the activity's onViewClicked. The constructor looks up each id in the source view
 * and assigns the cast view to the activity field. It also keeps each clickable view so that
 * unbind can detach its listener. unbind clears the activity fields and those references, and it
 * can run only once per binding.
 */
package com.lorvitix.goods.suning.share;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.ShareCommodityOperatorView;
import com.lorvitix.widget.ShareCommodityView;

public class SuningShareCommodityActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity between construction and unbind; unbind sets it to null and uses that null
   * to reject a second call.
   */
  public SuningShareCommodityActivity activity;

  /**
   * Clickable views are kept only so unbind can remove their listeners; share_income_layout has no
   * activity field, so shareIncomeView is its only reference here.
   */
  public View ruleLayoutView;
  public View copyContentView;
  public View copyLinkView;
  public View copyAllView;
  public View saveCountView;
  public View shareIncomeView;

  @UiThread
  public SuningShareCommodityActivity_ViewBinding(SuningShareCommodityActivity activity) {
    // Uses the window's decor view as the search root, so every id must already be in the
    // activity's content; the content view has to be set before this runs.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public SuningShareCommodityActivity_ViewBinding(final SuningShareCommodityActivity activity, View source) {
    this.activity = activity;

    View view;
    activity.shareCommodityTipTxt = Utils.findRequiredViewAsType(source, R.id.share_commodity_tip_txt, "field 'shareCommodityTipTxt'", TextView.class);
    activity.shareCommodityRmbTxt = Utils.findRequiredViewAsType(source, R.id.share_commodity_rmb_txt, "field 'shareCommodityRmbTxt'", TextView.class);
    activity.shareCommodityRuleTxt = Utils.findRequiredViewAsType(source, R.id.share_commodity_rule_txt, "field 'shareCommodityRuleTxt'", TextView.class);
    // findRequiredView throws with a message naming this field and method if the id is absent, and
    // castView throws if the view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.share_commodity_rule_layout, "field 'shareCommodityRuleLayout' and method 'onViewClicked'");
    activity.shareCommodityRuleLayout = Utils.castView(view, R.id.share_commodity_rule_layout, "field 'shareCommodityRuleLayout'", LinearLayout.class);
    ruleLayoutView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks. All six listeners call the same
    // onViewClicked with the clicked view, so the activity has to tell the sources apart by that
    // view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    activity.shareCommodityRebateTxt = Utils.findRequiredViewAsType(source, R.id.share_commodity_rebate_txt, "field 'shareCommodityRebateTxt'", TextView.class);
    activity.shareCommodityTextTxt = Utils.findRequiredViewAsType(source, R.id.share_commodity_text_txt, "field 'shareCommodityTextTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.share_commodity_copy_content_txt, "field 'shareCommodityCopyContentTxt' and method 'onViewClicked'");
    activity.shareCommodityCopyContentTxt = Utils.castView(view, R.id.share_commodity_copy_content_txt, "field 'shareCommodityCopyContentTxt'", TextView.class);
    copyContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_commodity_copy_link_txt, "field 'shareCommodityCopyLinkTxt' and method 'onViewClicked'");
    activity.shareCommodityCopyLinkTxt = Utils.castView(view, R.id.share_commodity_copy_link_txt, "field 'shareCommodityCopyLinkTxt'", TextView.class);
    copyLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_commodity_copy_all_txt, "field 'shareCommodityCopyAllTxt' and method 'onViewClicked'");
    activity.shareCommodityCopyAllTxt = Utils.castView(view, R.id.share_commodity_copy_all_txt, "field 'shareCommodityCopyAllTxt'", TextView.class);
    copyAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    activity.shareCommodityRecyclerView = Utils.findRequiredViewAsType(source, R.id.share_commodity_recycler_view, "field 'shareCommodityRecyclerView'", RecyclerView.class);
    activity.shareCommodityView = Utils.findRequiredViewAsType(source, R.id.share_commodity_view, "field 'shareCommodityView'", ShareCommodityView.class);
    activity.shareCommodityLayout = Utils.findRequiredViewAsType(source, R.id.share_commodity_layout, "field 'shareCommodityLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.share_commodity_save_count_txt, "field 'shareCommoditySaveCountTxt' and method 'onViewClicked'");
    activity.shareCommoditySaveCountTxt = Utils.castView(view, R.id.share_commodity_save_count_txt, "field 'shareCommoditySaveCountTxt'", TextView.class);
    saveCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    activity.shareCommodityOperatorView = Utils.findRequiredViewAsType(source, R.id.share_commodity_operator_view, "field 'shareCommodityOperatorView'", ShareCommodityOperatorView.class);
    // Looked up only for its click; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.share_income_layout, "method 'onViewClicked'");
    shareIncomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the field and then nulls it before any other work, so a second unbind sees null and
    // throws instead of touching the views again.
    SuningShareCommodityActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    // After this the activity's bound fields are null, and any activity code that uses them later
    // fails with a NullPointerException.
    activity.shareCommodityTipTxt = null;
    activity.shareCommodityRmbTxt = null;
    activity.shareCommodityRuleTxt = null;
    activity.shareCommodityRuleLayout = null;
    activity.shareCommodityRebateTxt = null;
    activity.shareCommodityTextTxt = null;
    activity.shareCommodityCopyContentTxt = null;
    activity.shareCommodityCopyLinkTxt = null;
    activity.shareCommodityCopyAllTxt = null;
    activity.shareCommodityRecyclerView = null;
    activity.shareCommodityView = null;
    activity.shareCommodityLayout = null;
    activity.shareCommoditySaveCountTxt = null;
    activity.shareCommodityOperatorView = null;

    // Removing the listeners drops each anonymous listener, and with it that listener's captured
    // reference to the activity.
    ruleLayoutView.setOnClickListener(null);
    ruleLayoutView = null;
    copyContentView.setOnClickListener(null);
    copyContentView = null;
    copyLinkView.setOnClickListener(null);
    copyLinkView = null;
    copyAllView.setOnClickListener(null);
    copyAllView = null;
    saveCountView.setOnClickListener(null);
    saveCountView = null;
    shareIncomeView.setOnClickListener(null);
    shareIncomeView = null;
  }
}
