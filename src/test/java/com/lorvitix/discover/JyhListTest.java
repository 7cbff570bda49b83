package com.lorvitix.discover;

import com.lorvitix.TestTMApplication;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import app.util.CommonUtil;

import com.lorvitix.ui.activity.jyh.JYHActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 17: the JYH deal list opened by its key shows the server's deal posts. */
@RunWith(RobolectricTestRunner.class)
public class JyhListTest {

    @Test
    public void jyhKeyOpensTheDealListWithItsPosts() {
        Activity host = Screens.host();
        CommonUtil.skipLocal(host, "jyh", 0, "", "");
        JYHActivity jyh = Screens.next(host, JYHActivity.class);
        assertTrue(TestTMApplication.waitFor(() -> Screens.shows(jyh, "好价 羽绒服 限时直降")));
        assertTrue(Screens.shows(jyh, "好价 电动牙刷 第二件半价"));
        assertTrue(TestTMApplication.text(jyh.getWindow().getDecorView(), "120"::equals) != null); // a post's row counts its views
    }
}
