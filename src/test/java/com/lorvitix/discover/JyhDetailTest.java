package com.lorvitix.discover;

import com.lorvitix.TestTMApplication;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import app.util.CommonUtil;

import com.lorvitix.activity.JYHCommodityDetailActivity;
import com.lorvitix.activity.JYHPromotionDetailActivity;
import com.lorvitix.activity.JYHShopDetailActivity;
import com.lorvitix.ui.activity.jyh.JYHDetailActivity;
import com.lorvitix.widget.jyh.JYHDetailHeadView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** Job 18: a JYH deal opened by its key loads the post and shows its buy bar; the legacy post screens show their post. */
@RunWith(RobolectricTestRunner.class)
public class JyhDetailTest {

    @Test
    public void dealKeyOpensThePostWithItsBuyBar() {
        Activity host = Screens.host();
        CommonUtil.skipLocal(host, "jyhgood", 0, "", "501");
        JYHDetailActivity detail = Screens.next(host, JYHDetailActivity.class);
        // Robolectric runs no page script: report the post page as loaded, as its script does.
        assertTrue(TestTMApplication.waitFor(() -> webView(detail.getWindow().getDecorView()) != null));
        WebView page = webView(detail.getWindow().getDecorView());
        ((JYHDetailHeadView.JsBridge) Shadows.shadowOf(page).getJavascriptInterface("yhjH5JsDetail")).finishedLoad(600);
        assertTrue(TestTMApplication.waitFor(() -> detail.mJyhDetailBottomBarView.getVisibility() == View.VISIBLE));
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

    private static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
