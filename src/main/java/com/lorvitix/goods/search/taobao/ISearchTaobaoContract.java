/*
 * Groups the view, presenter and model roles of the goods search screen; only the model adds a
 * method, list, which reports a parsed GoodsBean or a failure through the listener it is given.
 */
package com.lorvitix.goods.search.taobao;

import com.lorvitix.common.bean.GoodsBean;
import com.lorvitix.common.interfaces.IExtraBaseModel;
import com.lorvitix.common.interfaces.IExtraListBasePresenter;
import com.lorvitix.common.interfaces.IExtraListBaseView;
import com.lorvitix.common.interfaces.OnExtraListLoadedListener;

public interface ISearchTaobaoContract {
    interface View extends IExtraListBaseView {

    }

    interface Presenter extends IExtraListBasePresenter {

    }

    interface Model extends IExtraBaseModel {
        /**
         * 请求数据
         *
         * @param loadedListener 数据监听
         */
        void list(OnExtraListLoadedListener<GoodsBean> loadedListener);
    }
}
