/*
 * Lists coupon goods for one category in a pager that has one page per sort option, with a
 * drop-down for choosing a first- and second-level category. init reads the category from the
 * launching intent. It builds the sort view before the pager, because the pager's pages come from
 * the sort view's items. A sort change or a category change from the drop-down updates this
 * activity's fields and posts a GoodsSortEvent carrying the full current sort and category state.
 * A CateDoubleClickEvent changes the category and title without posting. A double tap on the
 * toolbar posts a refresh event for the visible page.
 */
package com.lorvitix.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.LogUtils;
import app.util.StringUtil;

import com.lorvitix.R;
import com.lorvitix.adapter.ViewPagerAdapter;
import com.lorvitix.entity.AllSortDetails;
import com.lorvitix.entity.TabItem;
import com.lorvitix.event.CateDoubleClickEvent;
import com.lorvitix.event.CouponRefreshEvent;
import com.lorvitix.event.GoodsSortEvent;
import com.lorvitix.ui.fragment.GoodsItemFragment;
import com.lorvitix.widget.DropDownCateView;
import com.lorvitix.widget.SortView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CouponCateDetailActivity extends ExtraBase2Activity {

    @BindView(R.id.coupon_cate_detail_sort_view)
    public SortView mSortView;
    @BindView(R.id.coupon_cate_detail_cate_view)
    public DropDownCateView mCateView;
    @BindView(R.id.coupon_cate_detail_viewpager)
    public ViewPager mViewPager;
    @BindView(R.id.custom_actionbar_subtitle)
    public TextView mSubTitleText;

    /**
     * The last chosen sort starts as the pair "" and "desc", so a first selection equal to that
     * pair is treated as a repeat and ignored.
     */
    private String mSortId = "";
    private String mSortType = "desc";
    /**
     * When the sort view has items, initSortView overwrites this with the first item's name.
     */
    private String mSortName = "推荐";

    //一级分类
    private String cateId = "all_type_goods";
    private String cateName = "全部";

    //二级分类
    private String cateSecondId = "all_type_goods";//默认级联分类关键字

    /**
     * init reads both extras back and replaces the field defaults with them.
     */
    public static void start(Context context, String cateId, String cateName) {
        Intent intent = new Intent(context, CouponCateDetailActivity.class);
        intent.putExtra("cateId", cateId);
        intent.putExtra("cateName", cateName);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_coupon_cate_detail;
    }

    @Override
    public int getToolbarLayoutId() {
        return R.layout.toolbar_coupon_cate;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // An intent without these extras leaves both fields null instead of "all_type_goods" and
        // "全部".
        cateId = getIntent().getStringExtra("cateId");
        cateName = getIntent().getStringExtra("cateName");
        LogUtils.i(TAG, "cateId:" + cateId + ",cateName:" + cateName);

        mSubTitleText.setText(StringUtil.nullToEmpty(cateName));
        // The order matters: initViewPager reads the sort items to build its pages, and
        // initSortView attaches mViewPager to the sort view before the pager gets its adapter.
        initSortView();
        initCateView();
        initViewPager();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CateDoubleClickEvent event) {
        // Only the category state and title change on this path; no GoodsSortEvent is posted,
        // unlike a choice made in the drop-down.
        cateId = event.getParentId();
        cateName = event.getParentTitle();
        cateSecondId = event.getChildId();
        LogUtils.i(TAG, "CateDoubleClickEvent:cateId:" + cateId + ",cateName:" + cateName + "cateSecondId:" + cateSecondId);
        showTitle(cateName, event.getChildTitle());
        mViewPager.setCurrentItem(0, false);
    }

    /**
     * With title2 empty only title1 is shown; otherwise the two are joined, so "A" and "B" give
     * "A-B", while "全部" and "全部" give "全部" instead of "全部-全部".
     */
    private void showTitle(String title1, String title2) {
        if (TextUtils.isEmpty(title2)) {
            mSubTitleText.setText("" + title1);
        } else {
            mSubTitleText.setText(title1 + "-" + title2);
            //一二级分类名称都是"全部"时，只显示一个"全部"
            if (!TextUtils.isEmpty(title1) && title1.equals("全部") && title2.equals("全部")) {
                mSubTitleText.setText("全部");
            }
        }
    }

    /**
     * 分类选择弹框
     */
    private void initCateView() {
        mCateView.showCouponPic(true);
        mCateView.setParentAllItem(true);
        mCateView.setOnCateSelectedListener(new DropDownCateView.OnCateSelectedListener() {
            @Override
            public void onSelectedResult(String parentId, String parentTitle, String childId, String childTitle) {
                // Choosing the same parent and child again does nothing. Prefixing cateId with ""
                // means a null cateId is compared as text instead of throwing.
                if (("" + cateId).equals(parentId) && childId.equals(cateSecondId)) {
                    LogUtils.i(TAG, "和最后一次分类一样不执行下面代码");
                    return;
                }
                cateId = parentId;
                cateName = parentTitle;
                cateSecondId = childId;
                LogUtils.i(TAG, "onSelectedResult:cateId:" + cateId + ",cateName:" + cateName + "cateSecondId:" + cateSecondId);
                showTitle(cateName, childTitle);
                // The pager returns to its first page without animation, then the new category
                // goes out together with the current sort.
                mViewPager.setCurrentItem(0, false);
                EventBus.getDefault().post(new GoodsSortEvent(mSortType, mSortId, mSortName, cateId, cateName, cateSecondId));
            }
        });
        // initData runs after the listener is set, starting from the category taken from the
        // intent.
        mCateView.initData(cateId);
    }

    //分类排序
    private void initSortView() {
        mSortView.initData(false, true);

        mSortView.setViewPager(mViewPager);
        mSortView.setOnSortListener(new SortView.OnSortListener() {
            @Override
            public void onSelectResult(int position, String sortId, String sortName, String sortType) {
                // Only an exact repeat is ignored: the same sort id with the other direction still
                // updates the fields and posts.
                if (mSortId.equals(sortId) && mSortType.equals(sortType)) {
                    LogUtils.i(TAG, "和最后一次点击一样不执行下面代码");
                    return;
                }
                mSortId = sortId;
                mSortType = sortType;
                mSortName = sortName;
                EventBus.getDefault().post(new GoodsSortEvent(mSortType, mSortId, mSortName, cateId, cateName, cateSecondId));
            }
        });
        List<AllSortDetails.AllSortDetailInfos> items = mSortView.getItems();
        if (items != null && items.size() > 0) {
            // The first item's name stays the sort name sent with category events until the user
            // picks a sort.
            mSortName = items.get(0).getSort_name();
        }
    }

    private void initViewPager() {
        List<TabItem> mTabs = new ArrayList<>();

        List<AllSortDetails.AllSortDetailInfos> items = mSortView.getItems();
        // Pages follow the item order. Each fragment receives its index, the sort id, name and
        // sort value, and the second-level category current at creation.
        for (int i = 0; i < items.size(); i++) {
            AllSortDetails.AllSortDetailInfos item = items.get(i);
            mTabs.add(new TabItem(item.getSort_name(), GoodsItemFragment.newInstance(i,
                    item.getSort_id(), item.getSort_name(), cateSecondId, item.getSort())));
        }

        ViewPagerAdapter mVpAdapter = new ViewPagerAdapter(getSupportFragmentManager(), mTabs);
        mViewPager.setAdapter(mVpAdapter);
        // The limit equals the page count, so with four pages all four stay alive while swiping.
        mViewPager.setOffscreenPageLimit(mTabs.size());
    }

    /**
     * Each tap toggles the category drop-down: an open drop-down is hidden, and a closed one is
     * shown.
     */
    @OnClick(R.id.custom_actionbar_right_btn)
    public void rightBtnClick() {
        if (mCateView.isShowing()) {
            mCateView.hide();
        } else {
            mCateView.show();
        }
    }


    @Override
    public void onToolbarDoubleClick() {
        // The refresh event carries the index of the page visible when the toolbar was
        // double-tapped.
        int currentItem = mViewPager.getCurrentItem();
        EventBus.getDefault().post(new CouponRefreshEvent(currentItem));
    }
}
