package com.lorvitix.discover;

import com.lorvitix.TestTMApplication;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import app.util.PreferenceStore;

import com.lorvitix.activity.CategoryActivity;
import com.lorvitix.helper.ReqHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 8: the category tree shows the categories the start-up data stored. */
@RunWith(RobolectricTestRunner.class)
public class CategoryTest {

    @Test
    public void categoryTreeShowsTheStoredCategories() {
        ReqHelper.getInstance().loadCombinedData();
        assertTrue(TestTMApplication.waitFor(() -> !PreferenceStore.getString("Categorys", "").isEmpty()));
        Activity host = Screens.host();
        CategoryActivity.start(host);
        CategoryActivity tree = Screens.next(host, CategoryActivity.class);
        assertTrue(TestTMApplication.waitFor(() -> Screens.shows(tree, "女装")));
        assertTrue(Screens.shows(tree, "男装"));
    }
}
