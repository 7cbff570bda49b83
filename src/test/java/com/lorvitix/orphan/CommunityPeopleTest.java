/*
 * Drives the community's people screens and the message centre against the server, opening each
 * screen through its static start method on a host activity and the package's Screens helper.
 * Tests create what they need either through the UI or by posting straight through
 * LoadServiceHelper, and they switch accounts with Screens.register and Screens.login. Answers
 * arrive asynchronously, so checks poll with TestTMApplication.waitFor. Follows and topics a test
 * adds are removed again through the confirmation sheet, and user data is cleared after each test.
 * One test needs no server: it binds LabelAdapter rows directly.
 */
package com.lorvitix.orphan;

import static com.lorvitix.TestTMApplication.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.lorvitix.R;
import com.lorvitix.TestTMApplication;
import com.lorvitix.activity.MessageActivity;
import com.lorvitix.activity.MineInfoActivity;
import com.lorvitix.activity.community.AttentionActivity;
import com.lorvitix.activity.community.CommunityMakeRemindActivity;
import com.lorvitix.activity.community.FansActivity;
import com.lorvitix.activity.community.HomePageActivity;
import com.lorvitix.activity.community.SearchPostUserActivity;
import com.lorvitix.adapter.LabelAdapter;
import com.lorvitix.entity.LabelInfo;
import com.lorvitix.helper.ApiHelper;
import com.lorvitix.helper.CommunityRequestHelper;
import com.lorvitix.helper.LoadServiceHelper;
import com.lorvitix.helper.UrlConfig;
import com.lorvitix.ui.activity.JYHHWSReplyActivity;
import com.lorvitix.ui.activity.community.AttentionChatActivity;
import com.lorvitix.ui.activity.community.CommunityMsgActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.util.UserUtil;

/** Jobs 70, 71 and 72: a follow listed, a fan followed back, my topics listed in the messages, users found by the search. */
@RunWith(RobolectricTestRunner.class)
public class CommunityPeopleTest {

    @After
    public void logout() {
        // Clearing user data after each test keeps one test's account from carrying into the next.
        UserUtil.clearUserData();
    }

    /** A new user follows 测试用户二 from the profile page; the follow is listed (also in the chat's list of follows), the profile reads it back and unfollows through its sheet. */
    @Test
    public void followIsListed() throws Exception {
        // A freshly registered number has no follows yet, which the empty-list check below relies
        // on.
        Screens.register("13900000070");
        String me = UserUtil.getUid();
        Activity host = Screens.host();
        HomePageActivity.start(host, me); // one's own page: 编辑资料 lies in the header, below the bar over it
        HomePageActivity mine = Screens.next(host, HomePageActivity.class);
        // The fans label appears once the profile header has loaded, so it is the signal that the
        // page is ready to tap.
        assertTrue(TestTMApplication.waitFor(() -> Screens.shows(mine, "粉丝  ")));
        Screens.tap(mine, "编辑资料");
        assertEquals(MineInfoActivity.class.getName(), shadowOf(mine).getNextStartedActivity().getComponent().getClassName());
        AttentionActivity.start(host, me);
        AttentionActivity before = Screens.next(host, AttentionActivity.class);
        // The empty-list text is awaited first, so the absence check that follows runs on a loaded
        // list rather than an empty screen.
        assertTrue(TestTMApplication.waitFor(() -> Screens.shows(before, "还没有关注")));
        assertFalse(Screens.shows(before, "测试用户二"));

        HomePageActivity.start(host, "10002");
        HomePageActivity his = Screens.next(host, HomePageActivity.class);
        TextView status = his.findViewById(R.id.home_page_bottom_menu_status_txt);
        assertTrue(TestTMApplication.waitFor(() -> Screens.shows(his, "粉丝  ")));
        // The label is the word for fans plus two spaces, four characters in all, followed by the
        // count; for "粉丝  12", substring(4) gives 12.
        int fans = Integer.parseInt(Screens.find(his.getWindow().getDecorView(), "粉丝  ").getText().toString().substring(4));
        assertEquals("加关注", status.getText().toString());
        tap(his.findViewById(R.id.home_page_bottom_menu_status_view));
        // The status changes only after the server answers the follow, hence the wait.
        assertTrue(TestTMApplication.waitFor(() -> "已关注".equals(status.getText().toString())));

        AttentionActivity.start(host, me);
        AttentionActivity follows = Screens.next(host, AttentionActivity.class);
        assertTrue(TestTMApplication.waitFor(() -> Screens.shows(follows, "测试用户二")));
        AttentionChatActivity.start(host);
        AttentionChatActivity chatList = Screens.next(host, AttentionChatActivity.class);
        // The same follow must also show in the chat screen's list of follows.
        assertTrue(TestTMApplication.waitFor(() -> Screens.shows(chatList, "测试用户二")));
        HomePageActivity.start(host, "10002");
        HomePageActivity again = Screens.next(host, HomePageActivity.class);
        TextView statusAgain = again.findViewById(R.id.home_page_bottom_menu_status_txt);
        // On a fresh load, the count read before following must have risen by exactly one.
        assertTrue(TestTMApplication.waitFor(() -> Screens.shows(again, "粉丝  " + (fans + 1))));
        assertEquals("已关注", statusAgain.getText().toString());

        Screens.tap(again, "已关注"); // unfollows through the sheet
        // Tapping the followed status opens a confirmation dialog rather than unfollowing straight
        // away.
        assertTrue(TestTMApplication.waitFor(() -> ShadowDialog.getLatestDialog().isShowing()));
        TestTMApplication.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        // Unfollowing restores the starting state, so the next run can follow again.
        assertTrue(TestTMApplication.waitFor(() -> "加关注".equals(statusAgain.getText().toString())));
    }

