/*
 * On a long press of a browse-record row, shows a ConfirmDialog whose positive button deletes that
 * row's record and whose negative button does nothing.
 */
package com.lorvitix.adapter;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.lorvitix.dialog.ConfirmDialog;
import com.lorvitix.entity.CommodityInfo;

/**
 * 长按删除浏览记录
 */
public class BrowseRecordAdapter$ItemLongClickListener implements View.OnLongClickListener {

    public final BrowseRecordAdapter browseRecordAdapter;
    public final CommodityInfo info;

    public BrowseRecordAdapter$ItemLongClickListener(BrowseRecordAdapter browseRecordAdapter, CommodityInfo info) {
        this.browseRecordAdapter = browseRecordAdapter;
        this.info = info;
    }

    @Override
    public boolean onLongClick(View v) {
        ConfirmDialog dialog = new ConfirmDialog();
        dialog.setMessage("\u786e\u5b9a\u8981\u5220\u9664\u8be5\u6761\u5546\u54c1\u6d4f\u89c8\u8bb0\u5f55\u5417\uff1f");
        dialog.setPositiveButton("\u786e\u5b9a", new BrowseRecordAdapter$ItemLongClickListener$PositiveClickListener(this));
        dialog.setNegativeButton("\u53d6\u6d88", new BrowseRecordAdapter$ItemLongClickListener$NegativeClickListener(this));
        // The adapter's context is cast to AppCompatActivity to reach its fragment manager, so the
        // adapter must run inside one; the adapter's TAG serves as the dialog's fragment tag.
        dialog.show(((AppCompatActivity) browseRecordAdapter.getContext()).getSupportFragmentManager(),
                browseRecordAdapter.TAG);
        // Returning true consumes the long press so the row's click listener does not also open
        // the commodity.
        return true;
    }

}
