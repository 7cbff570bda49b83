package com.lorvitix.goods.search.wph;

import com.lorvitix.common.bean.GoodsBean;
import com.lorvitix.common.interfaces.IExtraBaseModel;
import com.lorvitix.common.interfaces.IExtraListBasePresenter;
import com.lorvitix.common.interfaces.IExtraListBaseView;
import com.lorvitix.common.interfaces.OnExtraListLoadedListener;

/**
 * 描述：Wph搜索合约类
 */
public interface ISearchWphContract {
    /**
     * Wph搜索View
     */
    interface View extends IExtraListBaseView {

    }

    /**
     * Wph搜索Presenter
     */
    interface Presenter extends IExtraListBasePresenter {

    }

    /**
     * Wph搜索Model
     */
    interface Model extends IExtraBaseModel {
        /**
         * Wph搜索
         */
        void list(OnExtraListLoadedListener<GoodsBean> listener);
    }

}