    /** A fan (测试用户二 follows 测试用户一) is followed back from the fans list, and the list reads it back; then unfollowed through the sheet. */
    @Test
    public void fanIsFollowedBack() throws Exception {
        Screens.login("13800000001");
        Activity host = Screens.host();
        FansActivity.start(host, UserUtil.getUid());
        FansActivity fans = Screens.next(host, FansActivity.class);
        // The fans list must already hold 测试用户二 from the seeded data before it can be followed
        // back.
        assertTrue(TestTMApplication.waitFor(() -> Screens.shows(fans, "测试用户二")));
        Screens.tap(fans, "加关注");
        assertTrue(TestTMApplication.waitFor(() -> Screens.shows(fans, "已关注")));
        // Reopened so that the followed state is read back from the server, not kept by the old
        // screen.
        FansActivity.start(host, UserUtil.getUid());
        FansActivity again = Screens.next(host, FansActivity.class);
        assertTrue(TestTMApplication.waitFor(() -> Screens.shows(again, "已关注")));
        Screens.tap(again, "已关注");
        TestTMApplication.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        // The predicate is "加关注"::equals, so only a text that is exactly that word counts as the
        // restored button.
        assertTrue(TestTMApplication.waitFor(() -> TestTMApplication.shownText(again.getWindow().getDecorView(), "加关注"::equals) != null));
    }

