/*
 * Shows asset income and expense detail as two paged lists, one per tab, inside a ViewPager that
 * stays in step with a RadioGroup. initData reads the request mode from the intent, binds the
 * views and tab click listeners, then setupPager builds both pages. Each page holds a
 * PullRefreshListView, and its InExDetailAdapter is stored in the list's tag so later handlers can
 * get it back. Checking a radio button moves the pager, and selecting a page checks its button and
 * loads the list if it is empty. loadList takes the endpoint from the activity-wide type and the
 * record kind from the adapter's own type.
 */
package com.lorvitix.activity;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager.widget.ViewPager.OnPageChangeListener;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.TextView;

import com.lorvitix.R;
import com.lorvitix.adapter.InExDetailAdapter;
import com.lorvitix.adapter.PagerViewAdapter;
import com.lorvitix.api.DetailApi;
import com.lorvitix.entity.InExDetails.InExDetail;
import app.util.LogUtils;
import com.fenlatec.devtool.widget.view.PullRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 资产明细收支
 * 
 * 
 */
public class InExDetailActivity extends TitleListActivity implements
		OnPageChangeListener, OnCheckedChangeListener {


	private RadioButton secondTab;
	private LinearLayout headerBar;
	

	ViewPager pager;
	private RadioButton firstTab;
	private LinearLayout hintLayout;
	private LinearLayout tabOneLayout;
	private LinearLayout tabTwoLayout;
	private View indicatorOne;
	private View indicatorTwo;
	private TextView hintText;

	private PagerViewAdapter pagerAdapter;
	/**
	 * Page views in pager order: index 0 is the first tab and index 1 the second; setupPager fills
	 * it and every handler reads it by position.
	 */
	List<View> pageViews = new ArrayList<View>();
	/**
	 * Last page index handled by onPageSelected, so reselecting the same page does not start
	 * another load.
	 */
	private int lastPosition = 0;

	// 1: 列表使用第一个请求 2: 列表使用第二个请求
	int type = 1;

	@Override
	protected boolean showTitleBar() {
		return true;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.act_inexdetail;
	}
	

	/**
	 * 友好提示
	 */
	private void showHint(boolean show, String hint) {
		if (show) {
			hintLayout.setVisibility(View.VISIBLE);
			hintText.setText(hint);

		} else {
			hintLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Position here is 1-based, unlike pager indexes. Any value hides progress and checks the
	 * first radio button; only 1 or 2 also moves the indicators and rebuilds both pages through
	 * setupPager.
	 */
	void selectTab(int position) {
		setProgressVisible(false);
		firstTab.setChecked(true);
		switch (position) {
		case 1:
			indicatorOne.setVisibility(View.VISIBLE);
			indicatorTwo.setVisibility(View.INVISIBLE);
			setupPager();
			break;
		case 2:
			indicatorOne.setVisibility(View.INVISIBLE);
			indicatorTwo.setVisibility(View.VISIBLE);
			setupPager();
			break;
		}
	}

	@Override
	protected void initData() {
		setTitle("资产收支明细");
		// Falls back to 1 when the extra is missing; a value other than 1 or 2 makes loadList send
		// no request at all.
		type = getIntent().getIntExtra("inexdetail_type", 1);

		// initViews must run before setupPager, which uses pager and firstTab.
		initViews();
		initTabs();

		setupPager();
	}

	/**
	 * Calls setVisibility only when the state actually changes.
	 */
	final void setHeaderVisible(boolean visible) {
		if (visible) {
			if (headerBar.getVisibility() != View.VISIBLE) {
				headerBar.setVisibility(View.VISIBLE);
			}
		} else {
			if (headerBar.getVisibility() != View.GONE) {
				headerBar.setVisibility(View.GONE);
			}
		}
	}

	final void setHintVisible(boolean visible) {
		if (visible) {
			hintLayout.setVisibility(View.VISIBLE);
		} else {
			hintLayout.setVisibility(View.GONE);
		}
	}


	/**
	 * The local type (adapter kind) shadows the field, so this.type selects the endpoint. Example:
	 * adapter type 2 with activity type 1 calls getInExDetail(this, "exchange", page, callback).
	 */
	void loadList(PullRefreshListView lv) {
		final InExDetailAdapter adapter = (InExDetailAdapter) lv.getTag();
		InExLoadCallback callback = new InExLoadCallback(this, lv, adapter);
		int type = adapter.getType();
		String inOrEx = "get";
		if (type == 2) {
			inOrEx = "exchange";
		}
		int page = adapter.getPage();
		// Marks the adapter as loading before the request; the callback receives the same adapter
		// and list.
		adapter.setLoading(true);
		if (this.type == 1) {
			DetailApi.getInExDetail(this, inOrEx, page, callback);
		} else if (this.type == 2) {
			DetailApi.postInExDetail(this, inOrEx, page, callback);
		}
	}
	private void initTabs() {
		tabOneLayout = (LinearLayout) findViewById(R.id.tab_one_layout);
		tabTwoLayout = (LinearLayout) findViewById(R.id.tab_two_layout);

		indicatorOne = findViewById(R.id.indicator_one);
		indicatorTwo = findViewById(R.id.indicator_two);
		// Initial indicator follows the intent mode: 1 marks the first tab, any other value the
		// second.
		if (type == 1) {
			indicatorOne.setVisibility(View.VISIBLE);
			indicatorTwo.setVisibility(View.INVISIBLE);
		} else {
			indicatorOne.setVisibility(View.INVISIBLE);
			indicatorTwo.setVisibility(View.VISIBLE);
		}
		tabOneLayout.setOnClickListener(new InExTabOneClickListener(this));
		tabTwoLayout.setOnClickListener(new InExTabTwoClickListener(this));
	}

	private void initViews() {

		hintLayout = (LinearLayout) findViewById(R.id.hint_layout);
		hintText = (TextView) findViewById(R.id.hint_text);
		headerBar = (LinearLayout) findViewById(R.id.header_bar);

		RadioGroup tab = (RadioGroup) findViewById(R.id.tab);
		tab.setOnCheckedChangeListener(this);
		firstTab = (RadioButton) findViewById(R.id.first_tab);
		secondTab = (RadioButton) findViewById(R.id.second_tab);

		pager = (ViewPager) findViewById(R.id.pager);
		// With only two pages, a limit of 1 keeps both pages attached.
		pager.setOffscreenPageLimit(1);
		pager.setOnPageChangeListener(this);

	}

	private void setupPager() {

		// Clearing first lets selectTab call this again without appending extra pages; a new
		// adapter replaces the old one.
		pageViews.clear();
		pagerAdapter = new PagerViewAdapter(pageViews);
		pager.setAdapter(pagerAdapter);

		final int pageCount = 2;
		for (int i = 0; i < pageCount; i++) {

			ArrayList<InExDetail> items = new ArrayList<InExDetail>();

			View view = View.inflate(this, R.layout.ui_listview_normal, null);
			PullRefreshListView lv = (PullRefreshListView) view
					.findViewById(R.id.listview);
			setPageSize(10);
			initListView(lv);
			setListEnabled(true);
			lv.setPullLoadEnable(true);
			lv.setXListViewListener(new InExRefreshListener(this, lv));
			InExDetailAdapter adapter = new InExDetailAdapter(
					this, items);

			pageViews.add(view);

			lv.setAdapter(adapter);
			// The tag is the only link from a list back to its adapter; every handler casts getTag
			// to InExDetailAdapter.
			lv.setTag(adapter);
			adapter.notifyDataSetChanged();
			pagerAdapter.notifyDataSetChanged();
		}
		requestData(new InExDataCallback(this));

		firstTab.setSelected(true);
		View view = pageViews.get(0);
		PullRefreshListView lv = (PullRefreshListView) view
				.findViewById(R.id.listview);
		InExDetailAdapter adapter = (InExDetailAdapter) lv
				.getTag();
		// Loads the first page only while it is empty, with pull-to-load disabled during that
		// first request.
		if (adapter.getItems().size() < 1) {
            loading(2131230963);
            lv.setPullLoadEnable(false);
            loadList(lv);
		}

		postOnPageLoaded(new InExPageCallback(this, lv));
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageSelected(int arg0) {
		LogUtils.debug(TAG, "arg0:" + arg0);
		// Keeps the radio buttons in step when the user swipes; pages 0 and 1 map to the first and
		// second tab.
		if (arg0 == 0) {
			firstTab.setChecked(true);
		} else if (arg0 == 1) {
			secondTab.setChecked(true);
		}
		setHintVisible(false);
		View view = pageViews.get(arg0);
		PullRefreshListView lv = (PullRefreshListView) view
				.findViewById(R.id.listview);
		// Loads only on a real page change and only when the list has no items.
		if (lastPosition != arg0) {
			InExDetailAdapter adapter = (InExDetailAdapter) lv.getTag();
			List<InExDetail> items = adapter.getItems();
			LogUtils.debug(TAG, "size:" + items.size());
			if (items.size() < 1) {
                loading(2131230963);
                lv.setPullLoadEnable(false);
                loadList(lv);
			}
		}
		lastPosition = arg0;

		// Progress shows only when the list is scrolled past its first row.
		int pos = lv.getFirstVisiblePosition();
		if (pos == 0) {
			setProgressVisible(false);
		} else {
			setProgressVisible(true);
		}

		postOnPageLoaded(new InExPageSelectCallback(this, lv));

	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {

		// An unknown checkedId falls back to page 0.
		int position = 0;

		switch (checkedId) {
		case R.id.first_tab:
			position = 0;
			break;
		case R.id.second_tab:
			position = 1;
			break;
		}

		LogUtils.debug(TAG, "position:" + position + ",lastPosition:"
				+ lastPosition);

		View view = pageViews.get(position);
		PullRefreshListView lv = (PullRefreshListView) view
				.findViewById(R.id.listview);
		InExDetailAdapter adapter = (InExDetailAdapter) lv
				.getTag();
		// Tab type is position + 1, so page 0 becomes type 1; setCurrentItem then fires
		// onPageSelected if the page changes.
		adapter.setTabType(position + 1);
		pager.setCurrentItem(position);

	}
}
