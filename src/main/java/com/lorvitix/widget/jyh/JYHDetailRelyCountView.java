/*
 * A linear layout that shows a comment-count heading built from the last value passed to setData
 * and keeps that value for getTotal. Each constructor runs init, which binds countTxt, so setData
 * can be called on any constructed instance.
 */
package com.lorvitix.widget.jyh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvitix.R;

public class JYHDetailRelyCountView extends LinearLayout {
    private final String TAG = getClass().getSimpleName();
    private Context context;
    @BindView(R.id.count_txt)
    public TextView countTxt;

    private void init(Context context) {
        this.context = context;
        // The layout is inflated without attaching, bound, and only then added, so the inflated
        // root becomes this view's single child.
        View view = LayoutInflater.from(context).inflate(R.layout.view_jyhdetailrelycount, this, false);
        ButterKnife.bind(this, view);
        addView(view);
    }

    public JYHDetailRelyCountView(Context context) {
        super(context);
        init(context);
    }

    public JYHDetailRelyCountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public JYHDetailRelyCountView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private int total;

    public void setData(int count) {
        this.total = count;
        // The count sits inside full-width parentheses, e.g. 5 gives 最新评论（5）; zero and negative
        // counts are printed as given.
        countTxt.setText("最新评论（" + count + "）");
    }

    public int getTotal() {
        return total;
    }
}
