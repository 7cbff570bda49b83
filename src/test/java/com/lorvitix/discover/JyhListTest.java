/*
 * Checks the JYH deal list two ways. Opened from a bare host through CommonUtil.skipLocal with the
 * "jyh" key, it shows the server's posts and a view count, and its search shows the no-hit
 * message. A JYHVoucherFragment built from a JSON content string draws one child per voucher. Each
 * test takes the started intent through Screens.next, which asserts the activity's class before
 * building it.
 */
package com.lorvitix.discover;

import com.lorvitix.TestTMApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import app.util.CommonUtil;

import com.base.bean.FragmentParamBean;
import com.base.fragment.BaseParamFragment;
import com.lorvitix.main.jyh.voucher.JYHVoucherFragment;
import com.lorvitix.ui.activity.jyh.JYHActivity;
import com.lorvitix.ui.activity.jyh.SearchJYHActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 17: the JYH deal list opened by its key shows the server's deal posts; a search without hit says so. */
@RunWith(RobolectricTestRunner.class)
public class JyhListTest {

    @Test
    public void jyhKeyOpensTheDealListWithItsPosts() {
        Activity host = Screens.host();
        CommonUtil.skipLocal(host, "jyh", 0, "", "");
        JYHActivity jyh = Screens.next(host, JYHActivity.class);
        // The posts arrive asynchronously, so the first title is awaited; the later checks read
        // the same answer without waiting.
        assertTrue(TestTMApplication.waitFor(() -> Screens.shows(jyh, "好价 羽绒服 限时直降")));
        assertTrue(Screens.shows(jyh, "好价 电动牙刷 第二件半价"));
        assertTrue(TestTMApplication.text(jyh.getWindow().getDecorView(), "120"::equals) != null); // a post's row counts its views
        TestTMApplication.tap(jyh.getWindow().getDecorView(), "搜索");
        SearchJYHActivity search = Screens.next(jyh, SearchJYHActivity.class);
        search.mSearchEdit.setText("无此爆料");
        TestTMApplication.tap(search.mSearchBtn);
        assertTrue(TestTMApplication.waitFor(() -> TestTMApplication.shownText(search.getWindow().getDecorView(), "没有找到相关爆料"::equals) != null)); // no hit: the search says so
    }

    @Test
    public void voucherListShowsEachVoucherOnce() {
        Activity host = Screens.host();
        CommonUtil.skipLocal(host, "jyh", 0, "", "");
        JYHActivity jyh = Screens.next(host, JYHActivity.class);
        FragmentParamBean vouchers = new FragmentParamBean();
        // Two entries in this JSON give the two children counted below, in this order.
        vouchers.setContent("[{\"amount\":10,\"name\":\"满99减10\"},{\"amount\":20,\"name\":\"满199减20\"}]");
        JYHVoucherFragment list = BaseParamFragment.newFragment(JYHVoucherFragment.class, vouchers);
        // commitNow runs the fragment's creation at once, so its layout is filled before the
        // assertions.
        jyh.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        assertEquals(2, list.layout.getChildCount());
        assertTrue(Screens.shows(list.layout.getChildAt(1), "满199减20"));
    }
}
