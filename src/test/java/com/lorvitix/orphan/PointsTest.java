package com.lorvitix.orphan;

import static com.lorvitix.TestTMApplication.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;
import android.widget.RadioButton;

import androidx.viewpager.widget.ViewPager;

import com.lorvitix.TestTMApplication;
import com.lorvitix.activity.MineJiFenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 77: the old points page lists the points details, and its tabs turn to the earned or spent ones. */
@RunWith(RobolectricTestRunner.class)
public class PointsTest {

    @Test
    public void pointsDetailsAreListed() {
        MineJiFenActivity points = Screens.start(MineJiFenActivity.class, new Intent());
        assertTrue(TestTMApplication.waitFor(() -> Screens.shows(points, "签到奖励")));
        assertTrue(Screens.shows(points, "积分兑换"));
        // it opens on the marked first tab, the tabs above the list
        ViewPager pager = TestTMApplication.find(points.getWindow().getDecorView(), ViewPager.class);
        RadioButton all = (RadioButton) Screens.find(points.getWindow().getDecorView(), "全部");
        assertTrue(all.isChecked());
        Rect tab = new Rect();
        Rect list = new Rect();
        all.getGlobalVisibleRect(tab);
        pager.getGlobalVisibleRect(list);
        assertTrue(tab.bottom <= list.top);
        // the third tab, by its word, turns to the spent points
        tap(Screens.find(points.getWindow().getDecorView(), "支出"));
        assertEquals(2, pager.getCurrentItem());
        assertTrue(TestTMApplication.waitFor(() -> Screens.shows(pager.getChildAt(2), "积分兑换")));
        assertFalse(Screens.shows(pager.getChildAt(2), "签到奖励"));
    }
}
