/*
 * Drives the community feed, a post's detail page and the post editor against the server. Each
 * change is made in one screen instance, and the page is then reopened with start and
 * Screens.next, which proves the change reached the server rather than only the open screen. Lists
 * are scrolled with setSelection so that lower rows get built before text is looked for. Answers
 * and dialogs are awaited with TestTMApplication.waitFor. User data is cleared after each test.
 */
package com.lorvitix.orphan;

import static com.lorvitix.TestTMApplication.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.lorvitix.R;
import com.lorvitix.TestTMApplication;
import com.lorvitix.activity.community.CommunityPlateActivity;
import com.lorvitix.activity.community.CommunityPostActivity;
import com.lorvitix.activity.community.CommunityPostDetailActivity;
import com.lorvitix.activity.community.CommunityPostReplyTopActivity;
import com.lorvitix.fragment.CommunityFragment;
import com.lorvitix.ui.activity.community.RemindWhoActivity;
import com.lorvitix.ui.activity.community.SeminarActivity;
import com.lorvitix.widget.community.ShortCutView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.util.UserUtil;

/** Jobs 67, 68 and 69: the feed and its topics, a reply, a like and a save kept (the reply then deleted for good, and a comment of one's own deleted), a post (a followed user picked to remind) published into its section and its poster in the section's ranking, then deleted from its page. */
@RunWith(RobolectricTestRunner.class)
public class CommunityTest {

    /** The rows of a list, without its header and footer views. */
    private static int rows(ListView list) {
        // A null adapter counts as zero rows. Otherwise the adapter is cast to
        // HeaderViewListAdapter, which holds only if the list had header or footer views when its
        // adapter was set, and its wrapped adapter gives the count without those views.
        return list.getAdapter() == null ? 0 : ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount();
    }

    @After
    public void logout() {
        // Clearing user data after each test keeps one test's login from carrying into the next.
        UserUtil.clearUserData();
    }

    @Test
    public void feedShowsSectionsAndTopics_aTopicOpensItsPosts() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its views are in the activity before
        // any waiting starts.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CommunityFragment()).commitNow();
        assertTrue(TestTMApplication.waitFor(() -> Screens.shows(host, "#晒单分享#")));
        assertTrue(Screens.shows(host, "晒单区"));
        ListView feed = host.findViewById(R.id.show_view_list_view);
        // Scrolling to the last row makes the list build its lower rows, where the later post
        // lives.
        feed.setSelection(feed.getCount() - 1);
        assertTrue(TestTMApplication.waitFor(() -> Screens.shows(host, "社区帖子2")));
        // Back to the top, where the topic row is, so that it can be tapped.
        feed.setSelection(0);
        assertTrue(TestTMApplication.waitFor(() -> Screens.shows(host, "#晒单分享#")));
        Screens.tap(host, "#晒单分享#");
        SeminarActivity topic = Screens.next(host, SeminarActivity.class);
        assertTrue(TestTMApplication.waitFor(() -> Screens.shows(topic, "晒出你的好物")));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // texts take their real widths, so a finger on a comment's words misses the names linked in it
    public void replyAndLikeAreKept() throws Exception {
        Screens.login("13800000001");
        Activity host = Screens.host();
        CommunityPostDetailActivity.start(host, "1");
        CommunityPostDetailActivity post = Screens.next(host, CommunityPostDetailActivity.class);
        ListView floors = post.findViewById(R.id.show_view_list_view);
        // At least the post's first floor must be listed before the like count is read.
        assertTrue(TestTMApplication.waitFor(() -> rows(floors) >= 1));
        TextView star = post.findViewById(R.id.post_detail_head_star_view).findViewById(R.id.star_txt);
        // The count shown before liking; the later checks expect exactly one more.
        int likes = Integer.parseInt(star.getText().toString());

        ((EditText) post.findViewById(R.id.post_detail_replaycontent_eedt)).setText("回帖：领券后更划算");
        tap(post.findViewById(R.id.post_detail_send_btn));
        // The new floor is appended at the bottom, so the list is scrolled there to build its row.
        floors.setSelection(floors.getCount() - 1);
        assertTrue(TestTMApplication.waitFor(() -> Screens.shows(post, "回帖：领券后更划算")));
        assertTrue(TestTMApplication.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing())); // the +经验 tip over the page goes by itself
        floors.setSelection(0); // back up to the post's head, where its like is
        tap(post.findViewById(R.id.post_detail_head_star_view));
        // Checked at once, without waiting, so the tap must update the count on screen
        // synchronously.
        assertEquals(String.valueOf(likes + 1), star.getText().toString());
        ShortCutView more = post.findViewById(R.id.custom_toolbar_more_layout);
        tap(more);
        tap(more.mCollectView); // 收藏, in the page's menu
        assertTrue(TestTMApplication.waitFor(() -> "取消收藏".equals(more.mCollectTxt.getText().toString()))); // kept once the server answers

