/*
 * Drives the receiver-address screen end to end under Robolectric. With a user logged in, it opens
 * the screen through a plain host activity and waits for the saved address to load. It then turns
 * the province and city wheels, checks the region text they produce, fills and saves the form, and
 * opens the screen again to see the consignee read back. User data is cleared before the test, so
 * no earlier session carries in.
 */
package com.lorvitix.mine;

import static com.lorvitix.TestTMApplication.tap;
import static com.lorvitix.mine.MineTestSupport.launch;
import static com.lorvitix.mine.MineTestSupport.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import app.util.UserUtil;

import com.lorvitix.R;
import com.lorvitix.TestTMApplication;
import com.lorvitix.activity.RecieverAddressActivity;
import com.lorvitix.widget.WheelView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Receiver address: the region wheels come from assets/city.json; turning them fills the region; a saved address shows again. */
@RunWith(RobolectricTestRunner.class)
public class ReceiverAddressTest {

    @Before
    public void reset() {
        // Runs before each test, so the login below always starts from an empty session.
        UserUtil.clearUserData();
    }

    @Test
    public void receiverAddress_pickProvinceAndCity_fillsRegion() throws Exception {
        login("13800000001");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RecieverAddressActivity.start(host);
        // start only records an intent on the host; launch builds the screen from that recorded
        // intent, so it runs with whatever start put into it.
        RecieverAddressActivity a = launch(RecieverAddressActivity.class, shadowOf(host).getNextStartedActivity());
        View wheels = a.findViewById(R.id.mine_recieveraddress_address);
        // the user fills the form in once the saved address has loaded (its loading dialog gone): arriving later, it would refill the form
        assertTrue(TestTMApplication.waitFor(() -> wheels.getVisibility() == View.VISIBLE && !a.mLoadingDialog.isShowing()));

        ((WheelView) a.findViewById(R.id.id_province)).setCurrentItem(2);
        ((WheelView) a.findViewById(R.id.id_city)).setCurrentItem(1);

        // Compared at once, with no wait, so moving the wheels must fill the region field
        // synchronously; the expected text is what wheel positions 2 and 1 yield from the wheel
        // data.
        assertEquals("广东省深圳市罗湖区", ((EditText) a.findViewById(R.id.recieveraddress_region)).getText().toString());

        ((EditText) a.findViewById(R.id.recieveraddress_consignee)).setText("张三");
        ((EditText) a.findViewById(R.id.recieveraddress_mobilenumber)).setText("13800000001");
        ((EditText) a.findViewById(R.id.recieveraddress_detailaddress)).setText("深南大道1号");
        // The toolbar's right button saves; the screen finishing is taken as the sign that the
        // save went through.
        tap(a.findViewById(R.id.custom_toolbar_right_btn));
        assertTrue(TestTMApplication.waitFor(a::isFinishing));
        // A second, fresh screen is opened without an intent; its consignee field fills only after
        // the saved address loads, hence the polling wait.
        EditText consignee = launch(RecieverAddressActivity.class).findViewById(R.id.recieveraddress_consignee);
        assertTrue(TestTMApplication.waitFor(() -> "张三".equals(consignee.getText().toString())));
    }
}
