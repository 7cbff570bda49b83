/*
 * Inflates a layout as a child of this LinearLayout and exposes its inner container so that
 * callers can add their own item views to it.
 */
package com.lorvitix.widget.community;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvitix.R;

public class SunGoodCommodityView extends LinearLayout {
    private Context context;
    @BindView(R.id.container_layout)
    LinearLayout containerLayout;

    public SunGoodCommodityView(Context context) {
        super(context);
        init(context);
    }

    public SunGoodCommodityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SunGoodCommodityView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        // Inflating with a null root drops the layout's own root layout attributes, and addView
        // then gives it this LinearLayout's default params.
        View view = View.inflate(context, R.layout.view_sungoodcommodity, null);
        ButterKnife.bind(this, view);
        addView(view);
    }

    /**
     * Callers add children here rather than to this view, which holds the inflated layout.
     */
    public LinearLayout getSunGoodCommodityLayout() {
        return containerLayout;
    }
}
