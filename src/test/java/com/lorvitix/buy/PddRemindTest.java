package com.lorvitix.buy;

import static com.lorvitix.TestTMApplication.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.config2.AppConfig;
import app.util.PreferenceStore;

import com.lorvitix.R;
import com.lorvitix.TestTMApplication;
import com.lorvitix.activity.WebTActivity;
import com.lorvitix.goods.search.SearchNewActivity;
import com.lorvitix.helper.PddRemindManager;
import com.lorvitix.receiver.PddRemindReceiver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * Job 23: a PDD item still in its price compare (found by a search) shows the countdown; the reminder set there is
 * saved, its notification is posted when the compare ends, and tapping it opens the item's link.
 */
@RunWith(RobolectricTestRunner.class)
public class PddRemindTest {

    /** PreferenceStore keeps one store for the whole run: browse mode (left on by other tests) blocks this job */
    @Before
    public void resetSharedState() {
        PreferenceStore.putBoolean(AppConfig.APP_BROWSE_MODE, false);
    }

    @Test
    public void savedReminderFiresItsNotificationWhichOpensTheLink() {
        // 拼多多收纳盒, found in the search's 拼多多 tab, is still in its price compare
        SearchNewActivity search = Robolectric.buildActivity(SearchNewActivity.class).setup().get();
        search.searchEdit.setText("收纳盒");
        tap(search.searchBtn);
        assertTrue(TestTMApplication.waitFor(() -> TestTMApplication.shownText(search.getWindow().getDecorView(), t -> t.endsWith("淘宝收纳盒 示例商品8")) != null));
        tap(search.getWindow().getDecorView(), "拼多多");
        View[] row = {null};
        assertTrue(TestTMApplication.waitFor(() -> {
            search.searchViewPager.computeScroll(); // as each frame of a phone draws the pager on to the tapped tab (no frame is drawn here)
            return search.searchViewPager.getScrollX() == 2 * search.searchViewPager.getWidth() // settled on 拼多多, so a finger's tap is not taken as catching the pager
                    && (row[0] = TestTMApplication.find(search.getWindow().getDecorView(), v -> v.getId() == R.id.goods_item_view
                    && v.getGlobalVisibleRect(new Rect()) && TestTMApplication.text(v, t -> t.endsWith("拼多多收纳盒 示例商品24")) != null)) != null;
        }));
        tap(row[0]);
        // PddBiJiaDialog wraps a plain Dialog: its views are found on the shown one.
        assertTrue(TestTMApplication.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.pdd_bi_jia_remind_txt) != null));
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView remindTxt = dialog.findViewById(R.id.pdd_bi_jia_remind_txt);
        assertEquals("到时提醒", remindTxt.getText().toString());

        tap(dialog.findViewById(R.id.pdd_bi_jia_remind_layout));
        assertEquals("已设置提醒", remindTxt.getText().toString());
        assertTrue(PddRemindManager.getInstance().isRemindSaved("300024"));

        // The notice comes when the compare ends (the server's remind time, 600 s on), not before.
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(590));
        assertEquals(0, shadowOf(manager).getAllNotifications().size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("拼多多商品比价状态已过期", shadowOf(notification).getContentTitle().toString());

        // The tap broadcasts to the receiver, which fetches the link and opens it.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(PddRemindReceiver.class.getName(), tap.getComponent().getClassName());
        new PddRemindReceiver().onReceive(app, tap);
        Intent[] next = new Intent[1];
        assertTrue(TestTMApplication.waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null));
        assertEquals(WebTActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(next[0].getStringExtra("url").startsWith(TestTMApplication.root() + "/html5/?m=goods&ac=jump&id=300024"));
    }
}
