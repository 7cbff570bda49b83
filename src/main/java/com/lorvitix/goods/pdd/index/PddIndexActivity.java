/*
 * Runs the PDD index screen: it sizes its bars around the status bar, requests the first page
 * through the presenter, and on the first reply builds one PddIndexFragment per category into a
 * ViewPager tied to a tab layout. Each reply also fills the head view and the optional bottom tip,
 * then hands the paired goods rows to the fragment that was selected when the request started.
 * Pull-to-refresh and the network retry both rerun the same refresh path. Selecting a tab sets the
 * presenter's sort to that tab's category.
 */
package com.lorvitix.goods.pdd.index;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import app.util.JsonUtil;
import app.util.RowGrouper;
import app.util.LogUtils;

import com.base.adapter.BaseAdapter;
import com.base.adapter.ViewPagerAdapter;
import com.base.bean.FragmentParamBean;
import com.base.bean.SortInfo;
import com.base.bean.TabInfo;
import com.base.fragment.BaseParamFragment;
import com.base.widget.NetworkBadView;
import com.base.widget.XListView;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lorvitix.R;
import com.lorvitix.common.activity.ExtraListBaseActivity;
import com.lorvitix.common.bean.JdIndexTabInfo;
import com.lorvitix.common.bean.PddIndexBean;
import com.lorvitix.common.bean.PddIndexData;
import com.lorvitix.common.fragment.ExtraListBaseFragment;
import com.lorvitix.common.interfaces.OnExtraListLoadedListener;
import com.lorvitix.entity.CommodityInfo;
import com.lorvitix.helper.StatisticsHelper;
import com.lorvitix.widget.JdPddIndexNetworkBadView;
import com.lorvitix.widget.TabLayout;

import app.calreria.PddJumper;

import java.util.ArrayList;
import java.util.List;

import app.util2.DensityUtil;
import app.util2.DeviceUtil;

/**
 * PDD 首页
 */
public class PddIndexActivity extends ExtraListBaseActivity<IPddIndexContract.Presenter> implements IPddIndexContract.View {
	
	/**
	 * toolbar
	 */
	@BindView(R.id.index_tool_bar)
	public Toolbar indexToolBar;
	
	/**
	 * appbar
	 */
	@BindView(R.id.index_app_bar_layout)
	public AppBarLayout indexAppBarLayout;
	
	/**
	 * navbar
	 */
	@BindView(R.id.index_nav_bar_view)
	public PddIndexNavBarView indexNavBarView;
	
	/**
	 * head view
	 */
	@BindView(R.id.index_head_view)
	public PddIndexHeadView indexHeadView;
	
	/**
	 * Shown only when the reply carries a btn_bottom text, and hidden otherwise.
	 */
	@BindView(R.id.index_bottom_tip_layout)
	public RelativeLayout indexBottomTipLayout;
	
	@BindView(R.id.index_bottom_tip_txt)
	public TextView indexBottomTipTxt;
	
	/**
	 * tabLayout
	 */
	@BindView(R.id.index_sliding_tab_layout)
	public TabLayout indexSlidingTabLayout;
	
	/**
	 * viewpager
	 */
	@BindView(R.id.index_view_pager)
	public ViewPager indexViewPager;
	
	/**
	 * smart refresh
	 */
	@BindView(R.id.index_smart_refresh_layout)
	public SmartRefreshLayout indexSmartRefreshLayout;
	
	/**
	 * tab info list
	 */
	private List<TabInfo> tabInfoList;
	
	@Override
	public int getLayoutId() {
		return R.layout.activity_pdd_index;
	}
	
	@Override
	public BaseAdapter getAdapter() {
		// The activity has no list or adapter of its own, because the goods lists live in the
		// fragments.
		return null;
	}
	
	@Override
	public IPddIndexContract.Presenter initPresenter() {
		return new PddIndexPresenter(this);
	}
	
	@Override
	public NetworkBadView newNetworkBadView() {
		return new JdPddIndexNetworkBadView(self);
	}
	
	@Override
	public XListView getListView() {
		// Null for the same reason as getAdapter.
		return null;
	}
	
	public AppBarLayout getAppBarLayout() {
		return indexAppBarLayout;
	}
	
	@Override
	public boolean hasNavBar() {
		return false;
	}
	
	@Override
	public boolean isStatusBarTransparent() {
		return true;
	}
	
	@Override
	public boolean isStatusBarLight() {
		return false;
	}
	
