package com.lorvitix.discover;

import com.lorvitix.TestTMApplication;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import app.util.CommonUtil;

import com.lorvitix.ui.activity.goods.BurstActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 15: today's hot list opened by its key shows the server's goods. */
@RunWith(RobolectricTestRunner.class)
public class HotListTest {

    @Test
    public void todayHotKeyOpensTheListWithGoods() {
        Activity host = Screens.host();
        CommonUtil.skipLocal(host, "todaybk", 0, "", "");
        BurstActivity list = Screens.next(host, BurstActivity.class);
        assertTrue(TestTMApplication.waitFor(() -> Screens.shows(list, "淘宝连衣裙 示例商品1")));
    }
}
