/*
 * Cancel handler for the browse-record delete dialog; onClicked takes no action, so choosing it
 * leaves the record in place.
 */
package com.lorvitix.adapter;

import com.lorvitix.dialog.ConfirmDialog;

public class BrowseRecordAdapter$ItemLongClickListener$NegativeClickListener implements ConfirmDialog.OnNegativeListener {

    public final BrowseRecordAdapter$ItemLongClickListener itemLongClickListener;

    public BrowseRecordAdapter$ItemLongClickListener$NegativeClickListener(
            BrowseRecordAdapter$ItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }

    @Override
    public void onClicked() {

    }
}
