package com.lorvitix.widget;

import android.view.ContextThemeWrapper;

import com.lorvitix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

/** The build's resources reach the app: a view of the app inflates its layout from src/main/res and binds it. */
@RunWith(RobolectricTestRunner.class)
public class LayoutInflateTest {
    @Test
    public void viewInflatesItsLayoutAndBindsItsViews() {
        NavBarBtnView view = new NavBarBtnView(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

        assertSame(view.navBarBtnTxt, view.findViewById(R.id.nav_bar_btn_txt));
        assertSame(view.navBarBtnImg, view.findViewById(R.id.nav_bar_btn_img));
        assertEquals(1, view.getChildCount());
    }
}
