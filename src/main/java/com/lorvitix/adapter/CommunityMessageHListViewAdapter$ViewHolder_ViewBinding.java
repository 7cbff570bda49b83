/*
 * Looks up the horizontal list item's container, title text and bottom view inside source and
 * assigns them to the holder; unbind nulls the same three fields.
 */
package com.lorvitix.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

/**
 * Binds the holder's fields from source (ButterKnife 10 form of CommunityMessageHListViewAdapter$ViewHolder$$ViewBinder).
 */
public class CommunityMessageHListViewAdapter$ViewHolder_ViewBinding implements Unbinder {

    public CommunityMessageHListViewAdapter.ViewHolder target;

    @UiThread
    public CommunityMessageHListViewAdapter$ViewHolder_ViewBinding(CommunityMessageHListViewAdapter.ViewHolder target, View source) {
        // The holder is kept so unbind can clear exactly the fields set here.
        this.target = target;

        target.containerLayout = Utils.findRequiredViewAsType(source, R.id.container_layout, "field 'containerLayout'", RelativeLayout.class);
        target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
        // bottomView is only required to exist, with no type cast, so any View subclass under that
        // id fits.
        target.bottomView = Utils.findRequiredView(source, R.id.bottom_view, "field 'bottomView'");
    }

    @CallSuper
    @Override
    public void unbind() {
        CommunityMessageHListViewAdapter.ViewHolder target = this.target;
        // target is nulled below, so calling unbind twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.containerLayout = null;
        target.titleTxt = null;
        target.bottomView = null;
    }
}
