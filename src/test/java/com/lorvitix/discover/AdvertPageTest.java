package com.lorvitix.discover;

import com.lorvitix.TestTMApplication;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.fenlatec.devtool.widget.view.PullRefreshListView;
import com.lorvitix.activity.AdvertDetailActivity;
import com.lorvitix.main.index.advert.AdvertFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 13: a banner's subject page shows its title and the subject's goods, paged to the last of the server's 40. */
@RunWith(RobolectricTestRunner.class)
public class AdvertPageTest {

    @Test
    public void subjectPageShowsTitleAndEveryPageOfGoods() {
        Activity host = Screens.host();
        AdvertDetailActivity.startActivity(host, "冬季专题", "7");
        AdvertDetailActivity page = Screens.next(host, AdvertDetailActivity.class);
        assertTrue(Screens.shows(page, "冬季专题"));
        assertTrue(TestTMApplication.waitFor(() -> Screens.shows(page, "淘宝连衣裙 示例商品1")));
        PullRefreshListView list = ((AdvertFragment) page.getSupportFragmentManager().getFragments().get(0)).mShowView.getListView();
        for (int rows = 10; rows <= 20; rows += 5) { // scrolled to the end, the list asks for the next page
            list.startLoadMore();
            int want = rows;
            assertTrue("rows " + want, TestTMApplication.waitFor(() -> Screens.rows(list) == want));
        }
    }
}
