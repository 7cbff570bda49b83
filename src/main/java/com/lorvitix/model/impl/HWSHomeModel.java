/*
 * Loads one page of an editor's HWS entries by editor id and page number, parsing the answer as
 * HWSHomeDetails through the inherited listener.
 */
package com.lorvitix.model.impl;

import com.lorvitix.contract.HWSHomeContract;
import com.lorvitix.entity.HWSDetail;
import com.lorvitix.entity.HWSHomeDetails;
import com.lorvitix.helper.ApiHelper;
import com.lorvitix.interfaces.ILoadData;
import com.lorvitix.model.entity.ParamDetail;

/**
 * 好物说编辑主页：编辑信息在 pageDetail（HWSHomeDetail）的 editorInfo 中。
 */
public class HWSHomeModel extends HWSListModel<HWSDetail> implements HWSHomeContract.Model {
    @Override
    public void loadData(ParamDetail param, ILoadData iLoadData) {
        ApiHelper.getEditorHwsList(param.getId(), param.getPage(), listener(HWSHomeDetails.class, iLoadData));
    }
}
