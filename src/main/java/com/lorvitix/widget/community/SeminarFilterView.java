/*
 * Wraps a three-option filter bar above an empty-state view for a topic list, and keeps the
 * empty-state hint in step with the selected filter. Construction inflates the layout into this
 * frame, binds the child views, loads the three options and registers an internal listener that
 * updates the hint on each item click. Callers add their own click listeners, switch tabs in code
 * with setCurrentTab, and toggle the empty view with showEmptyView and hideEmpty, which reuse the
 * last hint chosen.
 */
package com.lorvitix.widget.community;

import android.content.Context;
import android.os.Build;
import androidx.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvitix.R;
import com.lorvitix.widget.EmptyView;
import com.lorvitix.widget.FilterView;

import java.util.ArrayList;
import java.util.List;

public class SeminarFilterView extends FrameLayout {
    @BindView(R.id.seminar_filter_view)
    FilterView mFilterView;
    @BindView(R.id.plate_filter_empty_view)
    EmptyView mEmptyView;
    @BindView(R.id.seminar_layout)
    View seminarLayout;
    /**
     * Starts at the hint for position 0, so showEmptyView has text before any filter is picked.
     */
    private String emptyMsg = "还没有发现最热话题";

    public SeminarFilterView(Context context) {
        super(context);
        init();
    }

    public SeminarFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public SeminarFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflating with this as root attaches the layout directly, so no separate addView is
        // needed.
        View view = View.inflate(getContext(), R.layout.view_seminar_filter_layout, this);
        ButterKnife.bind(this, view);
        // Swallow clicks so they do not reach the views underneath
        seminarLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        List<FilterView.FilterBean> filterBeen = new ArrayList<>();
        filterBeen.clear();
        // This order fixes positions 0, 1 and 2, which changeTitle maps to hints; reordering here
        // needs the same change there.
        filterBeen.add(new FilterView.FilterBean("最热", "most"));
        filterBeen.add(new FilterView.FilterBean("最新", "new"));
        filterBeen.add(new FilterView.FilterBean("精华", "good"));
        mFilterView.setFilter(filterBeen);
        mFilterView.addOnFilterItemClickListener(new FilterView.OnFilterItemClickListener() {
            @Override
            public void onItemClick(int position, FilterView.FilterBean bean) {
                changeTitle(position);
            }
        });
    }

    public void addOnFilterItemClickListener(FilterView.OnFilterItemClickListener listener) {
        mFilterView.addOnFilterItemClickListener(listener);
    }

    public void setCurrentTab(int position) {
        changeTitle(position);
        mFilterView.setCurrentTab(position);
    }

    private void changeTitle(int position) {
        // Positions other than 0 to 2 keep the previous message, which is still pushed to the
        // empty view.
        if (position == 0) {
            emptyMsg = "还没有发现最热话题";
        } else if (position == 1) {
            emptyMsg = "还没有发现最新话题";
        } else if (position == 2) {
            emptyMsg = "还没有发现精华话题";
        }
        mEmptyView.setTipTxt(emptyMsg);
    }

    public void hideEmpty() {
        mEmptyView.hide();
    }

    public void showEmptyView(int height) {
        // The height is in pixels, and the width fills the parent.
        mEmptyView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        mEmptyView.show(emptyMsg, "", R.drawable.empty_topic);
    }
}
