package com.lorvitix.orphan;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.lorvitix.TestTMApplication;
import com.lorvitix.activity.MineJiFenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 77: the old points page lists the points details. */
@RunWith(RobolectricTestRunner.class)
public class PointsTest {

    @Test
    public void pointsDetailsAreListed() {
        MineJiFenActivity points = Screens.start(MineJiFenActivity.class, new Intent());
        assertTrue(TestTMApplication.waitFor(() -> Screens.shows(points, "签到奖励")));
        assertTrue(Screens.shows(points, "积分兑换"));
    }
}