        CommunityPostDetailActivity.start(host, "1");
        CommunityPostDetailActivity again = Screens.next(host, CommunityPostDetailActivity.class);
        ListView floorsAgain = again.findViewById(R.id.show_view_list_view);
        // Two rows now: the original floor and the reply that was kept.
        assertTrue(TestTMApplication.waitFor(() -> rows(floorsAgain) >= 2));
        floorsAgain.setSelection(floorsAgain.getCount() - 1);
        assertTrue(TestTMApplication.waitFor(() -> Screens.shows(again, "回帖：领券后更划算")));
        TextView starAgain = again.findViewById(R.id.post_detail_head_star_view).findViewById(R.id.star_txt);
        // A fresh page must show the like count that was raised, read back from the server.
        assertEquals(String.valueOf(likes + 1), starAgain.getText().toString());
        assertEquals("取消收藏", ((ShortCutView) again.findViewById(R.id.custom_toolbar_more_layout)).mCollectTxt.getText().toString());

        Screens.tap(again, "回帖：领券后更划算"); // the user's own floor asks through the sheet to delete it
        assertTrue(TestTMApplication.waitFor(() -> ShadowDialog.getLatestDialog().isShowing()));
        TestTMApplication.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        // The deleted floor must disappear from the page that deleted it.
        assertTrue(TestTMApplication.waitFor(() -> !Screens.shows(again, "回帖：领券后更划算")));

        CommunityPostDetailActivity.start(host, "1");
        CommunityPostDetailActivity third = Screens.next(host, CommunityPostDetailActivity.class);
        ListView floorsThird = third.findViewById(R.id.show_view_list_view);
        assertTrue(TestTMApplication.waitFor(() -> rows(floorsThird) >= 1));
        floorsThird.setSelection(floorsThird.getCount() - 1);
        // Absence is asserted without waiting, so the main looper is idled first to let the list
        // build its rows after the scroll.
        shadowOf(Looper.getMainLooper()).idle();
        // A third, fresh load must not list the deleted reply.
        assertFalse(Screens.shows(third, "回帖：领券后更划算"));

