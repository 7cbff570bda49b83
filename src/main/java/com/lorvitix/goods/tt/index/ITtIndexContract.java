/*
 * Declares the view, model and presenter contracts for the discount home screen. Model and
 * presenter share one list call that delivers a TtIndexBean to a listener; the view adds nothing
 * to the base list view.
 */
package com.lorvitix.goods.tt.index;

import com.lorvitix.common.bean.TtIndexBean;
import com.lorvitix.common.interfaces.IExtraBaseModel;
import com.lorvitix.common.interfaces.IExtraListBasePresenter;
import com.lorvitix.common.interfaces.IExtraListBaseView;
import com.lorvitix.common.interfaces.OnExtraListLoadedListener;

/**
 * 淘宝特价版 首页 接口类
 */
public class ITtIndexContract {
    public interface View extends IExtraListBaseView {
    }

    public interface Model extends IExtraBaseModel {
        void list(OnExtraListLoadedListener<TtIndexBean> onDataLoadedListener);
    }

    public interface Presenter extends IExtraListBasePresenter {
        void list(OnExtraListLoadedListener<TtIndexBean> onDataLoadedListener);
    }
}
