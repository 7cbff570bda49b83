/*
 * Combines a four-option filter bar with an empty-state view whose message follows the selected
 * filter. init inflates the layout into this view, binds both children, fills the filter with
 * fixed options and listens for item clicks to update the message. Callers can add their own
 * filter listeners, select a tab, and show or hide the empty view.
 */
package com.lorvitix.widget.community;

import android.content.Context;
import android.os.Build;
import androidx.annotation.RequiresApi;
import android.util.AttributeSet;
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

public class PlateFilterView extends FrameLayout {
    @BindView(R.id.plate_filter_view)
    FilterView mFilterView;
    @BindView(R.id.plate_filter_empty_view)
    EmptyView mEmptyView;

    /**
     * Starts as the default tab's text and is changed only by changeTitle. showEmptyView always
     * uses the latest value.
     */
    private String emptyMsg = "还没有发现话题";

    public PlateFilterView(Context context) {
        super(context);
        init();
    }

    public PlateFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public PlateFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflating with this as the root attaches the layout directly, and inflate returns this
        // view, which ButterKnife then searches for the ids.
        ButterKnife.bind(this, inflate(getContext(), R.layout.view_plate_filter_layout, this));

        List<FilterView.FilterBean> list = new ArrayList<>();
        list.clear();
        // List order sets the positions 0 to 3 that changeTitle maps to messages, so reordering
        // here must be matched there.
        list.add(new FilterView.FilterBean("默认", "default"));
        list.add(new FilterView.FilterBean("精华", "good"));
        list.add(new FilterView.FilterBean("最热", "most"));
        list.add(new FilterView.FilterBean("最新", "new"));
        mFilterView.setFilter(list);

        // This internal listener keeps emptyMsg in sync with user taps. Listeners added later
        // through addOnFilterItemClickListener sit alongside it.
        mFilterView.addOnFilterItemClickListener(new FilterView.OnFilterItemClickListener() {
            @Override
            public void onItemClick(int position, FilterView.FilterBean filterBean) {
                changeTitle(position);
            }
        });
    }

    public void addOnFilterItemClickListener(FilterView.OnFilterItemClickListener onItemOnClickListener) {
        mFilterView.addOnFilterItemClickListener(onItemOnClickListener);
    }

    /**
     * Updates the message first, then asks the filter bar to select the tab.
     */
    public void setCurrentTab(int position) {
        changeTitle(position);
        mFilterView.setCurrentTab(position);
    }

    /**
     * Positions 0 to 3 each choose a text. Any other position keeps the previous text, which is
     * still pushed to the empty view below.
     */
    private void changeTitle(int position) {
        if (position == 0) {
            emptyMsg = "还没有发现话题";
        } else if (position == 1) {
            emptyMsg = "还没有发现精华话题";
        } else if (position == 2) {
            emptyMsg = "还没有发现最热话题";
        } else if (position == 3) {
            emptyMsg = "还没有发现最新话题";
        }
        mEmptyView.setTipTxt(emptyMsg);
    }

    public void hideEmpty() {
        mEmptyView.hide();
    }

    /**
     * Replaces the empty view's layout params with LinearLayout params of full width and the given
     * pixel height, then shows the current message with no second line and the empty-topic image.
     */
    public void showEmptyView(int height) {
        mEmptyView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        mEmptyView.show(emptyMsg, "", R.drawable.empty_topic);
    }
}
