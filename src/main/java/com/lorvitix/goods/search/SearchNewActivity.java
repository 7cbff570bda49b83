/*
 * Hosts a search screen with four platform result tabs in a ViewPager, a keyword box, a suggestion
 * list, a history list and a filter panel attached to the root view. Typing feeds an Rx stream
 * that debounces input by 500 ms and asks the presenter for suggestions, which return through
 * updateHint, while hot data returns through updateHot. searchAction runs every search: it saves
 * history, hides the overlays, hands the keyword to the current tab's fragment and sets
 * statusResult to 1. While statusResult is 1, suggestions are suppressed; editing the text or
 * tapping the box sets it back to 0. EventBus events for filter toggling, filter confirmation, hot
 * words and copied text all lead into these same paths.
 */
package com.lorvitix.goods.search;

import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.ClipboardUtil;
import app.util.JsonUtil;
import app.util.KeyboardUtil;
import app.util.LogUtils;
import app.util.ToastUtil;
import app.util.TrackingHelper;

import com.base.adapter.ViewPagerAdapter;
import com.base.bean.FragmentParamBean;
import com.base.bean.SortInfo;
import com.base.bean.TabInfo;
import com.base.fragment.BaseParamFragment;
import com.lorvitix.R;
import com.lorvitix.common.activity.ExtraBaseActivity;
import com.lorvitix.common.bean.SearchHotData;
import com.lorvitix.common.interfaces.OnKeywordClickListener;
import com.lorvitix.event.SearchCopyTipEvent;
import com.lorvitix.event.SearchFilterConfirmEvent;
import com.lorvitix.event.SearchFilterEvent;
import com.lorvitix.event.SearchHistoryChangeEvent;
import com.lorvitix.event.SearchHotEvent;
import com.lorvitix.goods.search.jd.SearchJdFragment;
import com.lorvitix.goods.search.pdd.SearchPddFragment;
import com.lorvitix.goods.search.taobao.SearchTaobaoFragment;
import com.lorvitix.goods.search.wph.SearchWphFragment;
import com.lorvitix.helper.DailyTaskHelper;
import com.lorvitix.helper.SearchHistory;
import com.lorvitix.widget.TabLayout;

import app.calreria.JumpInfoStore;
import app.calreria.PddJumper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Func1;

import app.rx.SchedulerProvider;

/**
 * 搜索 - new
 */

