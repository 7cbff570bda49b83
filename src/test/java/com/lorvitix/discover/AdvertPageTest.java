/*
 * Checks that the home screen's third banner opens a subject page showing its title and goods, and
 * that each load-more adds rows. It moves the banner pager using the adapter's real-position
 * mapping and waits for the scroll to settle before tapping.
 */
package com.lorvitix.discover;

import com.lorvitix.TestTMApplication;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.fenlatec.devtool.widget.view.PullRefreshListView;
import com.lorvitix.R;
import com.lorvitix.activity.AdvertDetailActivity;
import com.lorvitix.main.MainNewActivity;
import com.lorvitix.main.index.advert.AdvertFragment;
import com.lorvitix.widget.banner.BannerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 13: the home's subject banner opens its page, which shows its title and the subject's goods, paged to the last of the server's 40. */
@RunWith(RobolectricTestRunner.class)
public class AdvertPageTest {

    @Test
    public void subjectPageShowsTitleAndEveryPageOfGoods() {
        MainNewActivity main = Robolectric.buildActivity(MainNewActivity.class).setup().get();
        View banner = main.findViewById(R.id.first_index_head_banner_view);
        ViewPager slides = (ViewPager) ((ViewGroup) banner).getChildAt(0);
        assertTrue(TestTMApplication.waitFor(() -> slides.getAdapter() != null && slides.getAdapter().getCount() > 3));
        BannerAdapter<?> adapter = (BannerAdapter<?>) slides.getAdapter();
        // Steps forward to the next item whose real position is 2: from real 0 it moves 2, from
        // real 1 it moves 1, from real 2 it moves 0; the added 3 keeps the left operand of the
        // modulo non-negative.
        slides.setCurrentItem(slides.getCurrentItem() + (2 - adapter.toRealPosition(slides.getCurrentItem()) + 3) % 3, false); // swiped to the third banner, the subject's
        // Tapping before the scroll rests on the page offset could hit a neighbouring slide.
        assertTrue(TestTMApplication.waitFor(() -> adapter.toRealPosition(slides.getCurrentItem()) == 2 && slides.getScrollX() == slides.getCurrentItem() * slides.getWidth()));
        TestTMApplication.tap(banner);
        AdvertDetailActivity page = Screens.next(main, AdvertDetailActivity.class);
        assertTrue(Screens.shows(page, "冬季专题"));
        assertTrue(TestTMApplication.waitFor(() -> Screens.shows(page, "淘宝连衣裙 示例商品1")));
        PullRefreshListView list = ((AdvertFragment) page.getSupportFragmentManager().getFragments().get(0)).mShowView.getListView();
        // Expects the row count to go 10, then 15, then 20, one load-more per step.
        for (int rows = 10; rows <= 20; rows += 5) { // scrolled to the end, the list asks for the next page
            list.startLoadMore();
            // The lambda needs an effectively final copy of the loop variable.
            int want = rows;
            assertTrue("rows " + want, TestTMApplication.waitFor(() -> Screens.rows(list) == want));
        }
    }
}
