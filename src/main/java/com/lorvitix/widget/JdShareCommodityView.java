/*
 * A ShareCommodityView variant that only swaps the layout: onCreateView inflates the JD share
 * layout with this view as parent and returns it unattached.
 */
package com.lorvitix.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;

import com.lorvitix.R;

public class JdShareCommodityView extends ShareCommodityView {

    public JdShareCommodityView(Context context) {
        super(context);
    }

    public JdShareCommodityView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public JdShareCommodityView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View onCreateView(@Nullable AttributeSet attrs) {
        // Passing this as parent with attachToRoot false gives the layout's root attributes a
        // parent to resolve against, without adding the view.
        return LayoutInflater.from(getContext()).inflate(R.layout.view_share_commodity_jd, this, false);
    }
}
