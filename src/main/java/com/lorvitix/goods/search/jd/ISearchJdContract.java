/*
 * Groups the three roles of the JD goods search screen: a presenter and a view that add nothing to
 * their list base types, and a model that fetches one page of goods for a listener.
 */
package com.lorvitix.goods.search.jd;

import com.lorvitix.common.bean.GoodsBean;
import com.lorvitix.common.interfaces.IExtraBaseModel;
import com.lorvitix.common.interfaces.IExtraListBasePresenter;
import com.lorvitix.common.interfaces.IExtraListBaseView;
import com.lorvitix.common.interfaces.OnExtraListLoadedListener;

public interface ISearchJdContract {

    interface Presenter extends IExtraListBasePresenter {
    }

    interface View extends IExtraListBaseView {

    }

    interface Model extends IExtraBaseModel {

        /**
         * 获取商品列表数据
         *
         * @param listener
         */
        void list(OnExtraListLoadedListener<GoodsBean> listener);
    }
}