    /** The message centre's editors' reminders list each reminder with the editor who sent it; its second tab lists the topics the user published, and deletes one for good. */
    @Test
    public void messageCentre_listsEditorsRemindersWithTheirSender_andMyTopics() throws Exception {
        Screens.login("13800000001");
        AtomicBoolean sent = new AtomicBoolean();
        // The topic is posted through the request helper, not the UI, so it exists before the
        // message centre opens. Only success sets the flag, so a failed post shows up as a failed
        // wait.
        CommunityRequestHelper.post("2", "", "", "", "一条要删的话题", "写错了，删掉重发", "2", "", new ArrayList<>(), new LoadServiceHelper.OnloadDataListener() {
            public void onLoadSuccess(int status, String result) { sent.set(true); }
            public void onLoadFail(Throwable error, String body) { }
        });
        assertTrue(TestTMApplication.waitFor(sent::get));
        Activity host = Screens.host();
        CommunityMsgActivity.start(host);
        CommunityMsgActivity messages = Screens.next(host, CommunityMsgActivity.class);
        Screens.tap(messages, "小编提醒");
        // The reminders screen is started by the message centre, not by the host, so it is taken
        // from messages.
        CommunityMakeRemindActivity reminders = Screens.next(messages, CommunityMakeRemindActivity.class);
        assertTrue(TestTMApplication.waitFor(() -> Screens.shows(reminders, "被选入晒单区精华")));
        assertTrue(Screens.shows(reminders, "社区小编"));

        Screens.tap(messages, "我发布的话题");
        // An older topic is awaited too, so the list is complete before the delete below picks the
        // top row.
        assertTrue(TestTMApplication.waitFor(() -> Screens.shows(messages, "一条要删的话题") && Screens.shows(messages, "社区帖子1")));
        Screens.drawn(messages);
        Screens.tap(messages, "删除"); // the newest, on top, through the sheet
        TestTMApplication.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        // The deleted topic must vanish while the older ones stay, so only the chosen row was
        // deleted.
        assertTrue(TestTMApplication.waitFor(() -> !Screens.shows(messages, "一条要删的话题") && Screens.shows(messages, "社区帖子1")));
        assertTrue(Screens.shows(messages, "社区帖子2"));
    }

