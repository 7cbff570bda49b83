/*
 * Confirm handler for the browse-record delete dialog. onClicked deletes the record held by the
 * originating long-click listener by passing that listener's adapter and info to the static
 * BrowseRecordAdapter.deleteRecord.
 */
package com.lorvitix.adapter;

import com.lorvitix.dialog.ConfirmDialog;

public class BrowseRecordAdapter$ItemLongClickListener$PositiveClickListener implements ConfirmDialog.OnPositiveListener {

    public final BrowseRecordAdapter$ItemLongClickListener itemLongClickListener;

    public BrowseRecordAdapter$ItemLongClickListener$PositiveClickListener(
            BrowseRecordAdapter$ItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }

    @Override
    public void onClicked() {
        BrowseRecordAdapter.deleteRecord(itemLongClickListener.browseRecordAdapter, itemLongClickListener.info);
    }
}
