/*
 * Declares the search screen contract. The presenter asks for hot searches and for hints on a
 * keyword, and the model fetches them. Hot searches come back through an OnExtraLoadedListener and
 * hints through an OnRequestListener. The view then receives the hot data and a list of string
 * lists for the hints.
 */
package com.lorvitix.goods.search;

import com.base.request.interfaces.OnRequestListener;
import com.lorvitix.common.bean.SearchHintBean;
import com.lorvitix.common.bean.SearchHotBean;
import com.lorvitix.common.bean.SearchHotData;
import com.lorvitix.common.interfaces.IExtraBaseModel;
import com.lorvitix.common.interfaces.IExtraBasePresenter;
import com.lorvitix.common.interfaces.IExtraBaseView;
import com.lorvitix.common.interfaces.OnExtraLoadedListener;

import java.util.List;

public interface ISearchContract {
    interface Model extends IExtraBaseModel {
        void hot(OnExtraLoadedListener<SearchHotBean> listener);

        void hint(String keyword, OnRequestListener<SearchHintBean> listener);
    }

    interface Presenter extends IExtraBasePresenter {
        void hot();

        void hint(String keyword);
    }

    interface View extends IExtraBaseView {
        void updateHot(SearchHotData data);

        void updateHint(List<List<String>> hintData);
    }
}
