/*
 * Connects the browse view to BrowseModel. Each operation passes the model an
 * OnExtraListLoadedListener bound to this presenter, whose handleData runs when data arrives.
 * Refresh replaces the list and load-more appends to it. Both first stamp each item with the
 * app_goods_mode stored in preferences, defaulting to 0. Delete-all forwards its result to the
 * view's deleteAllSuccess.
 */
package com.lorvitix.user.browse;

import app.util.PreferenceStore;

import com.base.bean.BaseBean;
import com.base.enumerate.APIRespOperEnum;
import com.lorvitix.common.bean.GoodsBean;
import com.lorvitix.common.interfaces.OnExtraListLoadedListener;
import com.lorvitix.common.presenter.ExtraListBasePresenter;

public class BrowsePresenter extends ExtraListBasePresenter<IBrowseContract.View, IBrowseContract.Model> implements IBrowseContract.Presenter {

    public BrowsePresenter(IBrowseContract.View view) {
        super(view);
    }

    @Override
    public IBrowseContract.Model createModel() {
        return new BrowseModel(this);
    }

    @Override
    public APIRespOperEnum respOperParam() {
        return APIRespOperEnum.EMPTY;
    }

    /**
     * Appends the next page to the existing data. It then calls loadedFinish so the fragment
     * resets its select-all icon for the newly added rows.
     */
    @Override
    public void onLoadMore() {
        model.list(new OnExtraListLoadedListener<GoodsBean>(this) {

            @Override
            public void handleData(GoodsBean data) {
                for (int i = 0; i < data.getData().getList().size(); i++) {
                    // Reads the preference value again for every item. Items get 0 when the
                    // preference is absent.
                    data.getData().getList().get(i).setApp_goods_mode(PreferenceStore.getInt("app_goods_mode", 0));
                }
                getData().addAll(data.getData().getList());
                baseView.loadedFinish();
            }
        });
    }

    /**
     * Replaces the current data with the first page through setNewData instead of appending.
     */
    @Override
    public void onRefresh() {
        model.list(new OnExtraListLoadedListener<GoodsBean>(this) {

            @Override
            public void handleData(GoodsBean data) {
                for (int i = 0; i < data.getData().getList().size(); i++) {
                    data.getData().getList().get(i).setApp_goods_mode(PreferenceStore.getInt("app_goods_mode", 0));
                }
                setNewData(data.getData().getList());
            }
        });
    }

    /**
     * The view is told only through deleteAllSuccess, which clears the adapter and shows the empty
     * view.
     */
    @Override
    public void deleteAll() {
        model.deleteAll(new OnExtraListLoadedListener<BaseBean>(this) {

            @Override
            public void handleData(BaseBean data) {
                baseView.deleteAllSuccess();
            }
        });
    }
}
