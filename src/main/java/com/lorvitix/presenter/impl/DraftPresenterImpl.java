/*
 * Loads the current user's drafts once into a DraftAdapter and hands it to the view. The presenter
 * then drives the adapter's select-all and edit modes.
 */
package com.lorvitix.presenter.impl;

import android.content.Context;

import app.util.UserUtil;

import com.lorvitix.adapter.DraftAdapter;
import com.lorvitix.contract.DraftContract;
import com.lorvitix.database.DraftDao;
import com.lorvitix.presenter.BasePresenter;

/**
 * 草稿箱：列出当前用户的草稿；全选在全选与全不选之间切换。
 */
public class DraftPresenterImpl extends BasePresenter<DraftContract.View> implements DraftContract.Presenter {
    private final DraftAdapter adapter;
    /**
     * Starts false, so the first call to changeAdapterAllSelected selects every draft and the next
     * one clears them.
     */
    private boolean allSelected;

    public DraftPresenterImpl(Context context, DraftContract.View view) {
        super(context, view);
        // The query runs once, here, so the adapter shows the drafts that exist when the presenter
        // is created.
        adapter = new DraftAdapter(context, DraftDao.getInstance().queryByUserId(UserUtil.getUserId()));
        // The presenter is made after the views are bound, so the list can go to the view here.
        view.setAdapter(adapter);
    }

    @Override
    public void changeAdapterAllSelected() {
        allSelected = !allSelected;
        adapter.changeAllSelect(allSelected);
        // The rows are redrawn only after the new selection state has been applied.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void changeAdapterEditMode(boolean isEdit) {
        adapter.setEditable(isEdit);
    }
}
