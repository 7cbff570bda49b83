package com.lorvitix.discover;

import com.lorvitix.TestTMApplication;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.lorvitix.ui.activity.recommend.ShareRecommendActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 20: the share-to-earn feed lists the server's materials under its category tabs. */
@RunWith(RobolectricTestRunner.class)
public class ShareRecommendTest {

    @Test
    public void feedListsTheMaterials() {
        Activity host = Screens.host();
        ShareRecommendActivity.start(host);
        ShareRecommendActivity feed = Screens.next(host, ShareRecommendActivity.class);
        assertTrue(TestTMApplication.waitFor(() -> Screens.shows(feed, "分享赚：冬季保暖好物推荐")));
        assertTrue(Screens.shows(feed, "全部"));
    }
}
