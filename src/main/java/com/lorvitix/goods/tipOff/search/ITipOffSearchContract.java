/*
 * Groups the view, presenter and model interfaces of the tip-off search screen. The presenter and
 * model both offer list, which delivers a TipOffBean result to a listener. The view adds hooks to
 * reveal the first result and to fill the category bar from TipOffData.
 */
package com.lorvitix.goods.tipOff.search;

import com.lorvitix.common.bean.TipOffBean;
import com.lorvitix.common.bean.TipOffData;
import com.lorvitix.common.interfaces.IExtraBaseModel;
import com.lorvitix.common.interfaces.IExtraListBasePresenter;
import com.lorvitix.common.interfaces.IExtraListBaseView;
import com.lorvitix.common.interfaces.OnExtraListLoadedListener;

public class ITipOffSearchContract {
    public interface View extends IExtraListBaseView {
        void firstSearchResult();

        void updateCate(TipOffData tipOffData);
    }

    public interface Presenter extends IExtraListBasePresenter {
        void list(OnExtraListLoadedListener<TipOffBean> listener);
    }

    public interface Model extends IExtraBaseModel {
        void list(OnExtraListLoadedListener<TipOffBean> listener);
    }
}