    /** The message centre, open on 我的消息 and asked again for the topics, turns to 我发布的话题. */
    @Test
    public void messageCentreAskedAgainForTopics_turnsToThem() throws Exception {
        Screens.login("13800000001");
        Activity host = Screens.host();
        CommunityMsgActivity.start(host);
        // The controller is kept so that a new intent can be delivered to the already running
        // screen.
        ActivityController<CommunityMsgActivity> messages = Robolectric.buildActivity(CommunityMsgActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        ViewPager pager = messages.get().findViewById(R.id.community_msg_view_pager);
        assertEquals(0, pager.getCurrentItem());
        messages.newIntent(new Intent(host, CommunityMsgActivity.class).putExtra("key_community_message_type", 2001));
        // Checked at once, without waiting, so the new intent must turn the pager synchronously.
        assertEquals(1, pager.getCurrentItem());
    }

    /** Posts as the signed-in user through the app's request path; the answer's body. */
    private static String post(String url, HashMap<String, String> fields) {
        // Null until one of the callbacks runs; a failure sets an empty string, so the wait ends
        // either way.
        AtomicReference<String> body = new AtomicReference<>();
        LoadServiceHelper.getInstance().loadWithServerIdPost(url, fields, new LoadServiceHelper.OnloadDataListener() {
            public void onLoadSuccess(int status, String result) { body.set(result); }
            public void onLoadFail(Throwable error, String result) { body.set(""); }
        });
        assertTrue(TestTMApplication.waitFor(() -> body.get() != null));
        // An empty result from a failed call makes the JSONObject parse in the caller throw.
        return body.get();
    }

    /** 评论回复 of the message centre lists another user's reply to my review comment; answered there, the answer is listed for them. */
    @Test
    public void replyToMyCommentIsListed_andAnsweredThere() throws Exception {
        Screens.register("13900000171");
        String me = UserUtil.getUid();
        // Built right after the first account registers, so the comment belongs to that account.
        HashMap<String, String> comment = ApiHelper.getUserParams();
        comment.put("hws_id", "1");
        comment.put("content", "收纳盒很能装");
        // The new comment's id is read from the answer's data object and reused as both the
        // comment and reply target below.
        String commentId = new JSONObject(post(UrlConfig.getInstance().getHwsDoCommentUrl(), comment)).getJSONObject("data").getString("comment_id");
        Screens.register("13900000172");
        HashMap<String, String> reply = ApiHelper.getUserParams();
        reply.put("hws_id", "1");
        reply.put("comment_id", commentId);
        reply.put("reply_id", commentId);
        // The reply is addressed to the first account, whose message centre must list it.
        reply.put("to_uid", me);
        reply.put("content", "能装多少双鞋？");
        post(UrlConfig.getInstance().getDoReplyHwsUrl(), reply);

        // Back as the comment's author, whose reply list should hold the other account's reply.
        Screens.login("13900000171");
        Activity host = Screens.host();
        MessageActivity.start(host);
        MessageActivity centre = Screens.next(host, MessageActivity.class);
        Screens.tap(centre, "评论回复");
        JYHHWSReplyActivity replies = Screens.next(centre, JYHHWSReplyActivity.class);
        assertTrue(TestTMApplication.waitFor(() -> Screens.shows(replies, "能装多少双鞋？")));
        assertTrue(Screens.shows(replies, "我的评论：") && Screens.shows(replies, "收纳盒很能装"));
        // The listed reply's own button opens the input footer for answering it.
        tap(replies.findViewById(R.id.community_reply_item_reply_btn));
        ((EditText) replies.findViewById(R.id.community_reply_replaycontent_eedt)).setText("六双");
        tap(replies.findViewById(R.id.community_reply_send_btn));
        // The footer hides once the answer is sent, which is taken as the send completing.
        assertTrue(TestTMApplication.waitFor(() -> !replies.findViewById(R.id.community_reply_footer_view).isShown()));

        Screens.login("13900000172");
        JYHHWSReplyActivity.start(host);
        JYHHWSReplyActivity theirs = Screens.next(host, JYHHWSReplyActivity.class);
        // As the second account, the answer must appear in its own reply list, under its reply.
        assertTrue(TestTMApplication.waitFor(() -> Screens.shows(theirs, "六双")));
        assertTrue(Screens.shows(theirs, "我的回复：") && Screens.shows(theirs, "能装多少双鞋？"));
    }

    /** A label without an id, in a grid row that showed another label, toggles itself when tapped, not that other label. */
    @Test
    public void labelWithoutAnId_togglesItself() {
        LabelInfo named = new LabelInfo();
        named.setId("1");
        named.setName("数码控");
        LabelInfo blank = new LabelInfo();
        blank.setId("");
        LabelAdapter labels = new LabelAdapter(new ArrayList<>(Arrays.asList(named, blank)));
        Activity host = Screens.host();
        GridView grid = new GridView(host);
        // Row 0 is bound to the named label, and its view is then passed back as convertView for
        // row 1, so the blank label is bound into a row still showing the old name.
        host.setContentView(labels.getView(1, labels.getView(0, null, grid), grid)); // the row keeps its old words
        Screens.tap(host, "数码控");
        // Only the blank label may be selected; the recycled row's tap must not select or toggle
        // the named label whose words it still shows.
        assertEquals(Collections.singletonList(blank), labels.getSelectedLabels());
    }

    /** A search for a nickname lists the user on the users tab. */
    @Test
    public void usersAreFound() throws Exception {
        Screens.login("13800000001");
        Activity host = Screens.host();
        SearchPostUserActivity.start(host);
        SearchPostUserActivity search = Screens.next(host, SearchPostUserActivity.class);
        ((EditText) search.findViewById(R.id.search_edit)).setText("测试用户二");
        // The search icon starts the search; the result view becomes visible once an answer comes
        // back.
        tap(search.findViewById(R.id.search_icon));
        assertTrue(TestTMApplication.waitFor(() -> search.findViewById(R.id.search_result_view).isShown()));
        Screens.tap(search, "用户");
        // Any of the three follow states shows that user rows have loaded, whatever the relation
        // is.
        assertTrue(TestTMApplication.waitFor(() -> Screens.shows(search, "加关注") || Screens.shows(search, "已关注")
                || Screens.shows(search, "相互关注")));
        // Limited to the view pager because the search box itself holds the same name, which would
        // match on its own.
        assertTrue(Screens.shows(search.findViewById(R.id.search_viewpager), "测试用户二"));
    }
}