	@Override
	public void init(Bundle savedInstanceState) {
		// The heights add the status bar height because the status bar is transparent and the bars
		// draw under it.
		indexNavBarView.getLayoutParams().height = DensityUtil.dpToPx(93.0F) + DeviceUtil.getStatusBarHeight();
		indexToolBar.getLayoutParams().height = (int) getResources().getDimension(R.dimen.navbar_height) +
				DeviceUtil.getStatusBarHeight();
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// A top margin of 97dp plus the status bar is 4dp more than the nav bar height, so the
		// head content sits below the nav bar.
		params.setMargins(0, DensityUtil.dpToPx(97.0F) + DeviceUtil.getStatusBarHeight(), 0, 0);
		indexHeadView.getIndexLayout().setLayoutParams(params);
		showLoading();
		refresh();
		
		// 下拉刷新
		indexSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(RefreshLayout refreshLayout) {
				refresh();
			}
		});

		PddJumper.getInstance().showPriceDialog(self);
	}
	
	/**
	 * 网络错误重新请求
	 */
	@Override
	public void onRetry() {
		showLoading();
		refresh();
	}
	
	private void refresh() {
		// Captured before the request, so the reply goes to the tab that was selected when refresh
		// started, even if the user switches tabs in the meantime.
		final int currentSelects = indexViewPager.getCurrentItem();
		// A refresh always asks for page 1.
		presenter.setPage(1);
		presenter.list(new OnExtraListLoadedListener<PddIndexBean>(presenter) {
			@Override
			public void onRequestFailed() {
				super.onRequestFailed();
				// The network error page is shown only before the tabs exist; later failures leave
				// the current content in place.
				if (tabInfoList == null) {
					showNetworkBad();
				}
			}
			
			@Override
			public void onRequestDone() {
				super.onRequestDone();
				// Stops the pull-to-refresh indicator once the request is done.
				indexSmartRefreshLayout.finishRefresh();
			}
			
			@Override
			public void handleData(PddIndexBean jdIndexBean) {
				// The reply may arrive after the activity has been closed.
				if (self == null || self.isFinishing()) {
					return;
				}
				final PddIndexData jdData = jdIndexBean.getData();
				indexHeadView.setData(jdData);
				
				String btnBottom = jdData.getBtn_bottom();
				if (!TextUtils.isEmpty(btnBottom)) {
					final String jumpCode = jdData.getBtn_jump_code();
					// btn_bottom is rendered as HTML. A click logs an event and passes
					// btn_jump_code to PddJumper.
					indexBottomTipTxt.setText(Html.fromHtml(btnBottom));
					indexBottomTipLayout.setVisibility(View.VISIBLE);
					indexBottomTipTxt.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							StatisticsHelper.getInstance().onEvent("pddfl_gotopdd");
                            PddJumper.getInstance().requestAndOpen(self, jumpCode);
						}
					});
				} else {
					indexBottomTipLayout.setVisibility(View.GONE);
				}
				
				// 初始化数据
				if (tabInfoList == null) {
					// Tabs are built only on the first successful reply, and later refreshes reuse
					// them. If list_cat is empty, the list stays empty, so no tabs are added on
					// later refreshes and no goods are delivered.
					tabInfoList = new ArrayList<>();
					// 获取分类数据 列表数据
					List<JdIndexTabInfo> jdIndexTabInfoList = jdData.getList_cat();
					LogUtils.debug(TAG, "catInfoList:" + JsonUtil.toJson(jdIndexTabInfoList));
					int fragmentCount = jdIndexTabInfoList.size();
					if (fragmentCount > 0) {
						String[] titles = new String[fragmentCount];
						for (int i = 0; i < fragmentCount; i++) {
							titles[i] = "" + i;
							JdIndexTabInfo indexTabInfo = jdIndexTabInfoList.get(i);
							SortInfo sortInfo = new SortInfo();
							sortInfo.setTitle("" + indexTabInfo.getCat_name());
							sortInfo.setUmeng_key(indexTabInfo.getYou_meng());
							// Each fragment gets its index and takes the category id as its sort,
							// which onPageSelected later copies to the presenter.
							FragmentParamBean fragmentParamBean = new FragmentParamBean(i, "" + i);
							fragmentParamBean.setSort(indexTabInfo.getCat_id());
							PddIndexFragment jdIndexFragment = BaseParamFragment.newFragment(PddIndexFragment.class, fragmentParamBean);
							TabInfo tabInfo = new TabInfo(jdIndexFragment, sortInfo);
							tabInfoList.add(tabInfo);
						}
						
						indexHeadView.getIndexDividerView().setVisibility(View.VISIBLE);
						if (fragmentCount > 0) {
							// Keeps every page alive: with 5 categories the limit is 4, so no
							// fragment is destroyed while the user swipes.
							indexViewPager.setOffscreenPageLimit(fragmentCount - 1);
						}
						LogUtils.debug(TAG, "viewpager size:" + tabInfoList.size());
						indexViewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), tabInfoList));
						//Tab栏与ViewPager关联
						indexSlidingTabLayout.setViewPager(indexViewPager);
						
						indexViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
							@Override
							public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
							}
							
							@Override
							public void onPageSelected(int position) {
								try {
									StatisticsHelper.getInstance().onEvent(tabInfoList.get(position).getSort_info().getUmeng_key());
									BaseParamFragment paramFragment = tabInfoList.get(position).getFragment();
									// When the nav bar is not in its tab-top state, the newly
									// selected page's list is scrolled back to the top.
									if (!indexNavBarView.isTabTop() && paramFragment instanceof ExtraListBaseFragment) {
										((ExtraListBaseFragment) paramFragment).goTopListView();
									}
									// Later presenter requests then carry this tab's category id
									// as their sort.
									getPresenter().setSort(paramFragment.getParamBean().getSort());
								} catch (Exception ignored) {
								}
							}
							
							@Override
							public void onPageScrollStateChanged(int state) {
							}
						});
					}
				}
				// With no tabs the count is 0 and nothing is delivered. Otherwise delivery is
				// posted to the pager's message queue and runs after this callback returns.
				int fragmentCount = tabInfoList.size();
				// 设置当前选中页的商品数据
				if (fragmentCount > 0) indexViewPager.post(new Runnable() {
					@Override
					public void run() {
						List<CommodityInfo[]> listCommodityInfoList = new ArrayList<>();
						// 组合成双列数据
						List<CommodityInfo> commodityInfoList = jdData.getList();
						RowGrouper.pairCommodities(commodityInfoList, listCommodityInfoList);
						// 设置数据
						PddIndexFragment jdIndexFragment = (PddIndexFragment) tabInfoList.get(currentSelects).getFragment();
						// The fragment receives the paired rows for the tab captured in
						// currentSelects.
						jdIndexFragment.loadData(listCommodityInfoList);
					
						// 没有更多数据时结束加载更多
						if (jdData.getMore() != 1) {
							// A more value other than 1 means the server has no further page, so
							// load-more is closed on that fragment's list.
							jdIndexFragment.getListView().loadMoreFinish();
						}
					}
				});
			}
		});
	}

}