public class SearchNewActivity extends ExtraBaseActivity<ISearchContract.Presenter> implements ISearchContract.View,
        OnKeywordClickListener {
    @BindView(R.id.navbar_back)
    public ImageView navbarBack;
    @BindView(R.id.search_edit)
    public EditText searchEdit;
    @BindView(R.id.search_btn)
    public Button searchBtn;
    @BindView(R.id.search_clear_layout)
    public LinearLayout searchClearLayout;
    @BindView(R.id.search_sliding_tab_layout)
    public TabLayout searchSlidingTabLayout;
    @BindView(R.id.search_view_pager)
    public ViewPager searchViewPager;
    @BindView(R.id.search_hint_view)
    public SearchHintView searchHintView;
    @BindView(R.id.search_history_view)
    public SearchHistoryView searchHistoryView;
    /**
     * Not bound by ButterKnife; init creates it and adds it to the root view, and it starts
     * hidden.
     */
    public SearchFilterView searchFilterView;

    /**
     * Tab order fixes the page index (0 to 3) that onPageSelected, searchAction and the filter
     * view's setData and reset all switch on.
     */
    private List<TabInfo> tabInfoList;
    private SearchTaobaoFragment searchTaobaoFragment;
    private SearchJdFragment searchJdFragment;
    private SearchPddFragment searchPddFragment;
    private SearchWphFragment searchWphFragment;

    /**
     * Holds the subscription to the text-change stream that is built once in init.
     */
    private Subscription subscription;

    /**
     * Makes the price dialog appear only the first time index 2 is selected in this activity
     * instance.
     */
    private boolean showedPddDialogTip = false;


    // 0 未输入
    // 1 已搜索
    private int statusResult = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_new;
    }

    @Override
    public int getNavBarLayoutId() {
        return R.layout.navbar_search_new;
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
    public boolean hasTopShadow() {
        return false;
    }

    /**
     * Builds the screen in a fixed order: filter panel, tabs and adapter, listeners, the
     * suggestion stream, then the starting tab, the hot-data request and the delayed initial
     * search. The tab list must be filled before the adapter is set and before the offset check
     * reads its size.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        // 右侧设置
        searchFilterView = new SearchFilterView(self);
        getAllView().addView(searchFilterView);
        searchFilterView.setVisibility(View.GONE);

        // tab
        tabInfoList = new ArrayList<>();
        // 淘宝
        SortInfo tbInfo = new SortInfo();
        tbInfo.setTitle("淘宝");
        // Each tab's fragment receives a FragmentParamBean that carries the same title shown on
        // the tab.
        FragmentParamBean tbFragmentParamBean = new FragmentParamBean();
        tbFragmentParamBean.setTitle(tbInfo.getTitle());
        searchTaobaoFragment = BaseParamFragment.newFragment(SearchTaobaoFragment.class,
                tbFragmentParamBean);
        tabInfoList.add(new TabInfo(searchTaobaoFragment, tbInfo));
        // 京东
        SortInfo jdInfo = new SortInfo();
        jdInfo.setTitle("京东");
        FragmentParamBean jdFragmentParamBean = new FragmentParamBean();
        jdFragmentParamBean.setTitle(jdInfo.getTitle());
        searchJdFragment = BaseParamFragment.newFragment(SearchJdFragment.class,
                jdFragmentParamBean);
        tabInfoList.add(new TabInfo(searchJdFragment, jdInfo));
        // 拼多多
        SortInfo pddInfo = new SortInfo();
        pddInfo.setTitle("拼多多");
        FragmentParamBean pddFragmentParamBean = new FragmentParamBean();
        pddFragmentParamBean.setTitle(pddInfo.getTitle());
        searchPddFragment = BaseParamFragment.newFragment(SearchPddFragment.class,
                pddFragmentParamBean);
        tabInfoList.add(new TabInfo(searchPddFragment, pddInfo));
        // 唯品会
        SortInfo wphInfo = new SortInfo();
        wphInfo.setTitle("唯品会");
        FragmentParamBean wphFragmentParamBean = new FragmentParamBean();
        wphFragmentParamBean.setTitle(wphInfo.getTitle());
        searchWphFragment = BaseParamFragment.newFragment(SearchWphFragment.class,
                wphFragmentParamBean);
        tabInfoList.add(new TabInfo(searchWphFragment, wphInfo));
        // A limit of size - 1, which is 3 here, keeps all four fragments alive, so each one keeps
        // its list and keyword across tab switches; onPageSelected relies on this to skip
        // reloading.
        searchViewPager.setOffscreenPageLimit(tabInfoList.size() - 1);
        // 初始化adapter
        LogUtils.log(TAG, "viewpager size:" + tabInfoList.size());
        searchViewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), tabInfoList));
        // The tab strip is bound only after the adapter is set, so it can read the pages.
        searchSlidingTabLayout.setViewPager(searchViewPager);
        searchViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Any exception here is caught silently, which also skips the tracking and hint
                // updates that come after the failing line.
                try {
                    // 切换平台 对应参数也要变化
                    searchFilterView.setData(position);
                    // 切换页面 重新获取搜索信息
                    String keyword = searchEdit.getText().toString().trim();
                    if (!TextUtils.isEmpty(keyword)) {
                        // The cast expects each tab fragment to be an ExtraSearchBaseFragment;
                        // otherwise the catch below swallows the exception.
                        ExtraSearchBaseFragment fragment = (ExtraSearchBaseFragment) tabInfoList.get(position)
                                .getFragment();
                        if (fragment.getPresenter() != null) {
                            // 搜索关键字与当前列表关键字不同 & 切换时 判断无列表则执行搜索
                            // 即 切换后 如果有列表 不再请求
                            if (!keyword.equals(fragment.getPresenter().getKeyword())) {
                                searchAction(keyword);
                            } else {
                                if (!fragment.isShowList()) {
                                    searchAction(keyword);
                                }
                            }
                        }
                    }
                    TrackingHelper.trackSearchPlatform(position);
                    // Index 2 also opens the price dialog once per activity instance; the other
                    // indexes only change the hint text.
                    switch (position) {
                        case 0:
                        case 1:
                            searchEdit.setHint("搜索商品标题/领券/拿返利");
                            break;
                        case 2:
                            searchEdit.setHint("搜索商品名称/领券/拿返利");
                            if (!showedPddDialogTip) {
                                showedPddDialogTip = true;
                                PddJumper.getInstance().showPriceDialog(self);
                            }
                            break;
                        case 3:
                        case 4:
                            searchEdit.setHint("搜索商品标题/领券/拿返利");
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // 搜索推荐 搜索历史
        searchHintView.setOnKeywordClickListener(this);
        searchHistoryView.setOnKeywordClickListener(this);

        // 输入变化 去抖后请求联想
        subscription = Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(final Subscriber<? super String> subscriber) {
                searchEdit.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // 与左侧图标变化
                        if (!TextUtils.isEmpty(s)) {
                            searchBtn.setText(R.string.search_action);
                            searchClearLayout.setVisibility(View.VISIBLE);
                            searchHistoryView.setVisibility(View.GONE);
                            searchHintView.setVisibility(View.VISIBLE);
                            statusResult = 0;
                        } else {
                            // Empty text turns the button into cancel, so a tap closes the page.
                            // It also clears the keyword of every search fragment, and INVISIBLE
                            // keeps the clear control's space in the layout.
                            searchBtn.setText(R.string.search_cancel);
                            for (int i = 0; i < tabInfoList.size(); i++) {
                                BaseParamFragment baseParamFragment = tabInfoList.get(i).getFragment();
                                if (baseParamFragment instanceof ExtraSearchBaseFragment) {
                                    ExtraSearchBaseFragment extraSearchBaseFragment = (ExtraSearchBaseFragment)
                                            baseParamFragment;
                                    extraSearchBaseFragment.clearKeyword();
                                }
                            }
                            searchClearLayout.setVisibility(View.INVISIBLE);
                            // 清空历史
                            searchHistoryView.setData(null);
                            searchHintView.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        subscriber.onNext(s.toString());
                    }
                });
            }
            // 已搜索状态下不显示推荐
        }).filter(new Func1<String, Boolean>() {
            @Override
            public Boolean call(String s) {
                // The first filter drops empty text, and text typed while a search is showing,
                // before the debounce so neither restarts its timer.
                if (!TextUtils.isEmpty(s)) return statusResult != 1;
                else return false;
            }
        }).debounce(500, TimeUnit.MILLISECONDS).filter(new Func1<String, Boolean>() {
            @Override
            public Boolean call(String s) {
                if (!TextUtils.isEmpty(s)) return statusResult != 1;
                else return false;
            }
        }).observeOn(SchedulerProvider.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {
                LogUtils.log(TAG, "subscriber -> onCompleted");
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.log(TAG, "subscriber -> onError ->" + e.getMessage());
            }

            @Override
            public void onNext(String s) {
                LogUtils.log(TAG, s);
                // Drops a late emission that arrives after the activity has begun finishing.
                if (isFinishing()) return;
                // 已搜索状态下不显示推荐
                if (statusResult != 1) presenter.hint(s);
            }
        });

        // 处理软键盘搜索
        searchEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_ENTER) {
                    // 仅在抬起时处理 按下事件同样消费
                    if (event != null && event.getAction() != KeyEvent.ACTION_UP) return true;
                    String keyword = searchEdit.getText().toString().trim();
                    // 搜索
                    searchAction(keyword);
                    // 复制搜索
                    finishCopyTitleSearch(keyword);

                    return true;
                }
                return false;
            }
        });

        // 从首页等切换进来 设置offset
        int offset = getParamBean().getOffset();
        if (tabInfoList.size() > offset) searchViewPager.setCurrentItem(offset, false);

        // tab 获取数据
        presenter.hot();

        // 传值关键词搜索
        String keyword = getParamBean().getTitle();
        if (!TextUtils.isEmpty(keyword)) {
            // 赋值
            searchEdit.setText(keyword);
            searchEdit.setSelection(keyword.length());
        }
        // Searches 100 ms later through baseHandler, rereading the title from the param bean.
        // Example: the title is "phone". setText emits at 0 ms, this search sets statusResult to 1
        // at 100 ms, and the debounced value at 500 ms is dropped by the second filter.
        baseHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) return;
                String key = getParamBean().getTitle();
                if (!TextUtils.isEmpty(key)) searchAction(key);
            }
        }, 100);

        // On API 28 and above, focus gain repeats the logic of tapping the box in onViewClicked:
        // empty text updates history; other text hides the filter, requests suggestions and
        // returns to the search-action state.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            searchEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        String keyword = searchEdit.getText().toString();
                        if (TextUtils.isEmpty(keyword)) {
                            // 清空历史
                            searchHistoryView.setData(null);
                        } else {
                            searchFilterView.setVisibility(View.GONE);
                            presenter.hint(keyword);
                            searchBtn.setText(getString(R.string.search_action));
                            statusResult = 0;
                        }
                    }
                }
            });
        }

    }

    @Override
    public ISearchContract.Presenter initPresenter() {
        return new SearchPresenter(this);
    }

    @Override
    public boolean isOpenCopyDialog() {
        return true;
    }

    @Override
    public void onDestroy() {
        // Clears the jump state that searchAction sets through setItemIdAndReset, before the base
        // class tears down.
        JumpInfoStore.getInstance().resetAll();

        super.onDestroy();
    }

    /**
     * Toggles the filter panel. When it opens, it loads the options for the current tab's index.
     */
    @Subscribe
    public void onEvent(SearchFilterEvent event) {
        LogUtils.log(TAG, "SearchFilterEvent");
        if (isFinishing()) return;
        if (event == null) return;
        // 切换显示
        if (searchFilterView.getVisibility() == View.VISIBLE) searchFilterView.setVisibility(View.GONE);
        else {
            searchFilterView.setVisibility(View.VISIBLE);
            searchFilterView.setData(searchViewPager.getCurrentItem());
        }
    }

    /**
     * Re-runs searchAction with the box text as it is, without trimming; an empty box only shows a
     * toast.
     */
    @Subscribe
    public void onEvent(SearchFilterConfirmEvent event) {
        // 重新搜索
        String keyword = searchEdit.getText().toString();
        searchAction(keyword);
    }

    @Override
    public void updateHot(SearchHotData searchHotData) {
        // Each platform's part of the hot data goes to the fragment of the matching tab.
        if (self == null || self.isFinishing()) return;
        // 更新推荐 与tab
        searchTaobaoFragment.updateHot(searchHotData.getTb());
        searchJdFragment.updateHot(searchHotData.getJd());
        searchPddFragment.updateHot(searchHotData.getPdd());
        searchWphFragment.updateHot(searchHotData.getVip());
    }

    @Override
    public void updateHint(List<List<String>> recmds) {
        try {
            if (self == null || self.isFinishing()) return;
            // Suggestions are shown only while the button shows the search action and no search
            // result is showing. A reply that arrives after a search, or after the box was
            // cleared, is dropped.
            if (!getString(R.string.search_filter).equals(searchBtn.getText().toString()) &&
                    !getString(R.string.search_cancel).equals(searchBtn.getText().toString())) {
                if (statusResult != 1) {
                    // 不是已经搜索 间接判断 用户应该还在搜索或者搜索未开始
                    searchHintView.setVisibility(View.VISIBLE);
                    searchHintView.setData(recmds);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Used by both the suggestion view and the history view. setText first resets statusResult to
     * 0 and emits the keyword, then searchAction sets it to 1, so that debounced suggestion is
     * dropped.
     */
    @Override
    public void onKeywordClickListener(String keyword) {
        // 赋值
        searchEdit.setText(keyword);
        searchEdit.setSelection(keyword.length());
        searchAction(keyword);
    }

    /**
     * Handles taps on back, the box, the clear control and the button. The button's label doubles
     * as its state.
     */
    @OnClick({R.id.navbar_back, R.id.search_clear_layout, R.id.search_btn, R.id.search_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.navbar_back:
                finish();
                break;
            case R.id.search_edit:
                // 此处处理 点击推荐与历史
                // 重新梳理处理搜索联想  输入应该处理联想 点击应该处理显示哪个
                // 现逻辑为有输入展示联想 无输入展示历史

                // 从 全部状态回到搜索编辑处
                // 如果无文本 显示搜索历史 如果有文本 显示联想
                String keyword = searchEdit.getText().toString();
                if (TextUtils.isEmpty(keyword)) {
                    // 清空历史
                    searchHistoryView.setData(null);
                } else {
                    // 隐藏过滤弹窗
                    searchFilterView.setVisibility(View.GONE);
                    presenter.hint(keyword);
                    searchBtn.setText(getString(R.string.search_action));
                    statusResult = 0;
                }
                break;
            case R.id.search_clear_layout:
                // 清空
                KeyboardUtil.showSoftInput2(searchEdit);
                searchFilterView.setVisibility(View.GONE);
                searchEdit.setText("");
                break;
            case R.id.search_btn:
                // 根据文字内容确定点击后操作
                String searchBtnText = searchBtn.getText().toString();
                if (getString(R.string.search_action).equals(searchBtnText)) {
                    String keyword2 = searchEdit.getText().toString().trim();
                    // 搜索
                    searchAction(keyword2);
                    // 搜索事件
                    finishCopyTitleSearch(keyword2);
                } else if (getString(R.string.search_cancel).equals(searchBtnText)) {
                    // 关闭页面
                    finish();
                } else if (getString(R.string.search_filter).equals(searchBtnText)) {
                    if (searchFilterView.getVisibility() == View.VISIBLE) {
                        searchFilterView.setVisibility(View.GONE);
                    } else {
                        // 显示 刷新数据 切换时再赋值
                        searchFilterView.setVisibility(View.VISIBLE);
                        searchFilterView.setData(searchViewPager.getCurrentItem());
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 搜索触发
     *
     * @param title 关键字
     */
    public void searchAction(String title) {
        try {
            // An empty title shows a toast and leaves every state unchanged.
            if (TextUtils.isEmpty(title)) {
                ToastUtil.showToast("请输入商品标题");
                return;
            }
            // 统计搜索
            countEvent("search_button");
            // 搜索状态切换
            statusResult = 1;
            // 隐藏过滤弹窗
            searchFilterView.setVisibility(View.GONE);
            // 重置所有弹窗
            for (int i = 0; i < tabInfoList.size(); i++) {
                searchFilterView.reset(i);
            }
            // 隐藏历史 隐藏推荐
            searchHistoryView.setVisibility(View.GONE);
            searchHintView.setVisibility(View.GONE);
            // 存储搜索
            SearchHistory.getInstance().saveHistory(title);
            // 历史刷新
            EventBus.getDefault().post(new SearchHistoryChangeEvent());
            // 关闭软键盘
            KeyboardUtil.hideSoftInput(self, searchEdit);
            // 分清触发 判断 刷新数据
            int position = searchViewPager.getCurrentItem();
            // 如果跳转支持 重置支持 赋值关键词
            JumpInfoStore.getInstance().setItemIdAndReset(title, position);
            switch (position) {
                case 0:
                    // 开始加载
                    searchTaobaoFragment.showLoading();
                    // 如果是不同搜索 重置排序
                    if (!title.equals(searchTaobaoFragment.getPresenter().getKeyword()))
                        searchTaobaoFragment.resetSort();
                    // 赋值搜索关键字
                    searchTaobaoFragment.getPresenter().setKeyword(title);
                    // 触发刷新
                    searchTaobaoFragment.onRefresh();
                    break;
                case 1:
                    // 开始加载
                    searchJdFragment.showLoading();
                    // 如果是不同搜索 重置排序
                    if (!title.equals(searchJdFragment.getPresenter().getKeyword())) searchJdFragment.resetSort();
                    // 赋值搜索关键字
                    searchJdFragment.getPresenter().setKeyword(title);
                    // 触发刷新
                    searchJdFragment.onRefresh();
                    break;
                case 2:
                    // 开始加载
                    searchPddFragment.showLoading();
                    // 如果是不同搜索 重置排序
                    if (!title.equals(searchPddFragment.getPresenter().getKeyword())) searchPddFragment.resetSort();
                    // 赋值搜索关键字
                    searchPddFragment.getPresenter().setKeyword(title);
                    // 触发刷新
                    searchPddFragment.onRefresh();
                    break;
                case 3:
                    // 开始加载
                    searchWphFragment.showLoading();
                    // 如果是不同搜索 重置排序
                    if (!title.equals(searchWphFragment.getPresenter().getKeyword())) searchWphFragment.resetSort();
                    // 赋值搜索关键字
                    searchWphFragment.getPresenter().setKeyword(title);
                    // 触发刷新
                    searchWphFragment.onRefresh();
                    break;
                // An index outside 0 to 3 does only the shared steps above, without refreshing any
                // list.
                default:
                    break;
            }
            // 搜索结束 赋值状态
            statusResult = 1;
        } catch (Exception e) {
        }
    }


    /**
     * 复制优惠卷内容 搜索
     * 搜索框有内容 如果此时按了搜索 说明搜索的是复制的标题内容 标记任务完成
     *
     * @param keyword 搜索关键字
     */
    private void finishCopyTitleSearch(String keyword) {
        // The clipboard text is trimmed before it is compared with the already trimmed keyword;
        // for example, "  red cup " matches "red cup" and marks the daily task done. An empty
        // clipboard or any exception does nothing.
        try {
            // 复制优惠卷内容 搜索
            CharSequence clipboardText = ClipboardUtil.getClipboardText(self);
            if (!TextUtils.isEmpty(clipboardText)) {
                if (clipboardText.toString().trim().equals(keyword)) {
                    // 成功 完成日常任务
                    DailyTaskHelper.getInstance().onCopyTitleSearched();
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * 事件 热词搜索
     */
    @Subscribe
    public void onEvent(SearchHotEvent event) {
        // Fills the box with the hot word and searches it on the current tab.
        if (event == null) return;
        // 赋值
        String keyword = event.getKeyword();
        searchEdit.setText(keyword);
        searchEdit.setSelection(keyword.length());
        searchAction(keyword);
    }

    /**
     * 事件 复制搜索
     */
    @Subscribe
    public void onEvent(SearchCopyTipEvent event) {
        LogUtils.log(TAG, "SearchCopyTipEvent");
        if (isFinishing()) return;
        if (event == null) return;
        LogUtils.log(TAG, "SearchCopyTipEvent event:" + JsonUtil.toJson(event));
        // 赋值
        String keyword = event.getKeyword();
        // An empty keyword is ignored, so the box and tab keep their state.
        if (TextUtils.isEmpty(keyword)) return;
        searchEdit.setText(keyword);
        searchEdit.setSelection(keyword.length());
        int tabType = event.getTab();

        // The tab index is stored in the param bean and then read back, so later reads of the
        // offset match this event.
        getParamBean().setOffset(tabType);
        int offset = getParamBean().getOffset();
        searchViewPager.setCurrentItem(offset, false);
        // 切换页面时如已触发搜索 则不再重复搜索
        if (statusResult != 1) searchAction(keyword);
    }

}
