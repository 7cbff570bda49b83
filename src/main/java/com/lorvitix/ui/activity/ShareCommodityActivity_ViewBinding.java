/*
 * Binds ShareCommodityActivity's views by id into its fields and sends clicks from seven views to
 * one onViewClicked(View) handler. The handler receives the tapped view, so it can tell the views
 * apart by id. Three of the clickable views are also stored in activity fields. The other four are
 * held only in this binding, one field per view, so unbind can reach each listener. A lookup
 * throws on the first view that is missing or of the wrong type. unbind clears the activity's
 * fields and every listener, and it may run only once.
 */
package com.lorvitix.ui.activity;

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

public class ShareCommodityActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It becomes null once unbind has run, and that is how a repeated unbind is
   * detected.
   */
  public ShareCommodityActivity target;
  /**
   * Each of these fields holds a clickable view only so that unbind can reach it and clear its
   * listener.
   */
  public View ruleLayoutView;
  public View saveCountTxtView;
  public View incomeLayoutView;
  public View copyContentTxtView;
  public View copyTklTxtView;
  public View copyLinkTxtView;
  public View copyAllTxtView;

  @UiThread
  public ShareCommodityActivity_ViewBinding(ShareCommodityActivity target) {
    // Searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareCommodityActivity_ViewBinding(final ShareCommodityActivity target, View source) {
    this.target = target;

    target.shareCommodityTklTxt = Utils.findRequiredViewAsType(source, R.id.share_commodity_tkl_txt, "field 'shareCommodityTklTxt'", TextView.class);
    target.shareCommodityView = Utils.findRequiredViewAsType(source, R.id.share_commodity_view, "field 'shareCommodityView'", ShareCommodityView.class);
    View view;
    // The rule layout is both a bound field and a click source. The raw view is found once, cast
    // to LinearLayout for the field, and kept in ruleLayoutView.
    view = Utils.findRequiredView(source, R.id.share_commodity_rule_layout, "field 'shareCommodityRuleLayout' and method 'onViewClicked'");
    target.shareCommodityRuleLayout = Utils.castView(view, R.id.share_commodity_rule_layout, "field 'shareCommodityRuleLayout'", LinearLayout.class);
    ruleLayoutView = view;
    // The listener passes the tapped view p0 through, so onViewClicked receives the rule layout
    // itself and can switch on its id. The anonymous listener also holds target, which is why
    // unbind later removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shareCommodityRmbTxt = Utils.findRequiredViewAsType(source, R.id.share_commodity_rmb_txt, "field 'shareCommodityRmbTxt'", TextView.class);
    target.shareCommodityTklTipTxt = Utils.findRequiredViewAsType(source, R.id.share_commodity_tkl_tip_txt, "field 'shareCommodityTklTipTxt'", TextView.class);
    target.shareCommodityTipTxt = Utils.findRequiredViewAsType(source, R.id.share_commodity_tip_txt, "field 'shareCommodityTipTxt'", TextView.class);
    target.shareCommodityRuleTxt = Utils.findRequiredViewAsType(source, R.id.share_commodity_rule_txt, "field 'shareCommodityRuleTxt'", TextView.class);
    target.shareCommodityRecyclerView = Utils.findRequiredViewAsType(source, R.id.share_commodity_recycler_view, "field 'shareCommodityRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.share_commodity_save_count_txt, "field 'shareCommoditySaveCountTxt' and method 'onViewClicked'");
    target.shareCommoditySaveCountTxt = Utils.castView(view, R.id.share_commodity_save_count_txt, "field 'shareCommoditySaveCountTxt'", TextView.class);
    saveCountTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shareCommodityOperatorView = Utils.findRequiredViewAsType(source, R.id.share_commodity_operator_view, "field 'shareCommodityOperatorView'", ShareCommodityOperatorView.class);
    // From here on the clickable views have no field on the activity. Only the click handler is
    // wired, and the view is kept in this binding alone.
    view = Utils.findRequiredView(source, R.id.share_income_layout, "method 'onViewClicked'");
    incomeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_commodity_copy_content_txt, "method 'onViewClicked'");
    copyContentTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_commodity_copy_tkl_txt, "method 'onViewClicked'");
    copyTklTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_commodity_copy_link_txt, "method 'onViewClicked'");
    copyLinkTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_commodity_copy_all_txt, "method 'onViewClicked'");
    copyAllTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareCommodityActivity target = this.target;
    // Throws on a second call, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shareCommodityTklTxt = null;
    target.shareCommodityView = null;
    target.shareCommodityRuleLayout = null;
    target.shareCommodityRmbTxt = null;
    target.shareCommodityTklTipTxt = null;
    target.shareCommodityTipTxt = null;
    target.shareCommodityRuleTxt = null;
    target.shareCommodityRecyclerView = null;
    target.shareCommoditySaveCountTxt = null;
    target.shareCommodityOperatorView = null;

    // Detaching each listener drops the view's reference to the anonymous listener and, through
    // it, to the activity. A view that outlives the activity then no longer keeps the activity
    // alive.
    ruleLayoutView.setOnClickListener(null);
    ruleLayoutView = null;
    saveCountTxtView.setOnClickListener(null);
    saveCountTxtView = null;
    incomeLayoutView.setOnClickListener(null);
    incomeLayoutView = null;
    copyContentTxtView.setOnClickListener(null);
    copyContentTxtView = null;
    copyTklTxtView.setOnClickListener(null);
    copyTklTxtView = null;
    copyLinkTxtView.setOnClickListener(null);
    copyLinkTxtView = null;
    copyAllTxtView.setOnClickListener(null);
    copyAllTxtView = null;
  }
}
