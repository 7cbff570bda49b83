/*
 * Shows an in-list ad banner. init inflates the layout, binds img and layout, and sizes the image
 * to a 640×104 ratio of the screen width before adding the content. setInnerAdvertise shows the
 * inner container, loads the image URL and installs the click listener. dismiss hides only that
 * inner container, while the outer LinearLayout stays visible.
 */
package com.lorvitix.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.CommonUtil;

import com.lorvitix.R;
import com.lorvitix.helper.ImageLoaderHelper2;

public class InnerAdvertiseView extends LinearLayout {

    private Context context;

    @BindView(R.id.img)
    public ImageView img;

    @BindView(R.id.layout)
    public LinearLayout layout;

    public InnerAdvertiseView(Context context) {
        super(context);
        init(context);
    }

    public InnerAdvertiseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public InnerAdvertiseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        View view = View.inflate(context, R.layout.view_inneradvertise, null);
        ButterKnife.bind(this, view);
        // Runs after binding, because sizing reads img.
        initInnerAdvertise(view);
        addView(view);
    }

    private void initInnerAdvertise(View view) {
        ViewGroup.LayoutParams lp = img.getLayoutParams();
        // A 1080px width gives 1080 * 104 / 640 = 175px after integer division.
        lp.height = CommonUtil.getScreenWidth() * 104 / 640; // 按640*104比例
        img.setLayoutParams(lp);
    }

    public void setInnerAdvertise(String url, OnClickListener listener) {
        layout.setVisibility(VISIBLE);
        ImageLoaderHelper2.getInstance().displayWithLoadingListener(url, img);
        // Each call replaces the previous click listener on the container.
        layout.setOnClickListener(listener);
    }

    public void dismiss() {
        layout.setVisibility(GONE);
    }
}
