/*
 * Binds the views of the share-commodity screen to the fields of PddShareCommodityActivity and
 * routes clicks on six of those views to the activity's onViewClicked. The constructor looks up
 * each view by id inside a source view and assigns it to the matching activity field. Each
 * clickable view is also kept in a field of this class, so that unbind can later detach its
 * listener. unbind nulls every bound activity field and every kept view. It may run once per
 * binding, and a second call throws IllegalStateException.
 */
package com.lorvitix.goods.pdd.share;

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

public class PddShareCommodityActivity_ViewBinding implements Unbinder {
  /**
   * Target of the binding. unbind sets it to null, and that null is how a repeated unbind call is
   * detected.
   */
  public PddShareCommodityActivity activity;

  /**
   * This field and the five view fields after it are the only references this class keeps to the
   * clickable views. unbind uses them to remove the click listeners.
   */
  public View ruleLayoutView;

  public View copyContentView;

  public View copyLinkView;

  public View copyAllView;

  public View saveCountView;

  public View incomeLayoutView;

  @UiThread
  public PddShareCommodityActivity_ViewBinding(PddShareCommodityActivity activity) {
    // The default source is the window's decor view, so ids are searched across the activity's
    // whole view tree.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public PddShareCommodityActivity_ViewBinding(final PddShareCommodityActivity activity, View source) {
    this.activity = activity;

    // findRequiredViewAsType fails if the id is absent or the view is not the given class. The
    // quoted description names the field in that error.
    activity.shareCommodityTipTxt = Utils.findRequiredViewAsType(source, R.id.share_commodity_tip_txt, "field 'shareCommodityTipTxt'", TextView.class);
    activity.shareCommodityRmbTxt = Utils.findRequiredViewAsType(source, R.id.share_commodity_rmb_txt, "field 'shareCommodityRmbTxt'", TextView.class);
    activity.shareCommodityRuleTxt = Utils.findRequiredViewAsType(source, R.id.share_commodity_rule_txt, "field 'shareCommodityRuleTxt'", TextView.class);
    // The lookup and the cast are separate steps because the same View has to be stored in the
    // activity field and also kept for its click listener. That is why the description names both
    // the field and the method.
    View view = Utils.findRequiredView(source, R.id.share_commodity_rule_layout, "field 'shareCommodityRuleLayout' and method 'onViewClicked'");
    activity.shareCommodityRuleLayout = Utils.castView(view, R.id.share_commodity_rule_layout, "field 'shareCommodityRuleLayout'", LinearLayout.class);
    ruleLayoutView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous debounced
    // click has been handled. Every handler passes the clicked view, so one onViewClicked can
    // branch on its id.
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
    // This view has no activity field and only gets a click handler, so incomeLayoutView is the
    // sole reference to it.
    view = Utils.findRequiredView(source, R.id.share_income_layout, "method 'onViewClicked'");
    incomeLayoutView = view;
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
    PddShareCommodityActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The field is cleared before the views are released, so any later unbind hits the guard
    // above.
    this.activity = null;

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

    // Removing the listeners matters because each anonymous listener captures the activity.
    // Clearing them breaks that reference from views that may outlive the binding.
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
    incomeLayoutView.setOnClickListener(null);
    incomeLayoutView = null;
  }
}
