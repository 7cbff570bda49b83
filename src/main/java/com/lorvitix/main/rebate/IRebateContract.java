/*
 * Declares the contract between the rebate screen's parts: a model whose list reports a RebateBean
 * to a loaded-listener, a view that receives RebateData through update, and a presenter whose load
 * RebateFragment calls to fetch data.
 */
package com.lorvitix.main.rebate;

import com.lorvitix.common.bean.RebateBean;
import com.lorvitix.common.bean.RebateData;
import com.lorvitix.common.interfaces.IExtraBaseModel;
import com.lorvitix.common.interfaces.IExtraBasePresenter;
import com.lorvitix.common.interfaces.IExtraBaseView;
import com.lorvitix.common.interfaces.OnExtraLoadedListener;

public class IRebateContract {
    public interface Model extends IExtraBaseModel {
        void list(OnExtraLoadedListener<RebateBean> onLoadedListener);
    }

    public interface View extends IExtraBaseView {
        void update(RebateData rebateBean);
    }

    public interface Presenter extends IExtraBasePresenter {
        void load();
    }
}