        String note = "同意，这家店的券每周三都会补，记得提前领好再下单"; // long enough that the finger lands on the words, not a name
        Screens.tap(third, "写得真好"); // 测试用户二's floor: a comment on it
        ((EditText) third.findViewById(R.id.post_detail_replaycontent_eedt)).setText(note);
        tap(third.findViewById(R.id.post_detail_send_btn));
        // The comment must appear on the floor it was written under before the page is reopened.
        assertTrue(TestTMApplication.waitFor(() -> Screens.shows(third, note)));
        assertTrue(TestTMApplication.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing())); // the +经验 tip goes by itself
        CommunityPostDetailActivity.start(host, "1");
        CommunityPostDetailActivity fourth = Screens.next(host, CommunityPostDetailActivity.class);
        ListView floorsFourth = fourth.findViewById(R.id.show_view_list_view);
        assertTrue(TestTMApplication.waitFor(() -> rows(floorsFourth) >= 1));
        floorsFourth.setSelection(floorsFourth.getCount() - 1);
        assertTrue(TestTMApplication.waitFor(() -> Screens.shows(fourth, note)));
        // The comment is read back prefixed with the commenter's and the floor owner's names, so
        // that full text is tapped.
        Screens.tap(fourth, "测试用户一回复测试用户二：" + note); // one's own comment, read back, asks through the sheet to delete it
        assertTrue(TestTMApplication.waitFor(() -> ShadowDialog.getLatestDialog().isShowing()));
        TestTMApplication.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        // Removing the comment leaves the post as it was found.
        assertTrue(TestTMApplication.waitFor(() -> !Screens.shows(fourth, note)));
    }

    @Test
    public void postIsPublishedIntoItsSection() throws Exception {
        Screens.login("13800000002"); // follows 测试用户一 (data/orphan_areas.json)
        Activity host = Screens.host();
        CommunityPostActivity.start(host);
        CommunityPostActivity write = Screens.next(host, CommunityPostActivity.class);
        assertTrue(TestTMApplication.waitFor(() -> !write.isFinishing() && !write.getLoadingView().isShown() && Screens.shows(write, "选择版块"))); // the sections loaded: the screen settles
        // Tapping the section label opens a dialog listing the sections.
        tap(write.findViewById(R.id.selecttype_txt));
        Dialog sections = ShadowDialog.getLatestDialog();
        assertNotNull(sections);
        // The text view itself has no click listener, so the loop climbs its parents up to the row
        // that does.
        View row = Screens.find(sections.getWindow().getDecorView(), "省钱经验");
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        tap(row);
        Screens.tap(write, "@好友");
        RemindWhoActivity remind = Screens.next(write, RemindWhoActivity.class);
        // The remind list holds only users this account follows, so the seeded follow must appear.
        assertTrue(TestTMApplication.waitFor(() -> Screens.shows(remind, "测试用户一")));
        Screens.tap(remind, "测试用户一");
        tap(remind.findViewById(R.id.custom_toolbar_right_btn));
        // After confirming, the chosen name is written back to the editor, followed by a
        // semicolon.
        assertTrue(TestTMApplication.waitFor(() -> Screens.shows(write, "测试用户一;")));
        ((EditText) write.findViewById(R.id.community_post_title_input_edit)).setText("周末凑单心得");
        ((EditText) write.findViewById(R.id.community_post_content_input_edit)).setText("满减叠加店铺券，能省一半");
        tap(write.findViewById(R.id.custom_toolbar_right_btn));
        // Publishing finishes the editor and starts the new post's page from it, so that page is
        // taken from write.
        assertTrue(TestTMApplication.waitFor(write::isFinishing));
        CommunityPostDetailActivity published = Screens.next(write, CommunityPostDetailActivity.class);
        assertTrue(TestTMApplication.waitFor(() -> Screens.shows(published, "周末凑单心得")));

        CommunityPlateActivity.start(host, "2");
        CommunityPlateActivity section = Screens.next(host, CommunityPlateActivity.class);
        assertTrue(TestTMApplication.waitFor(() -> Screens.shows(section, "周末凑单心得")));
        // The section's own description is awaited as well, so the section page is fully loaded.
        assertTrue(TestTMApplication.waitFor(() -> Screens.shows(section, "凑单、叠券、比价的小技巧")));
        Screens.tap(section, "发帖排行");
        CommunityPostReplyTopActivity ranking = Screens.next(section, CommunityPostReplyTopActivity.class);
        // The post just published must put its author into the section's posting ranking.
        assertTrue(TestTMApplication.waitFor(() -> Screens.shows(ranking, "测试用户二")));

        // The page of the published post is still alive, so it can be used again for the delete.
        Screens.tap(published, "删除"); // the author deletes it from its page, through the sheet
        TestTMApplication.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertTrue(TestTMApplication.waitFor(published::isFinishing));
        CommunityPlateActivity.start(host, "2");
        CommunityPlateActivity after = Screens.next(host, CommunityPlateActivity.class);
        // An older post is awaited first, so the absence check below runs against a loaded list.
        assertTrue(TestTMApplication.waitFor(() -> Screens.shows(after, "社区帖子2")));
        assertFalse(Screens.shows(after, "周末凑单心得"));
    }
}
