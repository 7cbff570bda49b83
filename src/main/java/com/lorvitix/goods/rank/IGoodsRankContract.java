/*
 * Groups the view, presenter and model interfaces of the goods rank screen. The presenter and the
 * model share a list method taking an OnExtraListLoadedListener of GoodsBean, which carries the
 * model's result back.
 */
package com.lorvitix.goods.rank;

import com.lorvitix.common.bean.GoodsBean;
import com.lorvitix.common.interfaces.IExtraBaseModel;
import com.lorvitix.common.interfaces.IExtraListBasePresenter;
import com.lorvitix.common.interfaces.IExtraListBaseView;
import com.lorvitix.common.interfaces.OnExtraListLoadedListener;

public class IGoodsRankContract {

    public interface View extends IExtraListBaseView {
    }

    public interface Presenter extends IExtraListBasePresenter {
        void list(OnExtraListLoadedListener<GoodsBean> listener);
    }

    public interface Model extends IExtraBaseModel {
        void list(OnExtraListLoadedListener<GoodsBean> listener);
    }

}
