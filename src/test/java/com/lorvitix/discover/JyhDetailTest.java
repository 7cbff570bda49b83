package com.lorvitix.discover;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import app.util.CommonUtil;

import com.lorvitix.TestTMApplication;
import com.lorvitix.ui.activity.jyh.JYHDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 18: a JYH deal opened by its key loads the post and shows its buy bar. */
@RunWith(RobolectricTestRunner.class)
public class JyhDetailTest {

    @Test
    public void dealKeyOpensThePostWithItsBuyBar() {
        Activity host = Screens.host();
        CommonUtil.skipLocal(host, "jyhgood", 0, "", "501");
        JYHDetailActivity detail = Screens.next(host, JYHDetailActivity.class);
        assertTrue(TestTMApplication.waitFor(() -> detail.mJyhDetailBottomBarView.getVisibility() == View.VISIBLE));
    }
}
