/*
 * Inflates view_jyhstar and adds it as the single child of this LinearLayout, binding it with
 * ButterKnife when the view is created.
 */
package com.lorvitix.widget.jyh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.lorvitix.R;

public class JYHStarView extends LinearLayout {

    public JYHStarView(Context context) {
        super(context);
        init(context);
    }

    public JYHStarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public JYHStarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // With a null root, the layout_ attributes on the inflated root are ignored, and addView
        // gives it default LinearLayout params.
        View view = LayoutInflater.from(context).inflate(R.layout.view_jyhstar, null);
        ButterKnife.bind(this, view);
        addView(view);
    }

    public void setStart() {

    }

}
