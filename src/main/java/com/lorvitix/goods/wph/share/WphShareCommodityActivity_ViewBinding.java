/*
 * Binds the share screen's views into fields of its activity and sends clicks on six views to the
 * activity's single onViewClicked handler, each through a debouncing listener. The constructor
 * must run after the activity's layout is set, because every lookup is required and fails when a
 * view id is absent. The six clickable views are also kept here so that unbind can detach their
 * listeners. unbind may run only once, after which both the activity's fields and these references
 * are null.
 */
package com.lorvitix.goods.wph.share;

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

public class WphShareCommodityActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind, and also marks whether unbind has already run.
     */
    public WphShareCommodityActivity target;

    /**
     * Kept only so unbind can remove this view's click listener, since each listener captures the
     * activity.
     */
    public View ruleLayoutView;
    public View copyContentView;
    public View copyLinkView;
    public View copyAllView;
    public View saveCountView;
    public View incomeLayoutView;

    /**
     * Uses the window's decor view as the search root, so any view in the activity's whole
     * hierarchy can be found.
     */
    @UiThread
    public WphShareCommodityActivity_ViewBinding(WphShareCommodityActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WphShareCommodityActivity_ViewBinding(final WphShareCommodityActivity target, View source) {
        this.target = target;

        // Each required lookup throws when the id is missing or the view has the wrong type, and
        // names the field in the message.
        target.shareCommodityTipTxt = Utils.findRequiredViewAsType(source, R.id.share_commodity_tip_txt, "field 'shareCommodityTipTxt'", TextView.class);
        target.shareCommodityRmbTxt = Utils.findRequiredViewAsType(source, R.id.share_commodity_rmb_txt, "field 'shareCommodityRmbTxt'", TextView.class);
        target.shareCommodityRuleTxt = Utils.findRequiredViewAsType(source, R.id.share_commodity_rule_txt, "field 'shareCommodityRuleTxt'", TextView.class);
        // Reused for each clickable view: the view is found untyped, stored for unbind, then cast
        // into the activity field.
        View view;
        view = Utils.findRequiredView(source, R.id.share_commodity_rule_layout, "field 'shareCommodityRuleLayout' and method 'onViewClicked'");
        target.shareCommodityRuleLayout = Utils.castView(view, R.id.share_commodity_rule_layout, "field 'shareCommodityRuleLayout'", LinearLayout.class);
        ruleLayoutView = view;
        // Every clickable view passes itself to the same onViewClicked, which has to tell them
        // apart by the view it receives. The debouncing wrapper drops rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.shareCommodityRebateTxt = Utils.findRequiredViewAsType(source, R.id.share_commodity_rebate_txt, "field 'shareCommodityRebateTxt'", TextView.class);
        target.shareCommodityTextTxt = Utils.findRequiredViewAsType(source, R.id.share_commodity_text_txt, "field 'shareCommodityTextTxt'", TextView.class);
        view = Utils.findRequiredView(source, R.id.share_commodity_copy_content_txt, "field 'shareCommodityCopyContentTxt' and method 'onViewClicked'");
        target.shareCommodityCopyContentTxt = Utils.castView(view, R.id.share_commodity_copy_content_txt, "field 'shareCommodityCopyContentTxt'", TextView.class);
        copyContentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_commodity_copy_link_txt, "field 'shareCommodityCopyLinkTxt' and method 'onViewClicked'");
        target.shareCommodityCopyLinkTxt = Utils.castView(view, R.id.share_commodity_copy_link_txt, "field 'shareCommodityCopyLinkTxt'", TextView.class);
        copyLinkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_commodity_copy_all_txt, "field 'shareCommodityCopyAllTxt' and method 'onViewClicked'");
        target.shareCommodityCopyAllTxt = Utils.castView(view, R.id.share_commodity_copy_all_txt, "field 'shareCommodityCopyAllTxt'", TextView.class);
        copyAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.shareCommodityRecyclerView = Utils.findRequiredViewAsType(source, R.id.share_commodity_recycler_view, "field 'shareCommodityRecyclerView'", RecyclerView.class);
        target.shareCommodityView = Utils.findRequiredViewAsType(source, R.id.share_commodity_view, "field 'shareCommodityView'", ShareCommodityView.class);
        target.shareCommodityLayout = Utils.findRequiredViewAsType(source, R.id.share_commodity_layout, "field 'shareCommodityLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.share_commodity_save_count_txt, "field 'shareCommoditySaveCountTxt' and method 'onViewClicked'");
        target.shareCommoditySaveCountTxt = Utils.castView(view, R.id.share_commodity_save_count_txt, "field 'shareCommoditySaveCountTxt'", TextView.class);
        saveCountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.shareCommodityOperatorView = Utils.findRequiredViewAsType(source, R.id.share_commodity_operator_view, "field 'shareCommodityOperatorView'", ShareCommodityOperatorView.class);
        // The income layout is bound only for its click and has no field in the activity, so only
        // incomeLayoutView refers to it.
        view = Utils.findRequiredView(source, R.id.share_income_layout, "method 'onViewClicked'");
        incomeLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Clearing target first makes a second call throw instead of running again. The activity's
     * fields are nulled and each listener removed, so neither the views nor this object keep a
     * reference to the activity.
     */
    @Override
    @CallSuper
    public void unbind() {
        WphShareCommodityActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.shareCommodityTipTxt = null;
        target.shareCommodityRmbTxt = null;
        target.shareCommodityRuleTxt = null;
        target.shareCommodityRuleLayout = null;
        target.shareCommodityRebateTxt = null;
        target.shareCommodityTextTxt = null;
        target.shareCommodityCopyContentTxt = null;
        target.shareCommodityCopyLinkTxt = null;
        target.shareCommodityCopyAllTxt = null;
        target.shareCommodityRecyclerView = null;
        target.shareCommodityView = null;
        target.shareCommodityLayout = null;
        target.shareCommoditySaveCountTxt = null;
        target.shareCommodityOperatorView = null;

        // These six references are non-null only from construction until the first unbind.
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
