/*
 * Declares the view, model and presenter contract for the PDD index screen; the model and the
 * presenter share one list call that delivers a PddIndexBean to a listener.
 */
package com.lorvitix.goods.pdd.index;

import com.lorvitix.common.bean.PddIndexBean;
import com.lorvitix.common.interfaces.IExtraBaseModel;
import com.lorvitix.common.interfaces.IExtraListBasePresenter;
import com.lorvitix.common.interfaces.IExtraListBaseView;
import com.lorvitix.common.interfaces.OnExtraListLoadedListener;

/**
 * PDD 首页
 */
public interface IPddIndexContract {
	
	interface View extends IExtraListBaseView {
	
	}
	
	interface Model extends IExtraBaseModel {
		void list(OnExtraListLoadedListener<PddIndexBean> loadedListener);
	}
	
	interface Presenter extends IExtraListBasePresenter {
		void list(OnExtraListLoadedListener<PddIndexBean> loadedListener);
	}
}
