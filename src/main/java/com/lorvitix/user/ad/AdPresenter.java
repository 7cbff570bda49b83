/*
 * Ad list presenter: data is loaded only on refresh, and each reply updates the whole view, then
 * replaces the list.
 */
package com.lorvitix.user.ad;

import com.base.enumerate.APIRespOperEnum;
import com.lorvitix.common.interfaces.OnExtraListLoadedListener;
import com.lorvitix.common.presenter.ExtraListBasePresenter;
import com.lorvitix.entity.AdBean;

/**
 * 广告列表：刷新时更新头尾并替换列表
 */
public class AdPresenter extends ExtraListBasePresenter<IAdContract.View, IAdContract.Model> implements IAdContract.Presenter {

    public AdPresenter(IAdContract.View view) {
        super(view);
    }

    @Override
    public IAdContract.Model createModel() {
        return new AdModel(this);
    }

    @Override
    public APIRespOperEnum respOperParam() {
        return APIRespOperEnum.EMPTY;
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void onRefresh() {
        model.list(new OnExtraListLoadedListener<AdBean>(this) {
            @Override
            public void handleData(AdBean adBean) {
                // The whole payload goes to the view before the list is set, so header and footer
                // match the new rows.
                baseView.update(adBean.getData());
                setNewData(adBean.getData().getList());
            }
        });
    }
}
