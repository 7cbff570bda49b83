/*
 * Binds views from the share-commodity layout into the activity's fields and sends clicks on six
 * of them to the activity's onViewClicked, then releases everything in unbind. The two-argument
 * constructor looks up each id in a source view and casts it where a field type is declared. It
 * keeps the six clickable views in its own fields so unbind can detach their listeners later. The
 * one-argument constructor uses the window's decor view as the source. unbind works once; a second
 * call throws because it clears target first.
 */
package com.lorvitix.goods.jd.share;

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

public class JdShareCommodityActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bindings are live; unbind sets it to null and uses that to detect a repeated
     * call.
     */
    public JdShareCommodityActivity target;

    /**
     * These references exist only so unbind can clear each listener; they keep the views reachable
     * until then.
     */
    public View ruleLayoutView;
    public View copyContentView;
    public View copyLinkView;
    public View copyAllView;
    public View saveCountView;
    public View shareIncomeView;

    @UiThread
    public JdShareCommodityActivity_ViewBinding(JdShareCommodityActivity target) {
        // The decor view is the root of the window, so every id below is searched in the
        // activity's whole view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JdShareCommodityActivity_ViewBinding(final JdShareCommodityActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the quoted field, when the id is missing or the
        // view has another type, so the layout and the activity's field types must agree.
        target.shareCommodityTipTxt = Utils.findRequiredViewAsType(source, R.id.share_commodity_tip_txt, "field 'shareCommodityTipTxt'", TextView.class);
        target.shareCommodityRmbTxt = Utils.findRequiredViewAsType(source, R.id.share_commodity_rmb_txt, "field 'shareCommodityRmbTxt'", TextView.class);
        target.shareCommodityRuleTxt = Utils.findRequiredViewAsType(source, R.id.share_commodity_rule_txt, "field 'shareCommodityRuleTxt'", TextView.class);
        View view;
        // The description names both the field and the click method because this one view fills
        // the field and also carries the listener.
        view = Utils.findRequiredView(source, R.id.share_commodity_rule_layout, "field 'shareCommodityRuleLayout' and method 'onViewClicked'");
        // castView checks that the already found view is a LinearLayout before it is assigned.
        target.shareCommodityRuleLayout = Utils.castView(view, R.id.share_commodity_rule_layout, "field 'shareCommodityRuleLayout'", LinearLayout.class);
        ruleLayoutView = view;
        // DebouncingOnClickListener drops clicks that arrive before the previous one has finished
        // posting, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All six listeners call the same handler, which must tell the views apart by the
                // id of v.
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
        // share_income_layout has no activity field; only its click is bound, so this binding's
        // shareIncomeView is its only stored reference.
        view = Utils.findRequiredView(source, R.id.share_income_layout, "method 'onViewClicked'");
        shareIncomeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy lets the activity's fields be cleared after this.target has already been
        // nulled.
        JdShareCommodityActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target before the cleanup makes any later unbind hit the exception above.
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

        // Listeners are removed before the references are dropped, because each anonymous listener
        // holds the activity and would keep it reachable through the views.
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
