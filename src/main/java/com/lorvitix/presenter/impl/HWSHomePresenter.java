/*
 * Editor home-page presenter: reuses the shared paging flow and only adds a header update from
 * each page.
 */
package com.lorvitix.presenter.impl;

import com.lorvitix.adapter.HWSAdapter;
import com.lorvitix.contract.HWSHomeContract;
import com.lorvitix.entity.HWSHomeDetail;
import com.lorvitix.entity.PageDetail;
import com.lorvitix.model.impl.HWSHomeModel;

/**
 * 好物说编辑主页：第一页带编辑信息，交给头部。
 */
public class HWSHomePresenter extends HWSListPresenter<HWSHomeContract.View, HWSHomeModel, HWSAdapter> implements HWSHomeContract.Presenter<HWSAdapter> {
    public HWSHomePresenter(HWSHomeContract.View view, HWSHomeModel model) {
        super(view, model);
    }

    @Override
    void onPage(PageDetail pageDetail) {
        // Pages without editor info are skipped, leaving the header as an earlier page set it.
        if (((HWSHomeDetail) pageDetail).getEditorInfo() != null) {
            view.updateHead(((HWSHomeDetail) pageDetail).getEditorInfo());
        }
    }
}
