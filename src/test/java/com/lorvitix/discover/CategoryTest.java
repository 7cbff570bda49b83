package com.lorvitix.discover;

import com.lorvitix.TestTMApplication;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.util.PreferenceStore;

import com.fenlatec.devtool.widget.view.PullRefreshListView;
import com.lorvitix.R;
import com.lorvitix.activity.CategoryActivity;
import com.lorvitix.activity.CategoryDetailActivity;
import com.lorvitix.helper.ReqHelper;
import com.lorvitix.main.MainNewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 8: the category tree shows the stored categories; a category lists its own goods, paged to their end; so does a home category tab. */
@RunWith(RobolectricTestRunner.class)
public class CategoryTest {

    @Test
    public void categoryTreeOpensAListPagedToItsEnd() {
        ReqHelper.getInstance().loadCombinedData();
        assertTrue(TestTMApplication.waitFor(() -> !PreferenceStore.getString("Categorys", "").isEmpty()));
        Activity host = Screens.host();
        CategoryActivity.start(host);
        CategoryActivity tree = Screens.next(host, CategoryActivity.class);
        assertTrue(TestTMApplication.waitFor(() -> Screens.shows(tree, "女装1")));
        assertTrue(Screens.shows(tree, "男装"));
        TestTMApplication.tap(tree.getWindow().getDecorView(), "女装1");
        CategoryDetailActivity detail = Screens.next(tree, CategoryDetailActivity.class);
        assertTrue(TestTMApplication.waitFor(() -> list(detail) != null && Screens.rows(list(detail)) == 5)); // its category's 10 goods, two a row
        assertTrue(Screens.shows(list(detail), "蓝牙耳机") && !Screens.shows(list(detail), "运动鞋")); // 女装's goods, no other category's
        list(detail).startLoadMore(); // scrolled to the end, the list asks for the next page: nothing more comes
        assertTrue(TestTMApplication.waitFor(() -> Screens.shows(list(detail).getmFooterView(), "没有更多数据了")));
        assertEquals(5, Screens.rows(list(detail)));
    }

    /** Another top category picked in a category's panel: the filter bar lists that category's sub-categories. */
    @Test
    public void anotherTopCategoryPickedInThePanelIsListedInTheFilterBar() {
        ReqHelper.getInstance().loadCombinedData();
        assertTrue(TestTMApplication.waitFor(() -> !PreferenceStore.getString("Categorys", "").isEmpty()));
        Activity host = Screens.host();
        CategoryActivity.start(host);
        CategoryActivity tree = Screens.next(host, CategoryActivity.class);
        assertTrue(TestTMApplication.waitFor(() -> Screens.shows(tree, "女装1")));
        TestTMApplication.tap(tree.getWindow().getDecorView(), "女装1");
        CategoryDetailActivity detail = Screens.next(tree, CategoryDetailActivity.class);
        assertTrue(TestTMApplication.waitFor(() -> Screens.shows(detail.mFilterView, "女装2")));
        TestTMApplication.tap(detail.mRightBtn); // the category panel
        TestTMApplication.tap(detail.cateListView, "男装");
        assertTrue(TestTMApplication.waitFor(() -> Screens.shows(detail.mFilterView, "男装2")));
        assertFalse(Screens.shows(detail.mFilterView, "女装2"));
    }

    /** A home category tab lists its own category's goods (数码: the power banks), not the feed's. */
    @Test
    public void homeCategoryTabListsItsOwnGoods() {
        ReqHelper.getInstance().loadCombinedData(); // the home's category tabs come from the start-up data, as the splash loads it
        assertTrue(TestTMApplication.waitFor(() -> !PreferenceStore.getString("Categorys", "").isEmpty()));
        MainNewActivity main = Robolectric.buildActivity(MainNewActivity.class).setup().get();
        assertTrue(TestTMApplication.waitFor(() -> Screens.shows(main, "淘宝连衣裙 示例商品1")));
        TestTMApplication.tap(main.getWindow().getDecorView(), "数码");
        ViewPager pager = main.findViewById(R.id.index_view_pager);
        View[] page = new View[1];
        assertTrue(TestTMApplication.waitFor(() -> (page[0] = TestTMApplication.find(pager, v -> v.getParent() == pager && v.getLeft() == pager.getCurrentItem() * pager.getWidth())) != null
                && Screens.shows(page[0], "淘宝充电宝 示例商品3")));
        assertFalse(Screens.shows(page[0], "连衣裙") || Screens.shows(page[0], "运动鞋"));
    }

    private static PullRefreshListView list(CategoryDetailActivity detail) {
        ViewPager pager = detail.mViewPager; // the page shown: the one at the pager's scroll position
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i).findViewById(R.id.baoyou_listView);
            }
        }
        return null;
    }
}
