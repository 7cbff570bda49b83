/*
 * Seeds the stored special tabs with one subject tab, starts the new main screen, and checks that
 * the tab title appears and that paging to the tab shows its goods. The home fragment is found
 * through the activity's fragment manager. Its child fragments are then polled, because the tab's
 * page and its goods show up only after the pager moves.
 */
package com.lorvitix.discover;

import com.lorvitix.TestTMApplication;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import app.util.PreferenceStore;

import com.lorvitix.main.MainNewActivity;
import com.lorvitix.main.index.IndexNewFragment;
import com.lorvitix.main.index.advert.AdvertFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 7: a subject tab of the stored special tabs shows beside 精选 and lists its goods. */
@RunWith(RobolectricTestRunner.class)
public class SpecialTabTest {

    @Test
    public void subjectTabListsItsGoods() {
        // The stored JSON has to be in place before the activity is built, because the main screen
        // reads it while it sets up its tabs.
        PreferenceStore.putString("tab_special_data",
                "{\"list\":[{\"type\":\"4\",\"title\":\"冬季专题\",\"url\":\"\",\"url_id\":\"7\",\"mall_type\":0}],\"more\":0}");
        MainNewActivity main = Robolectric.buildActivity(MainNewActivity.class).setup().get();
        assertTrue(TestTMApplication.waitFor(() -> Screens.shows(main, "冬季专题")));
        IndexNewFragment index = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof IndexNewFragment) {
                index = (IndexNewFragment) f;
            }
        }
        // Position 1 is the slot beside 精选 that the single stored tab takes. If no
        // IndexNewFragment was found, index is still null here and this line fails.
        index.indexViewPager.setCurrentItem(1);
        IndexNewFragment home = index;
        // Polled, because the tab's AdvertFragment gets a view and loads its goods only after the
        // pager has moved.
        assertTrue(TestTMApplication.waitFor(() -> {
            for (Fragment f : home.getChildFragmentManager().getFragments()) {
                if (f instanceof AdvertFragment && f.getView() != null && Screens.shows(f.getView(), "淘宝连衣裙 示例商品1")) {
                    return true;
                }
            }
            return false;
        }));
    }
}
