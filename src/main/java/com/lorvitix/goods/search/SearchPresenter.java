/*
 * Connects the search view to SearchModel: each call starts a model request and, on success,
 * pushes the payload into the view. Suggestions go to updateHint and hot words go to updateHot. A
 * failed suggestion request leaves the view unchanged.
 */
package com.lorvitix.goods.search;

import com.base.presenter.BasePresenter;
import com.base.request.interfaces.OnRequestListener;
import com.lorvitix.common.bean.SearchHintBean;
import com.lorvitix.common.bean.SearchHotBean;
import com.lorvitix.common.interfaces.OnExtraListLoadedListener;

/**
 * 搜索页persenter
 */
public class SearchPresenter extends BasePresenter<ISearchContract.View, ISearchContract.Model> implements ISearchContract.Presenter {
    public SearchPresenter(ISearchContract.View view) {
        super(view);
    }

    @Override
    public ISearchContract.Model createModel() {
        // Each presenter builds its own model and passes itself in, so model callbacks can reach
        // this presenter.
        return new SearchModel(this);
    }

    @Override
    public void hint(String keyword) {
        model.hint(keyword, new OnRequestListener<SearchHintBean>() {
            @Override
            public void loadSuccess(SearchHintBean searchHintBean) {
                // Only the result list is passed on, and the view replaces its suggestions with
                // it.
                baseView.updateHint(searchHintBean.getResult());
            }

            @Override
            public void loadFailure(Throwable throwable) {
            }
        });
    }

    @Override
    public void hot() {
        // The listener is built around this presenter, and the model asks it for isViewUnavailable
        // before it delivers any data.
        model.hot(new OnExtraListLoadedListener<SearchHotBean>(this) {
            @Override
            public void handleData(SearchHotBean searchHotBean) {
                baseView.updateHot(searchHotBean.getData());
            }
        });
    }
}
