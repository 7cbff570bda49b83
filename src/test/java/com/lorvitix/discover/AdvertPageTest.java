package com.lorvitix.discover;

import com.lorvitix.TestTMApplication;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.lorvitix.activity.AdvertDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 13: a banner's subject page shows its title and the subject's goods. */
@RunWith(RobolectricTestRunner.class)
public class AdvertPageTest {

    @Test
    public void subjectPageShowsTitleAndGoods() {
        Activity host = Screens.host();
        AdvertDetailActivity.startActivity(host, "冬季专题", "7");
        AdvertDetailActivity page = Screens.next(host, AdvertDetailActivity.class);
        assertTrue(Screens.shows(page, "冬季专题"));
        assertTrue(TestTMApplication.waitFor(() -> Screens.shows(page, "淘宝连衣裙 示例商品1")));
    }
}
