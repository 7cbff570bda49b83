/*
 * A LinearLayout that inflates view_nospecificjfb, binds its sold-count text, jfb button, none
 * text and container through ButterKnife, and fills them in setNoSpecificJfb. The sold count shows
 * only for a non-empty volume other than "0". items equal to "1" shows the none text in place of
 * the jfb button; any other value shows jfb with the given click listener. Each setNoSpecificJfb
 * call makes the whole view visible, and dismiss hides it.
 */
package com.lorvitix.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util2.DensityUtil;

import com.lorvitix.R;

/**
 * 已售数量与jfb按钮的视图显示
 */
public class NoSpecificJfbView extends LinearLayout {

    @BindView(R.id.jfb_txt)
    public TextView jfbTxt;
    @BindView(R.id.none_txt)
    public TextView noneTxt;
    @BindView(R.id.volume_txt)
    public TextView volumeTxt;
    @BindView(R.id.container_layout)
    public LinearLayout containerLayout;

    private int padding;//商品间距


    public NoSpecificJfbView(Context context) {
        super(context);
        init(context);
    }

    public NoSpecificJfbView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NoSpecificJfbView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Inflated without attaching, so ButterKnife can bind the fields using the inflated child
        // as the search root before it is added under this layout.
        View view = LayoutInflater.from(context).inflate(R.layout.view_nospecificjfb, this, false);
        ButterKnife.bind(this, view);
        addView(view);
        // Set after addView, so these MATCH_PARENT/WRAP_CONTENT LinearLayout params replace the
        // defaults that addView assigned.
        view.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // 4dp is converted to pixels once per instance and used for the container padding.
        padding = DensityUtil.dp2px(4.0F);
    }

    public void setNoSpecificJfb(View.OnClickListener listener, String items, boolean isPadding) {
        // A volume of "0" hides the sold-count text.
        setNoSpecificJfb("0", listener, items, isPadding);
    }

    public void setNoSpecificJfb(String itemVolume, View.OnClickListener listener, String items) {
        // Defaults to padding on all four sides.
        setNoSpecificJfb(itemVolume, listener, items, true);
    }

    public void setNoSpecificJfb(String itemVolume, View.OnClickListener listener, String items, boolean isPadding) {
        // true pads all sides by 4dp; false keeps only the left and right padding.
        if (isPadding) {
            containerLayout.setPadding(padding, padding, padding, padding);
        } else {
            containerLayout.setPadding(padding, 0, padding, 0);
        }
        // A null or empty volume is also treated as nothing sold.
        if (TextUtils.isEmpty(itemVolume) || "0".equals(itemVolume)) {
            if (volumeTxt.getVisibility() == VISIBLE) {
                volumeTxt.setVisibility(GONE);
            }
        } else {
            if (volumeTxt.getVisibility() != VISIBLE) {
                volumeTxt.setVisibility(VISIBLE);
            }
            // For example, itemVolume "12" shows 已售:12件.
            volumeTxt.setText("已售:" + itemVolume + "件");
        }

        // A null items value fails this equals check, so it takes the else branch and shows the
        // jfb button.
        if ("1".equals(items)) {
            if (noneTxt.getVisibility() != VISIBLE) {
                noneTxt.setVisibility(VISIBLE);
            }
            if (jfbTxt.getVisibility() == VISIBLE) {
                jfbTxt.setVisibility(GONE);
            }
        } else {
            if (noneTxt.getVisibility() == VISIBLE) {
                noneTxt.setVisibility(GONE);
            }
            if (jfbTxt.getVisibility() != VISIBLE) {
                jfbTxt.setVisibility(VISIBLE);
            }
            // The listener is set only in this branch. When items is "1", jfbTxt keeps any
            // listener from an earlier call, but it is hidden.
            jfbTxt.setOnClickListener(listener);
        }
        if (getVisibility() != VISIBLE) {
            setVisibility(VISIBLE);
        }
    }

    /**
     * 如果存在，展示时设为不显示
     */
    public void dismiss() {
        if (getVisibility() == VISIBLE) {
            setVisibility(GONE);
        }
    }
}
