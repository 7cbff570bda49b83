package com.lorvitix.discover;

import com.lorvitix.TestTMApplication;

import static com.lorvitix.TestTMApplication.tap;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.lorvitix.helper.ApiHelper;
import com.lorvitix.helper.LoadServiceHelper;
import com.lorvitix.model.entity.ParamDetail;

import app.util.CommonUtil;

import com.lorvitix.activity.JYHCommodityDetailActivity;
import com.lorvitix.activity.JYHPromotionDetailActivity;
import com.lorvitix.activity.JYHShopDetailActivity;
import com.lorvitix.activity.WebTActivity;
import com.lorvitix.ui.activity.jyh.JYHDetailActivity;
import com.lorvitix.widget.jyh.JYHDetailHeadView;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** Job 18: a JYH deal opened by its key loads the post's page (title, price, reason, picture) and shows its buy bar, whose 立即购买 opens the post's goods; the legacy post screens show their post. */
@RunWith(RobolectricTestRunner.class)
public class JyhDetailTest {

    @Test
    public void dealKeyOpensThePostWithItsBuyBar() throws Exception {
        JYHDetailActivity detail = openPost501();
        WebView page = TestTMApplication.find(detail.getWindow().getDecorView(), WebView.class);
        String html = TestTMApplication.get(Shadows.shadowOf(page).getLastLoadedUrl()); // the post page its web view loads
        assertTrue(html, html.contains("好价 羽绒服 限时直降") && html.contains("¥199") && html.contains("历史低价") && html.contains("/img/goods.png"));
        assertTrue(Screens.shows(detail.mJyhDetailBottomBarView, "立即购买"));
        assertTrue(Screens.shows(detail.mJyhDetailBottomBarView, "写评论…"));
        tap(detail.mJyhDetailBottomBarView, "立即购买"); // buying opens the post's goods on its page
        WebTActivity goods = Screens.next(detail, WebTActivity.class);
        String url = goods.getIntent().getStringExtra("url");
        assertTrue(url, url.startsWith(TestTMApplication.root() + "/html5/?m=goods&ac=jump&id=100001"));
    }

    /** A logged-in user starts a comment from the bottom bar, sends it (shown after a pull to refresh) and sets the post as favourite (then in the JYH favourites). */
    @Test
    public void loggedInUserCommentsAndSetsTheFavourite() throws Exception {
        Screens.logIn();
        JYHDetailActivity detail = openPost501();
        TestTMApplication.tap(detail.mJyhDetailBottomBarView, "写评论…"); // the bar's entry opens the comment input in its place
        assertTrue(detail.mCommendBarLayout.getVisibility() == View.VISIBLE && detail.mJyhDetailBottomBarView.getVisibility() == View.GONE);
        String text = "值不值得买 " + System.nanoTime();
        detail.mInputEdit.setText(text);
        tap(detail.mSendBtn);
        assertTrue(TestTMApplication.waitFor(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast())));
        detail.onRefresh();
        assertTrue(TestTMApplication.waitFor(() -> listed(detail.mShowView.getListView(), text)));
        tap(detail.mFavoriteBtn);
        assertTrue(TestTMApplication.waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast())));
        AtomicReference<String> favourites = new AtomicReference<>("");
        ApiHelper.getJyhFav(1, new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadSuccess(int what, String result) {
                favourites.set(result);
            }

            @Override
            public void onLoadFail(Throwable throwable, String result) {
            }
        });
        assertTrue(TestTMApplication.waitFor(() -> favourites.get().contains("好价 羽绒服 限时直降")));
    }

    /** Unliking a reply sends the cancel-vote request, not a vote. */
    @Test
    public void unlikingAReplySendsTheCancelVote() throws Exception {
        Screens.logIn();
        JYHDetailActivity detail = openPost501();
        int sent = sent("ac=cancel_vote");
        detail.mPresenter.unlikeReply(new ParamDetail());
        assertTrue(TestTMApplication.waitFor(() -> sent("ac=cancel_vote") > sent));
    }

    /** How many requests the stand-in has seen whose query holds the text. */
    private static int sent(String part) {
        try {
            return TestTMApplication.get(TestTMApplication.root() + "/__standin/log").split(part, -1).length - 1;
        } catch (Exception e) {
            return 0;
        }
    }

    private static JYHDetailActivity openPost501() {
        Activity host = Screens.host();
        CommonUtil.skipLocal(host, "jyhgood", 0, "", "501");
        JYHDetailActivity detail = Screens.next(host, JYHDetailActivity.class);
        // Robolectric runs no page script: report the post page as loaded, as its script does.
        assertTrue(TestTMApplication.waitFor(() -> TestTMApplication.find(detail.getWindow().getDecorView(), WebView.class) != null));
        WebView page = TestTMApplication.find(detail.getWindow().getDecorView(), WebView.class);
        ((JYHDetailHeadView.JsBridge) Shadows.shadowOf(page).getJavascriptInterface("yhjH5JsDetail")).finishedLoad(600);
        assertTrue(TestTMApplication.waitFor(() -> detail.mJyhDetailBottomBarView.getVisibility() == View.VISIBLE));
        return detail;
    }

    /** A row of the list (as its adapter draws it) shows the text. */
    private static boolean listed(ListView list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (Screens.shows(list.getAdapter().getView(i, null, list), text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void legacyPostScreensShowThePostOfTheirId() {
        List<Class<? extends Activity>> screens = List.of(JYHCommodityDetailActivity.class, JYHShopDetailActivity.class, JYHPromotionDetailActivity.class);
        String[][] posts = {{"501", "好价 羽绒服 限时直降"}, {"502", "好价 电动牙刷 第二件半价"}, {"503", "活动 家电节 满减"}};
        for (int i = 0; i < 3; i++) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), screens.get(i)).putExtra("jyh_id", posts[i][0]);
            Activity screen = Robolectric.buildActivity(screens.get(i), intent).setup().get();
            String title = posts[i][1];
            assertTrue(TestTMApplication.waitFor(() -> Screens.shows(screen, title)));
        }
    }
}
