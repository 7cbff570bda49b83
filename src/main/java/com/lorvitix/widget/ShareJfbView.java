/*
 * Compound view showing a jfb summary. init inflates view_sharejfb, binds its child views into the
 * public fields and adds the inflated view to this layout. setShareJfb then sets the padding, the
 * about text, the amount or the empty text, and the extra amount, and finally makes the container
 * visible. dismiss hides the container, and a later setShareJfb call shows it again.
 */
package com.lorvitix.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util2.DensityUtil;

import com.lorvitix.R;

public class ShareJfbView extends LinearLayout {

    @BindView(R.id.about_txt)
    public TextView aboutTxt;
    @BindView(R.id.already_txt)
    public TextView alreadyTxt;
    @BindView(R.id.jfb_txt)
    public TextView jfbTxt;
    @BindView(R.id.extrajfb_txt)
    public TextView extraJfbTxt;
    @BindView(R.id.extratip_txt)
    public TextView extraTipTxt;
    @BindView(R.id.specific_layout)
    public LinearLayout specificLayout;
    @BindView(R.id.none_txt)
    public TextView noneTxt;
    @BindView(R.id.container_layout)
    public LinearLayout containerLayout;

    /**
     * Padding in pixels for containerLayout, fixed at 4dp in init.
     */
    private int padding;

    public ShareJfbView(Context context) {
        super(context);
        init(context);
    }

    public ShareJfbView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ShareJfbView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Inflated with a null parent, so the layout params of the layout's root are not applied;
        // the explicit MATCH_PARENT/WRAP_CONTENT params below stand in for them before addView.
        View view = View.inflate(context, R.layout.view_sharejfb, null);
        // Binding with the inflated view as source fills this view's fields before the view is
        // added, so they are usable as soon as the constructor returns.
        ButterKnife.bind(this, view);
        view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        padding = DensityUtil.dpToPx(4.0F);
        this.addView(view);
    }

    /**
     * Uses 无集分宝赚送 as the text shown when strategy is "1".
     */
    public void setShareJfb(String jfbStr, String extraJfbStr, OnClickListener listener, String strategy, boolean isShowAbout, boolean bigPadding) {
        setShareJfb(jfbStr, extraJfbStr, listener, strategy, isShowAbout, bigPadding, "无集分宝赚送");
    }

    /**
     * @param strategy    1-没有集分宝
     */
    public void setShareJfb(String jfbStr, String extraJfbStr, OnClickListener listener, String strategy, boolean isShowAbout, boolean bigPadding, String emptyTxt) {
        // bigPadding pads all four sides with 4dp; otherwise only left and right are padded.
        if (bigPadding) {
            containerLayout.setPadding(padding, padding, padding, padding);
        } else {
            containerLayout.setPadding(padding, 0, padding, 0);
        }
        if (isShowAbout) {
            aboutTxt.setVisibility(View.VISIBLE);
        } else {
            aboutTxt.setVisibility(View.GONE);
        }
        // Strategy "1" shows emptyTxt in place of the amounts; jfbTxt and its click listener are
        // only updated in the other branch, so they keep earlier values while strategy is "1".
        if ("1".equals(strategy)) {
            noneTxt.setVisibility(View.VISIBLE);
            noneTxt.setText("" + emptyTxt);
            specificLayout.setVisibility(View.GONE);
        } else {
            noneTxt.setVisibility(View.GONE);
            specificLayout.setVisibility(View.VISIBLE);
            jfbTxt.setText(jfbStr);
            jfbTxt.setOnClickListener(listener);
        }
        // A null, empty or "0" extra amount clears extraJfbTxt, hides alreadyTxt and labels the
        // tip 红包; any other value is shown with the 集分宝 label.
        if (TextUtils.isEmpty(extraJfbStr) || "0".equals(extraJfbStr)) {
            alreadyTxt.setVisibility(View.GONE);
            extraJfbTxt.setText("");
            extraTipTxt.setText("红包");
        } else {
            alreadyTxt.setVisibility(View.VISIBLE);
            extraJfbTxt.setText(extraJfbStr);
            extraTipTxt.setText("集分宝");
        }
        containerLayout.setVisibility(View.VISIBLE);
    }

    public void dismiss() {
        containerLayout.setVisibility(View.GONE);
    }
}
