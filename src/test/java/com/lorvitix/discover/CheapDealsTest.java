package com.lorvitix.discover;

import com.lorvitix.TestTMApplication;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import app.util.CommonUtil;
import app.util.PreferenceStore;

import com.lorvitix.activity.BaoYouActivity;
import com.lorvitix.helper.ReqHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 14: the 9.9 free-shipping list opened by its key shows the server's goods. */
@RunWith(RobolectricTestRunner.class)
public class CheapDealsTest {

    @Test
    public void nineNineKeyOpensTheListWithGoods() {
        ReqHelper.getInstance().loadCombinedData(); // the sort tabs come from the start-up config
        assertTrue(TestTMApplication.waitFor(() -> !PreferenceStore.getString("OrderItems_New", "").isEmpty()));
        Activity host = Screens.host();
        CommonUtil.skipLocal(host, "9k9", 0, "", "");
        BaoYouActivity list = Screens.next(host, BaoYouActivity.class);
        assertTrue(TestTMApplication.waitFor(() -> Screens.shows(list, "示例商品1")));
    }
}
