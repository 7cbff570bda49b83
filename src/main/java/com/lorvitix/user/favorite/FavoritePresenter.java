/*
 * Drives the favourites list on top of ExtraListBasePresenter, with FavoriteModel doing the
 * network work. Refresh and load-more both stamp every returned item with the stored
 * app_goods_mode preference (default 0) before it is shown. A refresh replaces the list through
 * setNewData, while load-more appends to the current data and calls the view's loadedFinish.
 * deleteAll reports success to the view's deleteAllSuccess.
 */
package com.lorvitix.user.favorite;

import app.util.PreferenceStore;

import com.base.bean.BaseBean;
import com.base.enumerate.APIRespOperEnum;
import com.lorvitix.common.bean.GoodsBean;
import com.lorvitix.common.bean.GoodsData;
import com.lorvitix.common.interfaces.OnExtraListLoadedListener;
import com.lorvitix.common.presenter.ExtraListBasePresenter;
import com.lorvitix.entity.CommodityInfo;

public class FavoritePresenter extends ExtraListBasePresenter<IFavoriteContract.View, IFavoriteContract.Model> implements IFavoriteContract.Presenter {
    public FavoritePresenter(IFavoriteContract.View baseView) {
        super(baseView);
    }

    @Override
    public APIRespOperEnum respOperParam() {
        return APIRespOperEnum.EMPTY;
    }

    @Override
    public IFavoriteContract.Model createModel() {
        // The model is given this presenter so it can read second_sort and page when it builds
        // each request.
        return new FavoriteModel(this);
    }

    @Override
    public void deleteAll() {
        model.deleteAll(new OnExtraListLoadedListener<BaseBean>(this) {
            @Override
            public void handleData(BaseBean returnBean) {
                baseView.deleteAllSuccess();
            }
        });
    }

    @Override
    public void onRefresh() {
        model.list(new OnExtraListLoadedListener<GoodsBean>(this) {
            @Override
            public void handleData(GoodsBean returnBean) {
                // The preference is read once per item, so every item in a page gets the same mode
                // value.
                for (int i = 0; i < returnBean.getData().getList().size(); i++) {
                    returnBean.getData().getList().get(i)
                            .setApp_goods_mode(PreferenceStore.getInt("app_goods_mode", 0));
                }
                setNewData(returnBean.getData().getList());
            }
        });
    }

    @Override
    public void onLoadMore() {
        model.list(new OnExtraListLoadedListener<GoodsBean>(this) {
            @Override
            public void handleData(GoodsBean returnBean) {
                for (int i = 0; i < returnBean.getData().getList().size(); i++) {
                    returnBean.getData().getList().get(i)
                            .setApp_goods_mode(PreferenceStore.getInt("app_goods_mode", 0));
                }
                // Items are added directly to the existing data list rather than through
                // setNewData, so the view is told through loadedFinish.
                getData().addAll(returnBean.getData().getList());
                baseView.loadedFinish();
            }
        });
    }

    @Override
    public void hideLoading() {
        // The extra loading view shown on the fragment's first load is hidden along with the base
        // loading state.
        super.hideLoading();
        baseView.hideExtraLoading();
    }
}
