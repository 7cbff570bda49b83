/*
 * A GridView that measures its height with AT_MOST and a very large limit, so it grows to fit all
 * its rows instead of scrolling inside a scrolling parent.
 */
package com.lorvitix.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

/**
 * des:解决gridview和ScrollView冲突的问题
 */
public class NoScrollGridView extends GridView {
    public NoScrollGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public NoScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollGridView(Context context) {
        super(context);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // The parent's height spec is discarded. Integer.MAX_VALUE >> 2 fits within the 30 bits
        // that MeasureSpec keeps for the size, since the top two bits hold the mode.
        int heightSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);

        heightMeasureSpec = heightSpec;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }
}
