package com.lorvitix.mine;

import static com.lorvitix.TestTMApplication.tap;
import static com.lorvitix.mine.MineTestSupport.launch;
import static com.lorvitix.mine.MineTestSupport.login;
import static com.lorvitix.mine.MineTestSupport.mineTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.JsonUtil;
import app.util.PreferenceStore;
import app.util.RequestParamsBuilder;

import com.lorvitix.R;
import com.lorvitix.TestTMApplication;
import com.lorvitix.activity.MessageActivity;
import com.lorvitix.activity.MessageSystemActivity;
import com.lorvitix.activity.MessageUnsystemActivity;
import com.lorvitix.activity.WebTActivity;
import com.lorvitix.entity.CustomMessageDetail;
import com.lorvitix.event.PushInitEvent;
import com.lorvitix.helper.PushHelper;
import com.lorvitix.helper.UrlConfig;
import com.lorvitix.main.mine.MineNewFragment;
import com.lorvitix.widget.TrackOrderView;
import com.lorvitix.receiver.OrderCommendReceiver;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Jobs 38-40: order and earnings pages from the mine tab, order-tracking notices, the message centre. */
@RunWith(RobolectricTestRunner.class)
public class OrdersMessagesTest {

    /** The page as the in-app browser loads it: with the app's base parameters as headers. */
    private static String page(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        RequestParamsBuilder.buildBaseParams().forEach(c::setRequestProperty);
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void job38_ordersAndEarnings_fromTheMineTab_showTheUsersOrdersAndEarnings() throws Exception {
        login("13800000001"); // two orders in the stand-in's data
        MineNewFragment mine = mineTab();
        TrackOrderView tracked = mine.mineHeadView.getMineMoneyView().trackOrderView;
        assertTrue(TestTMApplication.waitFor(() -> tracked.getVisibility() == View.VISIBLE)); // the tab has refreshed (its tools bound again): the orders it tracks show
        GridView tools = mine.mineShortCuView.mineShortCutGridView;
        assertEquals("购物返利", ((TextView) tools.getChildAt(0).findViewById(R.id.mine_short_cut_txt)).getText().toString());
        tap(tools.getChildAt(0));
        Intent orders = shadowOf(mine.getActivity()).getNextStartedActivity();
        assertEquals(WebTActivity.class.getName(), orders.getComponent().getClassName());
        assertTrue(orders.getStringExtra("url").startsWith(UrlConfig.getInstance().getOrderHomeUrl()));
        String html = page(orders.getStringExtra("url"));
        assertTrue(html.contains("淘宝连衣裙 示例商品1") && html.contains("淘宝运动鞋 示例商品2"));

        tap(tools.getChildAt(1)); // 分享赚: the share earnings page
        Intent earnings = shadowOf(mine.getActivity()).getNextStartedActivity();
        assertTrue(earnings.getStringExtra("url").startsWith(UrlConfig.getInstance().getShareHomeUrl()));
        assertTrue(page(earnings.getStringExtra("url")).contains("可提现 200Z币")); // the account's share earnings

        login(null); // someone else's page holds none of them
        assertTrue(page(UrlConfig.getInstance().getOrderHomeUrl()).contains("暂无订单"));
    }

    private static Intent tapNotice(int channel, int type) {
        Application app = RuntimeEnvironment.getApplication();
        new OrderCommendReceiver().onReceive(app, new Intent().putExtra("content",
                "{\"type\":1002,\"commend\":{\"channel\":" + channel + ",\"type\":" + type + "}}"));
        return shadowOf(app).getNextStartedActivity();
    }

    private static void push() {
        PushHelper.getInstance().messageHandler.handler(JsonUtil.parseObject(CustomMessageDetail.class,
                "{\"type\":1002,\"commend\":{\"channel\":10,\"type\":1}}"), "{}");
    }

    @Test
    public void job39_orderTrackingPush_showsTheUnreadNotices_untilTheyAreRead() throws Exception {
        login(null); // a new account first: no popup of the others' order notices
        PreferenceStore.putBoolean("push_message", true); // the default; one store serves the whole run, and the settings test switches it off
        EventBus.getDefault().post(new PushInitEvent()); // what the splash posts once the user agreed
        MineNewFragment mine = mineTab();
        push(); // in the foreground, on the main screen
        MineTestSupport.settle(1500);
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        login("13800000001");
        push();
        assertTrue(TestTMApplication.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("共2条跟单消息待查看", ((TextView) dialog.findViewById(R.id.dialog_track_order_count_txt)).getText().toString());
        TrackOrderView tracked = mine.mineHeadView.getMineMoneyView().trackOrderView;
        assertTrue(TestTMApplication.waitFor(() -> tracked.getVisibility() == View.VISIBLE));
        assertEquals(2, tracked.trackOrderBannerView.getChildCount());

        tap(dialog.findViewById(R.id.dialog_track_order_container_layout));
        MessageActivity centre = MineTestSupport.follow(mine.getActivity(), MessageActivity.class);
        tap(((View) count(centre, 5).getParent())); // 订单跟踪
        MessageUnsystemActivity notices = MineTestSupport.follow(centre, MessageUnsystemActivity.class);
        assertTrue(TestTMApplication.waitFor(() -> notices.mListView.getAdapter().getCount() >= 2));
        dialog.dismiss();
        notices.finish();
        centre.finish();
        MineTestSupport.mainScreen.pause().resume(); // back on the main screen, where a push shows the popup

        push(); // read now: no popup
        MineTestSupport.settle(1500);
        assertFalse(dialog.isShowing());

        // in the background the notice goes to the notification, which opens the order page
        Intent page = tapNotice(10, 1);
        assertEquals(WebTActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.placedraw_title), page.getStringExtra("title"));
        assertTrue(page.getStringExtra("url").startsWith(UrlConfig.getInstance().getOrderHomeUrl()));
    }

    private static TextView count(MessageActivity centre, int row) {
        LinearLayout rows = centre.findViewById(R.id.message_channel_layout);
        return rows.getChildAt(row).findViewById(R.id.message_channel_count_txt);
    }

    @Test
    public void job40_messages_showAndReadMarksStick() throws Exception {
        login(null);
        MineNewFragment mine = mineTab();
        TextView badge = mine.mineNavBarView.mineNavBarMessageView.messageTxt; // the tab's unread count, before the centre is opened
        assertTrue(TestTMApplication.waitFor(() -> badge.isShown() && "2".contentEquals(badge.getText())));
        tap(mine.mineNavBarView.mineNavBarMessageView);
        MessageActivity centre = MineTestSupport.follow(mine.getActivity(), MessageActivity.class);
        assertTrue(TestTMApplication.waitFor(() -> "2".contentEquals(count(centre, 0).getText())));
        assertEquals(View.VISIBLE, count(centre, 0).getVisibility());
        assertEquals(View.GONE, count(centre, 2).getVisibility()); // no other account's withdraw notice

        // row 0 is the system channel
        tap(((View) count(centre, 0).getParent()));
        Intent open = shadowOf(centre).getNextStartedActivity();
        assertEquals(MessageSystemActivity.class.getName(), open.getComponent().getClassName());
        org.robolectric.android.controller.ActivityController<MessageSystemActivity> list =
                Robolectric.buildActivity(MessageSystemActivity.class, open).setup();
        assertTrue(TestTMApplication.waitFor(() -> list.get().mListView.getAdapter().getCount() >= 2));
        // a message is tapped on the container that holds its words
        View[] row = {null};
        assertTrue(TestTMApplication.waitFor(() -> {
            for (int i = 0; i < list.get().mListView.getChildCount() && row[0] == null; i++) {
                row[0] = list.get().mListView.getChildAt(i).findViewById(R.id.container_layout);
            }
            return row[0] != null && row[0].getHeight() > 0;
        }));
        assertTrue(row[0].hasOnClickListeners() && row[0].findViewById(R.id.time_txt) != null);
        list.pause().stop().destroy();

        MessageActivity again = launch(MessageActivity.class);
        assertTrue(TestTMApplication.waitFor(() -> count(again, 0).getVisibility() == View.GONE)); // system notices: read
    }
}
