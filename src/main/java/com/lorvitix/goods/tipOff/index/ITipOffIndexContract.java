/*
 * Groups the three roles of the tip-off list screen. The presenter forwards list requests to the
 * model, and both take an OnExtraListLoadedListener that receives each loaded TipOffBean. The view
 * also accepts category data through updateCate.
 */
package com.lorvitix.goods.tipOff.index;

import com.lorvitix.common.bean.TipOffBean;
import com.lorvitix.common.bean.TipOffData;
import com.lorvitix.common.interfaces.IExtraBaseModel;
import com.lorvitix.common.interfaces.IExtraListBasePresenter;
import com.lorvitix.common.interfaces.IExtraListBaseView;
import com.lorvitix.common.interfaces.OnExtraListLoadedListener;

public class ITipOffIndexContract {
    public interface Presenter extends IExtraListBasePresenter {
        void list(OnExtraListLoadedListener<TipOffBean> listener);
    }

    public interface Model extends IExtraBaseModel {
        void list(OnExtraListLoadedListener<TipOffBean> listener);
    }

    public interface View extends IExtraListBaseView {
        void updateCate(TipOffData tipOffData);
    }
}
