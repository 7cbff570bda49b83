package com.lorvitix.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.config2.AppConfig;
import app.util.PreferenceStore;
import com.lorvitix.TestTMApplication;
import com.lorvitix.adapter.ViewPagerAdapter;
import com.lorvitix.activity.WebActivity;
import com.lorvitix.callback.ResponseCallback;
import com.lorvitix.helper.ReqHelper;
import com.lorvitix.activity.LoginActivity;
import com.lorvitix.ui.activity.ReadingArticlesActivity;
import com.lorvitix.ui.activity.SearchReadActivity;

import app.util.UserUtil;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Job 19: the reading feed lists the articles for a logged-in user, each tab its own; a read article shows its text and earns its reward once a day; without a login it asks to log in. */
@RunWith(RobolectricTestRunner.class)
public class ReadingFeedTest {

    /** Preferences outlive a test in the same run: start logged out. */
    @Before
    public void loggedOut() {
        UserUtil.clearUserData();
        PreferenceStore.putBoolean(AppConfig.APP_BROWSE_MODE, false); // browse mode blocks the login screen
    }

    /** A logged-in reader sees the articles below the head (reward rules, tabs), down to the feed's end. */
    @Test
    public void loggedInTheFeedListsTheArticles() throws Exception {
        Screens.logIn(); // a seeded account logs in on the stand-in's page
        Activity host = Screens.host();
        ReadingArticlesActivity.start(host);
        ReadingArticlesActivity feed = Screens.next(host, ReadingArticlesActivity.class);
        assertTrue(TestTMApplication.waitFor(() -> Screens.shows(feed, "好物文章1")));
        RecyclerView list = (RecyclerView) row(feed.getWindow().getDecorView(), "好物文章1").getParent();
        list.scrollToPosition(list.getAdapter().getItemCount() - 1); // scrolled down, the feed ends in a worded footer
        assertTrue(TestTMApplication.waitFor(() -> TestTMApplication.shownText(list, "没有更多了"::equals) != null));
        TestTMApplication.tap(feed.mTabLayout, "美食美妆鞋包"); // a tab lists the items of its own category
        View tab = ((ViewPagerAdapter) feed.mViewPager.getAdapter()).getItem(feed.mViewPager.getCurrentItem()).getView();
        assertTrue(TestTMApplication.waitFor(() -> Screens.shows(tab, "好物文章1")));
        assertFalse(Screens.shows(tab, "好物文章2") || Screens.shows(tab, "好价 羽绒服 限时直降"));
    }

    /** A reading search with no hit says so. */
    @Test
    public void aSearchWithoutHitSaysSo() throws Exception {
        Screens.logIn();
        Activity host = Screens.host();
        ReadingArticlesActivity.start(host);
        ReadingArticlesActivity feed = Screens.next(host, ReadingArticlesActivity.class);
        assertTrue(TestTMApplication.waitFor(() -> Screens.shows(feed, "好物文章1"))); // the feed has answered: the reader looks, then searches
        TestTMApplication.tap(feed.getWindow().getDecorView(), "搜索文章、爆料");
        SearchReadActivity search = Screens.next(feed, SearchReadActivity.class);
        search.mSearchEdit.setText("无此文章");
        TestTMApplication.tap(search.mSearchBtn);
        assertTrue(TestTMApplication.waitFor(() -> TestTMApplication.shownText(search.getWindow().getDecorView(), "没有找到相关文章或爆料"::equals) != null));
    }

    /** An article read for 3 s offers its reward; the claim grants it once (today's count 1), a second claim is refused. */
    @Test
    public void aReadArticleGrantsItsRewardOnceADay() throws Exception {
        Screens.register(); // a new reader: the seeded users' balances stay as other tests read them
        // the claim asks for storage and phone permissions first: the user allows them
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        Activity host = Screens.host();
        ReadingArticlesActivity.start(host);
        ReadingArticlesActivity feed = Screens.next(host, ReadingArticlesActivity.class);
        assertTrue(TestTMApplication.waitFor(() -> Screens.shows(feed, "好物文章2")));
        View row = row(feed.getWindow().getDecorView(), "好物文章2");
        assertTrue(Screens.shows(row, "去看看"));
        TestTMApplication.tap(row, "好物文章2");
        ActivityController<WebActivity> article = Robolectric.buildActivity(WebActivity.class, Screens.nextIntent(feed)).setup();
        assertTrue(TestTMApplication.waitFor(() -> shadowOf(article.get().mWebView).getLastLoadedUrl() != null));
        String page = TestTMApplication.get(shadowOf(article.get().mWebView).getLastLoadedUrl()); // the article page its web view loads
        assertTrue(page, page.contains("好物文章2") && page.contains("文章正文2"));
        assertTrue(TestTMApplication.waitFor(TestTMApplication::settled)); // the row's tap asked for the reward's state (type_two, then reading_prize): answered before the reading, else the stand-in takes that ask, arriving after set_read, as the claim
        Thread.sleep(3100); // read for 3 s
        article.pause();
        assertTrue(TestTMApplication.waitFor(() -> Screens.shows(row(feed.getWindow().getDecorView(), "好物文章2"), "领取1Z币")));
        TestTMApplication.tap(row(feed.getWindow().getDecorView(), "好物文章2"), "领取1Z币");
        assertTrue(TestTMApplication.waitFor(() -> Screens.shows(row(feed.getWindow().getDecorView(), "好物文章2"), "已领取")));
        assertTrue(TestTMApplication.waitFor(() -> "1".equals(feed.mHeadView.todayTxt.getText().toString()))); // the head's count follows on the main looper
        AtomicInteger again = new AtomicInteger(-1);
        ReqHelper.getInstance().loadReadingArticlesPrize(0, "2", 0, new ResponseCallback() {
            @Override
            public void onResult(int code, String message, int total, int today) {
                again.set(code);
            }
        });
        assertTrue(TestTMApplication.waitFor(() -> again.get() == 25));
    }

    /** The feed row that shows the title. */
    private static View row(View view, String title) {
        return TestTMApplication.find(view, v -> v instanceof ViewGroup && v.getParent() instanceof RecyclerView && Screens.shows(v, title));
    }

    @Test
    public void withoutLoginTheFeedOpensLogin() {
        Activity host = Screens.host();
        ReadingArticlesActivity.start(host);
        assertEquals(LoginActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    /** Opened offline, the feed has no tabs: a double tap on its title bar leaves it standing. */
    @Test
    public void openedOfflineADoubleTapOnTheBarKeepsTheFeed() throws Exception {
        Screens.logIn();
        ConnectivityManager net = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(net).setActiveNetworkInfo(null);
        Activity host = Screens.host();
        ReadingArticlesActivity.start(host);
        ReadingArticlesActivity feed = Screens.next(host, ReadingArticlesActivity.class);
        TestTMApplication.tap(feed.getToolbarView());
        TestTMApplication.tap(feed.getToolbarView());
        assertFalse(feed.isFinishing());
    }
}
