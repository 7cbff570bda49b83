package com.lorvitix.orphan;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.lorvitix.TestTMApplication;
import com.lorvitix.activity.BrandActivity;
import com.lorvitix.ui.activity.eat.EatActivity;
import com.lorvitix.ui.activity.hws.HWSActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 73, 75 and 76: the HWS categories and reviews, the foodie deals, the brand sale list. */
@RunWith(RobolectricTestRunner.class)
public class HwsEatBrandTest {

    @Test
    public void hwsShowsCategoriesAndReviews() {
        Activity host = Screens.host();
        HWSActivity.start(host);
        HWSActivity hws = Screens.next(host, HWSActivity.class);
        assertTrue(TestTMApplication.waitFor(() -> Screens.shows(hws, "数码")));
        assertTrue(TestTMApplication.waitFor(() -> Screens.shows(hws, "好物文章1")));
    }

    @Test
    public void foodieDealsShowGoods() {
        Activity host = Screens.host();
        EatActivity.start(host);
        EatActivity eat = Screens.next(host, EatActivity.class);
        assertTrue(TestTMApplication.waitFor(() -> Screens.shows(eat, "示例商品1")));
    }

    @Test
    public void brandSaleListsBrands() {
        Activity host = Screens.host();
        BrandActivity.start(host);
        BrandActivity brand = Screens.next(host, BrandActivity.class);
        assertTrue(TestTMApplication.waitFor(() -> Screens.shows(brand, "品牌特卖1")));
    }
}
