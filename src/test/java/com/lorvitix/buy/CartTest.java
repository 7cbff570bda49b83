package com.lorvitix.buy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.lorvitix.TestTMApplication;
import com.lorvitix.helper.CartHelper;
import com.lorvitix.ui.activity.CartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 24: the cart screen (past the Taobao login, which stays in force) reads the cart page and
 * shows the coupons the server finds for it.
 */
@RunWith(RobolectricTestRunner.class)
public class CartTest {

    @Test
    public void cartShowsTheCouponsFoundForTheCart() {
        CartActivity activity = Robolectric.buildActivity(CartActivity.class).setup().get();
        // What the cart page's script hands over once the page has loaded.
        CartHelper.getInstance().listener.onTaoBaoCartListener("[{\"num_iid\":\"100001\"}]");
        assertTrue(TestTMApplication.waitFor(() -> "3".contentEquals(activity.cartCouponCountTxt.getText())));
        assertEquals("15", activity.cartCouponPriceTxt.getText().toString());
        assertEquals(View.VISIBLE, activity.cartListLayout.getVisibility());
        assertEquals(View.GONE, activity.webView.getVisibility());
    }
}
