package com.lorvitix.orphan;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.lorvitix.TestTMApplication;
import com.lorvitix.activity.community.CommunityPlateActivity;
import com.lorvitix.activity.community.CommunityPostDetailActivity;
import com.lorvitix.ui.activity.community.LevelRankActivity;
import com.lorvitix.ui.activity.community.SeminarActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 67 and 68: a section's and a topic's posts, the level ranking, a post with its comments. */
@RunWith(RobolectricTestRunner.class)
public class CommunityTest {

    @Test
    public void sectionShowsItsPosts() {
        Activity host = Screens.host();
        CommunityPlateActivity.start(host, "1");
        CommunityPlateActivity plate = Screens.next(host, CommunityPlateActivity.class);
        assertTrue(TestTMApplication.waitFor(() -> Screens.shows(plate, "社区帖子1")));
    }

    @Test
    public void topicShowsItsHeaderAndPosts() {
        Intent intent = new Intent().putExtra("PARAM_SUBJECT_ID", "1");
        SeminarActivity seminar = Screens.start(SeminarActivity.class, intent);
        assertTrue(TestTMApplication.waitFor(() -> Screens.shows(seminar, "晒单分享")));
        assertTrue(TestTMApplication.waitFor(() -> Screens.shows(seminar, "社区帖子1")));
    }

    @Test
    public void levelRankingListsUsers() {
        LevelRankActivity rank = Screens.start(LevelRankActivity.class, new Intent());
        assertTrue(TestTMApplication.waitFor(() -> Screens.shows(rank, "测试用户一")));
    }

    @Test
    public void postShowsItsComments() {
        Activity host = Screens.host();
        CommunityPostDetailActivity.start(host, "1");
        CommunityPostDetailActivity post = Screens.next(host, CommunityPostDetailActivity.class);
        assertTrue(TestTMApplication.waitFor(() -> Screens.shows(post, "写得真好")));
    }
}
