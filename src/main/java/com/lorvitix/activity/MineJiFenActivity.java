/*
 * Shows the user's points balance and three paged points detail lists, one per tab, in a ViewPager
 * linked to a RadioGroup. initData binds the views, showing the stored balance, then builds the
 * three pages, starts loading the first one and requests the current points through JiFenManager.
 * Each page's JiFenDetailAdapter is kept in its list's tag, and its tab type is the page position
 * + 1. loadList passes the adapter's page and type to DetailApi.loadJiFenDetail. Selecting a page
 * checks the matching radio button and loads the list if it is empty.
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
import com.lorvitix.adapter.JiFenDetailAdapter;
import com.lorvitix.adapter.PagerViewAdapter;
import com.lorvitix.api.DetailApi;
import com.lorvitix.api.JiFenManager;
import com.lorvitix.entity.JiFenDetails.JiFenDetail.JiFenDetailInfo;
import app.util.LogUtils;
import app.util.PreferenceStore;
import com.fenlatec.devtool.widget.view.PullRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的积分
 * 
 * 
 */
public class MineJiFenActivity extends TitleListActivity implements
		OnPageChangeListener, OnCheckedChangeListener {

	private RadioButton secondTab;
	private LinearLayout headerBar;

	ViewPager pager;
	private RadioButton firstTab;
	private LinearLayout hintLayout;
	private RadioButton thirdTab;
	private TextView hintText;
	private PagerViewAdapter pagerAdapter;
	/**
	 * Page views in pager order, indexes 0 to 2 matching the three radio buttons.
	 */
	List<View> pageViews = new ArrayList<View>();
	/**
	 * Last page handled by onPageSelected; reselecting that page does not reload.
	 */
	private int lastPosition = 0;

	TextView pointsText;

	@Override
	protected boolean showTitleBar() {
		return true;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.act_mine_jifen;
	}

	/**
	 * 友好提示
	 */
	private void showHint(boolean show, String hint) {
		if (show) {
			hintText.setText(hint);
			hintLayout.setVisibility(View.VISIBLE);
		} else {
			hintLayout.setVisibility(View.GONE);
		}
	}

	@Override
	protected void initData() {
		setTitle("我的积分");

		// Order matters: setupPager needs pager from initViews, and refreshFirstPage needs the
		// pages setupPager builds.
		initViews();
		setupPager();
		refreshFirstPage();
		loadPoints();
	}

	void loadList(PullRefreshListView lv) {
		final JiFenDetailAdapter adapter = (JiFenDetailAdapter) lv.getTag();
		int type = adapter.getType();
		// Page and type come from the adapter, so each tab pages through its own records
		// independently.
		int page = adapter.getPage();
		adapter.setLoading(true);
		DetailApi.loadJiFenDetail(this, page, type,
				new JiFenLoadCallback(this, adapter, lv));
	}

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

	private void initViews() {

		hintLayout = (LinearLayout) findViewById(R.id.hint_layout);
		hintText = (TextView) findViewById(R.id.hint_text);
		headerBar = (LinearLayout) findViewById(R.id.header_bar);

		pointsText = (TextView) findViewById(R.id.jifen);
		// Shows the stored balance, defaulting to "0", before loadPoints requests the current
		// value.
		pointsText.setText(PreferenceStore.getString(
				"integral_available", "0"));

		RadioGroup tab = (RadioGroup) findViewById(R.id.tab);
		tab.setOnCheckedChangeListener(this);

		firstTab = (RadioButton) findViewById(R.id.first_tab);
		secondTab = (RadioButton) findViewById(R.id.second_tab);
		thirdTab = (RadioButton) findViewById(R.id.third_tab);

		pager = (ViewPager) findViewById(R.id.pager);
		// A limit of 3 with three pages keeps every page attached while swiping.
		pager.setOffscreenPageLimit(3);
		pager.setOnPageChangeListener(this);

		// Sets up the title bar's right text and button, with JiFenActionListener handling the
		// tap.
		getRightText().setText(R.string.jifen_jifenjiaoyi_bill);
		getRightText().setTextSize(15);
		getRightText().setTextColor(getResources().getColor(android.R.color.white));
		setRightButton(R.drawable.bg_rm_w_trans, new JiFenActionListener(this));

	}

	private void refreshFirstPage() {
		View view = pageViews.get(0);
		PullRefreshListView lv = (PullRefreshListView) view
				.findViewById(R.id.xlist);
		final JiFenDetailAdapter adapter = (JiFenDetailAdapter) lv
				.getTag();
		// The first page gets type 1 here because at start-up it is not reached through
		// onCheckedChanged, which sets the type for the other tabs.
		adapter.setTabType(1);
		// Loads only when empty, with pull-to-load off until the first response arrives.
		if (adapter.getItems().size() < 1) {
            loading(2131230963);
            lv.setPullLoadEnable(false);
            loadList(lv);
		}
		postOnPageLoaded(new JiFenFirstPageCallback(this, lv));
	}

	private void setupPager() {

		// Appends to pageViews without clearing it, so it relies on being called once, as initData
		// does.
		pagerAdapter = new PagerViewAdapter(pageViews);
		pager.setAdapter(pagerAdapter);
		final int pageCount = 3;
		for (int i = 0; i < pageCount; i++) {
			ArrayList<JiFenDetailInfo> items = new ArrayList<JiFenDetailInfo>();

			View view = View
					.inflate(this, R.layout.ui_jifen_xlist_normal, null);
			PullRefreshListView lv = (PullRefreshListView) view
					.findViewById(R.id.xlist);
			setPageSize(10);
			initListView(lv);
			setListEnabled(true);
			lv.setPullLoadEnable(true);
			lv.setXListViewListener(new JiFenRefreshListener(this, lv));
			JiFenDetailAdapter adapter = new JiFenDetailAdapter(this, items);

			pageViews.add(view);

			lv.setAdapter(adapter);
			// getTag on this list returns the adapter in every handler below.
			lv.setTag(adapter);
			adapter.notifyDataSetChanged();
			pagerAdapter.notifyDataSetChanged();
		}
		requestData(new JiFenDataCallback(this));
	}

	/**
	 * 加载积分
	 */
	private void loadPoints() {
		JiFenManager.getInstance().requestPoints(this,
				new JiFenPointsCallback(this));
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
		if (arg0 == 0) {
			firstTab.setChecked(true);
		} else if (arg0 == 1) {
			secondTab.setChecked(true);
		} else if (arg0 == 2) {
			thirdTab.setChecked(true);
		}

		setHintVisible(false);

		View view = pageViews.get(arg0);
		PullRefreshListView lv = (PullRefreshListView) view
				.findViewById(R.id.xlist);
		if (lastPosition != arg0) {
			final JiFenDetailAdapter adapter = (JiFenDetailAdapter) lv
					.getTag();
			// Loads only on a real page change and only when that tab's list is still empty.
			if (adapter.getItems().size() < 1) {
                loading(2131230963);
                lv.setPullLoadEnable(false);
                loadList(lv);
			}
		}
		lastPosition = arg0;
		int pos = lv.getFirstVisiblePosition();
		int offset = getOffset();
		// Progress stays hidden until the first visible row reaches getOffset. Example: with
		// offset 1, pos 0 hides it and pos 3 shows it.
		if (pos < offset) {
			setProgressVisible(false);
		} else {
			setProgressVisible(true);
		}
		postOnPageLoaded(new JiFenPageCallback(this, lv));
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {

		int position = 0;

		// An unknown checkedId falls back to page 0.
		switch (checkedId) {
		case R.id.first_tab:
			position = 0;
			break;
		case R.id.second_tab:
			position = 1;
			break;
		case R.id.third_tab:
			position = 2;
			break;
		}

		View view = pageViews.get(position);
		PullRefreshListView lv = (PullRefreshListView) view
				.findViewById(R.id.xlist);
		JiFenDetailAdapter adapter = (JiFenDetailAdapter) lv
				.getTag();
		// Tab type is position + 1, so the third tab becomes type 3; setCurrentItem then triggers
		// onPageSelected if the page changes.
		adapter.setTabType(position + 1);
		pager.setCurrentItem(position);
	}
}
