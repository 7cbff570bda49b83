package com.lorvitix.buy;

import static com.lorvitix.TestTMApplication.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import app.util.PreferenceStore;

import com.lorvitix.R;
import com.lorvitix.TestTMApplication;
import com.lorvitix.activity.WebActivity;
import com.lorvitix.goods.search.SearchNewActivity;
import com.lorvitix.helper.CartHelper;
import com.lorvitix.ui.activity.CartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 24: the cart button of a goods list shows its art and, past the rebate reminder, opens the
 * Taobao cart page; the cart screen (past the Taobao login, which stays in force) reads the cart
 * page and shows the coupons the server finds for it.
 */
@RunWith(RobolectricTestRunner.class)
public class CartTest {

    @Test
    public void cartButtonOfTheSearchListOpensTheTaobaoCartPage() {
        PreferenceStore.putBoolean("cart_remind", false); // the prefs outlive each test's app: the reminder is not yet turned off
        SearchNewActivity search = Robolectric.buildActivity(SearchNewActivity.class).setup().get();
        search.searchEdit.setText("连衣裙");
        tap(search.searchBtn);
        ImageView[] cart = {null};
        assertTrue(TestTMApplication.waitFor(() -> (cart[0] = (ImageView) TestTMApplication.find(search.getWindow().getDecorView(),
                v -> v.getId() == R.id.cart_img && v.isShown())) != null));
        assertNotNull(cart[0].getDrawable()); // a finger finds it by its art
        tap(cart[0]);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "知道了");
        Intent page = shadowOf(search).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("url").startsWith("https://h5.m.taobao.com/awp/base/cart.htm"));
    }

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
