package com.lorvitix.discover;

import com.lorvitix.TestTMApplication;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import app.util.CommonUtil;

import com.lorvitix.goods.tipOff.index.TipOffIndexActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 16: the tip-off deals opened by key 35 show the server's deals. */
@RunWith(RobolectricTestRunner.class)
public class TipOffTest {

    @Test
    public void tipOffKeyOpensTheDeals() {
        Activity host = Screens.host();
        CommonUtil.skipLocal(host, "35", 0, "", "");
        TipOffIndexActivity deals = Screens.next(host, TipOffIndexActivity.class);
        assertTrue(TestTMApplication.waitFor(() -> Screens.shows(deals, "爆料：坚果礼盒 史低")));
    }
}
