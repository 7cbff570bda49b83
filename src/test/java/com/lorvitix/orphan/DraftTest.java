/*
 * Checks that drafts saved for the signed-in user come back in the draft box and on the write
 * screen, and that publishing or cancelling a post changes the store as expected. Each test saves
 * drafts straight through the DraftDao singleton or through the write screen, then builds the
 * screen under Robolectric and reads what it lists or shows. Screens.next builds an activity from
 * the intent the previous screen recorded, so a screen's start call must come before next. The
 * counts asserted below hold only because the before hook empties the table.
 */
package com.lorvitix.orphan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.UserUtil;

import com.lorvitix.R;
import com.lorvitix.TestTMApplication;
import com.lorvitix.activity.community.CommunityPostActivity;
import com.lorvitix.adapter.DraftAdapter;
import com.lorvitix.database.Draft;
import com.lorvitix.database.DraftDao;
import com.lorvitix.ui.activity.community.DraftActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 69: a draft saved while writing a post is listed again in the draft box, newest first, and only the user's own. */
@RunWith(RobolectricTestRunner.class)
public class DraftTest {

    /** The dao is a singleton that outlives each test's app: start every test with an empty box. */
    @Before
    public void emptyDraftBox() {
        // A null where clause deletes every row of the drafts table, including every user's
        // drafts, so each test starts from zero.
        DraftDao.getInstance().getWritableDatabase().delete("drafts", null, null);
    }

    /**
     * Three drafts are saved, and the current user's newest one goes in last; the box must count
     * two and put that last one at position 0.
     */
    @Test
    public void savedDraftIsListedAgain_newestFirst_withoutOtherUsersDrafts() {
        Draft older = new Draft();
        older.setUserId(UserUtil.getUserId());
        older.setTitle("旧草稿");
        DraftDao.getInstance().save(older);
        Draft others = new Draft();
        // A foreign user id makes this the draft the box has to leave out.
        others.setUserId("someone-else");
        others.setTitle("别人的草稿");
        DraftDao.getInstance().save(others);
        Draft draft = new Draft();
        draft.setUserId(UserUtil.getUserId());
        draft.setTitle("我的草稿");
        draft.setContent("草稿内容");
        DraftDao.getInstance().save(draft);

        DraftActivity box = Screens.start(DraftActivity.class, new Intent());
        RecyclerView list = box.findViewById(R.id.draft_recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("我的草稿", ((DraftAdapter) list.getAdapter()).getItem(0).getTitle());
        // The adapter already holds the rows, but their text shows only after layout, so the test
        // polls; the absence check below then runs on drawn rows rather than on an empty screen.
        assertTrue(TestTMApplication.waitFor(() -> Screens.shows(box, "我的草稿")));
        assertFalse(Screens.shows(box, "别人的草稿"));
    }

    /** With a saved draft, the write screen shows the draft box with its count, and the box opens from there. */
    @Test
    public void writeScreenShowsTheDraftBox_withItsCount() throws Exception {
        // Signing in first makes the draft belong to the user the write screen is opened for.
        Screens.login("13800000001");
        Draft draft = new Draft();
        draft.setUserId(UserUtil.getUserId());
        draft.setTitle("我的草稿");
        DraftDao.getInstance().save(draft);
        Activity host = Screens.host();
        CommunityPostActivity.start(host);
        CommunityPostActivity write = Screens.next(host, CommunityPostActivity.class);
        assertTrue(write.findViewById(R.id.community_post_draft_view).isShown());
        // The count is exactly one because the table was emptied and a single draft was saved.
        assertEquals("1", ((TextView) write.findViewById(R.id.community_post_draft_count_text)).getText().toString());
        TestTMApplication.tap(write.findViewById(R.id.community_post_draft_btn));
        // The tap only records the intent; the draft box itself is never built here.
        assertEquals(DraftActivity.class.getName(), shadowOf(write).getNextStartedActivity().getComponent().getClassName());
    }

    /** A draft taken up and published leaves the draft box. */
    @Test
    public void publishedDraftLeavesTheDraftBox() throws Exception {
        Screens.login("13800000002");
        Draft draft = new Draft();
        draft.setUserId(UserUtil.getUserId());
        draft.setTitle("草稿发出去");
        draft.setContent("满减叠加店铺券，能省一半");
        DraftDao.getInstance().save(draft);
        Activity host = Screens.host();
        CommunityPostActivity.start(host);
        CommunityPostActivity write = Screens.next(host, CommunityPostActivity.class);
        // The section list has to be loaded before a section can be picked, so the test waits for
        // the loading view to hide and the label to appear.
        assertTrue(TestTMApplication.waitFor(() -> !write.getLoadingView().isShown() && Screens.shows(write, "选择版块")));
        // Hands the user's only saved draft straight to the screen's draft handler, taking it up
        // without passing through the box.
        write.onDraftEvent(DraftDao.getInstance().queryByUserId(UserUtil.getUserId()).get(0));
        TestTMApplication.tap(write.findViewById(R.id.selecttype_txt));
        View row = Screens.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "省钱经验");
        // The matched text view may have no listener of its own, so the loop climbs to the nearest
        // ancestor that takes clicks, which is the row that picks the section.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        TestTMApplication.tap(row);
        TestTMApplication.tap(write.findViewById(R.id.custom_toolbar_right_btn));
        assertTrue(TestTMApplication.waitFor(write::isFinishing));
        // Publishing must remove the draft that was taken up, leaving this user with none.
        assertTrue(DraftDao.getInstance().queryByUserId(UserUtil.getUserId()).isEmpty());
    }

    /** Leaving the write screen with text and confirming the cancel keeps the text in the draft box. */
    @Test
    public void cancelledPostIsKeptAsADraft() throws Exception {
        Screens.login("13800000003");
        Activity host = Screens.host();
        CommunityPostActivity.start(host);
        CommunityPostActivity write = Screens.next(host, CommunityPostActivity.class);
        assertTrue(TestTMApplication.waitFor(() -> !write.getLoadingView().isShown() && Screens.shows(write, "选择版块")));
        ((TextView) write.findViewById(R.id.community_post_title_input_edit)).setText("没写完的帖子");
        // The key goes straight to onKeyDown; with a title entered, the screen asks for
        // confirmation instead of leaving.
        write.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(TestTMApplication.waitFor(() -> ShadowDialog.getLatestDialog() != null));
        TestTMApplication.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认");
        // No wait is needed here, because finishing happens inside the confirm handler.
        assertTrue(write.isFinishing());
        // Index 0 is safe because the table was emptied and only the cancel saved a draft.
        assertEquals("没写完的帖子", DraftDao.getInstance().queryByUserId(UserUtil.getUserId()).get(0).getTitle());
    }

    /**
     * A draft read back from the store and saved again must replace the stored one, so the box
     * counts one row and shows the edited title.
     */
    @Test
    public void draftSavedAgainAfterEditing_isListedOnce() {
        Draft draft = new Draft();
        draft.setUserId(UserUtil.getUserId());
        draft.setTitle("草稿");
        DraftDao.getInstance().save(draft);
        Draft edited = DraftDao.getInstance().queryByUserId(UserUtil.getUserId()).get(0);
        edited.setTitle("改过的草稿");
        DraftDao.getInstance().save(edited);

        DraftActivity box = Screens.start(DraftActivity.class, new Intent());
        RecyclerView list = box.findViewById(R.id.draft_recycler_view);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("改过的草稿", ((DraftAdapter) list.getAdapter()).getItem(0).getTitle());
    }
}
