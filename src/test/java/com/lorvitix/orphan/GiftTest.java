package com.lorvitix.orphan;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.lorvitix.TestTMApplication;
import com.lorvitix.ui.activity.gift.GiftActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 74: the gift guide shows the site's gift types as tabs and its home list. */
@RunWith(RobolectricTestRunner.class)
public class GiftTest {

    @Test
    public void giftGuideShowsTypesAndList() {
        Activity host = Screens.host();
        GiftActivity.start(host);
        GiftActivity gift = Screens.next(host, GiftActivity.class);
        assertTrue(TestTMApplication.waitFor(() -> Screens.shows(gift, "送长辈")));
        assertTrue(TestTMApplication.waitFor(() -> Screens.shows(gift, "送礼攻略1")));
    }
}
