package com.lorvitix.orphan;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.lorvitix.R;
import com.lorvitix.TestTMApplication;
import com.lorvitix.activity.community.FansActivity;
import com.lorvitix.activity.community.SearchPostUserActivity;
import com.lorvitix.ui.activity.community.RemindMeMsgActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 70, 71 and 72: another user's fans, the posts that mention me, a post search. */
@RunWith(RobolectricTestRunner.class)
public class CommunityPeopleTest {

    @Test
    public void fansOfAUserAreListed() {
        Activity host = Screens.host();
        FansActivity.start(host, "10001");
        FansActivity fans = Screens.next(host, FansActivity.class);
        assertTrue(TestTMApplication.waitFor(() -> Screens.shows(fans, "测试用户二")));
    }

    @Test
    public void mentionsAreListed() {
        Activity host = Screens.host();
        RemindMeMsgActivity.start(host);
        RemindMeMsgActivity remind = Screens.next(host, RemindMeMsgActivity.class);
        assertTrue(TestTMApplication.waitFor(() -> Screens.shows(remind, "来看看这个")));
    }

    @Test
    public void searchFindsPosts() {
        Activity host = Screens.host();
        SearchPostUserActivity.start(host);
        SearchPostUserActivity search = Screens.next(host, SearchPostUserActivity.class);
        ((EditText) search.findViewById(R.id.search_edit)).setText("帖子2");
        search.findViewById(R.id.search_icon).performClick();
        assertTrue(TestTMApplication.waitFor(() -> Screens.shows(search, "社区帖子2")));
    }
}
