package com.lorvitix.orphan;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.lorvitix.R;
import com.lorvitix.TestTMApplication;
import com.lorvitix.activity.community.CommunityMessageActivity;
import com.lorvitix.entity.LocalAccountDetails;
import com.lorvitix.ui.activity.im.BlackActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

import app.util.JsonUtil;
import app.util.UserUtil;

/** Jobs 70 and 71: the block list and the community messages' own posts, for user 10001. */
@RunWith(RobolectricTestRunner.class)
public class ImScreensTest {

    /** Signs in on the stand-in's login page as 13800000001 (uid 10001; it blocked 10002 in data/im.json). */
    @Before
    public void login() throws Exception {
        UserUtil.clearUserData();
        String page = TestTMApplication.root() + "/ptlogin/?";
        get(page + "m=send_code&mobile=13800000001");
        String code = get(TestTMApplication.root() + "/__standin/sms?mobile=13800000001");
        String loc = get(page + "m=do_login&mobile=13800000001&code=" + code);
        String json = URLDecoder.decode(loc.replaceFirst("http://protocol//", ""), "utf-8");
        UserUtil.saveLocalAccount(JsonUtil.parseObject(LocalAccountDetails.class, json).getData());
    }

    @After
    public void logout() {
        UserUtil.clearUserData();
    }

    private static String get(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setInstanceFollowRedirects(false);
        try (InputStream in = c.getInputStream()) {
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            return c.getHeaderField("Location") != null ? c.getHeaderField("Location") : body;
        }
    }

    @Test
    public void blackListShowsBlockedUsers() {
        Activity host = Screens.host();
        BlackActivity.start(host);
        BlackActivity black = Screens.next(host, BlackActivity.class);
        assertTrue(TestTMApplication.waitFor(() -> Screens.shows(black, "测试用户二")));
    }

    /** The second tab, "我发布的话题", loads the user's posts when it opens. */
    @Test
    public void messagesListMyPosts() {
        CommunityMessageActivity messages = Screens.start(CommunityMessageActivity.class, new Intent());
        ((ViewPager) messages.findViewById(R.id.community_msg_viewpager)).setCurrentItem(1);
        assertTrue(TestTMApplication.waitFor(() -> Screens.shows(messages, "社区帖子1")));
    }
}
