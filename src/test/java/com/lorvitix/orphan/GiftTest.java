/*
 * Walks the gift guide in one test, from its group head and strategy tabs to search and the filter
 * screen. The order of steps matters: each screen is built from the intent the one before it
 * recorded.
 */
package com.lorvitix.orphan;

import static com.lorvitix.TestTMApplication.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;

import com.lorvitix.R;
import com.lorvitix.TestTMApplication;
import com.lorvitix.ui.activity.gift.GiftActivity;
import com.lorvitix.ui.activity.gift.GiftFilterActivity;
import com.lorvitix.ui.activity.gift.GiftSearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 74: from the gift guide, a group of its head, a strategy-type tab, a search by its button and the filter by whom the gift is for. */
@RunWith(RobolectricTestRunner.class)
public class GiftTest {

    @Test
    public void giftSearchAndFilterListGifts() {
        Activity host = Screens.host();
        GiftActivity.start(host);
        GiftActivity gift = Screens.next(host, GiftActivity.class);
        assertTrue(TestTMApplication.waitFor(() -> Screens.shows(gift, "送长辈") && Screens.shows(gift, "妈妈")));
        Screens.tap(gift, "妈妈"); // a group of the home's head opens the filter
        // The tap only records the start of the filter screen; it is started again and built
        // further down.
        assertEquals(GiftFilterActivity.class.getName(), shadowOf(gift).getNextStartedActivity().getComponent().getClassName());
        Screens.tap(gift, "送长辈"); // a strategy-type tab lists its own gifts
        assertTrue(TestTMApplication.waitFor(() -> Screens.shows(gift, "淘宝保温杯 示例商品4")));
        // The missing item shows that the tab lists only its own gifts, not all of them.
        assertFalse(Screens.shows(gift, "淘宝充电宝"));

        tap(gift.findViewById(R.id.custom_toolbar_right_img));
        GiftSearchActivity search = Screens.next(gift, GiftSearchActivity.class);
        ((EditText) search.findViewById(R.id.search_edit)).setText("保温杯");
        tap(search.findViewById(R.id.search_icon));
        // Searching must keep this screen open and list the results in place.
        assertFalse(search.isFinishing());
        assertTrue(TestTMApplication.waitFor(() -> Screens.shows(search, "淘宝保温杯 示例商品4")));

        // Starts the filter screen directly from the gift screen, then builds it from the intent
        // recorded there.
        GiftFilterActivity.start(gift, 11);
        GiftFilterActivity filter = Screens.next(gift, GiftFilterActivity.class);
        tap(filter.findViewById(R.id.gift_filter_group_view));
        ListView groups = filter.findViewById(R.id.gift_filter_right_list_view);
        assertTrue(TestTMApplication.waitFor(() -> Screens.shows(groups, "妈妈")));
        // A ListView holds only the rows it has laid out, so only those rows are checked and
        // tapped.
        for (int i = 0; i < groups.getChildCount(); i++) {
            if (Screens.shows(groups.getChildAt(i), "妈妈")) {
                tap(groups.getChildAt(i));
            }
        }
        assertTrue(TestTMApplication.waitFor(() -> Screens.shows(filter, "母亲节")));
        assertTrue(TestTMApplication.waitFor(() -> Screens.shows(filter, "淘宝保温杯 示例商品4")));
        assertFalse(Screens.shows(filter, "淘宝充电宝"));
    }
}
