/*
 * Shows a horizontal row of hot search words. init inflates the layout, binds the RecyclerView and
 * gives it a horizontal layout manager, and setData then installs a new adapter for each non-empty
 * list.
 */
package com.lorvitix.widget;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvitix.R;
import com.lorvitix.adapter.HotWordAdapter;
import com.lorvitix.entity.HotWordDetails;
import com.lorvitix.utils.ListUtils;

import java.util.List;

public class HotWordView extends FrameLayout {
	@BindView(R.id.index_head_hot_word_recycler_view)
	RecyclerView mRecyclerView;

	public HotWordView(Context context) {
		super(context);
		init();
	}

	public HotWordView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public HotWordView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	private void init() {
		// Inflated without attaching, then bound and added, so mRecyclerView is set before the
		// layout manager call below.
		View rootView = LayoutInflater.from(getContext()).inflate(R.layout.index_head_hot_word, this, false);
		ButterKnife.bind(this, rootView);
		addView(rootView);
		LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
		layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		mRecyclerView.setLayoutManager(layoutManager);
	}

	public void setData(List<HotWordDetails.HotWordDetailInfos> hotWordDetailList) {
		// When ListUtils reports the list empty, nothing changes, so an earlier adapter stays on
		// screen.
		if (!ListUtils.isEmpty(hotWordDetailList)) {
			HotWordAdapter hotWordAdapter = new HotWordAdapter(hotWordDetailList);
			mRecyclerView.setAdapter(hotWordAdapter);
		}
	}
}
