/*
 * Finds the fifteen annotated views of GiftSearchActivity by resource id and writes them into its
 * package-visible fields; unbind nulls the same fifteen fields. Eleven lookups check the view
 * type, while the four fields declared as plain View (the entry row, history panel, inner hot
 * layout and history blank area) are looked up without a type check. mClearHistoryLayout is not
 * handled here, because the activity takes it from the history list footer. A lookup fails at bind
 * time if its id is absent from the source view.
 */
package com.lorvitix.ui.activity.gift;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.lorvitix.R;
import com.lorvitix.widget.gift.GiftSearchFilterView;

public class GiftSearchActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only until unbind, which sets it to null.
   */
  private GiftSearchActivity target;

  @UiThread
  public GiftSearchActivity_ViewBinding(GiftSearchActivity target) {
    // Searches the activity's whole decor view, which takes in the toolbar layout as well as the
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftSearchActivity_ViewBinding(GiftSearchActivity target, View source) {
    this.target = target;

    target.mSearchResultLayout = Utils.findRequiredViewAsType(source, R.id.search_result_layout, "field 'mSearchResultLayout'", LinearLayout.class);
    target.mTab2Layout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'mTab2Layout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.gift_viewpager, "field 'mViewPager'", ViewPager.class);
    target.mHotSearchLayout = Utils.findRequiredViewAsType(source, R.id.hot_search_layout, "field 'mHotSearchLayout'", LinearLayout.class);
    target.mEntryTxt = Utils.findRequiredViewAsType(source, R.id.entry_txt, "field 'mEntryTxt'", TextView.class);
    // Plain View fields need no cast, so this lookup only checks that the id exists.
    target.mEntryLayout = Utils.findRequiredView(source, R.id.entry_layout, "field 'mEntryLayout'");
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.hot_search_gridview, "field 'mGridView'", GridView.class);
    target.mInputEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'mInputEdit'", EditText.class);
    target.mCleanSearchImg = Utils.findRequiredViewAsType(source, R.id.search_clean, "field 'mCleanSearchImg'", ImageView.class);
    target.mSearchBtn = Utils.findRequiredViewAsType(source, R.id.search_icon, "field 'mSearchBtn'", Button.class);
    target.mSearchFilterView = Utils.findRequiredViewAsType(source, R.id.giftSearchFilterView, "field 'mSearchFilterView'", GiftSearchFilterView.class);
    target.mHistoryLayout = Utils.findRequiredView(source, R.id.search_history_layout, "field 'mHistoryLayout'");
    target.mHotInnerLayout = Utils.findRequiredView(source, R.id.hot_search_inner_layout, "field 'mHotInnerLayout'");
    // The id is used exactly as spelled in the layout resources.
    target.mHistoryBlank = Utils.findRequiredView(source, R.id.earch_history_blank, "field 'mHistoryBlank'");
    target.mHistoryListView = Utils.findRequiredViewAsType(source, R.id.search_history_listview, "field 'mHistoryListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftSearchActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled so the activity no longer refers to the views after unbinding.
    target.mSearchResultLayout = null;
    target.mTab2Layout = null;
    target.mViewPager = null;
    target.mHotSearchLayout = null;
    target.mEntryTxt = null;
    target.mEntryLayout = null;
    target.mGridView = null;
    target.mInputEdit = null;
    target.mCleanSearchImg = null;
    target.mSearchBtn = null;
    target.mSearchFilterView = null;
    target.mHistoryLayout = null;
    target.mHotInnerLayout = null;
    target.mHistoryBlank = null;
    target.mHistoryListView = null;
  }
}
