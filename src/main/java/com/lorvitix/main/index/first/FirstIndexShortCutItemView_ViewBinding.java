/*
 * Connects each @BindView field of FirstIndexShortCutItemView to its child view by id, and
 * releases those views again. The constructors fill all nine fields from a source view. unbind may
 * run only once, and it sets the same nine fields back to null.
 */
package com.lorvitix.main.index.first;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class FirstIndexShortCutItemView_ViewBinding implements Unbinder {
    public FirstIndexShortCutItemView target;

    @UiThread
    public FirstIndexShortCutItemView_ViewBinding(FirstIndexShortCutItemView target) {
        // The view itself is the source, so each id is looked up inside its own hierarchy.
        this(target, target);
    }

    @UiThread
    public FirstIndexShortCutItemView_ViewBinding(FirstIndexShortCutItemView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is of another type; the
        // quoted field name appears in that error message.
        target.topFirstIndexShortCutItemImg = Utils.findRequiredViewAsType(source, R.id.top_first_index_short_cut_item_img, "field 'topFirstIndexShortCutItemImg'", ImageView.class);
        target.topFirstIndexShortCutItemTxt = Utils.findRequiredViewAsType(source, R.id.top_first_index_short_cut_item_txt, "field 'topFirstIndexShortCutItemTxt'", TextView.class);
        target.topFirstIndexShortCutItemNewImg = Utils.findRequiredViewAsType(source, R.id.top_first_index_short_cut_item_new_img, "field 'topFirstIndexShortCutItemNewImg'", ImageView.class);
        target.topFirstIndexShortCutItemLayout = Utils.findRequiredViewAsType(source, R.id.top_first_index_short_cut_item_layout, "field 'topFirstIndexShortCutItemLayout'", LinearLayout.class);
        target.firstIndexShortCutItemLayout = Utils.findRequiredViewAsType(source, R.id.first_index_short_cut_item_layout, "field 'firstIndexShortCutItemLayout'", RelativeLayout.class);
        target.bottomFirstIndexShortCutItemImg = Utils.findRequiredViewAsType(source, R.id.bottom_first_index_short_cut_item_img, "field 'bottomFirstIndexShortCutItemImg'", ImageView.class);
        target.bottomFirstIndexShortCutItemTxt = Utils.findRequiredViewAsType(source, R.id.bottom_first_index_short_cut_item_txt, "field 'bottomFirstIndexShortCutItemTxt'", TextView.class);
        target.bottomFirstIndexShortCutItemLayout = Utils.findRequiredViewAsType(source, R.id.bottom_first_index_short_cut_item_layout, "field 'bottomFirstIndexShortCutItemLayout'", LinearLayout.class);
        target.bottomFirstIndexShortCutItemNewImg = Utils.findRequiredViewAsType(source, R.id.bottom_first_index_short_cut_item_new_img, "field 'bottomFirstIndexShortCutItemNewImg'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FirstIndexShortCutItemView target = this.target;
        // target is cleared first, so a second unbind fails here instead of touching released
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops this view's references to its child views.
        target.topFirstIndexShortCutItemImg = null;
        target.topFirstIndexShortCutItemTxt = null;
        target.topFirstIndexShortCutItemNewImg = null;
        target.topFirstIndexShortCutItemLayout = null;
        target.firstIndexShortCutItemLayout = null;
        target.bottomFirstIndexShortCutItemImg = null;
        target.bottomFirstIndexShortCutItemTxt = null;
        target.bottomFirstIndexShortCutItemLayout = null;
        target.bottomFirstIndexShortCutItemNewImg = null;
    }
}
