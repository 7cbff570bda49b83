/*
 * Declares the share-list contract: the model loads list pages into an OnExtraListLoadedListener
 * of ShareListBean, the view adds updateHead for header data, and the presenter adds nothing
 * beyond the base list presenter.
 */
package com.lorvitix.user.shareList;

import com.lorvitix.common.bean.ShareListBean;
import com.lorvitix.common.bean.ShareListData;
import com.lorvitix.common.interfaces.IExtraBaseModel;
import com.lorvitix.common.interfaces.IExtraListBasePresenter;
import com.lorvitix.common.interfaces.IExtraListBaseView;
import com.lorvitix.common.interfaces.OnExtraListLoadedListener;

public interface IShareListContract {

    interface Model extends IExtraBaseModel {
        void list(OnExtraListLoadedListener<ShareListBean> onExtraListLoadedListener);
    }

    interface View extends IExtraListBaseView {
        void updateHead(ShareListData data);
    }

    interface Presenter extends IExtraListBasePresenter {

    }

}
