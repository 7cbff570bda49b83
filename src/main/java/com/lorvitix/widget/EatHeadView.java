/*
 * Shows a food section header made of a grid of categories and a horizontally scrolling ranking
 * list, each hidden when its list from EatDetail is empty. initView only configures the
 * RecyclerView's layout, and setData builds fresh adapters on every call.
 */
package com.lorvitix.widget;

import android.content.Context;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.lorvitix.R;
import com.lorvitix.adapter.EatCateAdpater;
import com.lorvitix.adapter.EatRankAdapter;
import com.lorvitix.entity.CommodityInfo;
import com.lorvitix.entity.EatCategoryDetail;
import com.lorvitix.entity.EatDetail;

import java.util.List;

public class EatHeadView extends BaseLayout<EatDetail> {
	@BindView(R.id.eat_grid_view)
	NoScrollGridView eatGridView;
	@BindView(R.id.eat_recycler_view)
	RecyclerView eatRecyclerView;
	@BindView(R.id.eat_top_layout)
	LinearLayout eatTopLayout;

	public EatHeadView(Context context) {
		super(context);
	}

	public EatHeadView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void initView(@Nullable AttributeSet attrs) {
		// Expects eatRecyclerView to be bound already when this runs; the horizontal
		// LinearLayoutManager makes the ranking row scroll sideways.
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
		linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		eatRecyclerView.setLayoutManager(linearLayoutManager);
	}

	@Override
	public void setData(EatDetail eatDetail) {
		List<EatCategoryDetail> category = eatDetail.getCategory();
		// getCategory() and getTop() must return non-null lists, since isEmpty() is called on them
		// directly.
		if (!category.isEmpty()) {
			eatGridView.setVisibility(View.VISIBLE);
			// Besides the categories, the grid adapter receives the type count from the same
			// EatDetail.
			EatCateAdpater eatCateAdpater = new EatCateAdpater(category, eatDetail.getType_num());
			eatGridView.setAdapter(eatCateAdpater);
		} else {
			eatGridView.setVisibility(View.GONE);
		}

		List<CommodityInfo> top = eatDetail.getTop();
		if (!top.isEmpty()) {
			eatTopLayout.setVisibility(View.VISIBLE);
			EatRankAdapter eatRankAdapter = new EatRankAdapter(top);
			eatRecyclerView.setAdapter(eatRankAdapter);
		} else {
			// Only the container is hidden; the RecyclerView keeps whatever adapter an earlier
			// call set.
			eatTopLayout.setVisibility(View.GONE);
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.view_eat_head;
	}
}
